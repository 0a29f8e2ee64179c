/*
 * Shows the user's tickets as a two-tab pager, and each tab title carries a count: available or
 * unavailable. onCreate reads the id and conponsVisible extras, registers with the event bus and
 * asks the presenter for data. The tabs are built later, in the TicketView callback ticketNumber,
 * which creates the adapter, binds the TabLayout to the ViewPager and adjusts the indicator. An
 * event with type id 262179 later rebuilds the titles from new counts and hands them to the
 * existing adapter, so that path depends on ticketNumber having created the adapter first.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.adapter.TicketTitlePageAdapter;
import com.obnotor.golf.mine.bean.OrderCenterBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.presenter.impl.TicketsPresenterImpl;
import com.obnotor.golf.mine.view.TicketView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketNewActivity extends ObnoTorActivity<TicketView, TicketsPresenterImpl>
        implements TicketView {
    @BindView(R.id.ticket_title)
    TabLayout orderHomeTl;
    @BindView(R.id.vp_ticket)
    ViewPager ticketVp;
    /**
     * Insertion-ordered, so iteration yields the available tab (value 0) before the unavailable
     * tab (value 1); the keys are the formatted titles, so they change whenever the counts change.
     */
    Map<String, Integer> ticketDatas = new LinkedHashMap<>();
    TicketTitlePageAdapter ticketTitlePageAdapter;
    String id;
    private List<OrderCenterBean> datas = new ArrayList<>();
    /**
     * Stays 0 when the launching intent has no such extra; it is forwarded unchanged to the page
     * adapter.
     */
    int conponsVisible=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("优惠券");
        initGoBack();
        id = getIntent().getStringExtra("id");
        conponsVisible = getIntent().getIntExtra("conponsVisible",0);
        EventBusUtil.register(this);
        onNetDate();
        enableRightImage(R.mipmap.icon_report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TicketNewActivity.this, RegisterTipActivity.class).putExtra("type", 2));

            }
        });
    }


    private void onNetDate() {
        // No tabs are built here; they are built in ticketNumber once the counts are delivered.
        presenter.getTicketsMineData("0",true);
    }

    @Override
    protected void createPresenter() {
        presenter = new TicketsPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_ticket;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void sendTicket(String code) {

    }

    @Override
    public void ticketNumber(PageNBean bean) {
        // For example, with 3 available and 1 unavailable, the map holds two entries: the two
        // title templates filled with "3" and "1", mapped to positions 0 and 1.
        ticketDatas.put(String.format(this.getString(R.string.ticke_ok),String.valueOf(bean.getAvailableNum())), 0);
        ticketDatas.put(String.format(this.getString(R.string.ticke_no), String.valueOf(bean.getUnavailableNum())), 1);
        // A new adapter is created on each call and replaces any earlier one on the pager.
        ticketTitlePageAdapter  = new TicketTitlePageAdapter(getSupportFragmentManager(), ticketDatas, id,conponsVisible);
        ticketVp.setAdapter(ticketTitlePageAdapter);

        // Tabs are created from the pager's adapter, which is why the adapter is set just above.
        orderHomeTl.setupWithViewPager(ticketVp);
        orderHomeTl.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the indicator adjustment runs after the tab views have been laid out; the two
        // arguments are 15dp and 5dp converted to pixels.
        orderHomeTl.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(orderHomeTl, DisplayUtil.dp2px(TicketNewActivity.this, 15), DisplayUtil.dp2px(activity, 5));
            }
        });
    }
    @Override
    public void ticketSuc(List<TicketsBean> data) {
    }

    /**
     * Delivered on the main thread, so it may touch the TabLayout and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean event) {
        // Only events with this type id update the counts; all others are ignored.
        if(event.getTypeId()==262179){
            // Cleared first because the keys embed the counts, so new titles would otherwise sit
            // beside the old ones instead of replacing them.
            ticketDatas.clear();
            ticketDatas.put(String.format(this.getString(R.string.ticke_ok),String.valueOf(event.getBean().getAvailableNum())), 0);
            ticketDatas.put(String.format(this.getString(R.string.ticke_no), String.valueOf(event.getBean().getUnavailableNum())), 1);
            if (!CollectionUtil.isEmpty(ticketDatas)) {
                datas.clear();
                // Each entry becomes an OrderCenterBean whose id is the tab position and whose
                // title is the map key, kept in insertion order.
                for (Map.Entry<String, Integer> entry : ticketDatas.entrySet()) {
                    OrderCenterBean orderCenterBean = new OrderCenterBean();
                    orderCenterBean.setId(entry.getValue());
                    orderCenterBean.setTitle(entry.getKey());
                    datas.add(orderCenterBean);
                }
            }
            // Reuses the adapter built by ticketNumber rather than creating one, so an event
            // arriving before ticketNumber has run finds no adapter.
            ticketTitlePageAdapter.setDatas(datas);
            // Called directly, without post, because the tabs already exist at this point.
            ObnoTorUtils.setIndicator(orderHomeTl, DisplayUtil.dp2px(this, 15), DisplayUtil.dp2px(activity, 5));
            orderHomeTl.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
