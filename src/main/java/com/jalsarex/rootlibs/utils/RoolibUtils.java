/*
 * Turns a list of texts into one unselected popup row per text, keeping their order; a null list
 * gives an empty, non-null list.
 */
package com.jalsarex.rootlibs.utils;

import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 库内部工具
 */
public class RoolibUtils {

    /**
     * 文字列表转成列表弹框的行，初始都未选中
     */
    public static List<CommListPopBean> convert2PopBeans(List<String> strings) {
        List<CommListPopBean> beans = new ArrayList<>();
        if (strings != null) {
            for (String s : strings) {
                beans.add(new CommListPopBean(s));
            }
        }
        return beans;
    }
}
