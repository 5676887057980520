/*
 * Holds one page of a video-list response: paging counters (total records, records per page, total
 * pages, current page), a message, and the page's videos as VideosData entries. Gson fills the
 * private fields by their JSON keys; the getters and setters only pass values through, so any key
 * missing from the response reads back as null.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusData {

    @SerializedName("Total Records")
    @Expose
    private Integer totalRecords;
    @SerializedName("Records/Page")
    @Expose
    private Integer recordsPage;
    @SerializedName("Total Pages")
    @Expose
    private Integer totalPages;
    @SerializedName("Current Page")
    @Expose
    private Integer currentPage;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<VideosData> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<VideosData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRecordsPage() {
        return recordsPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<VideosData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordsPage(Integer recordsPage) {
        this.recordsPage = recordsPage;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
