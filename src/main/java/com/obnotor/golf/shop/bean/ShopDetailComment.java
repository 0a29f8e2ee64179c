/*
 * Holds one comment as three strings, its text, a head portrait URL and a nickname, with a plain
 * getter and setter for each. Nothing here checks, trims or converts a value, and each field stays
 * null until it is set.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopDetailComment extends BaseModel {
    private String content;
    private String head_portrait_url;
    private String nickname;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    public void setHead_portrait_url(String head_portrait_url) {
        this.head_portrait_url = head_portrait_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
