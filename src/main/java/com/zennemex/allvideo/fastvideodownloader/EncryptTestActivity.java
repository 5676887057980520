/*
 * Screen for trying AES_Helper on a piece of text. One button encrypts the editText input into
 * encriptedText, a second decrypts encriptedText into decriptedText, and Send returns the
 * decrypted field to the caller. Send finishes with RESULT_OK and the text under EXTRA_URL_ENCRYPT
 * only when that field is non-empty; otherwise it shows a short "Url empty" toast and stays open.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;

public final class EncryptTestActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle injectState) {
        super.onCreate(injectState);
        setContentView(R.layout.decript_encript_activity);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++) {
            String p1 = stackTrace[i].toString();
        }


        ((Button)findViewById(R.id.enccript)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText editText = (EditText)findViewById(R.id.encriptedText);
                // The input is read at click time, and the result overwrites encriptedText, which
                // is also what the decrypt button reads.
                editText.setText(AES_Helper.encrypt(((EditText)findViewById(R.id.editText)).getText().toString()));

            }
        });


        ((Button)findViewById(R.id.decript)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText editText = (EditText)findViewById(R.id.decriptedText);
                // Decrypts whatever encriptedText holds now, whether the encrypt button produced
                // it or it was typed in.
                editText.setText(AES_Helper.decrypt(((EditText)findViewById(R.id.encriptedText)).getText().toString()));
            }
        });


        Button btnSend = (Button)findViewById(R.id.send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Sends the decriptedText field exactly as shown, including any edits made after
                // decrypting.
                String decriptedText = ((EditText) findViewById(R.id.decriptedText)).getText().toString();
                if (!TextUtils.isEmpty(decriptedText)) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_URL_ENCRYPT, decriptedText);
                    setResult(RESULT_OK, data);
                    finish();
                }else{
                    StringExtensionsKt.toastShort("Url empty");
                }

            }
        });



    }


    /**
     * Key under which Send returns the text; callers read it from the result Intent.
     */
    public static final String EXTRA_URL_ENCRYPT = "extra_url_encrypt";

    public static final EncryptTestActivity.Companion Companion = new EncryptTestActivity.Companion();

    /**
     * Has no members, and its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
