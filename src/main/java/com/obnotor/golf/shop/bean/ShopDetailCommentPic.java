/*
 * Extends BaseModel and adds no fields or methods of its own.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopDetailCommentPic  extends BaseModel{
}
