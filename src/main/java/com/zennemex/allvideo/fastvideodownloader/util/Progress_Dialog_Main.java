package com.zennemex.allvideo.fastvideodownloader.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog that Progress holds.
 */
public class Progress_Dialog_Main extends Dialog {

    public Progress_Dialog_Main(Context context) {
        super(context);
    }
}
