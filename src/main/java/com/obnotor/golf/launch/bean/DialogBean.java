/*
 * Describes one promotional pop-up as a plain mutable bean: two image addresses, a link to open on
 * tap, and two int switches that decide whether the pop-up and the floating layer appear. It
 * extends BaseModel and holds no logic, so each getter returns whatever its setter last stored,
 * and unset strings stay null.
 */
package com.obnotor.golf.launch.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 活动弹窗/浮层：弹窗图、浮层图、点击后打开的链接。
 * flag 0 表示弹出；typeOne 0、1、2 表示显示浮层。
 */
public class DialogBean extends BaseModel {

    private int flag;
    private int typeOne;
    /** 弹窗图 */
    private String indexImageUrl;
    /** 浮层图 */
    private String suspendedImageUrl;
    /** 点击后打开的链接 */
    private String nextUrl;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTypeOne() {
        return typeOne;
    }

    public void setTypeOne(int typeOne) {
        this.typeOne = typeOne;
    }

    public String getIndexImageUrl() {
        return indexImageUrl;
    }

    public void setIndexImageUrl(String indexImageUrl) {
        this.indexImageUrl = indexImageUrl;
    }

    public String getSuspendedImageUrl() {
        return suspendedImageUrl;
    }

    public void setSuspendedImageUrl(String suspendedImageUrl) {
        this.suspendedImageUrl = suspendedImageUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
