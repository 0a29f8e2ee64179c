/*
 * Success screen: it sets a back button and a title, and its one button returns to HomeActivity.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.activity.HomeActivity;

public class SupportSucActivity extends ObnoTorActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_support_success;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("支持成功");

    }


    @OnClick(R.id.btn_tohome)
    public void onClick() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and closes the
        // activities above it, this one included, rather than stacking a new home screen.
        startActivity(new Intent(SupportSucActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
