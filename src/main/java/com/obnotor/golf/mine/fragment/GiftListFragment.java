/*
 * Lists the gift orders for one tab, chosen by two arguments. coachType 28 shows electronic gift
 * cards, and coachType 29 shows physical orders, where orderState 42, 43 or 49 picks the pending,
 * delivering or completed adapter. GiftListFragment_ViewBinding fills the list view and empty
 * image fields. getAdapterList sends the request that matches coachType, and the presenter answers
 * through giftCardList or onOrderShopCenterListData, which replace the shown rows. Data is
 * reloaded in init, on each pull, in onResume, after an order is taken over and when request 1001
 * returns.
 */
package com.obnotor.golf.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.activity.GiftOrderElectronicsDetailsActivity;
import com.obnotor.golf.mine.activity.GiftOrderEntityDetailsActivity;
import com.obnotor.golf.mine.adapter.GiftCompleteItemAdapter;
import com.obnotor.golf.mine.adapter.GiftDeliveryItemAdapter;
import com.obnotor.golf.mine.adapter.GiftElectronicsItemAdapter;
import com.obnotor.golf.mine.adapter.GiftEntityItemAdapter;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.GiftAreaImpl;
import com.obnotor.golf.mine.view.GiftAreaView;

import java.util.ArrayList;
import java.util.List;

public class GiftListFragment extends ObnoTorFragment<GiftAreaView, GiftAreaImpl> implements GiftAreaView, AdapterView.OnItemClickListener {


    @BindView(R.id.lv_list)
    PullToRefreshListView lvList;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    UserInfoBean userInfo;
    int coachType;
    /**
     * Passed to every adapter and sent to the server as a string; 42, 43 and 49 are the
     * physical-order states that choose an adapter.
     */
    int orderState;//礼品卡状态+工单状态

    GiftElectronicsItemAdapter adapter;//电子礼品卡
    List<GifrAreaBean> orders = new ArrayList<>();

    /**
     * All three physical-order adapters wrap this one list, so filling it once serves whichever of
     * them is attached.
     */
    List<OrderShopCenterTitle> orderList = new ArrayList<>();
    GiftEntityItemAdapter itemAdapter;//实物待接单
    GiftDeliveryItemAdapter deliveryItemAdapter;//接单配送
    GiftCompleteItemAdapter completeItemAdapter;//配送完成

    @Override
    protected void init() {
        super.init();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());

        coachType = getArguments().getInt("coachType");//商品类别ID
        orderState = getArguments().getInt("orderState");//状态

        adapter = new GiftElectronicsItemAdapter(getActivity(), orders);
        itemAdapter = new GiftEntityItemAdapter(getActivity(), orderList);
        deliveryItemAdapter = new GiftDeliveryItemAdapter(getActivity(), orderList);
        completeItemAdapter = new GiftCompleteItemAdapter(getActivity(), orderList);

        // All four adapters get the state, although only one of them is attached below.
        adapter.setState(orderState);
        itemAdapter.setState(orderState);
        deliveryItemAdapter.setState(orderState);
        completeItemAdapter.setState(orderState);

        lvList.setEmptyView(imgEmpty);
        lvList.setOnItemClickListener(this);

        // Any other coachType attaches no adapter, and getAdapterList then sends no request.
        if (coachType == 28) {
            //电子券
            lvList.setAdapter(adapter);
        } else if (coachType == 29) {
            //实物券
            if (orderState == 42) {
                //待接单
                lvList.setAdapter(itemAdapter);
            } else if (orderState == 43) {
                //正在配送
                lvList.setAdapter(deliveryItemAdapter);
                // In the delivering tab, the adapter's click callback passes an order, and its id
                // is sent as a string to takeOver. The takeOver callback then reloads the first
                // page.
                deliveryItemAdapter.setOnClickView(title -> presenter.takeOver("" + title.getEfOrderId()));
            } else if (orderState == 49) {
                //已完成
                lvList.setAdapter(completeItemAdapter);
            }
        }

        // userInfo must be non-null here, because getAdapterList reads the user type or id from
        // it.
        getAdapterList(true);

        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getAdapterList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getAdapterList(false);
            }
        });
    }

    public void getAdapterList(boolean refresh) {
        if (coachType == 28) {
            // Electronic cards are requested by state, user type and category, passed as strings;
            // for example, state 42 and category 28 are sent as "42" and "28".
            presenter.giftCardList(String.valueOf(orderState), userInfo.getUserType(), String.valueOf(coachType), refresh);
        } else if (coachType == 29) {
            presenter.getShopOrderCenterListData(userInfo.getUserId(), String.valueOf(orderState), refresh);
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GiftAreaImpl();
    }


    @Override
    public void giftCardList(String msg, List<GifrAreaBean> gifrAreaBeans) {
        // A null result leaves the cards cleared and shows msg as a toast.
        if (orders != null) {
            orders.clear();
        }
        if (gifrAreaBeans != null) {
            orders.addAll(gifrAreaBeans);
        } else {
            toast(msg);
        }
        // the list was cleared, so the adapter must be told even when nothing was added
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> orderBean) {
        if (orderList != null) {
            orderList.clear();
        }
        // A null or empty result leaves the list cleared, so the empty image appears.
        if (orderBean != null && orderBean.size() != 0) {
            orderList.addAll(orderBean);
        }
        // Only the adapter for the current state is notified, because only that one is attached to
        // the list.
        if (orderState == 42) {
            itemAdapter.notifyDataSetChanged();
        } else if (orderState == 43) {
            deliveryItemAdapter.notifyDataSetChanged();
        } else if (orderState == 49) {
            completeItemAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void takeOver(String msg) {
        //接单成功
        getAdapterList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 1001 returns, the first page of electronic cards is reloaded, whatever the
        // result code.
        if (requestCode == 1001) {
            //刷新订单
            presenter.giftCardList(String.valueOf(orderState), userInfo.getUserType(), String.valueOf(coachType), true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (coachType == 28) {
            //电子礼品卡订单
            GifrAreaBean bean = orders.get(position - 1);
            // Status "2" ignores the click. Status "3" first asks for confirmation and shows how
            // many times the card was shared. Any other status opens the details directly.
            if (bean.getStatus().equals("2"))//虚拟码到期
            {
                return;
            } else if (bean.getStatus().equals("3"))//使用次数
            {
                dialogShowRemind(0, "温馨提示", "该礼品卡已分享过" + bean.getShareNum() + "次\n是否确定再次分享?", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), GiftOrderElectronicsDetailsActivity.class)
                                .putExtra("orderBean", bean));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), GiftOrderElectronicsDetailsActivity.class)
                        .putExtra("orderBean", bean));
            }
        } else if (coachType == 29) {
            //实体礼品卡订单
            OrderShopCenterTitle title = orderList.get(position - 1);
            startActivity(new Intent(getActivity(), GiftOrderEntityDetailsActivity.class)
                    .putExtra("orderBean", title));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //每次进来刷新数据
        getAdapterList(true);
    }

    @Override
    public void onReload() {
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // The null check covers a callback that arrives before the views are bound.
        if (lvList != null) {
            lvList.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Pull-up is turned off once everything is loaded; onReload turns it back on.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine_list;
    }

}
