package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 订单支付信息
 */

public class PayInfoBean extends BaseModel {
}
