/*
 * Builds an AlertDialog around a ListView whose rows mirror a list of File objects kept in step
 * with the adapter. open() refills both lists for one directory and retitles the dialog, and
 * select() closes the dialog before passing the choice to the listener. The setters take effect
 * only when called before show(), which creates the adapter and dialog that open() and select()
 * need.
 */
package com.zennemex.allvideo.fastvideodownloader.storageselect.filepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zennemex.allvideo.fastvideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders of one directory: ".." goes up, a folder enters it, and the select button
 * hands the shown directory to the OnFileSelectedListener. Without DIRECTORY_ONLY files are listed
 * too, and tapping one selects it.
 */
public final class FileListerDialog {
    public enum FILE_FILTER {
        DIRECTORY_ONLY
    }

    private final Context context;
    /**
     * The starting folder is the external storage root unless setDefaultDir replaces it with an
     * existing directory.
     */
    private File currentDir = Environment.getExternalStorageDirectory();
    /**
     * When this is null, files are listed too, since the filter check only compares against
     * DIRECTORY_ONLY.
     */
    private FILE_FILTER fileFilter;
    private OnFileSelectedListener listener;
    /**
     * Row n of the adapter is files.get(n); open() keeps both lists the same length, with ".." at
     * 0 when there is a parent.
     */
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;

    private FileListerDialog(Context context) {
        this.context = context;
    }

    public static FileListerDialog createFileListerDialog(Context context) {
        return new FileListerDialog(context);
    }

    /**
     * A path that is not an existing directory is ignored.
     */
    public void setDefaultDir(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            this.currentDir = dir;
        }
    }

    public void setFileFilter(FILE_FILTER fileFilter) {
        this.fileFilter = fileFilter;
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    open(file);
                } else {
                    select(file);
                }
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setTitle(currentDir.getAbsolutePath())
                .setView(listView)
                .setPositiveButton(R.string.select_folder, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // currentDir is updated by every open(), so this returns the folder the
                        // user has navigated into, not the starting one.
                        select(currentDir);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // This must come after create(), because open() sets the dialog's title.
        open(currentDir);
        dialog.show();
    }

    private void open(File dir) {
        currentDir = dir;
        files.clear();
        adapter.clear();
        // At the filesystem root there is no parent, so no ".." row is added.
        if (dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            adapter.add("..");
        }
        // listFiles gives null for an unreadable folder; the list then holds only "..", if
        // present.
        File[] children = dir.listFiles();
        if (children != null) {
            // Sorting uses File's path order, so names appear in that order rather than in the
            // folder's listing order.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() || fileFilter != FILE_FILTER.DIRECTORY_ONLY) {
                    files.add(child);
                    adapter.add(child.getName());
                }
            }
        }
        dialog.setTitle(dir.getAbsolutePath());
    }

    private void select(File file) {
        dialog.dismiss();
        if (listener != null) {
            listener.onFileSelected(file, file.getAbsolutePath());
        }
    }
}
