package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds a navigation entry: an int catId, image and name strings, and a wish flag. Unlike
 * MallCatBean's Integer, catId here is an int and reads 0 until set.
 */
public class NavigationBean extends BaseModel {
    private int catId;
    private String image;
    private String name;
    private boolean wish;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWish() {
        return wish;
    }

    public void setWish(boolean wish) {
        this.wish = wish;
    }
}
