/*
 * Shows a payment-success screen whose message and follow-up navigation depend on the "type",
 * "webType" and "isPaymentType" intent extras, read once in initData. The order-detail button
 * sends course orders to the order center and shop orders to a shop order list, a mall web page or
 * a gift tab chosen by webType. Any other type goes home, and the home button always goes home.
 * Every button route finishes this screen, and back presses are swallowed, so the user leaves
 * through a button.
 */
package com.obnotor.golf.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.GiftTabActivity;
import com.obnotor.golf.mine.activity.OrderCenterActivity;
import com.obnotor.golf.mine.activity.OrderShopCenterActivity;

public class ObnoTorPayResultActivity extends ObnoTorActivity {


    @BindView(R.id.pay_sufContent) TextView payContent;

    @BindView(R.id.pay_text) TextView pay_text;

    private String orderId;

    /**
     * 支付的是什么类型的订单 course/shop,用于判断查看订单详情时的跳转页面逻辑
     */
    private String orderType;

    private String webType = null;
    /**支付用于赛事报名进入*/
    private String isPaymentType = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The "type" extra must be present, because both initData and onClick call equals on it
        // directly.
        orderType = getIntent().getStringExtra("type");
        isPaymentType = getIntent().getStringExtra("isPaymentType");

        pay_text.setText(getResources().getString(R.string.pay_suc));
        webType=getIntent().getStringExtra("webType");

        // Course orders get the standard hint and shop orders get a blank line when webType is
        // "gift", or a shipping notice otherwise. Any other type string is shown as the message
        // itself.
        if (orderType.equals("course")) {
            payContent.setText(getString(R.string.pay_suc_hint));
        } else if (orderType.equals("shop")) {
            if("gift".equals(webType)){
                payContent.setText(" ");
            }else {
                payContent.setText("正在为您准备发货");
            }
        } else {
            payContent.setText(orderType);
        }
    }

    @OnClick({R.id.btn_pay_order_detail,R.id.btn_pay_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_order_detail:
                if (orderType.equals("course")) {
                    startActivity(new Intent(ObnoTorPayResultActivity.this, OrderCenterActivity.class)
                            .putExtra("orderType", 2));
                    finish();
                } else if (orderType.equals("shop")) {
                    // With no webType the shop order list opens. Otherwise webType picks mall page
                    // type "14" or "17" or gift tab 0 or 1, and an unmatched value opens nothing
                    // before finishing.
                    if(webType==null){
                        startActivity(new Intent(ObnoTorPayResultActivity.this, OrderShopCenterActivity.class));
                    }else{
                        if (webType.equals("webview")){
                            if (!TextUtils.isEmpty(isPaymentType) && isPaymentType.equals("matchType")) {

                            } else {
                                startActivity(new Intent(ObnoTorPayResultActivity.this, MallHomeWebActivity.class).putExtra("type","14"));
                            }
                        }else if(webType.equals("gift1")){
                            startActivity(new Intent(ObnoTorPayResultActivity.this, GiftTabActivity.class).putExtra("type",0));
                        }else if(webType.equals("gift2")){
                            startActivity(new Intent(ObnoTorPayResultActivity.this, GiftTabActivity.class).putExtra("type",1));
                        }else if(webType.equals("webview20")){
                            startActivity(new Intent(ObnoTorPayResultActivity.this, MallHomeWebActivity.class).putExtra("type","17"));
                        }

                    }
                    finish();
                }else{
                    backHome();
                    finish();
                }
                break;
            case R.id.btn_pay_home:
                backHome();
                finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay_result;
    }




    /**
     * Leaving out super makes the back key do nothing, so the user must tap one of the two
     * buttons, each of which finishes this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
