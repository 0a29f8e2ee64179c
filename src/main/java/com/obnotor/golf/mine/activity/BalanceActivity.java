/*
 * Shows the account balance and links to the recharge, withdrawal, commission, record and
 * pay-password screens. onCreate reads the logged-in user from UserInfoManager to choose the
 * password label and which rows show. It then registers for EventBus events and asks
 * BalancePresenterImpl for the balance, which onBalanceSuc puts on screen. Later events bring
 * either a delayed balance reload or a user-info reload. onUserInfo re-reads the stored user and
 * relabels the password row. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.commission.activity.CommissionActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.bean.LimitedTimeBean;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.BalancePresenterImpl;
import com.obnotor.golf.mine.view.BalanceView;
import com.obnotor.golf.shop.bean.CollectionBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends ObnoTorActivity<BalanceView, BalancePresenterImpl> implements BalanceView {

    @BindView(R.id.balanceMoney)
    TextView balanceMoney;
    @BindView(R.id.chongZhi)
    RelativeLayout chongZhi;
    @BindView(R.id.tiXian)
    RelativeLayout tiXian;
    @BindView(R.id.yongJin)
    RelativeLayout yongJin;
    @BindView(R.id.tv_common_btn)
    TextView tv_right;
    @BindView(R.id.modify_pwd)
    RelativeLayout modify_pwd;
    @BindView(R.id.tv_modify_pwd)
    TextView tv_modify_pwd;
    /**
     * onClick reads isSetting and userType from this bean, and onUserInfo replaces it.
     */
    UserInfoBean userInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("我的余额");
        tv_right.setText("交易记录");

        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(BalanceActivity.this);
        // With no logged-in user, the rows and the password label keep their layout state.
        if(userInfoBean!=null ){
            // The label follows isSetting: empty keeps the layout text, "true" shows the
            // set-password text, and any other value, such as "false", shows the change-password
            // text.
            if(StringUtil.isEmpty(userInfoBean.getIsSetting())){
                // An empty flag leaves the password label as laid out.
            } else if("true".equals(userInfoBean.getIsSetting())){
                tv_modify_pwd.setText("设置支付密码");
            } else {
                tv_modify_pwd.setText("修改支付密码");
            }

            // Only user types "3", "4" and "8" see the tiXian row; a type such as "24" hides it.
            if (userInfoBean.getUserType().equals("3") ||
                    userInfoBean.getUserType().equals("4") ||
                    userInfoBean.getUserType().equals("8")){
                tiXian.setVisibility(View.VISIBLE);
            }else {
                tiXian.setVisibility(View.GONE);
            }
            // yongJin is hidden for every loaded user, whatever the type.
            yongJin.setVisibility(View.GONE);
        }

        // onEvent receives events only between this call and the unregister call in onDestroy.
        EventBusUtil.register(this);

        presenter.balanceData();
    }

    @Override
    protected void createPresenter() {
        presenter = new BalancePresenterImpl();
    }

    @OnClick({R.id.chongZhi, R.id.tiXian, R.id.yongJin, R.id.tv_common_btn,R.id.modify_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongZhi:
                // Recharge always starts with an empty teamId and type 0.
                startActivity(new Intent(BalanceActivity.this, BalanceRechargeActivity.class).putExtra("teamId", "").putExtra("type",0));
                break;
            case R.id.tiXian:
                // Passes whatever text balanceMoney shows at that moment, which is the layout text
                // until onBalanceSuc has run.
                startActivity(new Intent(BalanceActivity.this, BalanceWithdrawalActivity.class).putExtra("TiXianMoney", balanceMoney.getText().toString()).putExtra("activityType","3"));
                break;
            case R.id.yongJin:
                startActivity(new Intent(BalanceActivity.this, CommissionActivity.class).putExtra("TiXianMoney", balanceMoney.getText().toString()));
                break;
            case R.id.tv_common_btn:
                startActivity(new Intent(BalanceActivity.this, BalanceRecordActivity.class));
                break;
            case R.id.modify_pwd:
                // Traced: isSetting "true" opens EnterPayPasswordActivity with that flag. When
                // isSetting is "false" or empty, user type "24" also opens
                // EnterPayPasswordActivity, and every other type opens
                // ChangePayPsdSendCodeActivity.
                if(!TextUtils.isEmpty(userInfoBean.getIsSetting()) && !userInfoBean.getIsSetting().equals("false")){
                    startActivity(new Intent(BalanceActivity.this, EnterPayPasswordActivity.class).putExtra("firstSetBool",userInfoBean.getIsSetting()));
                } else {
                    if(userInfoBean.getUserType().equals("24")){
                        startActivity(new Intent(BalanceActivity.this, EnterPayPasswordActivity.class).putExtra("firstSetBool",userInfoBean.getIsSetting()));
                    } else {
                        startActivity(new Intent(BalanceActivity.this, ChangePayPsdSendCodeActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBalanceSuc(CollectionBean collectionBean) {
        // A null result shows "0" rather than keeping an older figure.
        if (collectionBean != null) {
            balanceMoney.setText(collectionBean.getBalance());
        }else {
            balanceMoney.setText("0");
        }
    }

    @Override
    public void onBalanceYucunSuc(PrestoreBean prestoreBean) {

    }

    @Override
    public void onUserInfo() {
        // The bean is re-read from UserInfoManager, so the label follows the stored user; an empty
        // isSetting leaves the label unchanged.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(BalanceActivity.this);
        if(userInfoBean!=null && !StringUtil.isEmpty(userInfoBean.getIsSetting())){
            if("true".equals(userInfoBean.getIsSetting())){
                tv_modify_pwd.setText("设置支付密码");
            } else {
                tv_modify_pwd.setText("修改支付密码");
            }
        }
    }

    @Override
    public void findActivityById(LimitedTimeBean pmBean) {

    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so views and the Handler below can
     * be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        switch (eventNoticeBean.getTypeId()) {
            case 262165:
                // refresh the balance after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.balanceData();
                    }
                }, 1000);
                break;
            case 262178:
                presenter.getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery, so onEvent is not called on a destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_balance;
    }
}
