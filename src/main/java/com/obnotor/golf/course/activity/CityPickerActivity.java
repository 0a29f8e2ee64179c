/*
 * Shows a city picker as two tabs backed by CityPickerTabAdapter, which receives the "courseHome"
 * intent extra. onCreate registers the object held in activity with EventBusUtil, builds the tabs,
 * then asks the presenter for the city list. needRefresh repeats that request when an event with
 * type id 16387 arrives on the main thread. onDestroy unregisters the same object after
 * super.onDestroy.
 */
package com.obnotor.golf.course.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.adapter.CityPickerTabAdapter;
import com.obnotor.golf.course.presenter.impl.CityPickerPresenterImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends ObnoTorActivity<IBaseView, CityPickerPresenterImpl> {
    @BindView(R.id.vp_city_picker)
    ViewPager cityVp;
    @BindView(R.id.tbl_city_picker)
    TabLayout cityTab;
    CityPickerTabAdapter tabAdapter;
    /**
     * Raw "courseHome" extra, handed unchanged to the tab adapter; it is null when the extra is
     * absent.
     */
    String AllCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(activity);
        init();

    }

    private void init() {
        initView();
        presenter.getCityList();
    }

    private void initView() {
        initGoBack();
        AllCity = getIntent().getStringExtra("courseHome");
        tabAdapter = new CityPickerTabAdapter(getSupportFragmentManager(), AllCity);
        cityVp.setAdapter(tabAdapter);
        cityTab.setupWithViewPager(cityVp);
        cityTab.setTabMode(TabLayout.MODE_FIXED);
        // getTabAt(0) and getTabAt(1) need the adapter to report at least two pages once
        // setupWithViewPager has built the tabs; otherwise setText runs on null.
        cityTab.getTabAt(0).setText(getString(R.string.city_title_inner));
        cityTab.getTabAt(1).setText(getString(R.string.city_title_foreign));
        // Posted so the indicator sizing runs after the TabLayout has been laid out; both size
        // arguments are 3 dp converted to pixels.
        cityTab.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(cityTab, DisplayUtil.dp2px(RootActivity.activity,3), DisplayUtil.dp2px(RootActivity.activity,3));
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new CityPickerPresenterImpl();
    }

    // reload the city list when a refresh event (type 16387) arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(EventNoticeBean eventNoticeBean) {
        if (null != eventNoticeBean && eventNoticeBean.getTypeId() ==
                16387) {
            presenter.getCityList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_picker;
    }
}
