/*
 * Serializable holder for the data an entry form needs about one match, filled through its setters
 * and read back through its getters. MatchApplyMessage wraps one instance, and the entry screens
 * read its price classes and required-field settings. None of the setters checks its value, so an
 * unset int reads as 0 and an unset object reads as null.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A match as its entry form shows it: dates, price classes, team size limits and the fields a player must fill in.
 */
public class MatchApplyBaseMessage implements Serializable {
    /**
     * Match id; an int, so an unset id reads as 0.
     */
    private int id;
    private String name;
    private String address;
    /**
     * Kept as text as received; nothing here parses or compares these two times.
     */
    private String baoMingEndTime;
    private String tuiSaiEndTime;
    /**
     * highPersons and limitPersons are plain ints with no check between them, and both read as 0
     * when unset.
     */
    private int highPersons;
    private int limitPersons;
    /**
     * The getter returns this same list object, so a caller that changes it, for example by
     * marking a class as checked, changes this message too.
     */
    private List<PricesBean> prices;
    /**
     * Uses the same settings type as MatchBean, so a check of which fields are required works on
     * the settings from either bean.
     */
    private MatchBean.PersonalConfBean personalConf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBaoMingEndTime() {
        return baoMingEndTime;
    }

    public void setBaoMingEndTime(String baoMingEndTime) {
        this.baoMingEndTime = baoMingEndTime;
    }

    public String getTuiSaiEndTime() {
        return tuiSaiEndTime;
    }

    public void setTuiSaiEndTime(String tuiSaiEndTime) {
        this.tuiSaiEndTime = tuiSaiEndTime;
    }

    public int getHighPersons() {
        return highPersons;
    }

    public void setHighPersons(int highPersons) {
        this.highPersons = highPersons;
    }

    public int getLimitPersons() {
        return limitPersons;
    }

    public void setLimitPersons(int limitPersons) {
        this.limitPersons = limitPersons;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public MatchBean.PersonalConfBean getPersonalConf() {
        return personalConf;
    }

    public void setPersonalConf(MatchBean.PersonalConfBean personalConf) {
        this.personalConf = personalConf;
    }

    /**
     * One price class of a match entry; check marks the one chosen on screen.
     */
    public static class PricesBean implements Serializable {
        private int id;
        private String name;
        /**
         * The price is kept as text, so any sum or comparison has to parse it first.
         */
        private String price;
        /**
         * Defaults to false; nothing in this class keeps to a single checked entry across the
         * list.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
