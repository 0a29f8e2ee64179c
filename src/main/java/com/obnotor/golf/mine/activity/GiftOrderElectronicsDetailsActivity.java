/*
 * Shows the gift card template behind an electronic gift card order and shares a link to it
 * through WeChat chat or Moments. onCreate reads the serialized "orderBean" extra and asks the
 * presenter for the template, whose callback fills the image, name and price and keeps the
 * template in bean. Tapping text_hairpin opens a bottom sheet; a WeChat choice stores the platform
 * name in wxName and calls presenter.shareRecord with the blessing and remark text. The
 * shareRecord callback then builds the share from bean, wxName and the order id and closes the
 * activity, so it relies on the template having loaded first.
 */
package com.obnotor.golf.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.gift_card.http.impi.GiftDetailsImpl;
import com.obnotor.golf.gift_card.http.view.GiftDetailsView;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.util.AESCoder;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 礼品卡订单详情---电子礼品卡
 */
public class GiftOrderElectronicsDetailsActivity extends ObnoTorActivity<GiftDetailsView, GiftDetailsImpl> implements GiftDetailsView {
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.image_content_mainimage)
    ImageView imageContentMainimage;
    @BindView(R.id.text_content_name)
    TextView textContentName;
    @BindView(R.id.edit_blessinglanguage)
    EditText editBlessinglanguage;
    @BindView(R.id.edit_remarks)
    EditText editRemarks;
    /**
     * Order passed in by the caller; its template id drives the detail request and its id goes
     * into the share record and the link.
     */
    GifrAreaBean orderBean;
    /**
     * Used here only to check whether WeChat is installed before sharing.
     */
    private IWXAPI wxAPI;
    /**
     * Set by whichever dialog option was chosen and read by shareRecord to pick the target
     * platform.
     */
    String wxName;
    /**
     * Null until giftCardTemplateDetail runs; shareRecord reads its name and image.
     */
    GiftDetailsBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_order_electronics_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("礼品卡发卡详情");
        wxAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        wxAPI.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        orderBean = (GifrAreaBean) getIntent().getSerializableExtra("orderBean");
        presenter.giftCardTemplateDetail(orderBean.getGiftCardTemplateId());
    }

    /**
     * Part of GiftDetailsView, like defaultAddress below; neither has work to do on this screen.
     */
    @Override
    public void orderSubmit(GiftBuyBean bean) {

    }

    @Override
    public void defaultAddress(GiftAddressBean bean) {

    }

    @Override
    public void giftCardTemplateDetail(GiftDetailsBean bean) {
        this.bean = bean;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.image_category_default);
        // This assignment replaces the options above, leaving only 10 dp rounded corners;
        // placeholder and error images are set on the load chain instead.
        options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(this, 10)));
        GlideApp.with(this).load(bean.getMainImage())
                .centerCrop()
                .apply(options)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(imageContentMainimage);
        textContentName.setText(bean.getName());
        textPrice.setText(bean.getPrice());
    }

    @OnClick(R.id.text_hairpin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_hairpin:
                showBottomDialog();
                break;
        }
    }

    /**
     * Bottom-anchored full-width sheet reusing the share layout, with the QR code and circle
     * options hidden so that WeChat chat, Moments and cancel are the options left.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View bottomView = View.inflate(this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(bottomView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvTitle = bottomView.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");
        bottomView.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each WeChat option dismisses the sheet only after starting shareRecord; when WeChat is
        // not installed the sheet stays open and a toast is shown.
        bottomView.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                } else {
                    wxName = WechatMoments.NAME;
                    presenter.shareRecord(orderBean.getId(), editBlessinglanguage.getText().toString(), editRemarks.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        bottomView.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                } else {
                    wxName = Wechat.NAME;
                    presenter.shareRecord(orderBean.getId(), editBlessinglanguage.getText().toString(), editRemarks.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        bottomView.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    /**
     * The share uses the blessing text, or a default line when it is empty, together with bean's
     * name and image.
     */
    @Override
    public void shareRecord(String code) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(wxName);
        oks.disableSSOWhenAuthorize();
        oks.setSilent(false);
        oks.setTitle(bean.getName());
        if (TextUtils.isEmpty(editBlessinglanguage.getText().toString())) {
            oks.setText("您有一张礼品卡待领取");
        } else {
            oks.setText(editBlessinglanguage.getText().toString());
        }
        oks.setImageUrl(bean.getMainImage());
        // The link carries {"giftCardId":<order id>} through AESCoder.jia as the data parameter
        // under BaseConfig.ip, and the whole URL is then passed through URLDecoder.decode.
        oks.setUrl(URLDecoder.decode("http://" + BaseConfig.ip + "/giftCard/index.html?data=" + AESCoder.jia("{\"giftCardId\":" + orderBean.getId() + "}")));
        // The callbacks only log the outcome; nothing on screen reacts to it.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //打开成功回调
                Log.e("礼品卡", "成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //打开分享异常回调
                Log.e("礼品卡", "失败" + throwable.getMessage());
                Log.e("礼品卡", "失败" + throwable.getStackTrace());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //打开分享取消回调
                Log.e("礼品卡", "取消");
            }
        });
        oks.show(this);
        // The activity finishes right after the share UI is shown.
        finish();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GiftDetailsImpl();
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating: 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
