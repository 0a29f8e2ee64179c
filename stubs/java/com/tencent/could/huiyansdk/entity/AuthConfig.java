/*
 * Only stores settings that the real SDK applies; nothing in this stub reads them.
 */
package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.PageColorStyle;

/**
 * Stand-in for HuiYan's check settings (see com.tencent.could.huiyansdk.api.HuiYanAuth).
 */
public class AuthConfig {

    private PageColorStyle pageColorStyle;
    private long authTimeOutMs;
    private String authLicense;
    private CustomerConfig customerConfig;

    public void setPageColorStyle(PageColorStyle pageColorStyle) {
        this.pageColorStyle = pageColorStyle;
    }

    public void setAuthTimeOutMs(long authTimeOutMs) {
        this.authTimeOutMs = authTimeOutMs;
    }

    public void setAuthLicense(String authLicense) {
        this.authLicense = authLicense;
    }

    public void setCustomerConfig(CustomerConfig customerConfig) {
        this.customerConfig = customerConfig;
    }
}
