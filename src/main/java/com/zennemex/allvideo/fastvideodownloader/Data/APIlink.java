/*
 * Gson model for one APIlinks entry, carrying the VideoStatusAPI string.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIlink implements Serializable {

    @SerializedName("VideoStatusAPI")
    @Expose
    public String videoStatusAPI;

}
