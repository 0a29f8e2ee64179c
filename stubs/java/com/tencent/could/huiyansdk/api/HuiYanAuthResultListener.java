package com.tencent.could.huiyansdk.api;

/**
 * Stand-in for HuiYan's result listener (see HuiYanAuth).
 */
public interface HuiYanAuthResultListener {

    void onSuccess(String result);

    void onFail(int authRet, String errMsg, String e);
}
