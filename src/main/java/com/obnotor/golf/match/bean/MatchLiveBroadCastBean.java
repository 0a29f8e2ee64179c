/*
 * Serializable holder for one live-feed post, its author and its media. Every field, ids included,
 * is text, so ids compare with equals rather than ==.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * One post of a match's live feed: text, pictures (imgUrl, comma separated) or a video.
 */
public class MatchLiveBroadCastBean implements Serializable {
    private String id;
    private String userId;
    private String nickname;
    private String headportraiturl;
    /**
     * The author's type as text; this class gives the values no meaning.
     */
    private String userType;
    private String content;
    private String createTime;
    /**
     * Split on commas to get each picture, so "a.jpg,b.jpg" gives two entries; a null value must
     * be checked before splitting.
     */
    private String imgUrl;
    /**
     * videoUrl and videoImg are set separately and nothing here requires both.
     */
    private String videoUrl;
    private String videoImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadportraiturl() {
        return headportraiturl;
    }

    public void setHeadportraiturl(String headportraiturl) {
        this.headportraiturl = headportraiturl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
