/*
 * Gson model for the app-list response: a MESSAGE string and a DATA list of apps, each with an ID,
 * icon string, name and package name, reached through getters and setters.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {

    /**
     * Starts as an empty list and stays empty when DATA is absent, because Gson runs the
     * no-argument constructor; an explicit JSON null or setDATA(null) leaves it null.
     */
    @SerializedName("DATA")
    @Expose
    private List<DATum> data = new ArrayList<>();
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    public List<DATum> getDATA() {
        return data;
    }

    public void setDATA(List<DATum> data) {
        this.data = data;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    /**
     * One app entry; ID is an Integer, so it is null when its key is missing.
     */
    public class DATum {

        @SerializedName("ID")
        @Expose
        private Integer id;
        @SerializedName("Icon")
        @Expose
        private String icon;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("PackageName")
        @Expose
        private String packageName;

        public Integer getID() {
            return id;
        }

        public void setID(Integer id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    }

}
