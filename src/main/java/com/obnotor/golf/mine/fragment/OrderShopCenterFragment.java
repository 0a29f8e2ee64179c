/*
 * Shows the logged-in user's shop orders for one order category as a pull-to-refresh list, and
 * turns each order's numeric status into a status label and two action buttons. init builds the
 * adapter over the shared orders list and asks the presenter for the first page. Presenter
 * callbacks either replace that list and notify the adapter, or report the outcome of an action.
 * While the hosting OrderShopCenterActivity reports a frozen refresh, notification is held back
 * behind needRefresh until doRefresh runs. Button clicks choose their action by the button's
 * current text, so the labels written while binding are also the dispatch keys.
 */
package com.obnotor.golf.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.BackGoodsInfoActivity;
import com.obnotor.golf.mine.activity.BackInformationActivity;
import com.obnotor.golf.mine.activity.CheckGoodLiuActivity;
import com.obnotor.golf.mine.activity.OrderCenterCommentActivity;
import com.obnotor.golf.mine.activity.OrderShopCenterActivity;
import com.obnotor.golf.mine.activity.ShopMallCenterDetailActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.OrderCenterPresneterImpl;
import com.obnotor.golf.mine.view.OrderCenterView;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.activity.ShopCarActivity;
import com.obnotor.golf.shop.adpter.ShopCenterItemAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderShopCenterFragment extends ObnoTorFragment<OrderCenterView, OrderCenterPresneterImpl> implements OrderCenterView {
    /**
     * The pull-to-refresh wrapper around the order list; its mode is switched between both
     * directions and pull-down only by onReload and onLoadAll.
     */
    @BindView(R.id.fragment_center)
    PullToRefreshListView fragment_center;
    /**
     * Order list category sent to the presenter on every load; 0 when the "type" argument is
     * absent.
     */
    private int mType;
    /**
     * Sent with cancel-payment and comment requests and stored on each bound item as its user
     * type; 0 when the argument is absent.
     */
    private int orderType;
    CommonlyAdapter orderCenterShopAdapter;
    /**
     * Read once in init; while it is null or has no user id, OnOrderCenterLoadData does nothing.
     */
    UserInfoBean userInfoBean = null;
    /**
     * Backing list handed to the adapter; callbacks change it in place rather than replacing it,
     * so the adapter keeps seeing the same list object.
     */
    private List<OrderShopCenterTitle> orders;
    /**
     * Overwritten with the position of whichever row convert bound last.
     */
    int mPosition = 0;
    /**
     * Set when new data arrived while the host had refresh frozen, and cleared only by doRefresh.
     */
    private boolean needRefresh = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected void createPresenter() {
        presenter = new OrderCenterPresneterImpl();
    }

    @Override
    protected void init() {
        super.init();

        mType = getArguments().getInt("type", 0);
        orderType = getArguments().getInt("orderType", 0);
        // The user is looked up once here, so every later load and action uses this snapshot.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        orders = new ArrayList<>();
        // convert runs for each visible row and rebinds its views and listeners from that row's
        // OrderShopCenterTitle.
        orderCenterShopAdapter = new CommonlyAdapter<OrderShopCenterTitle>(orders, getActivity(), R.layout.item_shop_order_center) {
            @Override
            public void convert(ViewHolderHelper helper, final OrderShopCenterTitle item, int position) {
                OrderShopCenterFragment.this.mPosition = position;
                helper.setText(R.id.order_code, "订单编号: " + item.getSn());
                final TextView cancel_order = (TextView) helper.getView(R.id.cancel_order);
                final TextView pay_order = (TextView) helper.getView(R.id.pay_order);
                TextView create_orderTime = (TextView) helper.getView(R.id.create_orderTime);
                create_orderTime.setText(item.getCreateTime());
                NoScrollListView no_orderShopCenter = (NoScrollListView) helper.getView(R.id.no_orderShopCenter);
                // A new nested adapter is built on every bind from the order's item list, and
                // tapping any nested row opens the same detail screen as the detail button, keyed
                // by the order's sn.
                ShopCenterItemAdapter shopCenterItemAdapter = new ShopCenterItemAdapter(item.getOrderItemVoList(), context, R.layout.item_shop_order_center_zi);
                no_orderShopCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startActivity(new Intent(getActivity(), ShopMallCenterDetailActivity.class).putExtra("billNo", item.getSn()));
                    }
                });
                no_orderShopCenter.setAdapter(shopCenterItemAdapter);
                TextView payState = (TextView) helper.getView(R.id.payState);

                // Each status code from 28 to 36 sets the label and both button texts. For
                // example, status 30 leaves the left button visible and gives the right button the
                // logistics text, so tapping it later opens CheckGoodLiuActivity. For any other
                // code no branch runs, stringState stays null and payState is given null text.
                String stringState = null;
                if (item.getStatus() == 28) {
                    stringState = "待支付";
                    cancel_order.setText("取消支付");
                    cancel_order.setVisibility(View.VISIBLE);
                    pay_order.setText("立即支付");
                } else if (item.getStatus() == 29) {
                    stringState = "待发货";
                    cancel_order.setText("取消订单");
                    cancel_order.setVisibility(View.GONE);
                    pay_order.setText("再次购买");
                } else if (item.getStatus() == 30) {
                    stringState = "已发货";
                    cancel_order.setText("确认收货");
                    cancel_order.setVisibility(View.VISIBLE);
                    pay_order.setText("查看物流");
                } else if (item.getStatus() == 31) {
                    stringState = "待评价";
                    cancel_order.setText("再次购买");
                    cancel_order.setVisibility(View.VISIBLE);
                    pay_order.setText("评    价");
                } else if (item.getStatus() == 32) {
                    stringState = "退货中";
                    cancel_order.setText("查看物流");
                    cancel_order.setVisibility(View.GONE);
                    pay_order.setText("退货寄送");
                } else if (item.getStatus() == 33) {
                    stringState = "已退货";
                    cancel_order.setVisibility(View.GONE);
                    cancel_order.setText("查看物流");
                    pay_order.setText("退货信息");
                } else if (item.getStatus() == 34) {
                    stringState = "已取消";
                    cancel_order.setText("删    除");
                    cancel_order.setVisibility(View.GONE);
                    pay_order.setText("再次购买");
                } else if (item.getStatus() == 35) {
                    stringState = "已完成";
                    cancel_order.setText("再次购买");
                    cancel_order.setVisibility(View.VISIBLE);
                    pay_order.setText("查看物流");
                } else if (item.getStatus() == 36) {
                    stringState = "退货中";
                    cancel_order.setText("查看物流");
                    cancel_order.setVisibility(View.GONE);
                    pay_order.setText("退货信息");
                }
                payState.setText(stringState);
                // The displayed texts are copied back onto the item, so the item carries them when
                // it is later put into an Intent extra.
                item.setTitleName(payState.getText().toString());
                item.setLeftName(cancel_order.getText().toString());
                item.setRightName(pay_order.getText().toString());
                item.setUserType(String.valueOf(orderType));

                // The text is read at click time rather than the status, so only the labels set
                // above decide which branch runs.
                cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cancelOrder = cancel_order.getText().toString();
                        if (cancelOrder.equals("取消支付")) {
                            // Only the positive button calls the presenter; the outcome comes back
                            // through onCanclePayOrder, which reloads from the first page.
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("订单" + item.getSn());
                            dialog.setMessage("您确定要取消订单么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.canclePayOrder(userInfoBean.getUserId(), String.valueOf(item.getEfOrderId()), String.valueOf(orderType));
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (cancelOrder.equals("确认收货")) {//确认收货
                            // Runs without a confirmation dialog; onYesbeGoods reloads only when
                            // the returned text matches the success message exactly.
                            presenter.beSureGoodsOrder(String.valueOf(item.getEfOrderId()), String.valueOf(item.getShopOrderId()));
                        } else if (cancelOrder.equals("再次购买")) {//再次购买-添加购物车
                            // Every item of the order is flagged with is_check 3 and sent as one
                            // fastjson array, so the order's own item beans are changed in place.
                            // The outcome arrives in onShopAddCar.
                            List<OrderShopCenterBean> selectCarShopBeans = new ArrayList<>();
                            for (OrderShopCenterBean bean : item.getOrderItemVoList()) {
                                bean.setIs_check(3);
                                selectCarShopBeans.add(bean);
                            }
                            String selectJson = JSON.toJSONString(selectCarShopBeans);
                            presenter.getShopAddCarData(userInfoBean.getUserId(), selectJson);
                        } else if (cancelOrder.equals("删    除")) {
                            // Deletion runs only after confirmation, and the outcome comes back in
                            // ondeleteOrder.
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("订单" + item.getSn());
                            dialog.setMessage("您确定要删除订单么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.deleteOrder(String.valueOf(item.getEfOrderId()));
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
                pay_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same text-keyed dispatch as the left button, covering the labels
                        // that the status branches give this button.
                        String textPay = pay_order.getText().toString();
                        if (textPay.equals("立即支付")) {
                            // The payment screen gets the order id as a string, the fixed order
                            // type "shop", the amount, the pay type and the team id from the item.
                            startActivity(new Intent(getActivity(), ObnoTorPayActivity.class).putExtra("orderId", String.valueOf(item.getEfOrderId()))
                                    .putExtra("orderType", "shop").putExtra("money", item.getOrderMoney()).putExtra("orderCenter", "orderCenter")
                                    .putExtra("payType", item.getPayType()).putExtra("payTeamId", item.getTeamId()));
                        } else if (textPay.equals("再次购买")) {//再次购买-添加购物车
                            // This is the same add-to-cart path as the left button's, so both
                            // buttons lead to onShopAddCar.
                            List<OrderShopCenterBean> selectCarShopBeans = new ArrayList<>();
                            for (OrderShopCenterBean bean : item.getOrderItemVoList()) {
                                bean.setIs_check(3);
                                selectCarShopBeans.add(bean);
                            }
                            String selectJson = JSON.toJSONString(selectCarShopBeans);
                            presenter.getShopAddCarData(userInfoBean.getUserId(), selectJson);
                        } else if (textPay.equals("查看物流")) {
                            // The whole order item is passed as an extra rather than just its id.
                            startActivity(new Intent(getActivity(), CheckGoodLiuActivity.class).putExtra("WuliuBean", item));
                        } else if (textPay.equals("删    除")) {
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("订单" + item.getSn());
                            dialog.setMessage("您确定要删除订单么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.deleteOrder(String.valueOf(item.getEfOrderId()));
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (textPay.equals("评    价")) {
                            // orderType goes as a string here, matching the user type already
                            // stored on the item.
                            startActivity(new Intent(getActivity(), OrderCenterCommentActivity.class).putExtra("orderType", String.valueOf(orderType)).putExtra("shopBean", item));
                        } else if (textPay.equals("退货寄送")) {
                            startActivity(new Intent(getActivity(), BackInformationActivity.class).putExtra("tuiHuoAddress", item));
                        } else if (textPay.equals("退货信息")) {
                            startActivity(new Intent(getActivity(), BackGoodsInfoActivity.class).putExtra("UserShopOrderCenterDetailBean", item));
                        }
                    }
                });
                // The detail button opens the detail screen with the order sn regardless of the
                // order's status.
                View btn_order_detail = helper.getView(R.id.btn_order_detail);
                btn_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ShopMallCenterDetailActivity.class).putExtra("billNo", item.getSn()));
                    }
                });
            }
        };
        // The adapter is attached before the first load, so the response only has to fill orders
        // and notify.
        fragment_center.setAdapter(orderCenterShopAdapter);
        // The first request always asks for a refresh from the start; the pull listeners are
        // attached only after it is issued.
        OnOrderCenterLoadData(mType, true);
        initData();
    }

    private void initData() {
        // OnRefreshListener2 separates the two gestures: pulling down reloads with refresh true,
        // and pulling up asks with refresh false for the same category.
        fragment_center.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnOrderCenterLoadData(mType, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnOrderCenterLoadData(mType, false);
            }
        });
    }

    /**
     * The user check makes a load a silent no-op until a user with an id was found in init; the
     * category is sent as its decimal string, e.g. 2 becomes "2".
     */
    public void OnOrderCenterLoadData(int type, boolean refresh) {
        if (userInfoBean == null || userInfoBean.getUserId() == null) return;
        presenter.getShopOrderCenterListData(userInfoBean.getUserId(), String.valueOf(type), refresh);
    }

    /**
     * The fragment takes no action on this callback.
     */
    @Override
    public void onOrderCenterListData(List<CoachCourse> mData) {

    }

    @Override
    public void ondeleteOrder(CollectionBean baseBean) {
        // A reload happens only when the message equals the success text exactly, while the toast
        // shows whatever message came back.
        if (baseBean.getMessage().equals("成功")) {
            OnOrderCenterLoadData(mType, true);
        }
        toast(baseBean.getMessage());
    }

    @Override
    public void onCanclePayOrder(CollectionBean collectionBean) {
        // Unlike delete, the list is reloaded whatever message the server returned.
        toast(collectionBean.getMessage());
        OnOrderCenterLoadData(mType, true);
    }

    @Override
    public void onUnsubscribe(CollectionBean baseBean) {

    }

    /**
     * This callback reads getMes rather than getMessage, and the cart opens only on an exact match
     * with the success text.
     */
    @Override
    public void onShopAddCar(CollectionBean collection) {
        //添加成功，跳转到购物车
        if (collection.getMes().equals("添加成功")) {
            startActivity(new Intent(getActivity(), ShopCarActivity.class));
        }
        toast(collection.getMes());
    }

    @Override
    public void onYesbeGoods(CollectionBean collection) {
        // The list reloads only on the exact success text, and the message is shown as a toast in
        // both cases.
        if (collection.getMes().equals("确认收货成功")) {
            OnOrderCenterLoadData(mType, true);
        }
        toast(collection.getMes());
    }

    @Override
    public void onYesbeSureReserve(CollectionBean baseCoachBeans) {
    }

    /**
     * Delivered on the main thread; only notices with type id 16392 trigger a reload from the
     * first page, and all other notices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean.getTypeId() == 16392) {
            OnOrderCenterLoadData(mType, true);
        }
    }


    @Override
    public void onReload() {
        // Both pull directions are enabled again, so paging by pull-up works after onLoadAll had
        // turned it off.
        fragment_center.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // The null check keeps a late presenter callback from touching a list view reference that
        // is no longer set.
        if (fragment_center != null) {
            fragment_center.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        if (fragment_center != null) {
            // Only pull-down stays enabled, so no further pull-up requests are made until onReload
            // runs.
            fragment_center.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is removed from event bus delivery here, after the superclass teardown.
        EventBusUtil.unregister(this);
    }


    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> shopData) {
        // The list is cleared before adding, so each response fully replaces the rows instead of
        // appending to them.
        orders.clear();
        orders.addAll(shopData);

        // The adapter is notified only when the host is an OrderShopCenterActivity; while that
        // activity reports frozen refresh the change is only flagged for doRefresh.
        if (getActivity() != null && getActivity() instanceof OrderShopCenterActivity) {
            if (((OrderShopCenterActivity) getActivity()).isFrozenRefresh()) {
                needRefresh = true;
            } else {
                orderCenterShopAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Lets the host see whether a change is still waiting for doRefresh.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void doRefresh() {
        // Notification is sent only when a deferred change is pending, an empty list included. The
        // flag is cleared either way, so one deferred change is applied at most once.
        if (needRefresh) {
            orderCenterShopAdapter.notifyDataSetChanged();
        }
        needRefresh = false;
    }

    /**
     * The fragment takes no action on this callback.
     */
    @Override
    public void onOrderShopDetailData(OrderShopCenterTitle listModel) {

    }

    /**
     * The fragment takes no action on this callback.
     */
    @Override
    public void orderDetail(CoachCourse coachCourses) {

    }
}
