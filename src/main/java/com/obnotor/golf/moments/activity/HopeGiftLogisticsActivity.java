/*
 * Shows the recipient, phone, address, waybill number and carrier of a gift, chosen by the
 * "hopeId" intent extra, and opens a logistics screen when the tracking row is tapped. onCreate
 * asks the presenter for the data. onGetGiftMsg stores the returned bean in giftBean and fills the
 * views. The tracking row's click handler reads giftBean, so a tap before data arrives does
 * nothing. Almost every other SupportView callback is left empty here.
 */
package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.activity.CheckGoodLiuActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.impl.SupportPresenterImpl;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

/**
 * 领奖信息
 */

public class HopeGiftLogisticsActivity extends ObnoTorActivity<SupportView, SupportPresenterImpl> implements SupportView {

    @BindView(R.id.name)
    TextView tvName;//收件人
    @BindView(R.id.phone)
    TextView tvPhone;//手机号
    @BindView(R.id.address)
    TextView tvAddress;//地址
    @BindView(R.id.tracking_number)
    CommonItem commonItem;//运单号/物流信息

    /**
     * Written only by onGetGiftMsg with a non-null bean, and stays null until then; the click
     * handler checks for that null.
     */
    HopeGiftBean giftBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_get_hope_msg;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after the base call, so it replaces any presenter the base call may have set.
        presenter = new SupportPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("领取信息");
        // A missing extra gives 0, which is still sent as the string "0".
        int id = getIntent().getIntExtra("hopeId", 0);
        presenter.getHopeMsg(String.valueOf(id));
        commonItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftBean != null) {
                    Intent intent = new Intent(HopeGiftLogisticsActivity.this, CheckGoodLiuActivity.class);
                    // Only the carrier name and waybill number are copied into the title bean, and
                    // it is passed under the key "WuliuBean".
                    OrderShopCenterTitle title = new OrderShopCenterTitle();
                    title.setLogiName(giftBean.getCompany());
                    title.setShipNo(giftBean.getWaybillNo());
                    intent.putExtra("WuliuBean", title);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSupportData(List<SupporterBean> mDatas) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onSupportDetail(SupportBean supportBean) {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onBusinessPaySuc(String message) {

    }

    @Override
    public void onTeamMoneyManager(String message) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeanList) {

    }

    @Override
    public void onGetHopeMsg(CollectionBean bean) {
    }

    @Override
    public void onGetGiftMsg(HopeGiftBean bean) {
        // A null bean is ignored, so the views keep whatever they showed before.
        if (bean != null) {
            giftBean = bean;
            // Null or empty fields show the placeholder "未知" instead of a blank.
            tvName.setText(TextUtils.isEmpty(bean.getConsignee()) ? "未知" : bean.getConsignee());
            tvPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "未知" : bean.getPhone());
            tvAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "未知" : bean.getAddress());
            // Html.fromHtml renders the label gray and the number green; a missing number shows
            // the placeholder in green.
            String numString = "<font color=\"#656565\">运单号：</font>" +
                    "<font color=\"#00AE66\">" + (TextUtils.isEmpty(bean.getWaybillNo()) ? "未知" : bean.getWaybillNo()) + "</font>";
            commonItem.titleTv.setText(Html.fromHtml(numString));//运单号
            commonItem.rightText.setText(TextUtils.isEmpty(bean.getCompany()) ? "未知" : bean.getCompany());//物流信息
            // Both texts are made visible only after real values have been set.
            commonItem.titleTv.setVisibility(View.VISIBLE);
            commonItem.rightText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateOrder(String message) {

    }

    @Override
    public void transferConfirm(TransferConfirmBean transferConfirmBean) {

    }
}
