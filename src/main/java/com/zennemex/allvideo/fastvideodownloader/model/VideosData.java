/*
 * Describes one video from a list page. Most fields come from capitalised JSON keys; size, date
 * and fav carry no @SerializedName, so Gson can fill them only from keys with those exact names,
 * and setters let other code set them. The String getters never return null, substituting the text
 * "Video" for any unset value, while the Integer getters pass null through.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideosData {

    @SerializedName("Index Number")
    @Expose
    private Integer indexNumber;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Thumb")
    @Expose
    private String thumb;
    @SerializedName("Video")
    @Expose
    private String video;
    @SerializedName("Category")
    @Expose
    private String category;

    /**
     * Without an annotation the key is the field name itself, as for date and fav below.
     */
    private String size;

    private String date;

    private Integer fav;

    public String getCategory() {
        if (this.category == null) {
            return "Video";
        }
        return this.category;
    }

    public String getDate() {
        if (this.date == null) {
            return "Video";
        }
        return this.date;
    }

    public Integer getFav() {
        return fav;
    }

    public Integer getID() {
        return iD;
    }

    public Integer getIndexNumber() {
        return indexNumber;
    }

    public String getSize() {
        if (this.size == null) {
            return "Video";
        }
        return this.size;
    }

    /**
     * Example: a record with no Thumb key leaves thumb null, and this returns "Video" rather than
     * null.
     */
    public String getThumb() {
        if (this.thumb == null) {
            return "Video";
        }
        return this.thumb;
    }

    public String getTitle() {
        if (this.title == null) {
            return "Video";
        }
        return this.title;
    }

    /**
     * Same fallback: a null video becomes "Video", so a non-null result does not prove the key was
     * present.
     */
    public String getVideo() {
        if (this.video == null) {
            return "Video";
        }
        return this.video;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setIndexNumber(Integer indexNumber) {
        this.indexNumber = indexNumber;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

}
