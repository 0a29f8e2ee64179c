package com.obnotor.golf.caddie;

/**
 * Order type codes 0 to 3, one for each module; the values must stay distinct.
 */
public class PayUtils {
    //球场 模块 预约订单类型
    public static int ORDER_SITE = 0;
    //商城订单类型
    public static int ORDER_SHOP = 1;
    //教学 模块 预约订单类型
    public static int ORDER_TEACH = 2;
    //球童大厅 模块 预约订单类型
    public static int ORDER_CADDIE = 3;
}
