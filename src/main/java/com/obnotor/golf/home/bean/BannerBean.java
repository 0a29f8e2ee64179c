/*
 * Holds one carousel slide: an id, a name, an image and a link. BannerPagerAdapter loads the image
 * and opens url only when url is non-empty.
 */
package com.obnotor.golf.home.bean;

/**
 * 轮播图：图片和点击打开的链接
 */
public class BannerBean {
    private String id;
    private String name;
    private String image;
    private String url;// 点击打开的链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
