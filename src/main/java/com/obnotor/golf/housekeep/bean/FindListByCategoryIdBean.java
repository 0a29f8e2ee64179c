/*
 * Holds one item's id, title, name, content, images, price, view count, link URL and creation
 * time, each of them a string with a plain getter and setter and no parsing.
 */
package com.obnotor.golf.housekeep.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A housekeeper item of a category.
 */
public class FindListByCategoryIdBean extends BaseModel {
    private String id;
    private String title;
    private String name;
    private String content;
    /**
     * The images are one string, not a list, so if it carries several image URLs the caller must
     * split it.
     */
    private String imgs;
    /**
     * Price, view count and creation time are strings too, so sorting or adding them needs parsing
     * and a plan for null.
     */
    private String price;
    private String lookNum;
    private String linkUrl;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLookNum() {
        return lookNum;
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
