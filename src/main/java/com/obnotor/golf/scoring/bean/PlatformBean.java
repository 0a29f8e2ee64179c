/*
 * Holds one tee's id, display name and two colour values as text for display; the class only
 * stores and returns them, with no parsing or checking, so any string or null that is set comes
 * back unchanged.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;

/**
 * A tee of a course with its colours.
 */
public class PlatformBean implements Serializable {
    private String ttId;
    private String name;
    private String imgRgb;
    private String fontRgb;

    public String getTtId() {
        return ttId;
    }

    public void setTtId(String ttId) {
        this.ttId = ttId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgRgb() {
        return imgRgb;
    }

    public void setImgRgb(String imgRgb) {
        this.imgRgb = imgRgb;
    }

    public String getFontRgb() {
        return fontRgb;
    }

    public void setFontRgb(String fontRgb) {
        this.fontRgb = fontRgb;
    }
}
