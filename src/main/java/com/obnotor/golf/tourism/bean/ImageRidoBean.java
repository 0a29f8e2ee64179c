/*
 * Plain holder pairing an image string with a float ratio, used as list entries in
 * LineDetailModulesBean.
 */
package com.obnotor.golf.tourism.bean;

public class ImageRidoBean {
    String img;
    float ratio;
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
