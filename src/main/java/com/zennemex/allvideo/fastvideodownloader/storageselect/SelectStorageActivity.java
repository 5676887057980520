package com.zennemex.allvideo.fastvideodownloader.storageselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennemex.allvideo.fastvideodownloader.BaseActivity;
import com.zennemex.allvideo.fastvideodownloader.R;

/**
 * Asks where downloads go when a second storage exists: the SD card (result 131) or a folder of
 * the internal storage chosen in the folder dialog (result 132). Back leaves the path unchanged.
 */
public final class SelectStorageActivity extends BaseActivity {
    public static final int RESULT_SD_CARD = 131;
    public static final int RESULT_CHOOSE_FOLDER = 132;
    public static final SelectStorageActivity.Companion Companion = new SelectStorageActivity.Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_storage_activity);
        findViewById(R.id.sdCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_SD_CARD);
                finish();
            }
        });
        findViewById(R.id.internalStorage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CHOOSE_FOLDER);
                finish();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, SelectStorageActivity.class);
        }
    }
}
