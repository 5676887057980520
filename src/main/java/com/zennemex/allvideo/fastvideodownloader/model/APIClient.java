package com.zennemex.allvideo.fastvideodownloader.model;

import android.os.Handler;
import android.os.Looper;

import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {


	/**
	 * Builds a new client and service object on every call. This method and getVideoClient differ
	 * only in the base URL: base_url here, provider_url there. Callbacks run on the main thread on
	 * every host (Retrofit picks that by itself only on Dalvik).
	 */
	public static ApiInterface getVideoStatusClient() {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		clientBuilder.addInterceptor(loggingInterceptor);
		OkHttpClient okHttpClient = clientBuilder.build();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(Ads_kye_glob.base_url);
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
		retrofitBuilder.client(okHttpClient);
		retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
		return retrofitBuilder.build().create(ApiInterface.class);
	}

	public static ApiInterface getVideoClient() {

		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		clientBuilder.addInterceptor(loggingInterceptor);
		OkHttpClient okHttpClient = clientBuilder.build();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(Ads_kye_glob.provider_url);
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
		retrofitBuilder.client(okHttpClient);
		retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
		return retrofitBuilder.build().create(ApiInterface.class);

	}

}
