/*
 * Holds a team's commission total with one page of team members. The outer bean gives the total as
 * text plus a PageBeanBean, and the page bean carries the paging numbers and a list of
 * ResultListBean rows, one per member with a bind count and that member's commission. Values are
 * only stored and returned, never checked, so unset fields read as null or zero.
 */
package com.obnotor.golf.commission.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * The team members with the commission total.
 */
public class TeamBean extends BaseModel {
    /**
     * Text, not a number, and not computed from the rows, so it need not equal the sum of the
     * commission values on this page.
     */
    private String commissionTotal;
    private PageBeanBean pageBean;

    public String getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(String commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public static class PageBeanBean extends BaseModel {
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private String totalCount;
        /**
         * Null until set; it holds only this page's members, so the full team size is totalCount
         * and not the list size.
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

        public static class ResultListBean extends BaseModel {
            private String userName;
            private String phone;
            /**
             * A count kept as a string; parse it before doing arithmetic.
             */
            private String bindNum;
            private String commission;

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

            public String getBindNum() {
                return bindNum;
            }

            public void setBindNum(String bindNum) {
                this.bindNum = bindNum;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
