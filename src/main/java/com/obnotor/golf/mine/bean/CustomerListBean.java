/*
 * Paged list payload: the page number, the total page count and a list of ResultListBean rows.
 * Each row holds person, money, course and order fields, all as Strings, with getters and setters
 * only. No field is parsed or checked here, so callers convert any numeric text themselves and
 * must handle null for any field that was never set.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class CustomerListBean extends BaseModel {
    /**
     * pageNo and totalPage are ints and default to 0 when absent.
     */
    private int pageNo;
    /**
     * resultList stays null if never set, so callers must check it before iterating.
     */
    private List<ResultListBean> resultList;
    private int totalPage;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Returns the stored list itself, so callers that change it change this bean's rows.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A static nested class, so rows can be created without a CustomerListBean instance.
     */
    public static class ResultListBean extends BaseModel {
        /**
         * age, ballAge, balance and commission hold numbers as text; using them as numbers
         * requires parsing, which fails on null or non-numeric text.
         */
        private String age;
        private String balance;
        private String ballAge;
        private String belong;
        private String bindNum;
        private String commission;
        /**
         * courseNum, courseState and courseStateNum are separate Strings; nothing here keeps them
         * consistent with each other.
         */
        private String courseNum;
        private String courseState;
        private String courseStateNum;
        private String createTime;
        private String gender;
        private String headPortraitUrl;
        /**
         * The row id is a String here, unlike BalanceRecord's int id.
         */
        private String id;
        private String moneyText;
        /**
         * name and userName are separate fields; setting one does not change the other.
         */
        private String name;
        private String orderNo;
        /**
         * outIn is a String in this row, while BalanceRecord keeps it as an int.
         */
        private String outIn;
        private String phone;
        private String typeText;
        private String userId;
        private String userName;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBallAge() {
            return ballAge;
        }

        public void setBallAge(String ballAge) {
            this.ballAge = ballAge;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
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

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getCourseState() {
            return courseState;
        }

        public void setCourseState(String courseState) {
            this.courseState = courseState;
        }

        public String getCourseStateNum() {
            return courseStateNum;
        }

        public void setCourseStateNum(String courseStateNum) {
            this.courseStateNum = courseStateNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        /**
         * Returns the id text exactly as stored, or null if it was never set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoneyText() {
            return moneyText;
        }

        public void setMoneyText(String moneyText) {
            this.moneyText = moneyText;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns the outIn text unchanged; its values are not interpreted in this class.
         */
        public String getOutIn() {
            return outIn;
        }

        public void setOutIn(String outIn) {
            this.outIn = outIn;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        /**
         * userId is separate from id; the class does not link the two.
         */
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
    }
}
