/*
 * Plain holder for one image entry: its file name, full file path and a boxed checked flag, which
 * is null until set.
 */
package com.zennemex.allvideo.fastvideodownloader;

public class ItemInfo {
    private String imgFileName;
    public Boolean isImageChecked;
    private String imageFilePath;

    public Boolean getImageChecked() {
        return this.isImageChecked;
    }

    public void setImageChecked(Boolean isImageChecked) {
        this.isImageChecked = isImageChecked;
    }

    public String getImageFileName() {
        return this.imgFileName;
    }

    public void setImageFileName(String imgFileName) {
        this.imgFileName = imgFileName;
    }


    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getImageFilePath() {
        return this.imageFilePath;
    }
}
