/*
 * Screen that shows orders placed for customers as tabs. On create it sets the title, attaches
 * OrderAgencyCenterTitlePageAdapter to the ViewPager with the shared datas map, fills that map
 * from TabUtils.getOrderBandFactoryTabTitle, and passes it to the adapter together with the order
 * type. The TabLayout is then linked to the pager in scrollable mode. The back area only finishes
 * the activity.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.adapter.OrderAgencyCenterTitlePageAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgencyListActivity extends ObnoTorActivity {
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.vp_order)
    ViewPager orderVp;
    @BindView(R.id.order_title)
    TabLayout orderHomeTl;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.poptitle)
    RelativeLayout poptitle;
    List<SimpleListOptionBean> orderCenterOpts;
    OrderAgencyCenterTitlePageAdapter orderCenterTitlePageAdapter;
    /**
     * A LinkedHashMap keeps the title order returned by TabUtils, so the tabs appear in that
     * order. The adapter receives this same instance, which is why it is cleared and refilled in
     * place rather than replaced.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();
    /**
     * This is the order type passed to the adapter on the first load, and serchOrderType's
     * parameter of the same name shadows it.
     */
    int orderType = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderCenterOpts = ObnoTorUtils.convert2OptionBeans(this.getResources().getStringArray(R.array.arr_person_center_order));
        // initData must run before initView because setupWithViewPager builds its tabs from the
        // adapter that initData sets on the pager.
        initData();
        initView();
    }

    private void initData() {
        tv_common_title.setText("代客下单表");
        orderCenterTitlePageAdapter = new OrderAgencyCenterTitlePageAdapter(getSupportFragmentManager(), datas);
        orderVp.setAdapter(orderCenterTitlePageAdapter);
        serchOrderType(orderType);
    }

    private void initView() {
        orderHomeTl.setupWithViewPager(orderVp);
        orderHomeTl.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_agency_order_center;
    }

    @OnClick({R.id.rl_left})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_left) {
            finish();
        }
    }

    public void serchOrderType(int orderType) {
        // The map is cleared first so that a repeat call does not keep tabs from an earlier load.
        datas.clear();
        Map<String, Integer> datasTemp = TabUtils.getOrderBandFactoryTabTitle(AgencyListActivity.this);
        // An empty or null result returns early without calling updateData, so the adapter keeps
        // the shared map, which is now empty.
        if (CollectionUtil.isEmpty(datasTemp)) {
            return;
        }
        datas.putAll(datasTemp);
        if (datas == null) {
            return;
        }
        orderCenterTitlePageAdapter.updateData(datas, orderType);
    }
}
