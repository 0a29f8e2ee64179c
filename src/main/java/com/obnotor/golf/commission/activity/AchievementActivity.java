/*
 * Shows a monthly earnings summary and record list, refreshed by pull-to-refresh or a month
 * picker. The month label is the only source of the date filter: onCreate seeds it, the picker
 * overwrites it as yyyy-MM, and each request reads it back before calling AchievementImpl. The
 * presenter answers through individualRecordPage, which refills the list shared with the adapter,
 * and through onReload, onLoadAll and onLoadFinished, which set the refresh mode and end the
 * spinner.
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
import com.obnotor.golf.commission.adapter.AchievementAdapter;
import com.obnotor.golf.commission.bean.AchievementBean;
import com.obnotor.golf.commission.impi.AchievementImpl;
import com.obnotor.golf.commission.view.AchievementView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends ObnoTorActivity<AchievementView, AchievementImpl> implements AchievementView {
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private CustomDatePicker mTimerPicker;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    AchievementAdapter userRecordPageAdapter;
    /**
     * Shared by reference with the adapter built in onCreate, so it is changed in place;
     * reassigning it would leave the adapter showing the old list.
     */
    List<AchievementBean.PageBeanBean.ResultListBean> resultListBean =new ArrayList<>();
    @BindView(R.id.text_detail)
    TextView textDetail;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("个人业绩");
        initGoBack();
        // Seeds the month filter before the first request, since initIndividualRecordPage reads
        // this text.
        textMonth.setText(DateUtil.getYyyyMmDate());
        initTimerPicker();
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        initIndividualRecordPage(true);
        // Vertical scrolling is off, so the RecyclerView lays out every row inside the outer
        // pull-to-refresh scroll view, which does the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(linearLayoutManager);
        userRecordPageAdapter = new AchievementAdapter(this, R.layout.item_user_record_page, resultListBean);
        rvList.setAdapter(userRecordPageAdapter);
        // Pull down passes init true and pull up passes false; what the flag changes is decided
        // inside AchievementImpl.
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initIndividualRecordPage(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initIndividualRecordPage(false);
            }
        });
    }


    public void initIndividualRecordPage(boolean init) {
        // The date filter is whatever the month label shows at call time, so the label must be
        // updated before any reload.
        presenter.individualRecordPage(textMonth.getText().toString(), init);

    }

    @OnClick({R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-"+DateUtil.getCurrentDateYYYYMMDD());
                break;
        }
    }

    //时间选择器
    private void initTimerPicker() {
        String beginTime;
        String endTime;
        // The range starts at the current year minus ten at 00:00 and ends at the current year at
        // 23:59, both with the same DateUtil suffix; Integer.valueOf throws if the year string is
        // not numeric.
        beginTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY())-10) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 00:00";
        endTime = Integer.valueOf(DateUtil.getCurrentDateYYYY()) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 23:59";
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The label is set to year-month first, so the reload right after it picks up the
                // chosen month.
                textMonth.setText(DateFormatUtils.longStr(timestamp,"yyyy-MM"));
                initIndividualRecordPage(true);
            }
        }, beginTime, endTime, false);
        mTimerPicker.setDayShowPreciseTime();//是否能定位到当天细粒度的时间
        mTimerPicker.setScrollLoop(false);// 不允许循环滚动
        mTimerPicker.setCanShowAnim(true); // 允许显示滚动动画
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_achievement;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new AchievementImpl();
    }

    @Override
    public void individualRecordPage(AchievementBean achievementBean,List<AchievementBean.PageBeanBean.ResultListBean> result) {
        textDetail.setText("收入"+achievementBean.getInAmount()+"  |  "+"已提现"+achievementBean.getWithdrawnAmount());
        // The list is replaced rather than appended to, so whatever result holds becomes the full
        // list the adapter draws, and combining pages has to happen before this callback.
        resultListBean.clear();
        resultListBean.addAll(result);
        userRecordPageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        // Limits refreshing to pull-down only, until onLoadAll enables both directions again.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        if (psvHome != null) {
            // Completion is posted with a 100 ms delay; the second null check covers the binding
            // being cleared in the meantime, since unbind sets psvHome to null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (psvHome != null) {
                        psvHome.onRefreshComplete();
                    }
                }
            }, 100);

        }
    }

    @Override
    public void onLoadAll() {
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
