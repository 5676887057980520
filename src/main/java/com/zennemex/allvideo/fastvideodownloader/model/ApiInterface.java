package com.zennemex.allvideo.fastvideodownloader.model;

import app.util.bd7;
import app.util.ff7;
import app.util.me7;
import app.util.pe7;
import app.util.ve7;

public interface ApiInterface {

    @me7("videostatusprovider")
    bd7<Song_Url_Response> getVideoStatusProvider();

    /**
     * The key is sent under Authorization, and page and index are sent as strings under
     * currentpage and indexnumber. Callers convert numbers first.
     */
    @ve7
    bd7<StatusData> getVideoList(@ff7 String channel_id, @pe7("Authorization") String x_api_key,
                                 @pe7("currentpage") String page_number,
                                 @pe7("indexnumber") String index_num);

    @ve7
    bd7<CategoryData> getCatList(@ff7 String channel_id, @pe7("Authorization") String x_api_key);

}
