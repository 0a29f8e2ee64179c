/*
 * Shows one customer's profile header and a list of their records for a chosen month. Every load
 * goes through individualityPage, which sends the "customerId" intent extra and the current text
 * of textMonth to the presenter, so the visible month text is the query state. Pull-down, pull-up
 * and the month picker all end in that call. The presenter answers through userRecordPage with the
 * data, through onReload and onLoadAll to switch which pulls are allowed, and through
 * onLoadFinished to stop the refresh indicator. The adapter and this activity share one list,
 * which is refilled in place on each answer.
 */
package com.obnotor.golf.commission.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.commission.adapter.UserRecordPageAdapter;
import com.obnotor.golf.commission.bean.CustomerDetailsBean;
import com.obnotor.golf.commission.impi.CustomerDetailsImpl;
import com.obnotor.golf.commission.view.CustomerDetailsView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsActivity extends ObnoTorActivity<CustomerDetailsView, CustomerDetailsImpl> implements CustomerDetailsView {
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    private CustomDatePicker mTimerPicker;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_customer_details;
    }

    UserRecordPageAdapter userRecordPageAdapter;

    /**
     * The adapter is built on this same instance, so userRecordPage must clear and refill it
     * rather than assign a new list, or the adapter would keep drawing the old rows.
     */
    List<CustomerDetailsBean.PageBeanBean.ResultListBean> resultListBean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("客户数据");
        initGoBack();
        // Sets the month before the first load, because individualityPage reads its month from
        // this view's text.
        textMonth.setText(DateUtil.getYyyyMmDate());
        // BOTH enables pull-down and pull-up; the presenter may later narrow this through onReload
        // and restore it through onLoadAll.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        individualityPage(true);
        // Vertical scrolling is turned off for the list, so the enclosing pull-to-refresh scroll
        // view does all the scrolling and receives the pull gestures.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置不能滚动
                return false;
            }
        };

        initTimerPicker();
        //设置设配器
        rvList.setLayoutManager(mLinearLayoutManager1);

        userRecordPageAdapter = new UserRecordPageAdapter(CustomerDetailsActivity.this, R.layout.item_user_record_page, resultListBean);
        rvList.setAdapter(userRecordPageAdapter);

        // Pull-down passes refresh = true and pull-up passes false; both keep the same customer
        // and month.
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                individualityPage(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                individualityPage(false);

            }
        });

    }

    /**
     * The refresh flag goes to the presenter unchanged. The month is whatever textMonth shows at
     * call time, so a month picked earlier stays in effect for later pulls.
     */
    public void individualityPage(boolean refresh) {
        presenter.userRecordPage(getIntent().getStringExtra("customerId"), textMonth.getText().toString(), refresh);
    }

    @OnClick({R.id.text_commission, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                // Opens the picker at the current year followed by a dash and the
                // DateUtil.getCurrentDateYYYYMMDD text, the same pattern used to build the range
                // bounds.
                mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                break;
        }
    }

    private void initTimerPicker() {
        // 时间显示范围
        int last = Integer.valueOf(DateUtil.getCurrentDateYYYY()) - 10;

        String beginTime = last + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 00:00";
        String endTime = Integer.valueOf(DateUtil.getCurrentDateYYYY()) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 23:59";

        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is cut down to yyyy-MM and written to textMonth. The reload
                // that follows with refresh = true then queries that month.
                textMonth.setText(DateFormatUtils.longStr(timestamp, "yyyy-MM"));
                individualityPage(true);
            }
        }, beginTime, endTime, false);
        mTimerPicker.setDayShowPreciseTime();
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base class has run its own createPresenter.
        presenter = new CustomerDetailsImpl();
    }

    @Override
    public void userRecordPage(CustomerDetailsBean customerDetailsBean, List<CustomerDetailsBean.PageBeanBean.ResultListBean> resultListBeans) {
        textName.setText(customerDetailsBean.getUser().getUserName());
        textPhone.setText("手机号:" + customerDetailsBean.getUser().getPhone());
        textTime.setText("注册时间:" + customerDetailsBean.getUser().getCreateTime());
        textNumber.setText(customerDetailsBean.getUser().getBalance());

        resultListBean.clear();
        resultListBean.addAll(resultListBeans);
        userRecordPageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        // Allows only pull-down, so no pull-up load can start until onLoadAll sets BOTH again.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        if (psvHome == null)
            return;
        // onRefreshComplete runs 100 ms later. psvHome is checked again inside the Runnable
        // because unbinding can set it to null before the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (psvHome != null) {
                    psvHome.onRefreshComplete();
                }
            }
        }, 100);
    }

    @Override
    public void onLoadAll() {
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);

    }
}
