/*
 * Holds the full detail of one booking order: order and course text fields first, then three lists
 * of players, change entries and payment records, each made of beans under BaseModel with getters
 * and setters. The players reuse BookingCompleteBean.PlayGolfPeoplesBean, so the detail and the
 * payment screen share one player type and its rule that an unset choice reads "0". Payments nest
 * one level deeper, because each PayListBean groups several PayTypeMoniesBean amounts. Every list
 * is null until set.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A booking order with its players, changes and payments.
 */
public class BookingOrderDetailsBean extends BaseModel {
    /**
     * siteOrderId, orderId and orderNo are three separate text keys, and none is derived from
     * another here. Whichever one a later request needs has to be read from its own field.
     */
    private String siteOrderId;
    private String orderId;
    private String orderNo;
    private String siteName;
    private String siteParam;
    private String playDate;
    private String playTime;
    private String playName;
    private String personOrCar;
    /**
     * carMoney and payMoney are text, so totals need parsing first. Adding "10" and "9" as strings
     * gives "109", not 19.
     */
    private String carMoney;
    private String carNumber;
    private String cheap;
    private String channelFromId;
    private String fromName;
    private String nickname;
    private String userName;
    /**
     * createTime is text, as it is in HandlesBean and PayListBean. Sorting by it compares strings,
     * where "9:00" sorts after "10:00" unless all values share one fixed-width format.
     */
    private String createTime;
    private String remark;
    private String payMoney;
    /**
     * cancelDuring, cancelExplain and reserveExplain are plain text held for display, and nothing
     * here checks them against the order state.
     */
    private String cancelDuring;
    private String cancelExplain;
    private String reserveExplain;
    /**
     * handles and payList stay null until set, so each needs a check before iteration, the same as
     * playGolfPeoples.
     */
    private List<HandlesBean> handles;
    private List<PayListBean> payList;
    /**
     * Players use the nested type of BookingCompleteBean, not the top-level PlayGolfPeoplesBean.
     * Entries here therefore carry isType and realMoney, and getIsType turns a missing choice into
     * "0".
     */
    private List<BookingCompleteBean.PlayGolfPeoplesBean> playGolfPeoples;

    public String getSiteOrderId() {
        return siteOrderId;
    }

    public void setSiteOrderId(String siteOrderId) {
        this.siteOrderId = siteOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteParam() {
        return siteParam;
    }

    public void setSiteParam(String siteParam) {
        this.siteParam = siteParam;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPersonOrCar() {
        return personOrCar;
    }

    public void setPersonOrCar(String personOrCar) {
        this.personOrCar = personOrCar;
    }

    public String getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(String carMoney) {
        this.carMoney = carMoney;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCheap() {
        return cheap;
    }

    public void setCheap(String cheap) {
        this.cheap = cheap;
    }

    public String getChannelFromId() {
        return channelFromId;
    }

    public void setChannelFromId(String channelFromId) {
        this.channelFromId = channelFromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCancelDuring() {
        return cancelDuring;
    }

    public void setCancelDuring(String cancelDuring) {
        this.cancelDuring = cancelDuring;
    }

    public String getCancelExplain() {
        return cancelExplain;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getReserveExplain() {
        return reserveExplain;
    }

    public void setReserveExplain(String reserveExplain) {
        this.reserveExplain = reserveExplain;
    }

    public List<HandlesBean> getHandles() {
        return handles;
    }

    public void setHandles(List<HandlesBean> handles) {
        this.handles = handles;
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    public List<BookingCompleteBean.PlayGolfPeoplesBean> getPlayGolfPeoples() {
        return playGolfPeoples;
    }

    public void setPlayGolfPeoples(List<BookingCompleteBean.PlayGolfPeoplesBean> playGolfPeoples) {
        this.playGolfPeoples = playGolfPeoples;
    }

    /**
     * One change entry of the order. Who made it and when are text, and type is a text code
     * compared with equals.
     */
    public static class HandlesBean extends BaseModel {
        private String id;
        private String type;
        private String content;
        private String nickname;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One payment act: who made it and when, plus the amounts by pay type made in it.
     */
    public static class PayListBean extends BaseModel {
        private String createTime;
        private String nickname;
        /**
         * The total of one payment act is the sum of its parsed payAmount values. The list is null
         * when unset, and an empty list sums to 0.
         */
        private List<PayTypeMoniesBean> payTypeMonies;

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

        public List<PayTypeMoniesBean> getPayTypeMonies() {
            return payTypeMonies;
        }

        public void setPayTypeMonies(List<PayTypeMoniesBean> payTypeMonies) {
            this.payTypeMonies = payTypeMonies;
        }

        /**
         * One amount paid by one pay type. It keeps its own nickname apart from the parent
         * PayListBean's, and nothing here copies one into the other.
         */
        public static class PayTypeMoniesBean extends BaseModel {
            private String nickname;
            /**
             * payType is a text code, so it is matched with equals.
             */
            private String payType;
            /**
             * payAmount is text, so summing needs parsing first. Adding "10" and "9" as strings
             * gives "109", not 19.
             */
            private String payAmount;
            private String payBeizhu;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getPayBeizhu() {
                return payBeizhu;
            }

            public void setPayBeizhu(String payBeizhu) {
                this.payBeizhu = payBeizhu;
            }
        }
    }
}
