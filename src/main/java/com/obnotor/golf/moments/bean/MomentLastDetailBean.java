/*
 * Carries one moment with its author, text, media, counters, gifts, praises, wish progress and a
 * tree of comments, plus whether it is collected. Comments nest through QuanZiCommentVO1Bean.list,
 * where each reply holds the same fields as its parent. Wish progress is kept in HopeListBean.
 * Counters and ids here are strings, unlike the ints in MomentsBean, so values copied between the
 * two need converting. Every list starts null, and the getters return the stored object itself
 * rather than a copy.
 */
package com.obnotor.golf.moments.bean;

import java.util.List;

public class MomentLastDetailBean {
    private String avatarMarkUrl;
    private String cityName;
    private String content;
    /**
     * A long, so an unset time reads as 0. This class does not fix the unit.
     */
    private long createTime;
    /**
     * Gifts reuse GiftBean, so gift counts and costs arrive as strings there too.
     */
    private List<GiftBean> dynamicGift;
    private String dynamicId;
    /**
     * Praises reuse DynamicPraisesBean, so each entry holds only an avatar URL.
     */
    private List<DynamicPraisesBean> dynamicPraises;
    /**
     * fabulousNum, forwardNum, giftNum and shareNum are strings. Parse them before incrementing,
     * and expect null when unset.
     */
    private String fabulousNum;
    private String forwardNum;
    private String giftNum;
    private String headPortraitUrl;
    /**
     * Wish entries carry progress as HopeListBean, a different shape from the HopesBean used in
     * MomentsBean.
     */
    private List<HopeListBean> hopeList;
    private String imgUrl;
    /**
     * Top-level comments. Replies sit inside each comment's own list.
     */
    private List<QuanZiCommentVO1Bean> quanZiCommentVO1;
    private String shareNum;
    private String suoluetu;
    /**
     * The author id is a string here but an int in MomentsBean.
     */
    private String userId;
    private String userName;
    private String userType;
    private String videoUrl;
    /**
     * A plain boolean, so it is false until set.
     */
    private boolean collect;

    public String getAvatarMarkUrl() {
        return avatarMarkUrl;
    }

    public void setAvatarMarkUrl(String avatarMarkUrl) {
        this.avatarMarkUrl = avatarMarkUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<GiftBean> getDynamicGift() {
        return dynamicGift;
    }

    public void setDynamicGift(List<GiftBean> dynamicGift) {
        this.dynamicGift = dynamicGift;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public List<DynamicPraisesBean> getDynamicPraises() {
        return dynamicPraises;
    }

    public void setDynamicPraises(List<DynamicPraisesBean> dynamicPraises) {
        this.dynamicPraises = dynamicPraises;
    }

    public String getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(String fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(String forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public List<HopeListBean> getHopeList() {
        return hopeList;
    }

    public void setHopeList(List<HopeListBean> hopeList) {
        this.hopeList = hopeList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<QuanZiCommentVO1Bean> getQuanZiCommentVO1() {
        return quanZiCommentVO1;
    }

    public void setQuanZiCommentVO1(List<QuanZiCommentVO1Bean> quanZiCommentVO1) {
        this.quanZiCommentVO1 = quanZiCommentVO1;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getSuoluetu() {
        return suoluetu;
    }

    public void setSuoluetu(String suoluetu) {
        this.suoluetu = suoluetu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /**
     * One comment node. Replies are nested QuanZiCommentVO1Bean objects in list, so one type
     * serves every level of the tree.
     */
    public static class QuanZiCommentVO1Bean {
        private String dynamicComId;
        private String commentUserId;
        private String commentName;
        private String commentHeadPortraitUrl;
        private String commentTime;
        private String replyUserId;
        private String replyName;
        private String rewardIntegralUrl;// 评论奖励积分的页面
        private boolean local;// 本地刚发的评论
        private String content;
        /**
         * A count kept separate from list. Nothing here keeps it equal to list.size(), so the
         * stored count and the loaded replies can differ.
         */
        private String childCommentNum;
        private String superCommentId;
        private String replyParentCommentId;
        /**
         * position and display are plain stored fields that default to 0 and false.
         */
        private int position;
        private boolean display;
        /**
         * Same type as the enclosing node, so nesting has no fixed depth. The field is null until
         * set.
         */
        private List<QuanZiCommentVO1Bean> list;

        public String getDynamicComId() {
            return dynamicComId;
        }

        public void setDynamicComId(String dynamicComId) {
            this.dynamicComId = dynamicComId;
        }

        public String getCommentUserId() {
            return commentUserId;
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }

        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public String getCommentHeadPortraitUrl() {
            return commentHeadPortraitUrl;
        }

        public void setCommentHeadPortraitUrl(String commentHeadPortraitUrl) {
            this.commentHeadPortraitUrl = commentHeadPortraitUrl;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getRewardIntegralUrl() {
            return rewardIntegralUrl;
        }

        public void setRewardIntegralUrl(String rewardIntegralUrl) {
            this.rewardIntegralUrl = rewardIntegralUrl;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getChildCommentNum() {
            return childCommentNum;
        }

        public void setChildCommentNum(String childCommentNum) {
            this.childCommentNum = childCommentNum;
        }

        public String getSuperCommentId() {
            return superCommentId;
        }

        public void setSuperCommentId(String superCommentId) {
            this.superCommentId = superCommentId;
        }

        public String getReplyParentCommentId() {
            return replyParentCommentId;
        }

        public void setReplyParentCommentId(String replyParentCommentId) {
            this.replyParentCommentId = replyParentCommentId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        /**
         * Returns the stored list itself, so adding to it changes this node's replies directly.
         */
        public List<QuanZiCommentVO1Bean> getList() {
            return list;
        }

        public void setList(List<QuanZiCommentVO1Bean> list) {
            this.list = list;
        }
    }

    /**
     * Progress of one wish: id, type, scale and two reserved strings.
     */
    public static class HopeListBean {
        private int hopeId;
        private String hopeType;
        /**
         * A boxed Double, so it can be null. Unboxing a null scale into a double throws
         * NullPointerException, so check it first.
         */
        private Double scale;// 已实现比例（0~1）
        /**
         * reserved1 and reserved2 are strings with no rules attached in this class.
         */
        private String reserved1;
        private String reserved2;

        public int getHopeId() {
            return hopeId;
        }

        public void setHopeId(int hopeId) {
            this.hopeId = hopeId;
        }

        public String getHopeType() {
            return hopeType;
        }

        public void setHopeType(String hopeType) {
            this.hopeType = hopeType;
        }

        /**
         * Example: a scale of 0.25 means a quarter of the wish is met, which is 25 once multiplied
         * by 100 for a percentage.
         */
        public Double getScale() {
            return scale;
        }

        public void setScale(Double scale) {
            this.scale = scale;
        }

        public String getReserved1() {
            return reserved1;
        }

        public void setReserved1(String reserved1) {
            this.reserved1 = reserved1;
        }

        public String getReserved2() {
            return reserved2;
        }

        public void setReserved2(String reserved2) {
            this.reserved2 = reserved2;
        }
    }
}
