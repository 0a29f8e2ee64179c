/*
 * Carries one message's text, icon and link fields plus its time and read flag, all as strings
 * with no logic, so each may be null.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class InfoMsgBean extends BaseModel {
    private String content;
    /**
     * Kept as raw text with no parsing, so any date handling is left to the caller.
     */
    private String createTime;
    private String icoUrl;
    /**
     * The read state is text too, so checks on it are string comparisons, and no allowed values
     * are defined here.
     */
    private String readUnread;
    private String title;
    private String url;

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

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public String getReadUnread() {
        return readUnread;
    }

    public void setReadUnread(String readUnread) {
        this.readUnread = readUnread;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
