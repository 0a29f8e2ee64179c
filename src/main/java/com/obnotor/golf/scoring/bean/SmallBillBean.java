/*
 * Groups a player's bill summary with its per-counterpart lines: BillVOBean carries the player's
 * name, picture and total, and each DetailListBean carries another player and an amount. All
 * amounts are text, so any sum or sign handling is left to the caller.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A player's bill with the lines it is made of.
 */
public class SmallBillBean implements Serializable {
    private BillVOBean billVO;
    /**
     * Stored and returned as the same reference, so changes a caller makes to the list show in the
     * bean. For Java serialization the list object itself must be serializable, since the List
     * interface is not.
     */
    private List<DetailListBean> detailList;

    public BillVOBean getBillVO() {
        return billVO;
    }

    public void setBillVO(BillVOBean billVO) {
        this.billVO = billVO;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * The player the bill is for.
     */
    public static class BillVOBean implements Serializable {
        private String realname;
        private String headPortraitUrl;
        /**
         * Kept as text; nothing here relates this total to the amounts in detailList.
         */
        private String personMoney;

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

        public String getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(String personMoney) {
            this.personMoney = personMoney;
        }
    }

    /**
     * One line: what the player owes to or gets from another.
     */
    public static class DetailListBean implements Serializable {
        private String realname;
        private String headPortraitUrl;
        /**
         * Text like personMoney; it is not parsed or checked here.
         */
        private String money;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
