/*
 * Holds five independent string values, each with a plain getter and setter and no other logic.
 * Every field stays null until it is set.
 */
package com.obnotor.golf.shop.bean;

public class ChatLinkUrlBean {

    private String golfMerchant;
    private String livingAround;
    private String caddie;
    private String tour;
    private String site;

    public String getGolfMerchant() {
        return golfMerchant;
    }

    public void setGolfMerchant(String golfMerchant) {
        this.golfMerchant = golfMerchant;
    }

    public String getLivingAround() {
        return livingAround;
    }

    public void setLivingAround(String livingAround) {
        this.livingAround = livingAround;
    }

    public String getCaddie() {
        return caddie;
    }

    public void setCaddie(String caddie) {
        this.caddie = caddie;
    }

    public String getTour() {
        return tour;
    }

    public void setTour(String tour) {
        this.tour = tour;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
