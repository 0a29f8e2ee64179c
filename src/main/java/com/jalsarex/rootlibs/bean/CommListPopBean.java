/*
 * One row of a list popup: fixed display text, plus a selection flag that starts false and only
 * changes through setSelected.
 */
package com.jalsarex.rootlibs.bean;

/**
 * 列表弹框的一行：文字和是否选中
 */
public class CommListPopBean extends BaseModel {

    private String text;
    private boolean selected;

    public CommListPopBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
