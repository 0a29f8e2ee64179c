/*
 * Shows one order's detail in one of two modes, chosen by the "type" extra. When it is "1", the
 * payment list is shown; otherwise the handling records are shown with the order information panel
 * visible. onCreate sizes the title bar for the translucent status bar and asks the presenter for
 * the order named by the "siteOrderId" extra. The reply arrives in orderDetail, which fills the
 * header texts and one of the two backing lists. Acting on a record calls presenter.changeUpdate
 * and saves the row position and type in pint and typeStr, which the changeUpdate callback later
 * reads to update that row.
 */
package com.obnotor.golf.booking.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.OrderPaymentAdapter;
import com.obnotor.golf.booking.adapter.OrderUpdateAdapter;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.presenter.impl.OrderImpl;
import com.obnotor.golf.booking.presenter.view.OrderView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单／更新记录数据
 */

public class OrderPaymentActivity extends ObnoTorActivity<OrderView, OrderImpl> implements OrderView {
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    /**
     * Backing lists for the two adapters; orderDetail fills only the one that matches the "type"
     * extra.
     */
    List<BookingOrderDetailsBean.PayListBean> payListBeans = new ArrayList<>();
    List<BookingOrderDetailsBean.HandlesBean> handles = new ArrayList<>();
    OrderPaymentAdapter orderPaymentAdapter;
    OrderUpdateAdapter orderUpdateAdapter;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    /**
     * Last order received by orderDetail. The record callback reads its siteOrderId, and rows
     * reach handles only through orderDetail, so hotBeans is set before any record can be tapped.
     */
    BookingOrderDetailsBean hotBeans;
    /**
     * Adapter position and action type of the last record tapped, saved for changeUpdate(String).
     * A second tap before the reply overwrites them, so the reply updates the most recently tapped
     * row.
     */
    int pint;
    String typeStr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate because requestWindowFeature must come before
        // any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        tvCommonTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager1);
        presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));
        orderPaymentAdapter = new OrderPaymentAdapter(this, R.layout.adapter_order_payment, payListBeans);
        orderUpdateAdapter = new OrderUpdateAdapter(this, R.layout.adapter_order_update, handles);
        orderUpdateAdapter.setDeleteView(new OrderUpdateAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(ViewHolder holder, String Id, String typeStr) {
                // The adapter position is the row's index in handles, and changeUpdate later
                // updates that row.
                pint = holder.getAdapterPosition();
                OrderPaymentActivity.this.typeStr = typeStr;
                presenter.changeUpdate(Id, hotBeans.getSiteOrderId(), typeStr);
            }
        });
    }

    @OnClick({R.id.iv_common_back, R.id.rl_title})
    public void onViewClicked(View view) {
        // Only the back icon is handled; a click on rl_title matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new OrderImpl();
    }

    @Override
    public void orderDetail(BookingOrderDetailsBean Beans) {
        hotBeans = Beans;
        // Copies each payment's nickname onto every amount inside it, so rows built from the
        // amounts carry the payer's name. For example, a payment with nickname A and two amounts
        // ends with both amounts set to A.
        for (int i = 0; i < Beans.getPayList().size(); i++) {
            for (int c = 0; c < Beans.getPayList().get(i).getPayTypeMonies().size(); c++) {
                Beans.getPayList().get(i).getPayTypeMonies().get(c).setNickname(Beans.getPayList().get(i).getNickname());
            }
        }
        tvNumber.setText("订单编号：" + Beans.getOrderNo());
        // createTime must be a numeric string, since Long.valueOf throws NumberFormatException
        // otherwise. DateUtil.timedates then formats the parsed value.
        tvTime.setText("创建时间：" + DateUtil.timedates(Long.valueOf(Beans.getCreateTime())));
        tvPeople.setText("创建人：" + Beans.getNickname());
        tvUser.setText("下单账号：" + Beans.getUserName());
        tvSource.setText("订场来源：" + Beans.getFromName());

        // The "type" extra is required: "1" shows payments and hides llInformation, and any other
        // value shows records and the panel. A missing extra throws NullPointerException here.
        if (getIntent().getStringExtra("type").equals("1")) {
            rvPersonnel.setAdapter(orderPaymentAdapter);
            payListBeans.clear();
            payListBeans.addAll(Beans.getPayList());
            orderPaymentAdapter.notifyDataSetChanged();
            llInformation.setVisibility(View.GONE);
        } else {
            llInformation.setVisibility(View.VISIBLE);

            handles.clear();
            handles.addAll(Beans.getHandles());
            rvPersonnel.setAdapter(orderUpdateAdapter);
            orderUpdateAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void changeUpdate(String aBoolean) {
        // A null typeStr means no record has been tapped yet, so nothing changes.
        if (typeStr != null) {
            // Maps the requested action to the row's new type: "1" stays "1", "2" becomes "4", "3"
            // stays "3", and any other value changes nothing but still refreshes. For example,
            // typeStr "2" with pint 3 sets the row at index 3 to type "4".
            if (typeStr.equals("1")) {
                handles.get(pint).setType("1");

            } else if (typeStr.equals("2")) {
                handles.get(pint).setType("4");
            } else if (typeStr.equals("3")) {
                handles.get(pint).setType("3");
            }
            orderUpdateAdapter.notifyDataSetChanged();
        }

    }
}
