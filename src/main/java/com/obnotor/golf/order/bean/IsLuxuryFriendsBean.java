/*
 * Model type extending BaseModel that declares no fields, so any data it carries comes from
 * BaseModel.
 */
package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class IsLuxuryFriendsBean extends BaseModel {
}
