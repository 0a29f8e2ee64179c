/*
 * Lists driving-range merchants in a vertical RecyclerView under a title bar that sits behind a
 * translucent status bar. onCreate sets up the window, pads the title by the status-bar height,
 * installs the layout manager and asks the presenter for data. The presenter answers through
 * merchantIfun, which builds a DrivingRangeAdapter from the bean's list and attaches it. The back
 * arrow closes the screen.
 */
package com.obnotor.golf.business.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.business.adpter.DrivingRangeAdapter;
import com.obnotor.golf.business.bean.DrivingRangeBean;
import com.obnotor.golf.business.presenter.impl.DrivingRangePresenterImpl;
import com.obnotor.golf.business.view.DrivingRangeView;
import com.obnotor.golf.common.ObnoTorActivity;

public class DrivingRangeActivity extends ObnoTorActivity<DrivingRangeView, DrivingRangePresenterImpl> implements DrivingRangeView {

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_driving_range;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because requestWindowFeature throws if
        // it is called after a content view has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The platform dimension is looked up by name; if it were not found, getIdentifier would
        // return 0 and getDimensionPixelSize would throw Resources.NotFoundException.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);//给标题顶部预留出状态栏高度的间距
        LinearLayoutManager barFrameLayout = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(barFrameLayout);
        // Requested after the layout manager is set, so the adapter attached in merchantIfun can
        // lay out straight away.
        presenter.merchantIfun();
    }

    @Override
    public void merchantIfun(DrivingRangeBean bean) {
        // Each callback attaches a new adapter, so a repeated merchantIfun call replaces the list
        // rather than appending to it.
        DrivingRangeAdapter drivingRangeAdapter = new DrivingRangeAdapter(this, R.layout.item_business, bean.getMerchantIfun());
        rvPersonnel.setAdapter(drivingRangeAdapter);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new DrivingRangePresenterImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_title})
    public void onViewClicked(View view) {
        // Only the back arrow has an action; a tap on the title reaches this switch and matches no
        // case.
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
        }
    }
}
