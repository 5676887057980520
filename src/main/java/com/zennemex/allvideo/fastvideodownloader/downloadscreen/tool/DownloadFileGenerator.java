package com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool;

import android.net.Uri;
import android.text.TextUtils;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.ScreenDownloadViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import util.DownloadRequest;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileGenerator {
    /**
     * Source of the user's folder path and the load path mode, both read on every getFilePath
     * call.
     */
    private final ScreenDownloadViewModel downloadScreenViewModel;
    // The files given to the earlier requests of this batch, which are not on disk yet
    private final List<String> plannedFiles = new ArrayList<>();

    public DownloadFileGenerator(ScreenDownloadViewModel downloadScreenViewModel) {
        this.downloadScreenViewModel = downloadScreenViewModel;
    }

    /**
     * Returns the first name not already in the directory nor given to an earlier request of the
     * batch. The first call passes candidateName as null, so fileName itself is tested.
     */
    private final String checkDuplicateName(File directory, String fileName, String candidateName, int increment) {
        // listFiles returns null when the folder is missing or unreadable; then only plannedFiles
        // can mark the name as taken.
        File[] files = directory.listFiles();
        directory.getAbsolutePath();
        // plannedFiles holds absolute paths, so the candidate is resolved against the folder
        // before the lookup.
        boolean exists = this.plannedFiles.contains(new File(directory, candidateName != null ? candidateName : fileName).getAbsolutePath());
        if (files != null) {
            for (File file : files) {
                Intrinsics.checkNotNullExpressionValue(file, "it");
                if (Intrinsics.areEqual(file.getName(), candidateName != null ? candidateName : fileName)) {
                    exists = true;
                }
            }
        }

        // Each retry derives its candidate from the original fileName, not the last candidate. If
        // video.mp4 and video(1).mp4 are taken, the calls test video.mp4, then video(1).mp4, then
        // video(2).mp4, which is returned. Recursion depth grows by one for each taken name.
        if (exists) {
            fileName = this.checkDuplicateName(directory, fileName, this.addIncrement(fileName, increment), increment + 1);
        } else if (candidateName != null) {
            fileName = candidateName;
        }

        return fileName;
    }

    /**
     * Keeps input order; an entry whose getFilePath result is null gets no request, so the
     * returned list can be shorter than the input.
     */
    private final List<DownloadRequest> getFetchRequests(List<Video_Progress> videoProgressList) {
        List<DownloadRequest> downloadRequests = new ArrayList<>();
        Iterator<Video_Progress> iterator = videoProgressList.iterator();

        while (iterator.hasNext()) {
            Video_Progress videoProgress = iterator.next();
            String filePath = this.getFilePath(
                    videoProgress.getUrl(), videoProgress.getService());

            if (filePath != null) {
                downloadRequests.add(new DownloadRequest(videoProgress.getUrl(), filePath));
            }
        }

        return downloadRequests;
    }

    // Inserts "(increment)" before the extension, e.g. "video.mp4" -> "video(1).mp4"
    private final String addIncrement(String fileName, int increment) {
        String result;
        try {
            // The extension is taken from the first dot. If that
            // lookup or the substring throws, the catch falls back to a prefix, e.g. "1-video".
            String extension = fileName.substring(fileName.indexOf("."));
            Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
            result = fileName.replace(extension, "") + "(" + increment + ")" + extension;
        } catch (Throwable e) {
            e.printStackTrace();
            result = increment + "-" + fileName;
        }

        return result;
    }

    /**
     * Keeps only the last name component, so a segment holding separators cannot point into
     * another folder. Empty, "." and ".." give null, as does a null input, which makes getFilePath
     * skip the entry.
     */
    private String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
    }

    private final String getFilePath(String fileUrl, Integer downloadMode) {
        Uri uri = Uri.parse(fileUrl);
        String urlFileName;
        if (downloadMode == null) {
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            urlFileName = this.baseName(uri.getLastPathSegment());
        } else {
            // nextInt(99999) yields 0 to 99998, so the +1 gives names ok1.mp4 to ok99999.mp4; a
            // repeated number is still resolved by checkDuplicateName.
            int rand = new Random().nextInt(99999);
            urlFileName = new StringBuilder("ok").append(rand + 1).append(".mp4").toString();
        }

        String userFolderPath = this.downloadScreenViewModel.getUserPath();
        int loadPath = this.downloadScreenViewModel.getLoadPath().getValue();
        String folderPath;
        // ADD_TO_GALLERY uses the user folder itself and NO_ADD uses a hidden subfolder of it. Any
        // other mode, or an empty user path, leaves folderPath null and the entry gets no request.
        if (loadPath != LoadPath.ADD_TO_GALLERY.getValue()) {
            if (loadPath == LoadPath.NO_ADD.getValue() && !TextUtils.isEmpty(userFolderPath)) {
                // Hidden folder, so the media scanner leaves these downloads out of the gallery
                StringBuilder builder = new StringBuilder(userFolderPath);
                String separator = File.separator;
                // The path is <user>/invisibleForGallery/.nomedia, and that whole path is created
                // as a directory, so files land inside the .nomedia folder.
                builder.append(separator).append("invisibleForGallery").append(separator).append(".nomedia");
                File folder = new File(builder.toString());

                if (!folder.exists()) {
                    folder.mkdirs();
                }

                folderPath = folder.getAbsolutePath();
            } else {
                folderPath = null;
            }
        } else if (!TextUtils.isEmpty(userFolderPath)) {
            if (userFolderPath == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            folderPath = new File(userFolderPath).getAbsolutePath();
        } else {
            folderPath = null;
        }

        if (folderPath != null && urlFileName != null) {
            String fileName = this.checkDuplicateName(new File(folderPath), urlFileName, null, 1);
            // Recording the path before returning makes later entries of the same batch avoid it
            // even though nothing is written to disk yet.
            this.plannedFiles.add(new File(folderPath, fileName).getAbsolutePath());
            return new StringBuilder("file://").append(folderPath).append(File.separator).append(fileName).toString();
        }
        return null;
    }

    /**
     * A null list throws; every request built gets the same groupId, set after all paths are
     * chosen.
     */
    public final List<DownloadRequest> getFetchRequestWithGroupId(int groupId, List<Video_Progress> videoProgressList) {
        if (videoProgressList == null) {
            Intrinsics.checkNotNullParameter(videoProgressList, "videoProgressList");
            throw null;
        }
        List<DownloadRequest> fetchRequest = this.getFetchRequests(videoProgressList);
        Iterator<DownloadRequest> iterator = fetchRequest.iterator();

        while (iterator.hasNext()) {
            iterator.next().groupId = groupId;
        }

        return fetchRequest;
    }
}
