/*
 * Gson model for the catlist response: a total count plus a Data list of category names with index
 * numbers, which starts empty.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatList {

    @SerializedName("Total Category")
    public Integer total_cat;
    @SerializedName("Data")
    public List<Cat_Data> data = new ArrayList<>();


    public class Cat_Data {

        @SerializedName("Category")
        public String cat_name;
        @SerializedName("Index Number")
        public Integer id;
    }

}
