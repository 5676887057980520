package com.zennemex.allvideo.fastvideodownloader.Data;

import app.util.bd7;
import app.util.ff7;
import app.util.je7;
import app.util.le7;
import app.util.me7;
import app.util.pe7;
import app.util.ve7;

/**
 * Every call returns a bd7 wrapping the Gson model named in its type.
 */
public interface APIInterface {

    @le7
    @ve7("console/api/api.php")
    bd7<MoreAppList> doGetAppList(@je7("account_name") String pkgName);

    @me7("videostatusprovider")
    bd7<UrlResponse> URL_RESPONSE_CALL();

    @ve7("token")
    bd7<Tokan> doGetTokan();

    @ve7("catlist")
    bd7<CatList> doGetCatList(@pe7("Authorization") String cat_fh);

    /**
     * Page and index values are sent as strings, so callers convert numbers first.
     */
    @ve7
    bd7<VideoList> doGetLink(@ff7 final String model, @pe7("Authorization") String teken, @pe7("currentpage") String ppage, @pe7("indexnumber") String cuteno);

}
