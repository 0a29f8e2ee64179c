/*
 * Holds the server's match results for a batch of phone numbers. Each entry carries the phone, the
 * user id and profile fields when the number matched a user, and whether that person is already a
 * member.
 */
package com.obnotor.golf.chart.bean;

import java.util.List;

/**
 * 通讯录手机号在平台上的匹配结果（邀请进群/进球队）
 */
public class ContactResultBean {
    /**
     * May be null; MobileContactActivity checks for null before copying it into its own list.
     */
    private List<ContactBean> list;

    public List<ContactBean> getList() {
        return list;
    }

    public void setList(List<ContactBean> list) {
        this.list = list;
    }

    /**
     * 一个手机号：是否注册、是否已在群/球队里
     */
    public static class ContactBean {
        private String phone;
        private String userId;// 未注册时为空
        private String nickName;
        private String headPortraitUrl;
        /**
         * Compared against the string "1"; any other value, null included, counts as not joined
         * and gets an invite button.
         */
        private String isJoin;// "1"已在群/球队里

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }
    }
}
