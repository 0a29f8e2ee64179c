/*
 * Holds a bill summary: one TotalMoneyBean of totals and a list of DataBean bills, each bill
 * carrying its own list of per-player amounts. Every class here implements Serializable, so the
 * whole tree can be written out in one piece, for example into an Intent extra; a nested field of
 * a non-serializable type would make that fail with NotSerializableException. No value is computed
 * here, and the totals are stored as given rather than summed from the bills.
 */
package com.obnotor.golf.datastatistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bills in a time span with their totals.
 */
public class DataStatisticsBean implements Serializable {
    /**
     * Null until set; the getter returns it directly, so a caller must check it before reading any
     * amount.
     */
    private TotalMoneyBean totalMoney;
    /**
     * The bills of the span in the order the list was given; may be null or empty.
     */
    private List<DataBean> data;

    public TotalMoneyBean getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(TotalMoneyBean totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Totals per kind of money.
     */
    public static class TotalMoneyBean implements Serializable {
        /**
         * billMoney is a string while every other total is a double, so it must be parsed before
         * it can be added to or compared with them.
         */
        private String billMoney;
        /**
         * The double totals read 0.0 when never set, so a missing value looks the same as zero;
         * they also carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so
         * format them before display.
         */
        private double weMoney;
        private double personMoney;
        private double playMoney;
        private double tip;
        private double eatMoney;
        private double outMoney;

        public String getBillMoney() {
            return billMoney;
        }

        public void setBillMoney(String billMoney) {
            this.billMoney = billMoney;
        }

        public double getWeMoney() {
            return weMoney;
        }

        public void setWeMoney(double weMoney) {
            this.weMoney = weMoney;
        }

        public double getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(double personMoney) {
            this.personMoney = personMoney;
        }

        public double getPlayMoney() {
            return playMoney;
        }

        public void setPlayMoney(double playMoney) {
            this.playMoney = playMoney;
        }

        public double getTip() {
            return tip;
        }

        public void setTip(double tip) {
            this.tip = tip;
        }

        public double getEatMoney() {
            return eatMoney;
        }

        public void setEatMoney(double eatMoney) {
            this.eatMoney = eatMoney;
        }

        public double getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(double outMoney) {
            this.outMoney = outMoney;
        }
    }

    /**
     * One bill.
     */
    public static class DataBean implements Serializable {
        /**
         * matchId and billId are independent strings; a bill keeps both, and either may be null.
         */
        private String matchId;
        private String billId;
        private String matchName;
        private String billTime;
        private String billMoney;
        /**
         * A free string; nothing here limits which values it takes.
         */
        private String type;
        /**
         * Per-player lines of this bill; may be null, and their billMoney strings are not checked
         * to add up to the bill's own billMoney.
         */
        private List<PersonBillVOListBean> personBillVOList;

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getBillTime() {
            return billTime;
        }

        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public String getBillMoney() {
            return billMoney;
        }

        public void setBillMoney(String billMoney) {
            this.billMoney = billMoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<PersonBillVOListBean> getPersonBillVOList() {
            return personBillVOList;
        }

        public void setPersonBillVOList(List<PersonBillVOListBean> personBillVOList) {
            this.personBillVOList = personBillVOList;
        }

        /**
         * One player of the bill.
         */
        public static class PersonBillVOListBean implements Serializable {
            private String realname;
            private String headPortraitUrl;
            /**
             * A string amount, so it must be parsed before it is summed with other players'.
             */
            private String billMoney;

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
        }
    }
}
