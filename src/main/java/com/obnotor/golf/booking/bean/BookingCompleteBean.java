/*
 * Holds a booked order's amounts and its players for the payment screen, as text properties with
 * getters and setters on top of BaseModel. The player list uses the nested type below, which adds
 * a choice flag and a per-player amount to the player fields it inherits.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A booked order as the payment screen reads it.
 */
public class BookingCompleteBean extends BaseModel {
    private String siteOrderId;
    private String personOrCar;
    /**
     * carMoney, payMoney and realPayMoney are text, and no arithmetic links them here. Any
     * relation between them is left to the code that reads them.
     */
    private String carMoney;
    private String payMoney;
    private String realPayMoney;
    private List<PlayGolfPeoplesBean> playGolfPeoples;

    public String getSiteOrderId() {
        return siteOrderId;
    }

    public void setSiteOrderId(String siteOrderId) {
        this.siteOrderId = siteOrderId;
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

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public List<PlayGolfPeoplesBean> getPlayGolfPeoples() {
        return playGolfPeoples;
    }

    public void setPlayGolfPeoples(List<PlayGolfPeoplesBean> playGolfPeoples) {
        this.playGolfPeoples = playGolfPeoples;
    }

    /**
     * A player of the order, with isType marking the ones chosen to pay for.
     */
    public static class PlayGolfPeoplesBean extends com.obnotor.golf.booking.bean.PlayGolfPeoplesBean {
        /**
         * The nested type shares its simple name with its parent. Inside this file the plain name
         * means the nested type, so the parent has to be written with its full package name.
         */
        private String isType;
        /**
         * realMoney has no default, unlike isType, so it stays null until set.
         */
        private String realMoney;

        /**
         * Only null falls back. A value that was set, even "", is returned as it is.
         */
        public String getIsType() {
            // The server sends no choice: a player starts unchosen ("0"), as IntentPersonnelBean reads it.
            return isType == null ? "0" : isType;
        }

        public void setIsType(String isType) {
            this.isType = isType;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }
    }
}
