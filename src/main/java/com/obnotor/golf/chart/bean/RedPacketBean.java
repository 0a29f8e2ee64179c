/*
 * Models a red packet lookup reply as a tree of nested beans: the packet's text and total, who
 * sent it, the detail with the current user's share, and the receivers with their amounts. Every
 * money field is an int in fen, so 1234 means 12.34 yuan and display code must divide by 100.
 * Receiver rows can come in two lists of the same type, one inside resultMap and one at the top
 * level, so readers should check both for null.
 */
package com.obnotor.golf.chart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红包的领取情况（redPackageGet），金额以分为单位
 */
public class RedPacketBean implements Serializable {
    /**
     * Every nested class also implements Serializable; adding a field whose type does not would
     * make Java serialization of the whole bean throw NotSerializableException.
     */
    private ResultMapBean resultMap;// 按id查到的红包详情和领取列表
    /**
     * Same element type as resultMap's qianRedPackageListVo, so one row layout can show either
     * list.
     */
    private List<QianRedPackageListVoBean> qiangRedPackageList;// 已抢完时的领取列表
    /**
     * Sender name and avatar only; the amounts live in the other beans.
     */
    private MineinfoBean mineinfo;// 发红包的人
    private BigRedDetailsBean bigRedDetails;// 红包

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(ResultMapBean resultMap) {
        this.resultMap = resultMap;
    }

    public List<QianRedPackageListVoBean> getQiangRedPackageList() {
        return qiangRedPackageList;
    }

    public void setQiangRedPackageList(List<QianRedPackageListVoBean> qiangRedPackageList) {
        this.qiangRedPackageList = qiangRedPackageList;
    }

    public MineinfoBean getMineinfo() {
        return mineinfo;
    }

    public void setMineinfo(MineinfoBean mineinfo) {
        this.mineinfo = mineinfo;
    }

    public BigRedDetailsBean getBigRedDetails() {
        return bigRedDetails;
    }

    public void setBigRedDetails(BigRedDetailsBean bigRedDetails) {
        this.bigRedDetails = bigRedDetails;
    }

    /**
     * 红包详情和领取列表
     */
    public static class ResultMapBean implements Serializable {
        private RedPackageDetailsVoBean redPackageDetailsVo;
        /**
         * Null until set; the getter returns the stored list object itself.
         */
        private List<QianRedPackageListVoBean> qianRedPackageListVo;

        public RedPackageDetailsVoBean getRedPackageDetailsVo() {
            return redPackageDetailsVo;
        }

        public void setRedPackageDetailsVo(RedPackageDetailsVoBean redPackageDetailsVo) {
            this.redPackageDetailsVo = redPackageDetailsVo;
        }

        public List<QianRedPackageListVoBean> getQianRedPackageListVo() {
            return qianRedPackageListVo;
        }

        public void setQianRedPackageListVo(List<QianRedPackageListVoBean> qianRedPackageListVo) {
            this.qianRedPackageListVo = qianRedPackageListVo;
        }
    }

    /**
     * 红包详情：发红包的人、祝福语、我领到的金额
     */
    public static class RedPackageDetailsVoBean implements Serializable {
        private String nickName;
        private String headPortraitUrl;
        private String content;// 祝福语
        /**
         * Int fen: 88 reads as 0.88 yuan. Integer division 88 / 100 gives 0, so convert to a
         * decimal type before dividing.
         */
        private int smallMoneyAmount;// 分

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSmallMoneyAmount() {
            return smallMoneyAmount;
        }

        public void setSmallMoneyAmount(int smallMoneyAmount) {
            this.smallMoneyAmount = smallMoneyAmount;
        }
    }

    /**
     * 一个领取人
     */
    public static class QianRedPackageListVoBean implements Serializable {
        /**
         * Spelled nickname here but nickName in the sender and detail classes, so code reading
         * both must call the matching getter.
         */
        private String nickname;
        private String headPortraitUrl;
        private String userType;
        private String gender;// 1男
        /**
         * Kept as the received string; no time format is parsed here.
         */
        private String receiveTime;
        /**
         * Same fen unit as the packet total, so receiver amounts can be summed and compared with
         * moneyAmount directly.
         */
        private int smallMoneyAmount;// 分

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

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getSmallMoneyAmount() {
            return smallMoneyAmount;
        }

        public void setSmallMoneyAmount(int smallMoneyAmount) {
            this.smallMoneyAmount = smallMoneyAmount;
        }
    }

    /**
     * 发红包的人
     */
    public static class MineinfoBean implements Serializable {
        private String nickName;
        private String headPortraitUrl;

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
    }

    /**
     * 红包：祝福语和总金额
     */
    public static class BigRedDetailsBean implements Serializable {
        private String content;
        /**
         * Total in fen; an int holds up to 2147483647 fen, about 21 million yuan.
         */
        private int moneyAmount;// 分

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMoneyAmount() {
            return moneyAmount;
        }

        public void setMoneyAmount(int moneyAmount) {
            this.moneyAmount = moneyAmount;
        }
    }
}
