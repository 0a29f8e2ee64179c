package com.cmcc.wallet.openpay;

/**
 * 和包支付的结果回调：code 为结果码(-2 未安装，-3 版本过低)，message 为说明，content 为附带的 JSON 文本
 */
public interface MocamOpenPayListener {
    void onMocamPayResponse(int code, String message, String content);
}
