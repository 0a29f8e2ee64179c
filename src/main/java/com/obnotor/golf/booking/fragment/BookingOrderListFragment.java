/*
 * Shows one tab of booking orders, picked by a status label that getInstance stores in the
 * arguments Bundle. Pull-to-refresh, load-more, onResume, search, finished order actions and bus
 * events all go through getSwitch. getSwitch turns the label into a tab index and a status code
 * and asks the presenter for that status. The presenter answers through getTimePoint, which
 * refills bookingListBeans, the list the adapter was built with. Button clicks in the adapter
 * either send an action code to presenter.promotion or open ManagerSourceActivity. A successful
 * promotion posts an event carrying this tab's index, so the other tabs can reload.
 */
package com.obnotor.golf.booking.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.ManagerSourceActivity;
import com.obnotor.golf.booking.adapter.BookingListAdapter;
import com.obnotor.golf.booking.bean.BookingListBean;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.presenter.impl.BookingOrderListImpl;
import com.obnotor.golf.booking.presenter.view.BookingOrdetListView;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view that BookingOrderListImpl calls back through getTimePoint, promotion and
 * updateFromOrTo.
 */
public class BookingOrderListFragment extends ObnoTorFragment<BookingOrdetListView, BookingOrderListImpl> implements BookingOrdetListView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * Bundle keys that getInstance writes and every reload reads back through getArguments().
     */
    private static final String findContent = "findContent";
    private static final String orderStatus = "orderStatus";
    BookingListAdapter bookingListAdapter;
    ManagerSourceBean managerSourceBean;
    /**
     * Request code used when opening ManagerSourceActivity; onActivityResult uses it to pick out
     * that result.
     */
    private static final int REQ_CODE_DATEPICK_MANAGER_SOURCE = 4104;
    /**
     * Zero-based tab index set by getSwitch: 0 for 待处理 up to 4 for 完成/退订, and both 待付款 labels give
     * 3. It stays 0 until getSwitch first runs.
     */
    int itType = 0;

    /**
     * Bound to the main looper, so the delayed finishRefresh and finishLoadMore calls run on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Given to the adapter when it is built, and afterwards changed only in place by clear and
     * addAll followed by notifyDataSetChanged.
     */
    List<BookingListBean.PageBean.ResultListBean> bookingListBeans = new ArrayList<>();
    /**
     * Starts empty and is replaced only by getSouSuo, so a search term keeps applying to later
     * refreshes and reloads.
     */
    String keyWord = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_booking_order_list;
    }

    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Stops the refresh animation after a fixed 1000 ms, whether or not the presenter
                // has answered by then.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // Pull-to-refresh passes true as the third argument, and load-more passes false.
                // getSwitch hands that flag to siteOrderAgent as orderNum.
                getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), false);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPersonnel.setLayoutManager(layoutManager);
        // Turns the tab label into the adapter's status code: 待处理 gives "1", 球位确认中 "2", 确认成功 "3",
        // 待付款 "4" and 完成/退订 "5". 待付款/待催款 also gives "4".
        switch (getArguments().getString(orderStatus)) {
            case "待处理":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "1");
                break;
            case "球位确认中":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "2");
                break;
            case "确认成功":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "3");
                break;
            case "待付款":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "4");
                break;
            case "完成/退订":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "5");
                break;
            case "待付款/待催款":
                bookingListAdapter = new BookingListAdapter(bookingListBeans, getActivity(), R.layout.item_booking_list, "4");
                break;
        }
        rvPersonnel.setAdapter(bookingListAdapter);
        bookingListAdapter.setOnClickMyTextView(new BookingListAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(String action, BookingListBean.PageBean.ResultListBean resultListBean, String cancel) {
                // Action "2" first calls promotion and then copies an order summary to the
                // clipboard. The remark becomes 无 when the order's remark is an empty string.
                if (action.equals("2")) {
                    presenter.promotion(action, resultListBean.getSiteOrderId(),"");
                    //点击了已处理
                    String remark = "无";
                    if (!resultListBean.getRemark().equals("")) {
                        remark = resultListBean.getRemark();
                    }

                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 剪贴板
                    ClipData clipData;
                    // personOrCar "0" ends the cart count with 人, and any other value ends it with
                    // 辆. For example, a cart number of 2 shows as 球车数量:2人 or 球车数量:2辆.
                    if (resultListBean.getPersonOrCar().equals("0")) {
                        clipData = ClipData.newPlainText("Label", resultListBean.getSiteName() + "\n" + resultListBean.getPlayDate() + " " + resultListBean.getPlayTime() + "\n" +
                                resultListBean.getHeadcount() + "人\n" + "打球人:" + resultListBean.getPlayName() + "\n" + "球车数量:" + resultListBean.getCarNumber() + "人" + "\n" + "备注:" + remark);
                    } else {
                        clipData = ClipData.newPlainText("Label", resultListBean.getSiteName() + "\n" + resultListBean.getPlayDate() + " " + resultListBean.getPlayTime() + "\n" +
                                resultListBean.getHeadcount() + "人\n" + "打球人:" + resultListBean.getPlayName() + "\n" + "球车数量:" + resultListBean.getCarNumber() + "辆" + "\n" + "备注:" + remark);
                    }
                    cm.setPrimaryClip(clipData); // 设置粘贴板的内容
                   Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                } else if (action.equals("3")) {
                    //点击了确认成功
                    presenter.promotion(action, resultListBean.getSiteOrderId(),"");
                } else if (action.equals("4")) {
                    //点击了待付款
                    presenter.promotion(action, resultListBean.getSiteOrderId(),"");
                } else if (action.equals("10")) {
                    // Sends siteId and the order's siteOrderId. onActivityResult later uses the
                    // returned "id" to find this same item again.
                    startActivityForResult(new Intent(getActivity(), ManagerSourceActivity.class).putExtra("siteId", resultListBean.getSiteId()).putExtra("id", resultListBean.getSiteOrderId()), REQ_CODE_DATEPICK_MANAGER_SOURCE);
                } else if (action.equals("7")) {
                    //点击了确认差异
                    presenter.promotion(action, resultListBean.getSiteOrderId(),"");
                } else if (action.equals("5")) {
                    // Only actions "5" and "1" pass the adapter's cancel text to the presenter;
                    // every other action passes an empty string.
                    presenter.promotion(action, resultListBean.getSiteOrderId(),cancel);
                } else if (action.equals("6")) {
                    //点击了已预定
                    presenter.promotion(action, resultListBean.getSiteOrderId(),"");
                }else if (action.equals("1")){
                    //待处理时点击了不可表
                    presenter.promotion(action, resultListBean.getSiteOrderId(),cancel);
                }
            }
        });
    }

    /**
     * The second parameter picks the case. For example, 确认成功 sets itType to 2 and queries status
     * "3" with the current keyWord. When the presenter is null, itType is still set but no query
     * is sent.
     */
    public void getSwitch(String orderState, String itTrue, boolean orderNum) {
        switch (itTrue) {
            case "待处理":
                itType = 0;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "1", orderNum);
                }
                break;
            case "球位确认中":
                itType = 1;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "2", orderNum);
                }
                break;
            case "确认成功":
                itType = 2;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "3", orderNum);
                }
                break;
            case "待付款":
                itType = 3;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "4", orderNum);
                }
                break;
            case "完成/退订":
                itType = 4;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "5", orderNum);
                }
                break;
            case "待付款/待催款":
                itType = 3;
                if (presenter != null) {
                    presenter.siteOrderAgent(keyWord, "4", orderNum);
                }
                break;
        }
    }

    /**
     * Stores the search term first, so this query and every later one use it, then reloads with
     * true.
     */
    public void getSouSuo(String s) {
        this.keyWord = s;
        getSwitch(s, getArguments().getString(orderStatus), true);
    }

    public void onResumeActivity() {
        getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
    }

    /**
     * Reloads the tab every time it returns to the foreground, which also covers the first display
     * after init.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingOrderListImpl();
    }

    /**
     * Creating the fragment this way is what fills the arguments Bundle; init, getSwitch and
     * needRefresh all read it.
     */
    public static BookingOrderListFragment getInstance(String findContent2, String orderStatus2) {
        Bundle bundle = new Bundle();
        bundle.putString(findContent, findContent2);
        bundle.putString(orderStatus, orderStatus2);
        BookingOrderListFragment bookingOrderListFragment = new BookingOrderListFragment();
        bookingOrderListFragment.setArguments(bundle);
        return bookingOrderListFragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, a cancelled result or null data change nothing.
        if (requestCode == REQ_CODE_DATEPICK_MANAGER_SOURCE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                managerSourceBean = (ManagerSourceBean) data.getSerializableExtra("playDay");
                // Finds the item whose siteOrderId matches the returned id. It sends the new
                // channel to the presenter, updates that item's channel id and name in place,
                // redraws the list and stops at the first match. If nothing matches, nothing
                // changes.
                for (int i = 0; i < bookingListBeans.size(); i++) {
                    //点击渠道名称后会有个id过来，用来判断是哪一个item，替换掉数据
                    if (bookingListBeans.get(i).getSiteOrderId().equals(data.getStringExtra("id"))) {
                        presenter.updateFromOrTo(data.getStringExtra("id"), managerSourceBean.getId());
                        bookingListBeans.get(i).setChannelToId(managerSourceBean.getId());
                        bookingListBeans.get(i).setToName(managerSourceBean.getAccountName());
                        bookingListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getTimePoint(BookingListBean bookingListBean) {
        // A non-empty page replaces the whole list. An empty result clears the list and shows the
        // empty layout only when pageNo is 0; an empty later page leaves the current items as they
        // are.
        if (!CollectionUtil.isEmpty(bookingListBean.getPage().getResultList())) {
            bookingListBeans.clear();
            bookingListBeans.addAll(bookingListBean.getPage().getResultList());
        } else {
            if(bookingListBean.getPage().getPageNo() == 0) {
                bookingListBeans.clear();
                showNullMessageLayout(null);
            }
        }
        bookingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop reaching the fragment once it is
        // destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    public void promotion(String msg) {
        // 262192: booking order refresh event id
        EventBusUtil.post(new EventNoticeBean(262192, Integer.valueOf(itType)));
        getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
    }

    @Override
    public void updateFromOrTo(String msg) {
        getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
    }

    /**
     * Runs on the main thread. For example, a tab with itType 1 that receives "3" reloads, while
     * receiving "1" does nothing because that tab already reloaded in promotion. Tabs that share
     * itType 3 do not reload from each other's index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(EventNoticeBean event) {
        // Refreshes when the event message is this tab's own status label (the tab was selected),
        // or another tab's index (an order action there may have moved an order into this tab).
        if (event != null && event.getTypeId() == 262192 && (event.getMsg().equals(getArguments().getString(orderStatus))
                || TextUtils.isDigitsOnly(event.getMsg()) && !event.getMsg().equals(String.valueOf(itType))))
            getSwitch(getArguments().getString(findContent), getArguments().getString(orderStatus), true);
    }
}
