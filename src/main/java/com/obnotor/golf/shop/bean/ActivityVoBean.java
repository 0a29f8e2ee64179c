/*
 * Holds two strings, color and img, through plain getters and setters, storing values exactly as
 * given.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ActivityVoBean extends BaseModel {
    private String color;
    private String img;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
