/*
 * Holds one image URL string with a getter and setter.
 */
package com.obnotor.golf.moments.bean;

public class ImageBean {
    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
