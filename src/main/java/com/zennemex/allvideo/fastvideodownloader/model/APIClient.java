package com.zennemex.allvideo.fastvideodownloader.model;

import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;

import app.util.e57;
import app.util.ee7;
import app.util.w77;
import app.util.zd7;

public class APIClient {


	/**
	 * Builds a new client and service object on every call. This method and getVideoClient differ
	 * only in the base URL: base_url here, provider_url there.
	 */
	public static ApiInterface getVideoStatusClient() {
		w77 loggingInterceptor = new w77();
		loggingInterceptor.c = w77.a.BASIC;
		e57.b clientBuilder = new e57.b();
		clientBuilder.a(loggingInterceptor);
		e57 okHttpClient = new e57(clientBuilder);
		zd7.b retrofitBuilder = new zd7.b();
		retrofitBuilder.b(Ads_kye_glob.base_url);
		retrofitBuilder.a(ee7.c());
		retrofitBuilder.f(okHttpClient);
		return retrofitBuilder.d().a(ApiInterface.class);
	}

	public static ApiInterface getVideoClient() {

		w77 loggingInterceptor = new w77();
		loggingInterceptor.c = w77.a.BASIC;
		e57.b clientBuilder = new e57.b();
		clientBuilder.a(loggingInterceptor);
		e57 okHttpClient = new e57(clientBuilder);
		zd7.b retrofitBuilder = new zd7.b();
		retrofitBuilder.b(Ads_kye_glob.provider_url);
		retrofitBuilder.a(ee7.c());
		retrofitBuilder.f(okHttpClient);
		return retrofitBuilder.d().a(ApiInterface.class);

	}

}
