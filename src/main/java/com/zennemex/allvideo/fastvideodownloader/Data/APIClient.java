package com.zennemex.allvideo.fastvideodownloader.Data;

import com.zennemex.allvideo.fastvideodownloader.Splash_Activity;

import java.io.IOException;
import java.nio.charset.Charset;

import app.util.a57;
import app.util.c57;
import app.util.c87;
import app.util.e57;
import app.util.e87;
import app.util.ee7;
import app.util.h57;
import app.util.j67;
import app.util.l57;
import app.util.n57;
import app.util.zd7;

public class APIClient {


    /**
     * Builds a new client and builder on every call, using the base URL in
     * Splash_Activity.More_Url.
     */
    public static zd7 More_getClient() {
        // Passes the request through unchanged and returns the same response object. The decoded
        // body string is discarded.
        a57 loggingInterceptor = new a57() {
            @Override
            public l57 intercept(a57.a chain) throws IOException {
                h57 request = ((j67) chain).f;
                l57 response = ((j67) chain).a(request);
                getResponseString(response);

                return response;
            }
        };
        e57.b httpClient = new e57.b();
        httpClient.a(loggingInterceptor);
        e57 client = new e57(httpClient);

        zd7.b retrofitBuilder = new zd7.b();
        retrofitBuilder.b(Splash_Activity.More_Url);
        retrofitBuilder.a(ee7.c());
        retrofitBuilder.f(client);
        return retrofitBuilder.d();
    }

    /**
     * The charset starts as UTF-8 and is replaced only when the body has a content type. If it
     * ends up null, the result is a single space.
     */
    public static String getResponseString(l57 response) {
        n57 responseBody = response.g;
        e87 source = responseBody.w();
        try {
            source.q0(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        c87 buffer = source.h();
        Charset UTF8 = Charset.forName("UTF-8");
        c57 contentType = responseBody.v();
        if (contentType != null) {
            UTF8 = contentType.a(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            return " ";
        } else {
            return buffer.clone().f0(UTF8);
        }
    }

}
