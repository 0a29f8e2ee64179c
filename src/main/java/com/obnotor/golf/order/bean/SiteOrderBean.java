/*
 * Carries a course order's price summary as a Serializable object: counts and amounts are kept as
 * strings exactly as received, alongside a list of players and a per-identity price breakdown. The
 * nested PlayerBean writes itself as JSON-style text in toString, and PlayPersonDetailListBean
 * holds one breakdown line made of an identity value, a count and a price.
 */
package com.obnotor.golf.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteOrderBean implements Serializable{


    /**
     * Every count and amount below is a String, so no arithmetic or format check happens here, and
     * a missing value stays null.
     */
    private String guestDiscountName;//嘉宾减免额度名称
    private String guestNumber;//嘉宾数量
    private String guestDiscountAmount;//嘉宾减免金额
    private String golfCarAmount;//高尔夫球车金额
    private String payMoney;//实际付款金额
    private String siteMemberNumber;//球场会员数量
    private String luxuryFriendsNumber;//尊享球友数量
    private String couponDiscountAmount;//优惠券减免金额

    public String getGuestDiscountName() {
        return guestDiscountName;
    }

    public void setGuestDiscountName(String guestDiscountName) {
        this.guestDiscountName = guestDiscountName;
    }

    public String getSiteMemberNumber() {
        return siteMemberNumber;
    }

    public void setSiteMemberNumber(String siteMemberNumber) {
        this.siteMemberNumber = siteMemberNumber;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public void setGuestNumber(String guestNumber) {
        this.guestNumber = guestNumber;
    }

    public String getLuxuryFriendsNumber() {
        return luxuryFriendsNumber;
    }

    public void setLuxuryFriendsNumber(String luxuryFriendsNumber) {
        this.luxuryFriendsNumber = luxuryFriendsNumber;
    }

    public String getGolfCarAmount() {
        return golfCarAmount;
    }

    public void setGolfCarAmount(String golfCarAmount) {
        this.golfCarAmount = golfCarAmount;
    }

    public String getGuestDiscountAmount() {
        return guestDiscountAmount;
    }

    public void setGuestDiscountAmount(String guestDiscountAmount) {
        this.guestDiscountAmount = guestDiscountAmount;
    }

    public String getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    /**
     * Both lists start as empty ArrayLists, so their getters return non-null until a setter stores
     * null. The getters hand back the live list, and changes made through it alter this order.
     */
    private List<PlayerBean> player = new ArrayList<>();
    private List<PlayPersonDetailListBean> playPersonDetailList = new ArrayList<>();

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public List<PlayerBean> getPlayer() {
        return player;
    }

    public void setPlayer(List<PlayerBean> player) {
        this.player = player;
    }

    public List<PlayPersonDetailListBean> getPlayPersonDetailList() {
        return playPersonDetailList;
    }

    public void setPlayPersonDetailList(List<PlayPersonDetailListBean> playPersonDetailList) {
        this.playPersonDetailList = playPersonDetailList;
    }

    /**
     * One line of the breakdown: an identity type value with its count and price, all as strings.
     */
    public static class PlayPersonDetailListBean implements Serializable {


        private String identityTypeValue;
        private String number;

        public String getIdentityTypeValue() {
            return identityTypeValue;
        }

        public void setIdentityTypeValue(String identityTypeValue) {
            this.identityTypeValue = identityTypeValue;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String price;
    }

    /**
     * One player on the order: ids, name, identity and price, plus the isManual and isSelf flags.
     */
    public static class PlayerBean  implements Serializable{


        /**
         * isManual and the parent id are written by toString; isSelf, price and identityTypeValue
         * are kept but left out of it.
         */
        private boolean isManual;
        private String golfersId;
        private String name;
        private String playUserId;
        private String identityType;
        private String identityTypeValue;
        private int isSelf;
        private String price;
        private String parentGolfersId;

        public String getParentGolfersId() {
            return parentGolfersId;
        }

        public void setParentGolfersId(String parentGolfersId) {
            this.parentGolfersId = parentGolfersId;
        }

        public boolean isManual() {
            return isManual;
        }

        public void setManual(boolean manual) {
            isManual = manual;
        }

        public String getGolfersId() {
            return golfersId;
        }

        public void setGolfersId(String golfersId) {
            this.golfersId = golfersId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlayUserId() {
            return playUserId;
        }

        public void setPlayUserId(String playUserId) {
            this.playUserId = playUserId;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getIdentityTypeValue() {
            return identityTypeValue;
        }

        public void setIdentityTypeValue(String identityTypeValue) {
            this.identityTypeValue = identityTypeValue;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Builds the text by concatenation. Only name is quoted, and it is not escaped; golfersId,
         * playUserId, identityType and parentGolfersId are written bare, so a null value prints as
         * null.
         */
        @Override
        public String toString() {
            // When identityType is null, its key is left out entirely rather than written as null.
            if (identityType == null){
                return "{" +
                        "\"golfersId\":" + golfersId  +
                        ", \"name\":" + "\"" +name + "\""+
                        ",\"playUserId\":" + playUserId +
                        ",\"isManual\":" + isManual +
                        ",\"parentGolfersId\":" + parentGolfersId +
                        "}";
            }

            // For golfersId "12", name "x", playUserId "7", identityType "1", isManual false and
            // no parent, this gives {"golfersId":12, "name":"x","playUserId":7,
            // "identityType":1,"isManual":false,"parentGolfersId":null}.
            return "{" +
                    "\"golfersId\":" + golfersId  +
                    ", \"name\":" + "\"" + name + "\""+
                    ",\"playUserId\":" + playUserId +
                    ", \"identityType\":" + identityType +
                    ",\"isManual\":" + isManual +
                    ",\"parentGolfersId\":" + parentGolfersId +
                    "}";
        }
    }
}
