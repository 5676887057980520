/*
 * Declares Retrofit calls: a GET of videostatusprovider against the client's base URL, and two
 * POSTs whose URL the caller supplies.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET("videostatusprovider")
    Call<Song_Url_Response> getVideoStatusProvider();

    @POST
    Call<StatusData> getVideoList(@Url String channel_id, @Header("Authorization") String x_api_key,
                                 @Header("currentpage") String page_number,
                                 @Header("indexnumber") String index_num);

    @POST
    Call<CategoryData> getCatList(@Url String channel_id, @Header("Authorization") String x_api_key);

}
