/*
 * Holds one comment's text, its creation time and the author's nickname and avatar address as
 * plain strings; each setter stores its value unchecked.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A comment on a course.
 */
public class CourseCommentBean extends BaseModel {
    private String content;
    /**
     * Kept as a string; nothing here parses or formats it as a date.
     */
    private String createTime;
    private String nickname;
    /**
     * Address of the author's head portrait image; null when it was never set.
     */
    private String headPortraitUrl;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }
}
