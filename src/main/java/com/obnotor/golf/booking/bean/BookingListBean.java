/*
 * Holds one response of the booking order list: the per-tab counts and one page of order rows,
 * each level a plain property bean under BaseModel with a getter and setter per field. The nested
 * types are static, so a mapper can create them on their own, without an enclosing instance, when
 * it fills the sub-objects and the row list. Callers read getAirBubble for tab badges and
 * getPage().getResultList() for rows, and each step needs a null check.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * One page of booking orders and the counts of each tab.
 */
public class BookingListBean extends BaseModel {
    /**
     * Each sub-object stays null when the parsed data holds no entry for it, so neither can be
     * assumed present.
     */
    private AirBubbleBean airBubble;
    private PageBean page;

    public AirBubbleBean getAirBubble() {
        return airBubble;
    }

    public void setAirBubble(AirBubbleBean airBubble) {
        this.airBubble = airBubble;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * The four counts are Strings, one per order tab. They can go straight into
     * BookingOrderCenterTitlePageAdapter.getTabItemView, which shows no badge for a null, empty or
     * "0" count.
     */
    public static class AirBubbleBean extends BaseModel {
        private String sure;
        private String sureFinish;
        private String debt;
        private String unsubscribe;

        public String getSure() {
            return sure;
        }

        public void setSure(String sure) {
            this.sure = sure;
        }

        public String getSureFinish() {
            return sureFinish;
        }

        public void setSureFinish(String sureFinish) {
            this.sureFinish = sureFinish;
        }

        public String getDebt() {
            return debt;
        }

        public void setDebt(String debt) {
            this.debt = debt;
        }

        public String getUnsubscribe() {
            return unsubscribe;
        }

        public void setUnsubscribe(String unsubscribe) {
            this.unsubscribe = unsubscribe;
        }
    }

    /**
     * Carries the paging position together with the rows of this page.
     */
    public static class PageBean extends BaseModel {
        private int pageNo;
        /**
         * The initializer runs when the object is constructed, so pageSize is 10 unless a setter
         * or the parsed data replaces it.
         */
        private int pageSize = 10;
        /**
         * pageNo and totalPage default to 0 when unset, so any "more pages" check against
         * totalPage finds none for data without paging values.
         */
        private int totalPage;
        /**
         * resultList is null rather than empty when unset, so it needs a check before size() or
         * iteration.
         */
        private List<ResultListBean> resultList;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One order row, in which every field is text, ids included. Ids are compared with equals,
         * and a numeric id from elsewhere needs String.valueOf before matching.
         */
        public static class ResultListBean extends BaseModel {
            private String siteOrderId;
            private String siteId;
            private String siteName;
            private String orderNo;
            /**
             * orderState and payStatus are text codes compared as strings, so "1" and "01" are
             * different states here.
             */
            private String orderState;
            private String payStatus;
            private String orderMoney;
            /**
             * playDate and playTime are separate strings, so one moment for sorting or display
             * means joining and parsing both.
             */
            private String playDate;
            private String playTime;
            private String playName;
            /**
             * headcount and carNumber are text. Counting with them needs Integer.parseInt, which
             * throws NumberFormatException on null or "".
             */
            private String headcount;
            private String carNumber;
            /**
             * A String personOrCar also appears on BookingCompleteBean and
             * BookingOrderDetailsBean, so a row's value can be matched against theirs with equals.
             */
            private String personOrCar;
            private String cancelDuring;
            private String createUser;
            private String nickname;
            private String fromName;
            private String toName;
            private String channelToId;
            private String updateFlag;
            /**
             * The field keeps its underscore, so its accessors are getImg_url and setImg_url. A
             * mapper that goes by field names matches it to the key img_url exactly.
             */
            private String img_url;
            private String remark;

            public String getSiteOrderId() {
                return siteOrderId;
            }

            public void setSiteOrderId(String siteOrderId) {
                this.siteOrderId = siteOrderId;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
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

            public String getHeadcount() {
                return headcount;
            }

            public void setHeadcount(String headcount) {
                this.headcount = headcount;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getPersonOrCar() {
                return personOrCar;
            }

            public void setPersonOrCar(String personOrCar) {
                this.personOrCar = personOrCar;
            }

            public String getCancelDuring() {
                return cancelDuring;
            }

            public void setCancelDuring(String cancelDuring) {
                this.cancelDuring = cancelDuring;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public String getToName() {
                return toName;
            }

            public void setToName(String toName) {
                this.toName = toName;
            }

            public String getChannelToId() {
                return channelToId;
            }

            public void setChannelToId(String channelToId) {
                this.channelToId = channelToId;
            }

            public String getUpdateFlag() {
                return updateFlag;
            }

            public void setUpdateFlag(String updateFlag) {
                this.updateFlag = updateFlag;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
