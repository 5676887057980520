/*
 * Receives the outcome list of an enqueue, pairs of cz5 and oy5 values, and shows a single error
 * dialog when at least one pair's error.b is a FileNotFoundException. The loop scans every pair
 * and only sets a flag, so three such pairs still give one dialog and an empty list gives none.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.appcompat.app.AlertDialog;

import java.io.FileNotFoundException;
import java.util.List;

import app.util.cz5;
import app.util.oy5;
import app.util.p16;
import kotlin.Pair;

public final class EnqueueDownloadsAction implements p16<List<Pair<cz5, oy5>>> {
    public final MainNavigateActivity activity;

    public EnqueueDownloadsAction(MainNavigateActivity mainNavigateActivity) {
        this.activity = mainNavigateActivity;
    }

    @Override
    public final void call(List<Pair<cz5, oy5>> it) {
        String message = "list:0000000000000:::" + it;
        boolean fileNotFound = false;
        for (Pair<cz5, oy5> pair : it) {
            String requestInfo = pair.getFirst().m;
            oy5 error = pair.getSecond();
            int errorValue = error.a;
            // Any request whose file could not be made shows the error dialog
            if (error.b instanceof FileNotFoundException) {
                fileNotFound = true;
            }
        }
        if (fileNotFound) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(com.zennemex.allvideo.fastvideodownloader.R.string.error_title);
            dialogBuilder.setMessage(com.zennemex.allvideo.fastvideodownloader.R.string.error_message_not_correct_directory);
            // A null listener makes OK just close the dialog.
            dialogBuilder.setPositiveButton(com.zennemex.allvideo.fastvideodownloader.R.string.ok_button_dialog, null);
            dialogBuilder.show();

        }
    }
}
