/*
 * Plain fields hold one download's state; getProgress() gives 100 once completed, else
 * downloaded*100/total (50 of 200 bytes gives 25), or -1 while total is not positive.
 */
package app.util;

import android.net.Uri;

/**
 * Stand-in for the download library's download as its listeners receive it: a snapshot of one
 * download. Q0() is the file's URI.
 */
public final class ly5 implements DownloadEntry {
    final int id;
    final String url;
    final String file;
    final int group;
    Status status = Status.ADDED;
    long downloaded;
    long total = -1;
    oy5 error = oy5.NO_ERROR;

    ly5(int id, String url, String file, int group) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.group = group;
    }

    ly5 copy() {
        ly5 copy = new ly5(id, url, file, group);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        copy.error = error;
        return copy;
    }

    public Uri Q0() {
        return FileSinkKt.isUri(file) ? Uri.parse(file) : Uri.fromFile(new java.io.File(file));
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public int getGroup() {
        return group;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public oy5 getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Download(" + id + ", " + url + ", " + file + ", " + status + ")";
    }
}
