/*
 * Declares the Retrofit endpoints. Relative paths resolve against the client's base URL, and the
 * two token-taking calls send the given string as the Authorization header.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;


/**
 * Every call returns a Call wrapping the Gson model named in its type.
 */
public interface APIInterface {

    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<MoreAppList> doGetAppList(@Field("account_name") String pkgName);

    @GET("videostatusprovider")
    Call<UrlResponse> doGetUrlResponse();

    @POST("token")
    Call<Token> doGetToken();

    @POST("catlist")
    Call<CatList> doGetCatList(@Header("Authorization") String token);

    @POST
    Call<VideoList> doGetLink(@Url final String url, @Header("Authorization") String token, @Header("currentpage") String page, @Header("indexnumber") String indexNumber);

}
