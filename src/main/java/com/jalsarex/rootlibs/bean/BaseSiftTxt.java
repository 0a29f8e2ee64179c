package com.jalsarex.rootlibs.bean;

/**
 * 可在列表弹框中显示的选项
 */
public interface BaseSiftTxt {

    /**
     * 选项显示的文字
     */
    String getSift();
}
