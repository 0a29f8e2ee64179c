/*
 * Shows a team's fee balance for the "teamId" extra and links to the recharge, payment-password
 * and trade-record screens. onCreate reads the "useTeamFee" flag: 1 shows the password row and the
 * record button, and any other value hides them; the withdraw and commission rows are always
 * hidden. The presenter is asked for the balance and the password status, which arrive in
 * onBalanceSuc and onTeamsetpwdData. Event-bus events trigger either a delayed balance reload or a
 * password-status reload. The subscription made in onCreate is removed in onDestroy.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.presenter.impl.TeamBalancePresenterImpl;
import com.obnotor.golf.ballteam.view.TeamBalanceView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 队费余额
* */
public class TeamBalanceActivity extends ObnoTorActivity<TeamBalanceView, TeamBalancePresenterImpl>
        implements TeamBalanceView {

    @BindView(R.id.chongZhi)
    RelativeLayout chongZhi;//充值
    @BindView(R.id.tiXian)
    RelativeLayout tiXian;//提现
    @BindView(R.id.modify_pwd)
    RelativeLayout modify_pwd;//修改密码
    @BindView(R.id.tv_modify_pwd)
    TextView tv_modify_pwd;
    @BindView(R.id.tv_common_btn)
    TextView tv_right;//右边标题
    @BindView(R.id.balanceMoney)
    TextView balanceMoney;
    @BindView(R.id.yongJin)
    RelativeLayout yongJin;//佣金

    String teamId;
    UserInfoBean userInfoBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_balance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("队费余额");
        tv_right.setText("交易记录");
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        teamId = getIntent().getStringExtra("teamId");
        // Defaults to 0 when the extra is missing, which hides the password row and record button.
        useTeamFee = getIntent().getIntExtra("useTeamFee", 0);

        if (useTeamFee == 1) {
            modify_pwd.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
        } else {
            modify_pwd.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
        }

        tiXian.setVisibility(View.GONE);
        yongJin.setVisibility(View.GONE);


        // Registered before the requests go out so that events from the next screens reach Event;
        // onDestroy must unregister to end the subscription.
        EventBusUtil.register(this);
        presenter.balanceData(teamId);
        presenter.getTeamPasswordData(teamId);
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamBalancePresenterImpl();

    }

    @Override
    public void onBalanceSuc(CollectionBean bean) {
        if (bean != null) {
            // A null reply shows "0" instead of leaving the previous text.
            balanceMoney.setText(bean.getTeamBalance());
        } else {
            balanceMoney.setText("0");
        }
    }

    /**
     * Copied from the password-status reply and passed on unchanged as "firstSetBool" when opening
     * the password screen.
     */
    boolean teamIsSetting;
    int useTeamFee;

    @Override
    public void onTeamsetpwdData(CollectionBean bean) {
        teamIsSetting = bean.isTeamIsSetting();
        // true shows the "set payment password" label and false shows "modify payment password".
        if (teamIsSetting) {
            tv_modify_pwd.setText("设置支付密码");
        } else {
            tv_modify_pwd.setText("修改支付密码");
        }
    }

    @Override
    public void onBalanceYucunSuc(PrestoreBean bean) {

    }

    @OnClick({R.id.chongZhi, R.id.modify_pwd, R.id.tiXian, R.id.tv_common_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chongZhi:
                // Passes teamId so the recharge screen works on this team.
                startActivity(new Intent(this, BalanceRechargeActivity.class).putExtra("teamId", teamId).putExtra("type", 1));
                break;
            case R.id.modify_pwd:
                startActivity(new Intent(this, TeamEnterPayPasswordActivity.class).putExtra("firstSetBool", teamIsSetting).putExtra("teamId", teamId));
                break;
            case R.id.tv_common_btn:
                startActivity(new Intent(this, TeamTradingRecordActivity.class).putExtra("teamId", teamId));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean bean) {
        switch (bean.getTypeId()) {
            // Posts the balance request on a new Handler with a 1000 ms delay instead of asking at
            // once.
            case 262165: //延迟刷新余额
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        presenter.balanceData(teamId);
                    }
                }, 1000);
                break;
            case 262178:
                // Reloads the password status for the team id carried in the event's message, not
                // for the teamId field.
                presenter.getTeamPasswordData(bean.getMsg());
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so this activity stops receiving events after
        // it is destroyed.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
