package com.tencent.could.huiyansdk.enums;

/**
 * Stand-in for HuiYan's page colours (see com.tencent.could.huiyansdk.api.HuiYanAuth).
 */
public enum PageColorStyle {
    Light
}
