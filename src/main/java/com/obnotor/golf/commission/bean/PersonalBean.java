/*
 * Holds a month's income and withdrawn totals together with one page of personal customers. The
 * outer bean gives the two amounts as text plus a PageBeanBean, and the page bean carries paging
 * numbers and a list of ResultListBean rows, one per customer. Like the other commission beans it
 * only stores what the setters put in, so unset fields read as null, or as zero for the ints.
 */
package com.obnotor.golf.commission.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Personal customers with the month income and withdrawals.
 */
public class PersonalBean extends BaseModel {
    /**
     * Amounts stay strings, so they are displayed as given and must be parsed before any sum or
     * comparison.
     */
    private String inAmount;
    private String withdrawnAmount;
    private PageBeanBean pageBean;

    public String getInAmount() {
        return inAmount;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public String getWithdrawnAmount() {
        return withdrawnAmount;
    }

    public void setWithdrawnAmount(String withdrawnAmount) {
        this.withdrawnAmount = withdrawnAmount;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Same paging shape as the other commission beans but a separate nested type, so a list from
     * one cannot be assigned to another.
     */
    public static class PageBeanBean extends BaseModel {
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private String totalCount;
        /**
         * Null until set, so an unset page and an empty page are different cases here.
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
         * One customer row, all text, including userId and balance.
         */
        public static class ResultListBean extends BaseModel {
            private String userId;
            private String userName;
            private String phone;
            private String balance;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }
        }
    }
}
