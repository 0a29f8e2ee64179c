/*
 * Carries the bill lines of all players of a match as a list of per-player entries, each holding
 * ids, name, avatar URL and several money amounts as text. Nothing here adds the amounts up or
 * checks them; readers parse each value and handle null. This PersonBillVOListBean is a separate
 * class from the three-field one nested in IntentBean, so the two cannot stand in for each other.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bills of all players of a match.
 */
public class BillTotalBean implements Serializable {
    /**
     * Null until set, and it may be empty; the bean never creates the list.
     */
    private List<PersonBillVOListBean> personBillVOList;

    public List<PersonBillVOListBean> getPersonBillVOList() {
        return personBillVOList;
    }

    public void setPersonBillVOList(List<PersonBillVOListBean> personBillVOList) {
        this.personBillVOList = personBillVOList;
    }

    /**
     * One player's bill: games, tips, meals, outside costs.
     */
    public static class PersonBillVOListBean implements Serializable {
        /**
         * billId, billPlayerId and golfersId are three separate ids stored as given; no link among
         * them is enforced here.
         */
        private String billId;
        private String billPlayerId;
        private String golfersId;
        private String realname;
        private String headPortraitUrl;
        /**
         * Money values are strings, so a sum needs each one parsed to a number first. For example,
         * "10" and "5.5" give 15.5, while joining them as text would give "105.5".
         */
        private String billMoney;
        private String personMoney;
        private String weMoney;
        private String playMoney;
        private String tip;
        private String eatMoney;
        private String outMoney;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getBillPlayerId() {
            return billPlayerId;
        }

        public void setBillPlayerId(String billPlayerId) {
            this.billPlayerId = billPlayerId;
        }

        public String getGolfersId() {
            return golfersId;
        }

        public void setGolfersId(String golfersId) {
            this.golfersId = golfersId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getBillMoney() {
            return billMoney;
        }

        public void setBillMoney(String billMoney) {
            this.billMoney = billMoney;
        }

        public String getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(String personMoney) {
            this.personMoney = personMoney;
        }

        public String getWeMoney() {
            return weMoney;
        }

        public void setWeMoney(String weMoney) {
            this.weMoney = weMoney;
        }

        public String getPlayMoney() {
            return playMoney;
        }

        public void setPlayMoney(String playMoney) {
            this.playMoney = playMoney;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getEatMoney() {
            return eatMoney;
        }

        public void setEatMoney(String eatMoney) {
            this.eatMoney = eatMoney;
        }

        public String getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(String outMoney) {
            this.outMoney = outMoney;
        }
    }
}
