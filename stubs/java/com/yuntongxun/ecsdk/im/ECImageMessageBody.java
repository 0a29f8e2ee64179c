package com.yuntongxun.ecsdk.im;

/**
 * Stand-in for the IM cloud SDK (no network): a picture message's content.
 */
public class ECImageMessageBody extends ECFileMessageBody {
    private String thumbnailFileUrl;
    private String thumbnailLocalPath;
    private boolean isHD;
    private String hdImageURL;
    private int width;
    private int height;

    public String getThumbnailFileUrl() { return thumbnailFileUrl; }
    public void setThumbnailFileUrl(String thumbnailFileUrl) { this.thumbnailFileUrl = thumbnailFileUrl; }
    public String getThumbnailLocalPath() { return thumbnailLocalPath; }
    public void setThumbnailLocalPath(String thumbnailLocalPath) { this.thumbnailLocalPath = thumbnailLocalPath; }
    public boolean isHD() { return isHD; }
    public void setIsHD(boolean isHD) { this.isHD = isHD; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getHDImageURL() { return hdImageURL; }
    public void setHDImageURL(String hdImageURL) { this.hdImageURL = hdImageURL; }
}
