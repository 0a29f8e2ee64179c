/*
 * Lists work orders for one order state and coach type, both read from the fragment arguments. The
 * presenter fetches orders at start, on pull-down (flag true), on pull-up (flag false) and after
 * returning from a detail screen. Each result arrives through getOrders, which rewrites the shared
 * orders list that the adapter displays. onLoadAll and onReload switch the list between pull-down
 * only and both pull directions.
 */
package com.obnotor.golf.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.activity.WorkDetailActivity;
import com.obnotor.golf.mine.adapter.WorkItemAdapter;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.WorkAreaImpl;
import com.obnotor.golf.mine.view.WorkAreaView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class MineListFragment extends ObnoTorFragment<WorkAreaView, WorkAreaImpl> implements WorkAreaView,AdapterView.OnItemClickListener {
    List<WorkOrder> orders;
    WorkItemAdapter adapter;
    int coachType;
    int orderState;
    UserInfoBean userInfo;
    @BindView(R.id.lv_list)
    PullToRefreshListView lvList;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine_list;
    }

    @Override
    protected void init() {
        super.init();
        orders = new ArrayList<>();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // Both arguments are read with getInt, so a missing key gives 0. They are sent to the
        // presenter as text.
        coachType = getArguments().getInt("coachType");
        orderState = getArguments().getInt("orderState");
        adapter = new WorkItemAdapter(getActivity(), orders);
        // The adapter holds the same list instance, so later changes to orders only need
        // notifyDataSetChanged.
        adapter.setState(orderState);
        lvList.setAdapter(adapter);
        // When there are no orders, imgEmpty is shown in place of the list.
        lvList.setEmptyView(imgEmpty);
        lvList.setOnItemClickListener(this);
        presenter.getWorkOrder(orderState+"", userInfo.getUserType(), coachType+"", true);
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getWorkOrder(orderState+"", userInfo.getUserType(), coachType+"", true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getWorkOrder(orderState+"", userInfo.getUserType(), coachType+"", false);
            }
        });
    }
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new WorkAreaImpl();
    }
    @Override
    public void getOrders(String err, List<WorkOrder> workOrders) {
        // Every result empties the list first, whichever pull produced it, so the shown orders are
        // replaced rather than extended.
        if (null != orders){
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        // A null list means failure, and its err text is toasted. An empty list leaves the list
        // empty, which shows imgEmpty.
        if (workOrders != null){
            if (workOrders == null || workOrders.size() == 0){

            }else {
                orders.addAll(workOrders);
                adapter.notifyDataSetChanged();
            }
        }else {
            toast(err);
        }
    }

    @Override
    public void getOrderDetail(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void getImgUrls(String result) {

    }

    @Override
    public void onYesbeSureReserve(CollectionBean collectionBean) {

    }

    @Override
    public void getUserPay(String result) {

    }

    @Override
    public void onCancleAppointmentOrder(CollectionBean result) {

    }

    @Override
    public void addCourse() {

    }

    @Override
    public void getCoachCourse(List<CoachCourse> result) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by onItemClick. Any return from a detail screen reloads
        // from the start, whatever the result code.
        if (requestCode == 1001){
            presenter.getWorkOrder(orderState+"", userInfo.getUserType(), coachType+"", true);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions run one ahead of the order index, so position 1 opens orders.get(0).
        WorkOrder order = orders.get(position-1);
        Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        intent.putExtra("orderType", order.getOrderType());
        intent.putExtra("coachType", coachType);
        // The order state text is parsed to an int, so a non-numeric value throws
        // NumberFormatException.
        intent.putExtra("orderState",Integer.valueOf(order.getOrderState()));
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onReload() {
        // Restores both pull directions, undoing onLoadAll.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Guarded so that a call with no bound list does nothing.
        if (lvList != null){
            lvList.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Leaves only pull-down, so no pull-up requests are made until onReload restores both
        // directions.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }
}
