package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.course.activity.CourseSearchActivity;
import com.obnotor.golf.shop.activity.ShopHomeActivity;

/**
 * Picks a wish type. Both choices open a search screen with "isWish" set to true.
 */
public class PromiseActivity extends ObnoTorActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_wish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("许下新愿望");
    }

    @OnClick({R.id.ll_ball_wish, R.id.ll_gift_wish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ball_wish:
                startActivity(new Intent(this, CourseSearchActivity.class).putExtra("isWish", true));
                // This screen stays open and is registered with AppManager again each time a
                // choice is tapped.
                AppManager.getAppManager().addActivity(this);
                break;
            case R.id.ll_gift_wish:
                startActivity(new Intent(this, ShopHomeActivity.class).putExtra("isWish", true));
                AppManager.getAppManager().addActivity(this);
                break;
        }
    }
}
