/*
 * Serializable wrapper around one MatchApplyBaseMessage, plus the type for one entered player.
 * TeamMemberListBean holds a player's details and chosen price class, and its toString builds the
 * text an entry order sends for that player. MatchOrderInfoDetailBean reuses the same player type
 * for the players of an order.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * What apply/applyMessage gives: the match to enter.
 */
public class MatchApplyMessage implements Serializable {
    /**
     * Null until set; callers reach the match's prices and required fields through this object.
     */
    private MatchApplyBaseMessage applyMatchMessage;

    public MatchApplyBaseMessage getApplyMatchMessage() {
        return applyMatchMessage;
    }

    public void setApplyMatchMessage(MatchApplyBaseMessage applyMatchMessage) {
        this.applyMatchMessage = applyMatchMessage;
    }

    /**
     * One player entered for a match, with the price class chosen for that player.
     */
    public static class TeamMemberListBean implements Serializable {
        /**
         * userId and memberId are ints, so an unset one is sent as '0' by toString rather than
         * left empty.
         */
        private int userId;
        private int memberId;
        private String name;
        private String gender;
        /**
         * Age is text here; toString does not send it, only bornyear.
         */
        private String age;
        private String cardNo;
        private String idCardNo;
        private String phone;
        /**
         * Kept as text and sent unchanged as chadian.
         */
        private String chadian;
        private String bornyear;
        /**
         * price, priceName and priceBean are set separately and nothing here keeps them in step;
         * toString uses only priceBean.
         */
        private String price;
        private String priceName;
        private MatchApplyBaseMessage.PricesBean priceBean;
        /**
         * Neither check nor selected is part of the toString output, so both are screen state
         * only.
         */
        private boolean check;
        private boolean selected;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChadian() {
            return chadian;
        }

        public void setChadian(String chadian) {
            this.chadian = chadian;
        }

        public String getBornyear() {
            return bornyear;
        }

        public void setBornyear(String bornyear) {
            this.bornyear = bornyear;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public MatchApplyBaseMessage.PricesBean getPriceBean() {
            return priceBean;
        }

        public void setPriceBean(MatchApplyBaseMessage.PricesBean priceBean) {
            this.priceBean = priceBean;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The player as the entry order sends it, e.g. {userId:'12',memberId:'3',name:'张三',...,
         * priceId:'5'}; priceId is empty when no price class is chosen.
         */
        @Override
        public String toString() {
            // Each value is joined as text inside single quotes, and a null String field becomes
            // the word null. For example, with name unset and priceBean id 5 the output holds
            // name:'null' and priceId:'5'.
            return "{" +
                    "userId:'" + userId + '\'' +
                    ",memberId:'" + memberId + '\'' +
                    ",name:'" + name + '\'' +
                    ",gender:'" + gender + '\'' +
                    ",phone:'" + phone + '\'' +
                    ",cardNo:'" + cardNo + '\'' +
                    ",idCardNo:'" + idCardNo + '\'' +
                    ",chadian:'" + chadian + '\'' +
                    ",bornyear:'" + bornyear + '\'' +
                    ",priceId:'" + (priceBean == null ? "" : String.valueOf(priceBean.getId())) + '\'' +
                    '}';
        }
    }
}
