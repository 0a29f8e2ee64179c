/*
 * Holds one comment or reply under a moment: who wrote it, whom it answers, and the text. The
 * fields are public, and the getters and setters read and write them directly.
 */
package com.obnotor.golf.moments.bean;

/**
 * 动态下的一条评论（或回复）：评论人，回复了谁，内容
 */
public class DynamicCommentBean {
    public long dynamicComId;// 评论id
    public long commentUserId;// 评论人
    /**
     * Name paired with commentUserId.
     */
    public String commentName;
    public long replyUserId;// 被回复的人
    /**
     * Name paired with replyUserId. The ids are longs, so an id that was never set reads as 0.
     */
    public String replyName;
    public String content;
    /**
     * Unlike dynamicComId, this holds the id on the other side of a reply. It is 0 when unset.
     */
    public long commentId;// 回复时对方的id

    public long getDynamicComId() {
        return dynamicComId;
    }

    public void setDynamicComId(long dynamicComId) {
        this.dynamicComId = dynamicComId;
    }

    public long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
