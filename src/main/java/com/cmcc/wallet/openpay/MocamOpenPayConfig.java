package com.cmcc.wallet.openpay;

/**
 * 和包支付的共享数据
 */
public class MocamOpenPayConfig {

    /**
     * 最近一次发起支付的订单号
     */
    public static String orderSession;
}
