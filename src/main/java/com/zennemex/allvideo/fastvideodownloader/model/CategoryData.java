/*
 * Maps a category-list response: Gson fills message, totalCategory and the Data array, each
 * element a Datum holding an index number and a category name; the getters and setters only read
 * and write those fields.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Total Category")
    @Expose
    public Integer totalCategory;
    /**
     * Stays null when the response lacks a Data key, so callers must check getData() before
     * iterating.
     */
    @SerializedName("Data")
    @Expose
    public List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTotalCategory() {
        return totalCategory;
    }

    public void setTotalCategory(Integer totalCategory) {
        this.totalCategory = totalCategory;
    }

    public class Datum {

        @SerializedName("Index Number")
        @Expose
        private Integer indexNumber;
        @SerializedName("Category")
        @Expose
        private String category;

        public String getCategory() {
            return category;
        }

        public Integer getIndexNumber() {
            return indexNumber;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setIndexNumber(Integer indexNumber) {
            this.indexNumber = indexNumber;
        }

    }
}
