/*
 * Holds one entry of the APIlinks array, taking the VideoStatusAPI JSON key into videoStatusAPI.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIlink implements Serializable {

    @SerializedName("VideoStatusAPI")
    @Expose
    public String videoStatusAPI;

}
