/*
 * Collects shared string keys and one integer code used by the shop module.
 */
package com.obnotor.golf.shop;

public interface ShopConfig {
    String GOODS_ID = "goods_id";
    String CATID = "catid";
    String GOODS_BEAN = "goodsBean";
    String ADDRESS_BEAN = "address";
    String ADDRESS_TAG = "address_tag";
    int TYPE_HOME_COURSE = 0x1010;
}
