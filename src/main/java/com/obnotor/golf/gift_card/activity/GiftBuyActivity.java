/*
 * Gift card purchase screen. The intent's type, "1" for an electronic card and "2" for a physical
 * one, chooses the visible section, the buy button background and what a purchase requires.
 * onCreate asks the presenter for the card template and the default address. The
 * giftCardTemplateDetail and defaultAddress callbacks fill the screen and set univalence,
 * realMoney, giftCardCoverId and addrId. The quantity buttons keep num between 1 and 20 and
 * recompute realMoney from univalence. Buying validates by type and submits the order, and
 * orderSubmit forwards the returned order id and realMoney to the pay screen.
 */
package com.obnotor.golf.gift_card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.gift_card.adapter.CiftBuyListAdapter;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.gift_card.http.impi.GiftDetailsImpl;
import com.obnotor.golf.gift_card.http.view.GiftDetailsView;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼品卡-购买
 */
public class GiftBuyActivity extends ObnoTorActivity<GiftDetailsView, GiftDetailsImpl> implements GiftDetailsView {


    @BindView(R.id.image_content_mainimage)
    ImageView imageContentMainimage;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_content_name)
    TextView textContentName;


    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;

    @BindView(R.id.ll_electronics)
    LinearLayout llElectronics;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;

    @BindView(R.id.text_buy)
    TextView textBuy;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.edit_blessinglanguage)
    EditText editBlessinglanguage;
    CiftBuyListAdapter adapter;

    /**
     * Backs the cover adapter; it is cleared and refilled in place so the adapter keeps holding
     * the same list instance.
     */
    List<GiftDetailsBean.GiftCardCoverVoListBean> listBeans = new ArrayList<>();

    /**
     * "1" or "2" from the intent; it also becomes the suffix of webType ("gift1" or "gift2") when
     * paying.
     */
    String type;
    /**
     * Filled by defaultAddress or by the address picker result; a physical-card purchase is
     * refused while it is empty.
     */
    String addrId;
    String blessingLanguage;//祝福语

    String giftCardTemplateId;
    String giftCardCoverId;
    String payTeamId;
    /**
     * Total price as text, shown on the buy button and sent with the order; with quantity 1 it is
     * the discounted unit price.
     */
    String realMoney;
    /**
     * Quantity as text, kept between 1 and 20 by the reduce and add buttons.
     */
    String num = "1";
    /**
     * Discounted unit price that every quantity change multiplies.
     */
    double univalence;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_buy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("礼品卡购买");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            llElectronics.setVisibility(View.VISIBLE);
            llEntity.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            llElectronics.setVisibility(View.GONE);
            llEntity.setVisibility(View.VISIBLE);
        }
        giftCardTemplateId = getIntent().getStringExtra("giftCardTemplateId");
        // The replies arrive through giftCardTemplateDetail and defaultAddress below.
        presenter.giftCardTemplateDetail(giftCardTemplateId);
        presenter.defaultAddress();
        final GiftBuyActivity activity = this;

        // A one-row grid scrolled sideways, so covers line up in a single horizontal strip.
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new CiftBuyListAdapter(listBeans, this, R.layout.item_gift_buy);
        rvListCity.setAdapter(adapter);
        // Single choice: clear every cover's flag, set it only on the clicked bean (matched by
        // identity), remember its id, then redraw the whole list.
        adapter.setOnClickView(bean -> {
            for (int i = 0; i < activity.listBeans.size(); i++) {
                activity.listBeans.get(i).setChoice(false);
                if (bean == activity.listBeans.get(i)) {
                    activity.listBeans.get(i).setChoice(true);
                }
            }
            giftCardCoverId = bean.getId();
            adapter.notifyDataSetChanged();
        });
        if (type.equals("1")) {
            textBuy.setBackgroundResource(R.drawable.bg_88c305_25);
        } else if (type.equals("2")) {
            textBuy.setBackgroundResource(R.drawable.bg_00ae66_25);
        }


    }


    @Override
    public void giftCardTemplateDetail(GiftDetailsBean bean) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_category_default);
        int radius = 10;  // 圆角半径
        // The radius is in dp and converted to pixels for the current screen density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(this, radius)));
        GlideApp.with(this)
                .load(bean.getMainImage())
                .centerCrop()
                .apply(requestOptions)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(imageContentMainimage);
        textContentName.setText(bean.getName());
        textPrice.setText(bean.getPrice());
        if (bean.getDiscountUserScene() != null) {
            //礼品卡折扣类型(1=折扣 2=代金卷)
            if (bean.getDiscountUserScene().getDiscountType().equals("2")) {
                realMoney = Double.valueOf(bean.getPrice()) - Double.valueOf(bean.getDiscountUserScene().getDiscountValue()) + "";
                univalence = Double.valueOf(bean.getPrice()) - Double.valueOf(bean.getDiscountUserScene().getDiscountValue());
            } else if (bean.getDiscountUserScene().getDiscountType().equals("1")) {
                // Percentage discount: the value is the percent taken off, e.g. price 100 and
                // value 15 give 100 - 100*15*0.01 = 85.0.
                realMoney = Double.valueOf(bean.getPrice()) - (Double.valueOf(bean.getPrice()) * (Double.valueOf(bean.getDiscountUserScene().getDiscountValue())) * .01) + "";
                univalence = Double.valueOf(bean.getPrice()) - (Double.valueOf(bean.getPrice()) * (Double.valueOf(bean.getDiscountUserScene().getDiscountValue())) * .01);

            }

        } else {
            // Without a discount the price text is used as is, so realMoney keeps the server's
            // formatting.
            realMoney = bean.getPrice();
            univalence = Double.valueOf(bean.getPrice());
        }
        textBuy.setText("立即购买¥" + realMoney + "元");


        // The first cover is preselected so an electronic order has a cover id; an empty list
        // leaves giftCardCoverId unset, and buying is then refused.
        listBeans.clear();
        listBeans.addAll(bean.getGiftCardCoverVoList());
        if (listBeans.size() != 0) {
            listBeans.get(0).setChoice(true);
            giftCardCoverId = listBeans.get(0).getId();
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.text_buy, R.id.img_reduce, R.id.img_add, R.id.ll_address})
    public void onViewClicked(View view) {
        int m;
        switch (view.getId()) {
            case R.id.img_reduce:
                // At quantity 1 nothing changes. Otherwise the total is univalence times the new
                // count in BigDecimal, e.g. 85.0 at count 2 gives "170.0".
                m = Integer.valueOf(num);
                if (m > 1) {
                    m -= 1;
                    num = String.valueOf(m);
                    realMoney = BigDecimal.valueOf(univalence).multiply(BigDecimal.valueOf(m)).toPlainString();
                }
                tvCount.setText(num);
                textBuy.setText("立即购买¥" + realMoney + "元");

                break;

            case R.id.img_add:
                m = Integer.valueOf(num);
                // Capped at 20; at the cap the labels are only refreshed.
                if (m < 20) {
                    m += 1;
                    num = String.valueOf(m);
                    realMoney = BigDecimal.valueOf(univalence).multiply(BigDecimal.valueOf(m)).toPlainString();
                }
                tvCount.setText(num);
                textBuy.setText("立即购买¥" + realMoney + "元");
                break;

            case R.id.ll_address:
                // Request code 1 is the one onActivityResult checks for the picked address.
                startActivityForResult(new Intent(this, MallHomeWebActivity.class).putExtra("type", "15"), 1);
                break;
            case R.id.text_buy:
                // An electronic card needs a chosen cover, and a physical card needs an address.
                // Only a physical card reads the greeting text, so for type "1" blessingLanguage
                // stays null.
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(giftCardCoverId)) {
                        toast("该礼品卡暂时无法购买");
                        return;
                    }
                } else if (type.equals("2")) {
                    if (TextUtils.isEmpty(addrId)) {
                        toast("请选择地址");
                        return;
                    }
                    blessingLanguage = editBlessinglanguage.getText().toString();
                }
                // The order's reply comes back through orderSubmit, which opens payment.
                presenter.orderSubmit(giftCardTemplateId, giftCardCoverId, num, type, realMoney, payTeamId, addrId, blessingLanguage);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker returns the chosen address as a serializable extra under
                    // "address".
                    GiftAddressBean bean = (GiftAddressBean) data.getSerializableExtra("address");
                    addrId = bean.getAddressId();
                    textAddress.setText(bean.getMemberName() + "      " + bean.getAddressAll() + bean.getDetailAddress());
                }
            }
        }
    }

    @Override
    public void defaultAddress(GiftAddressBean bean) {
        // With no default address addrId stays empty, so a physical-card buyer must pick one
        // first.
        if (bean == null) {
            return;
        }
        addrId = bean.getAddressId();
        textAddress.setText(bean.getMemberName() + "      " + bean.getAddressAll() + bean.getDetailAddress());
    }

    @Override
    public void orderSubmit(GiftBuyBean bean) {
        //支付传给后台的参数不一样   webType=gift1 电子礼品卡  webType=gift2 线下实体卡
        startActivity(new Intent(this, ObnoTorPayActivity.class)
                .putExtra("orderId", bean.getOrderId())
                .putExtra("orderType", "shop")
                .putExtra("money", Double.valueOf(realMoney))
                .putExtra("payType", "1")
                .putExtra("webType", "gift" + type));
    }

    @Override
    public void shareRecord(String bean) {

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        this.presenter = new GiftDetailsImpl();
    }

    /**
     * Converts dp to pixels rounded to the nearest whole pixel, e.g. density 2.0 and 10 dp give
     * 10*2.0+0.5 = 20.5, which truncates to 20.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
