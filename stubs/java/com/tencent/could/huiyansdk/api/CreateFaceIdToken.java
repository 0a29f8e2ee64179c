package com.tencent.could.huiyansdk.api;

/**
 * Stand-in for HuiYan's token supplier (see HuiYanAuth): the token the app's server issued for
 * one check.
 */
public interface CreateFaceIdToken {

    String getCustomerFaceIdToken();
}
