package com.obnotor.golf.order;

/**
 * These channel strings are the values sent in the channel field of a pay request.
 */
public interface OrderConfig {
    String PAY_RESULT_SUC="success";
    String PAY_RESULT_FAIL="fail";
    String PAY_RESULT_CANCEL="cancel";
    String PAY_RESULT_INVALID="invalid";
    String PAY_RESULT_UNKNOW="unknown";
    String CHANEL_PAY_CHARGE="balance";//微信 wx 支付宝alipay 银联 upacp
    String CHANEL_PAY_WX="wx";//微信 wx 支付宝alipay 银联 upacp
    String CHANEL_PAY_ALIPAY="alipay";//微信 wx 支付宝alipay 银联 upacp
    String CHANEL_PAY_UNIONPAY="upacp";//微信 wx 支付宝alipay 银联 upacp

    /**
     * These are distinct int codes for a pay type. OrderUtil.getPayChanel maps each one to its
     * channel string.
     */
    int TYPE_PAY_WX = 0x4001;
    int TYPE_PAY_ALIPAY = 0x4002;
    int TYPE_PAY_UNIPAY = 0x4003;
    int TYPE_PAY_CHARGE = 0x4004;//余额支付
}
