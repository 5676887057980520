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
    Call<UrlResponse> URL_RESPONSE_CALL();

    @POST("token")
    Call<Tokan> doGetTokan();

    @POST("catlist")
    Call<CatList> doGetCatList(@Header("Authorization") String cat_fh);

    /**
     * Page and index values are sent as strings, so callers convert numbers first.
     */
    @POST
    Call<VideoList> doGetLink(@Url final String model, @Header("Authorization") String teken, @Header("currentpage") String ppage, @Header("indexnumber") String cuteno);

}
