/*
 * Gson model for the videostatusprovider response: a list of APIlink entries, empty when the key
 * is absent.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UrlResponse implements Serializable {

    @SerializedName("APIlinks")
    @Expose
    public List<APIlink> aPIlinks = new ArrayList<>();


}
