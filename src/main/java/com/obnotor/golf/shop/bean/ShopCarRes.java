/*
 * Extends BaseModel with a single list of ShopCarBean, named itemList, exposed through plain
 * accessors.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * @description 购物车list
 */

public class ShopCarRes  extends BaseModel{

    List<ShopCarBean>itemList;

    public List<ShopCarBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShopCarBean> itemList) {
        this.itemList = itemList;
    }
}
