/*
 * Holds one customer's profile together with one page of that customer's records, as plain fields
 * filled through setters and read through getters. The outer bean pairs a UserBean with a
 * PageBeanBean, and the page bean carries the paging numbers and a list of ResultListBean rows.
 * Money, dates and the total count stay as strings, so they are shown as they arrive with no
 * parsing or formatting here. Nothing is checked or defaulted, so any field that was never set
 * reads as null, or as zero for the int page fields.
 */
package com.obnotor.golf.commission.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A customer and the records of that customer.
 */
public class CustomerDetailsBean extends BaseModel {
    /**
     * Profile part; null until setUser is called.
     */
    private UserBean user;
    private PageBeanBean pageBean;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Customer profile fields, all text; balance is a string, so any caller that needs arithmetic
     * must parse it first.
     */
    public static class UserBean extends BaseModel {
        private String userName;
        private String phone;
        private String createTime;
        private String balance;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }

    /**
     * The paging numbers are ints but totalCount is a String, so comparing it with pageSize or
     * totalPage needs a parse first.
     */
    public static class PageBeanBean extends BaseModel {
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private String totalCount;
        /**
         * Rows of this page; null rather than empty when never set, so check it before iterating.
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

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One record row; every field is text, and the amount comes already formatted as moneyText
         * rather than as a number.
         */
        public static class ResultListBean extends BaseModel {
            private String id;
            private String typeText;
            private String orderNo;
            private String createTime;
            private String moneyText;
            /**
             * Kept as text exactly as set; this class defines no values for it.
             */
            private String outIn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMoneyText() {
                return moneyText;
            }

            public void setMoneyText(String moneyText) {
                this.moneyText = moneyText;
            }

            public String getOutIn() {
                return outIn;
            }

            public void setOutIn(String outIn) {
                this.outIn = outIn;
            }
        }
    }
}
