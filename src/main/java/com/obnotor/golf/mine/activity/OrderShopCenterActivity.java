/*
 * Shows the shop orders as tabs, with a ViewPager of pages tied to a TabLayout. The tab map comes
 * from TabUtils.getOrderShopTabTitle and is handed to OrderShopCenterTitlePageAdapter. While the
 * user drags the pager, frozenRefresh is true, and other code can read it through
 * isFrozenRefresh(). When dragging stops, the adapter's current fragment is refreshed if it
 * reports that it needs it. The tab indicator is sized after the tab strip has been laid out.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.adapter.OrderShopCenterTitlePageAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderShopCenterActivity extends ObnoTorActivity  {

    @BindView(R.id.order_title)
    TabLayout orderHomeTl;

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.vp_order)
    ViewPager orderVp;

    @BindView(R.id.icon_select)
    ImageView icon_select;

    OrderShopCenterTitlePageAdapter orderShopCenterTitlePageAdapter;

    /**
     * Starts empty and is replaced in initView by the map from TabUtils before the adapter reads
     * it.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();

    /**
     * True only while the pager is in SCROLL_STATE_DRAGGING, and false in the idle and settling
     * states.
     */
    private boolean frozenRefresh = false;

    public boolean isFrozenRefresh() {
        return frozenRefresh;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the @BindView fields, so it must run after super.onCreate has set them up.
        initView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_center;
    }
    private void initView() {
        tv_common_title.setText("商城");
        icon_select.setVisibility(View.GONE);
        initGoBack();
        // Fetched before the adapter is built, because the adapter takes the map in its
        // constructor.
        datas = TabUtils.getOrderShopTabTitle(this);
        orderShopCenterTitlePageAdapter = new OrderShopCenterTitlePageAdapter(getSupportFragmentManager(), datas);
        orderVp.setAdapter(orderShopCenterTitlePageAdapter);
        // The adapter is set first, so the tabs can be built from the pager's pages.
        orderHomeTl.setupWithViewPager(orderVp);
        orderHomeTl.setTabMode(TabLayout.MODE_FIXED);

        orderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // A drag from one page to the next typically goes DRAGGING, then SETTLING, then
                // IDLE, so the refresh check below can run on both SETTLING and IDLE.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    frozenRefresh = true;
                } else {
                    frozenRefresh = false;

                    // The null check covers the case where the adapter has no current fragment.
                    if (orderShopCenterTitlePageAdapter.getCurrentFragment() != null && orderShopCenterTitlePageAdapter.getCurrentFragment().isNeedRefresh()) {
                        orderShopCenterTitlePageAdapter.getCurrentFragment().doRefresh();
                    }
                }
            }
        });
        //设置tab的宽度
        orderHomeTl.post(new Runnable() {
            @Override
            public void run() {
                // Both indicator margins are 3dp, converted to pixels once with this activity and
                // once with RootActivity.activity as the context.
                ObnoTorUtils.setIndicator(orderHomeTl,
                        DisplayUtil.dp2px(OrderShopCenterActivity.this, 3),
                        DisplayUtil.dp2px(RootActivity.activity, 3));
            }
        });

    }

}
