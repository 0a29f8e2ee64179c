/*
 * Shows a titled screen with a fixed-mode tab strip linked to a ViewPager. The tabs come from the
 * map returned by TabUtils.getWishTabs, which is handed to WishTabAdapter to build the pages.
 * After the layout pass the tab indicator is restyled with a 3 dp value for both of its size
 * arguments.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.adapter.WishTabAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyWishActivity extends ObnoTorActivity {
    @BindView(R.id.vp_work)
    ViewPager momentVp;
    @BindView(R.id.tl_work)
    TabLayout circleHomeTl;
    @BindView(R.id.top)
    LinearLayout top;
    /**
     * Overwritten in initView by the map from TabUtils, and that map is what the adapter receives.
     */
    Map<String, Integer> datas=new LinkedHashMap<>();

    WishTabAdapter tableAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        top.setVisibility(View.VISIBLE);
        initGoBack();
        settitle("我的愿望");
        datas= TabUtils.getWishTabs(this);
        tableAdapter = new WishTabAdapter(getSupportFragmentManager(), datas);
        momentVp.setAdapter(tableAdapter);
        // Linking the TabLayout to the pager makes the tabs follow the adapter's pages and page
        // changes.
        circleHomeTl.setupWithViewPager(momentVp);
        circleHomeTl.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the indicator is adjusted after the TabLayout has been laid out, not during
        // onCreate.
        circleHomeTl.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(circleHomeTl, DisplayUtil.dp2px(MyWishActivity.this,3), DisplayUtil.dp2px(MyWishActivity.this,3));

            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_work_tab;
    }


}
