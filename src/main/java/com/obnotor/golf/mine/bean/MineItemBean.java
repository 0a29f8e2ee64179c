/*
 * Describes one item by name, an int image value and a click handler, all fixed by the constructor
 * since there are no setters.
 */
package com.obnotor.golf.mine.bean;

import android.view.View;
import com.jalsarex.rootlibs.bean.BaseModel;

public class MineItemBean extends BaseModel {
    private String name;
    private int image;
    /**
     * Stored as passed, so null is accepted and returned unchanged.
     */
    private View.OnClickListener onClickListener;

    public MineItemBean(String name, int image, View.OnClickListener onClickListener) {
        this.name = name;
        this.image = image;
        this.onClickListener = onClickListener;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
