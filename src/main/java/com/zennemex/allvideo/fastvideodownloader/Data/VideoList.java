/*
 * Gson model for one page of videos returned by doGetLink: paging counts plus a Data list of
 * entries with id, index number, title, category, video and thumb strings.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoList {

    /**
     * The names map as written: page receives the records-per-page value and perPage receives the
     * current page number.
     */
    @SerializedName("Records/Page")
    public Integer page;
    @SerializedName("Total Records")
    public Integer total;
    @SerializedName("Current Page")
    public Integer perPage;
    @SerializedName("Total Pages")
    public Integer totalPages;
    @SerializedName("Data")
    public List<Datum> data = new ArrayList<>();

    public static class Datum {

        @SerializedName("ID")
        public Integer id;
        @SerializedName("Index Number")
        public String index_no;
        @SerializedName("Title")
        public String title;
        @SerializedName("Category")
        public String category;
        @SerializedName("Video")
        public String video;
        @SerializedName("Thumb")
        public String thumb;
    }
}
