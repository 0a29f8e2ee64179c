/*
 * Fills a details screen for a single gift-card order that arrives in the starting Intent under
 * the "orderBean" extra. onCreate reads that order once and copies its first line item, total,
 * order number, payment name, creation time and delivery fields into the bound views. Tapping
 * text_collect sends the order id to the GiftAreaImpl presenter. The result comes back through
 * takeOver(String), which hides that view. Tapping text_contact passes a fixed number to
 * CommonUtil.setCall. The other GiftAreaView callbacks do nothing on this screen.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.presenter.impl.GiftAreaImpl;
import com.obnotor.golf.mine.view.GiftAreaView;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

/**
 *         礼品卡实体卡详情
 */

public class GiftOrderEntityDetailsActivity extends ObnoTorActivity<GiftAreaView, GiftAreaImpl> implements GiftAreaView {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.push_unread)
    ImageView pushUnread;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_btn)
    TextView tvCommonBtn;
    @BindView(R.id.iv_common_image_right)
    ImageView ivCommonImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.image_exhibition)
    ImageView imageExhibition;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_actual_payment)
    TextView textActualPayment;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_mode)
    TextView textMode;
    @BindView(R.id.text_invoice)
    TextView textInvoice;
    @BindView(R.id.text_payment_time)
    TextView textPaymentTime;
    @BindView(R.id.text_order_time)
    TextView textOrderTime;
    @BindView(R.id.text_delivery)
    TextView textDelivery;
    @BindView(R.id.text_information)
    TextView textInformation;
    @BindView(R.id.text_courier_number)
    TextView textCourierNumber;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.text_collect)
    TextView textCollect;

    /**
     * Set once in onCreate and read again by the text_collect click, which needs it for
     * getEfOrderId.
     */
    OrderShopCenterTitle orderBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_order_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("订单详情");
        // Precondition: the Intent must carry a Serializable OrderShopCenterTitle under
        // "orderBean", or orderBean is null and the next line throws NullPointerException. Its
        // item list must also hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        orderBean = (OrderShopCenterTitle) getIntent().getSerializableExtra("orderBean");

        // Only the first line item is shown, even when an order has several; its main image is
        // loaded with GlideRoundTransform(6) for rounded corners.
        GlideApp.with(this).load(orderBean.getOrderItemVoList().get(0).getGiftCardTemplateMainImage()).transform(new GlideRoundTransform(6)).into(imageExhibition);
        textTitle.setText(orderBean.getOrderItemVoList().get(0).getGoodsName());
        // The count goes between fixed text, so a num of 2 gives "数量:2    实体卡".
        textNum.setText("数量:" + orderBean.getOrderItemVoList().get(0).getNum() + "    实体卡");
        // The money value is appended as it converts to a string, with no formatting of its own,
        // after the "合计¥" prefix.
        textActualPayment.setText("合计¥" + orderBean.getOrderMoney());

        textNumber.setText(orderBean.getSn());
        textMode.setText(orderBean.getPaymentName());
        textOrderTime.setText(orderBean.getCreateTime());

        // Only statuses 49 and 42 hide text_collect up front; any other status leaves it as the
        // layout declares.
        if (orderBean.getStatus() == 49 || orderBean.getStatus() == 42) {
            textCollect.setVisibility(View.GONE);
        }

        textDelivery.setText(orderBean.getLogiName());
        // Recipient name and phone share one view, joined by three spaces.
        textInformation.setText(orderBean.getName() + "   " + orderBean.getTel());
        textCourierNumber.setText(orderBean.getShipNo());
        textAddress.setText(orderBean.getAddress());
    }

    /**
     * The presenter is replaced after the base setup, so onViewClicked always talks to this
     * GiftAreaImpl.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GiftAreaImpl();
    }

    @OnClick({R.id.text_contact, R.id.text_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_contact:
                CommonUtil.setCall(GiftOrderEntityDetailsActivity.this, "000-00000000");
                break;
            case R.id.text_collect:
                // Appending "" turns the order id into the String that takeOver expects, whatever
                // its numeric or object type.
                presenter.takeOver(orderBean.getEfOrderId()+"");
                break;
        }
    }

    /**
     * Left empty: this screen loads nothing through these GiftAreaView hooks and only reacts to
     * takeOver.
     */
    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }


    @Override
    public void onReload() {

    }

    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> orderShopCenterTitles) {

    }

    @Override
    public void giftCardList(String artype, List<GifrAreaBean> gifrAreaBeans) {

    }

    /**
     * msg is ignored and a fixed toast is shown. Hiding text_collect removes the tap target, so
     * the same request can't be sent again from this screen.
     */
    @Override
    public void takeOver(String msg) {
        textCollect.setVisibility(View.GONE);
        toast("确认收货成功");
    }
}
