/*
 * Keeps one Progress_Dialog_Main in a static field shared across the process; it is null until
 * setDialogProgress is called.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

public final class Progress {

    private Progress() {
    }

    public static final Progress INSTANCE = new Progress();
    private static Progress_Dialog_Main dialogProgress;

    public final Progress_Dialog_Main getDialogProgress() {
        return dialogProgress;
    }

    public final void setDialogProgress(Progress_Dialog_Main dialogProgress) {
        Progress.dialogProgress = dialogProgress;
    }
}
