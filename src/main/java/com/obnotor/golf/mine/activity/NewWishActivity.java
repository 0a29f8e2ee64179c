/*
 * Screen for choosing a new wish; each of its two options only shows a toast naming it.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

public class NewWishActivity extends ObnoTorActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_wish;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("许下新愿望");

    }

    /**
     * Neither option navigates or sends data; each only shows its toast.
     */
    @OnClick({R.id.ll_ball_wish, R.id.ll_gift_wish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ball_wish:
                toast("想打球");
                break;
            case R.id.ll_gift_wish:
                toast("要礼物");
                break;
        }
    }
}
