/*
 * Model type extending BaseModel that adds no fields of its own, so whatever it carries comes from
 * BaseModel.
 */
package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CouponBean extends BaseModel {
}
