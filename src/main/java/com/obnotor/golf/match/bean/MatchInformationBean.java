/*
 * Serializable holder for one news item, carrying its title, its text and content, when it was
 * published, its praise count and its picture list. The fields are set and read without checks.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One piece of match news.
 */
public class MatchInformationBean implements Serializable {
    private int id;
    private String title;
    /**
     * text and content are separate Strings and neither is derived from the other here.
     */
    private String text;
    private String content;
    private String publicTime;
    /**
     * An int, so an unset count reads as 0.
     */
    private int praiseNum;
    /**
     * The getter returns the stored list itself, and it is null until set.
     */
    private List<String> pictures;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
