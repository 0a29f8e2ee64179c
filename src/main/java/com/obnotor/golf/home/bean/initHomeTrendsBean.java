/*
 * Holds the list of dynamic labels for the home trends screen and, as a separate nested type, the
 * shape of a single dynamic entry. The outer bean keeps only the label list as a field, and
 * DynamicListVoBean stands on its own rather than being held by it. Each nested type has plain
 * getters and setters with no validation.
 */
package com.obnotor.golf.home.bean;

import java.util.List;

/**
 * 首页热门动态：分类栏和（第一页的）动态
 */
public class initHomeTrendsBean {
    private List<DynamicLabelListBean> dynamicLabelList;// 动态分类

    public List<DynamicLabelListBean> getDynamicLabelList() {
        return dynamicLabelList;
    }

    public void setDynamicLabelList(List<DynamicLabelListBean> dynamicLabelList) {
        this.dynamicLabelList = dynamicLabelList;
    }

    /**
     * 动态分类
     */
    public static class DynamicLabelListBean {
        private String dynamicLabelId;
        private String labelName;
        /**
         * Defaults to false, so a new label is unselected until setChoice(true) is called; nothing
         * in this class keeps only one label chosen at a time.
         */
        private boolean choice;// 是否选中

        public String getDynamicLabelId() {
            return dynamicLabelId;
        }

        public void setDynamicLabelId(String dynamicLabelId) {
            this.dynamicLabelId = dynamicLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }

    /**
     * 一条动态
     */
    public static class DynamicListVoBean {
        private int dynamicId;// 作为int放进intent，详情页用getIntExtra取
        /**
         * The user id is an int like dynamicId, while the name and URLs are strings; both ints
         * read 0 when never set.
         */
        private int userId;
        private String userName;
        private String headPortraitUrl;
        private String avatarMarkUrl;// 头像角标
        private String content;
        private String suoluetu;// 视频缩略图
        /**
         * Stays null until set, and it may also be an empty list, so check it for null before
         * iterating.
         */
        private List<String> dynamicImgs;
        /**
         * The like count is a string, so it is shown as given and any arithmetic on it needs
         * parsing first.
         */
        private String fabulousNum;// 点赞数

        public int getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getAvatarMarkUrl() {
            return avatarMarkUrl;
        }

        public void setAvatarMarkUrl(String avatarMarkUrl) {
            this.avatarMarkUrl = avatarMarkUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSuoluetu() {
            return suoluetu;
        }

        public void setSuoluetu(String suoluetu) {
            this.suoluetu = suoluetu;
        }

        public List<String> getDynamicImgs() {
            return dynamicImgs;
        }

        public void setDynamicImgs(List<String> dynamicImgs) {
            this.dynamicImgs = dynamicImgs;
        }

        public String getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(String fabulousNum) {
            this.fabulousNum = fabulousNum;
        }
    }
}
