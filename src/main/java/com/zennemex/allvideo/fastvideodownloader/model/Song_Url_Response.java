/*
 * Wraps the videostatusprovider response: Gson fills aPIlinks from the APIlinks array.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Song_Url_Response implements Serializable {

    /**
     * Starts empty, so an absent key leaves an empty list.
     */
    @SerializedName("APIlinks")
    @Expose
    public List<APIlink> aPIlinks = new ArrayList<APIlink>();

}
