/*
 * Shows a static screen titled 支持成功 from layout act_support_success, with a back control and a
 * home button.
 */
package com.obnotor.golf.moments.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

public class HelpSupportActivity extends ObnoTorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("支持成功");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_support_success;
    }

    /**
     * The home button only shows a toast; no screen is started or closed.
     */
    @OnClick(R.id.btn_tohome)
    public void onClick() {
        toast("返回首页");
    }
}
