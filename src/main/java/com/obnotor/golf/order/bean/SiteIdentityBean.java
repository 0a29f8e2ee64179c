/*
 * Model for a user's identity at a site: identity type and state, each as a code with a display
 * value, a parent golfer id, a price, and the title, text, image and link used for sharing. Every
 * field is a String with a plain getter and setter.
 */
package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class SiteIdentityBean extends BaseModel {
    /**
     * Each code field has a matching display value (identityType with identityTypeValue, state
     * with stateValue); they are set independently, so a caller changing one should change its
     * partner.
     */
    private String identityType;
    private String identityTypeValue;
    private String parentGolfersId;
    /**
     * A String, so it must be parsed before any arithmetic, and it may hold whatever formatting
     * the setter received.
     */
    private String price;
    /**
     * The four share fields form one group used together; none has a default, so each is null
     * until set.
     */
    private String shareDescription;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;
    private String state;
    private String stateValue;

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityTypeValue() {
        return identityTypeValue;
    }

    public void setIdentityTypeValue(String identityTypeValue) {
        this.identityTypeValue = identityTypeValue;
    }

    public String getParentGolfersId() {
        return parentGolfersId;
    }

    public void setParentGolfersId(String parentGolfersId) {
        this.parentGolfersId = parentGolfersId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
