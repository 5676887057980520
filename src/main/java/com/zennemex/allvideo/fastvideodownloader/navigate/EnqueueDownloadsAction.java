package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.appcompat.app.AlertDialog;

import java.io.FileNotFoundException;
import java.util.List;

import app.util.cz5;
import app.util.oy5;
import app.util.p16;
import app.util.v26;
import kotlin.Pair;

@v26(d1 = "\0\u001a\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\b\u001a\u00020\u00052\u0018\u0010\u0004\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00010\0H\n\u00a2\u0006\u0004\b\u0006\u0010\u0007", d2 = {"", "Lp0/y26;", "Lp0/cz5;", "Lp0/oy5;", "it", "Lp0/g36;", "call", "(Ljava/util/List;)V", "<anonymous>"}, mv = {1, 1, 15})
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
            dialogBuilder.setPositiveButton(com.zennemex.allvideo.fastvideodownloader.R.string.ok_button_dialog, null);
            dialogBuilder.show();

        }
    }
}
