/*
 * Holds one user avatar URL. MomentsBean and MomentLastDetailBean keep lists of these for praises
 * and shares.
 */
package com.obnotor.golf.moments.bean;

public class DynamicPraisesBean {
    private String headPortraitUrl;

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }
}
