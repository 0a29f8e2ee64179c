/*
 * Shows the signed-in user's shopping cart. It loads cart items into a list shared with
 * ShopCarAdapter, handles the row clicks the adapter reports through its listener, and sets the
 * total and the select-all box from the values that listener passes. Each row action sends one
 * presenter request and stores what its reply will need in fields: the item and count for a
 * quantity change, and the row holder and position for a delete. The matching callback then
 * applies that stored state. An EventBus subscription lets a notice of one type id rebuild the
 * cart; it is registered in onCreate and removed in onDestroy.
 */
package com.obnotor.golf.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.adpter.ShopCarAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.shop.presenter.impl.ShopCarListPresenterImpl;
import com.obnotor.golf.shop.view.ShopCarListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarActivity extends ObnoTorActivity<ShopCarListView, ShopCarListPresenterImpl> implements ShopCarListView {
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.lv_goods_car)
    ListView lv_goods_car;
    @BindView(R.id.ll_gouMai)
    LinearLayout llGouMai;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    /**
     * Backing list handed to the adapter at construction; onShopCarList refills this same instance
     * rather than replacing it, so the adapter keeps seeing its contents.
     */
    List<ShopCarBean> list;
    private ShopCarAdapter shopCarAdapter;
    Boolean isAll;
    /**
     * Row position and holder saved by setRemoveItem and read by onShopDelete when the delete
     * request answers.
     */
    int mPosition;
    ViewHolderHelper viewHolder;
    /**
     * Item whose count is being changed; onShopUpdataNumber writes num into it, so both describe
     * only the most recent quantity click.
     */
    ShopCarBean items;
    int num = 1;//加减商品的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("购物车");
        initGoBack();
        //注册EventBus
        EventBusUtil.register(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        presenter.getShopCarListData(true);
        shopCarAdapter = new ShopCarAdapter(list, this, R.layout.item_shop_car);
        lv_goods_car.setAdapter(shopCarAdapter);
        items = new ShopCarBean();
        // The adapter reports every row click and remove tap here. After any click, even one with
        // a null view, the select-all box and total are set from the isAll and money the adapter
        // passes.
        shopCarAdapter.getCarComment(new ShopCarAdapter.ShopCarOnClickLisenner() {
            @Override
            public void setCarComment(View v, int position, int money, CheckBox checkbox, ShopCarBean items, Boolean isAll) {
                if (v != null) {
                    switch (v.getId()) {
                        case R.id.ll_shop_item:
                            //点击单个的时候也要判断是否全部都是选中了
                            //同时需要更新数据
                            List<ShopCarBean> indexx = new ArrayList<ShopCarBean>();
                            indexx.add(items);
                            // The single item is wrapped in a one-element list, so the request
                            // body is a JSON array holding just that item.
                            String jsonStr = JSON.toJSONString(indexx);//把需要提交的数据转换成字符串
                            presenter.getShopCarItemCheckedStateData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(ShopCarActivity.this).getUserId(), jsonStr);
                            break;
                        case R.id.tv_reduce:
                            // Kept in the field so the reply callback knows which item to update;
                            // the count itself is only written after the server answers.
                            ShopCarActivity.this.items = items;
                            num = items.getNum();
                            // Quantity changes are only sent for items whose is_check is 1; an
                            // unselected item just shows a toast.
                            if (items.getIs_check() == 1) {
                                num++;
                                presenter.getShopCarUpdateNumberData(String.valueOf(items.getCart_id()), String.valueOf(num), String.valueOf(items.getProduct_id()));
                            } else
                                toast("您的商品未选中");
                            Log.e("number", position + "");
                            break;

                        case R.id.tv_add:

                            ShopCarActivity.this.items = items;
                            num = items.getNum();
                            if (items.getIs_check() == 1) {
                                if (num > 1) {
                                    num--;
                                    presenter.getShopCarUpdateNumberData(String.valueOf(items.getCart_id()), String.valueOf(num), String.valueOf(items.getProduct_id()));
                                }
                            } else
                                toast("您的商品未选中");
                            break;
                    }
                }
                isChechAll(isAll);
                // money is an int, so the total shows no decimals here, unlike the "0.00" set when
                // the cart is empty.
                total_price.setText(money + "");
            }

            @Override
            public void setRemoveItem(View v, ViewHolderHelper helper, List<ShopCarBean> datas, ShopCarBean m, int position) {
                viewHolder = helper;
                mPosition = position;
                presenter.getShopCarDeleteData(String.valueOf(m.getCart_id()));
            }
        });

    }

    @Override
    protected void createPresenter() {
        presenter = new ShopCarListPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_car;
    }

    @OnClick({R.id.ll_gouMai, R.id.ll_all_check})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_gouMai: //去购买
                // Checkout needs at least one selected item; the selected list, the displayed
                // total text and a jiesuanType of "1" go to GoodInfoActivity as extras.
                if (shopCarAdapter != null && shopCarAdapter.getSelectDataList() != null && shopCarAdapter.getSelectDataList().size() > 0)
                    startActivity(new Intent(this, GoodInfoActivity.class)
                            .putExtra("ShopOrderBean", (Serializable) shopCarAdapter.getSelectDataList())
                            .putExtra("TotalMoney", total_price.getText().toString().trim())
                            .putExtra("jiesuanType", "1"));
                else
                    toast("请选择要结算的商品");
                break;
            case R.id.ll_all_check: //全部选中
                // Passes 1 to the adapter when the box is currently unchecked and 0 when it is
                // checked, so a tap flips the whole list.
                if (!checkAll.isChecked())
                    shopCarAdapter.setDataList(1);
                else
                    shopCarAdapter.setDataList(0);
                break;
        }
    }


    @Override
    public void onShopUpdataNumber(CollectionBean data) {

        // A stock-shortage message leaves the stored count unchanged; any other reply applies num
        // to the item saved at the click and redraws the list.
        if (!data.getMes().equals("商品库存不足")) {
            this.items.setNum(num);//局部更新商品数量
            shopCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShopDelete(CollectionBean data) {
        // Uses the holder and position saved by the last remove tap, so the row removed is the one
        // most recently requested.
        shopCarAdapter.removePositon(viewHolder, mPosition);
    }

    @Override
    public void onShopChecked(CollectionBean data) {

        //刷新列表
        shopCarAdapter.notifyDataSetChanged();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        if (event != null) {
            // A notice with this type id reruns initView, which makes a new list and adapter,
            // reattaches them and fetches the cart again.
            if (event.getTypeId() == 262162) {
                initView();
            }
        }
    }

    @Override
    public void onShopCarList(List<ShopCarBean> data) {

        this.list.clear();
        // Null or empty data leaves the list empty, shows the empty-state layout whose retry
        // reloads the cart, and resets the total to 0.00; either way the adapter is notified.
        if (!CollectionUtil.isEmpty(data) && data.size() > 0)
            this.list.addAll(data);
        else {
            showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    presenter.getShopCarListData(true);
                }
            });
            total_price.setText("0.00");
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * Rewrites one row's count without rebinding the list. ListView only keeps children for
     * visible rows, so the adapter position is offset by the first visible one: position 7 with
     * rows 5 to 9 on screen maps to child 2. Positions off screen are skipped.
     */
    private void updateSingle(int postion) {
        //得到第一个可显示控件的位置
        int visiblePosition = lv_goods_car.getFirstVisiblePosition();
        //只有在可见区域才更新
        if (postion >= visiblePosition && postion <= lv_goods_car.getLastVisiblePosition()) {
            View view = lv_goods_car.getChildAt(postion - visiblePosition);
            TextView textView = view.findViewById(R.id.tv_count);
            textView.setText(String.valueOf(list.get(postion).getNum()));
        }
    }


    public void isChechAll(Boolean bolean) {
        isAll = bolean;
        if (!bolean) {
            //不选中
            checkAll.setChecked(false);
            checkAll.setBackground(getResources().getDrawable(R.mipmap.icon_unchecked));
        } else {
            //设置全选中
            checkAll.setChecked(true);
            checkAll.setBackground(getResources().getDrawable(R.mipmap.icon_checked));

        }
    }

    /**
     * Converts density-independent pixels to pixels with the screen metrics and truncates the
     * result: 10 dp at a density of 2.0 gives 20 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
