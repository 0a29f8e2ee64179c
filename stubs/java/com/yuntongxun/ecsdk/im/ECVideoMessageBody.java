/*
 * Holds thumbnail URL, thumbnail file name and duration, unchecked.
 */
package com.yuntongxun.ecsdk.im;

/**
 * Stand-in for the IM cloud SDK (no network): a video message's content.
 */
public class ECVideoMessageBody extends ECFileMessageBody {
    private String thumbnailUrl;
    private String thumbnailFileName;
    private int duration;

    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getThumbnailFileName() { return thumbnailFileName; }
    public void setThumbnailFileName(String thumbnailFileName) { this.thumbnailFileName = thumbnailFileName; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
