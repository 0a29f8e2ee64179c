/*
 * Turns order codes into values for display or for the pay request, using fixed switch tables and
 * no state.
 */
package com.obnotor.golf.order;

import android.content.Context;

import com.jalsarex.rootlibs.utils.StringUtil;

public class OrderUtil {

    /**
     * Returns "" when context is null, when StringUtil.isEmpty rejects the status, or for any code
     * outside "0" to "3"; context is only checked, never read.
     */
    public static String getVIPStatus(Context context, String authenticateStatus) {//0立即认证，1已认证，2审核中，3认证失败
        String status = "";
        if (null == context || StringUtil.isEmpty(authenticateStatus)) return status;
        switch (authenticateStatus) {
            case "0":
                status = "立即认证";
                break;
            case "1":
                status = "已认证";
                break;
            case "2":
                status = "审核中";
                break;
            case "3":
                status = "认证失败";
                break;
        }
        return status;
    }

    /**
     * Returns null for any type that is not one of the four TYPE_PAY constants; for example,
     * 0x4004 (TYPE_PAY_CHARGE) maps to "balance".
     */
    public static String getPayChanel(int type) {
        String chanelType = null;
        switch (type) {
            case OrderConfig.TYPE_PAY_ALIPAY:
                chanelType = OrderConfig.CHANEL_PAY_ALIPAY;
                break;
            case OrderConfig.TYPE_PAY_UNIPAY:
                chanelType = OrderConfig.CHANEL_PAY_UNIONPAY;
                break;
            case OrderConfig.TYPE_PAY_WX:
                chanelType = OrderConfig.CHANEL_PAY_WX;
                break;
            case OrderConfig.TYPE_PAY_CHARGE:
                chanelType = OrderConfig.CHANEL_PAY_CHARGE;
                break;
        }
        return chanelType;
    }

}
