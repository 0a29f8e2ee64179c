package com.mcxtzhang.indexlib.IndexBar.bean;

import java.io.Serializable;

/**
 * Stand-in for SuspensionIndexBar's indexed item: the text an item is indexed by (getTarget()),
 * and the pinyin and index letter worked out from it (see
 * com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelper). Letters run A to Z; anything else
 * goes under "#".
 */
public abstract class BaseIndexPinyinBean implements Serializable {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text the item is indexed by, e.g. a city's name. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
