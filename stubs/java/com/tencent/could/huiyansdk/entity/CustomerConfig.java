/*
 * Stored but never read in this stub.
 */
package com.tencent.could.huiyansdk.entity;

/**
 * Stand-in for HuiYan's page settings (see com.tencent.could.huiyansdk.api.HuiYanAuth).
 */
public class CustomerConfig {

    private boolean showCountdown;
    private boolean hiddenProtocolPage;

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void setHiddenProtocolPage(boolean hiddenProtocolPage) {
        this.hiddenProtocolPage = hiddenProtocolPage;
    }
}
