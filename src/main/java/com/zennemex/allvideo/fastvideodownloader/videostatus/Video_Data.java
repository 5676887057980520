package com.zennemex.allvideo.fastvideodownloader.videostatus;

/**
 * One downloaded status video: its full path and its file name without ".mp4".
 */
public class Video_Data {
    public String videoFullPath;
    public String videoName;

    public Video_Data(String videoFullPath, String videoName) {
        this.videoFullPath = videoFullPath;
        this.videoName = videoName;
    }
}
