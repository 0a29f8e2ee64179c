/*
 * Reuses the CaddieNumberActivity editor and changes only the values its three overrides supply: a
 * limit of 30, the label "微信号" and the result code EditUserInfoActivity.WECHAT.
 */
package com.obnotor.golf.mine.activity;

/**
 * 功能描述：编辑微信号，结果以"data"返回给EditUserInfoActivity
 */
public class WeChatEditActivity extends CaddieNumberActivity {

    @Override
    protected int maxLength() {
        return 30;
    }

    @Override
    protected String fieldName() {
        return "微信号";
    }

    @Override
    protected int resultCode() {
        return EditUserInfoActivity.WECHAT;
    }
}
