/*
 * Holds one comment as four text fields, set and read with no checks. head_portrait_url keeps
 * snake_case, unlike headPortraitUrl elsewhere. createTime is text here, while DynamicListBean
 * keeps it as a long, so the two cannot be compared without parsing.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A comment shown under a caddie, coach or merchant.
 */
public class CaddieBottomBean extends BaseModel {
    private String nickname;
    private String head_portrait_url;
    private String content;
    private String createTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    public void setHead_portrait_url(String head_portrait_url) {
        this.head_portrait_url = head_portrait_url;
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
}
