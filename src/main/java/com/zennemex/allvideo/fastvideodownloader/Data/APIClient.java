/*
 * Builds the Retrofit client for the app-list endpoints. Each More_getClient call creates a fresh
 * OkHttpClient with one interceptor, points Retrofit at Splash_Activity.More_Url and decodes JSON
 * with Gson. The interceptor passes every response through getResponseString before handing it on.
 * That method buffers the body without consuming it, so Gson can still read it afterwards.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.zennemex.allvideo.fastvideodownloader.Splash_Activity;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


public class APIClient {


    /**
     * More_Url is read at call time, so that static field must already be set. Retrofit rejects a
     * base URL whose path does not end in a slash.
     */
    public static Retrofit More_getClient() {
        Interceptor loggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                getResponseString(response);

                return response;
            }
        };
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(Splash_Activity.More_Url);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // A failed read is only printed, and decoding then uses whatever part of the body was
        // buffered.
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            return " ";
        } else {
            // Reading a clone leaves the original buffer intact for the converter downstream.
            return buffer.clone().readString(UTF8);
        }
    }

}
