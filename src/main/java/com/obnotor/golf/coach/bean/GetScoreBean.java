/*
 * Holds one score entry as strings: a product id, an attribute id, the score, an attribute
 * ascription and two name fields. Every field is private and exposed through a getter and setter
 * pair that stores or returns the value unchanged.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GetScoreBean extends BaseModel {
    private String productId;
 private String attrId;
 private String score;
 private String attrAscription;
 private String attrNam;
 private String attrName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrAscription() {
        return attrAscription;
    }

    public void setAttrAscription(String attrAscription) {
        this.attrAscription = attrAscription;
    }

    public String getAttrNam() {
        return attrNam;
    }

    public void setAttrNam(String attrNam) {
        this.attrNam = attrNam;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * The score is kept as a String, so callers must parse it before doing arithmetic.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
