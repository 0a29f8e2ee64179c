/*
 * Settings screen that fills its switches and labels from the logged-in user's stored preferences
 * and profile, then opens sub-screens when items are tapped. The notification switch turns MobPush
 * delivery on or off and saves the choice per user. The privacy switch cannot be toggled directly:
 * a tap on its row sends the opposite value through the MineImpl presenter, and the switch flips
 * only in the setting() view callback. Logout shuts down the chat session, the user session and
 * push, then restarts the home screen as a fresh task.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.mob.pushsdk.MobPush;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.mine.presenter.impl.MineImpl;
import com.obnotor.golf.mine.view.MineView;
import com.obnotor.golf.view.CommonItem;

/**
 * @name 设置页
 */

public class SettingActivity extends ObnoTorActivity<MineView, MineImpl> implements MineView {
    @BindView(R.id.tv_server)TextView tvServer;
    //消息通知
    @BindView(R.id.item_news_notify) CommonItem newsItem;
    /**
     * Privacy switch. It is unchecked when there is no user or the user's privacy value is "0",
     * and checked for any other value.
     */
    @BindView(R.id.item_circle) CommonItem itemCircle;
    //铃声
    @BindView(R.id.item_ring_notify) CommonItem ringItem;
    //震动
    @BindView(R.id.item_shake_notify) CommonItem shakeItem;
    //版本名
    @BindView(R.id.item_verSon) TextView exVersion;
    //专属码
    @BindView(R.id.item_invite_code) CommonItem exItem;
    @BindView(R.id.xieyi)TextView xieyi;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        //服务协议
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, RegisterTipActivity.class).putExtra("type", 1));
            }
        });
    }
    private void initView(){
        initGoBack();
        ringItem.setVisibility(View.GONE);
        shakeItem.setVisibility(View.GONE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor edit = pref.edit();
        final UserInfoBean userInfo = UserInfoManager.sharedInstance().
                getCurrentLoginUserInfo(this);
        if (userInfo != null) {
            // The key is the user id plus "Closenotification", so each account keeps its own flag.
            // The default is true, so an account with nothing stored shows notifications on. The
            // stored value equals the switch state, so true means push is on.
            if (pref.getBoolean(userInfo.getUserId() + "Closenotification", true)) {
                newsItem.switchBtn.setChecked(true);
            } else {
                newsItem.switchBtn.setChecked(false);
            }
        }
        if (userInfo == null || userInfo.getPrivacy().equals("0")){
            itemCircle.switchBtn.setChecked(false);
        }else{
            itemCircle.switchBtn.setChecked(true);
        }
        // A tap on the switch itself does nothing. The item_circle row click asks the presenter
        // for the change, and setting() flips the switch afterwards.
        itemCircle.switchBtn.setClickable(false);
        // The listener is attached only after the initial setChecked calls, so loading the saved
        // state does not fire push start or stop calls.
        newsItem.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                newsItem.switchBtn.setChecked(isChecked);
                if (isChecked){
                    // Push is restarted only if it was stopped. Turning it on again re-registers
                    // the receiver, then uses the user id as both the tag and the alias.
                    if (MobPush.isPushStopped()){
                        MobPush.restartPush();
                    }
                    MobPush.addPushReceiver(PushReceiveImpl.getInstance().getReceiver());
                    MobPush.addTags(new String[]{userInfo.getUserId()});
                    MobPush.setAlias(userInfo.getUserId());
                }else{
                    // Same teardown order as logout: clear the tags, detach the receiver, then
                    // stop push.
                    MobPush.cleanTags();
                    MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
                    MobPush.stopPush();
                }
                // commit() writes synchronously, so the choice is on disk before the listener
                // returns.
                edit.putBoolean(userInfo.getUserId() + "Closenotification", isChecked);
                edit.commit();
            }
        });
        ringItem.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        shakeItem.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        if (userInfo != null) {
            exItem.rightText.setText(userInfo.getRecExclusiveNo());
        }
        // The version label is a fixed string, not read from the installed package.
        exVersion.setText("V3.3.2");
        settitle("设置");
    }
    /**
     * 各种点击事件
     *
     * @param view
     */
    @OnClick({R.id.item_black, R.id.item_circle, R.id.btn_logout,
            R.id.item_invite_code,R.id.item_psd, R.id.item_test,
            R.id.item_feedback, R.id.item_address, R.id.item_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_psd:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.item_black:   //黑名单
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.item_feedback: //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.btn_logout: //退出登录
                logout();
                break;
            case R.id.item_test:  //测试
                startActivity(new Intent(this, ChangeSeriveActicity.class));
                break;
            case R.id.item_invite_code://修改专属码
                // The request code is the same constant as the "type" extra, so onActivityResult
                // can match the result to this launch.
                startActivityForResult(new Intent(this, SingleEditActivity.class).putExtra("type", SingleEditActivity.TYPE_EXCLUSIVE_CODE), SingleEditActivity.TYPE_EXCLUSIVE_CODE);
                break;
            case R.id.item_address:
                startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type","4"));
                break;
            case R.id.item_protocol:
                startActivity(new Intent(this, RegisterTipActivity.class).putExtra("type", 4));
                break;
            case R.id.item_circle:
                // Sends the opposite of the current state. A checked switch sends "0" to turn
                // privacy off, and an unchecked one sends "1".
                if (itemCircle.switchBtn.isChecked()){
                    presenter.setting("0");
                }else{
                    presenter.setting("1");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold. A cancelled edit or a result without data leaves the shown code
        // unchanged.
        if (requestCode == SingleEditActivity.TYPE_EXCLUSIVE_CODE && resultCode == RESULT_OK && data != null) {
            String exclusiveNo = data.getStringExtra("exclusiveNo");
            // The new code is shown at once, then the profile is requested again from the
            // presenter.
            exItem.rightText.setText(exclusiveNo);
            presenter.getUserInfo();
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MineImpl();
    }

    public void launchAppDetail(String speciDis) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse("market://search?q=" + speciDis);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Order: chat logout, then clear the local user session, post event 12291 through
     * EventBusUtil, and stop push so a logged-out device gets no more messages for the old
     * account.
     */
    private void logout() {
        JMessageClient.logout();
        UserManager.sharedInstance().logout(this);
        EventBusUtil.post(new EventNoticeBean(12291));
        MobPush.cleanTags();
        MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
        MobPush.stopPush();
        Intent i = new Intent(SettingActivity.this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so HomeActivity
        // becomes the only screen. finish() also closes this one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("tuichu", "tuichu");
        startActivity(i);
        finish();
    }

    @Override
    public void getUserInfo(String userId) {
    }

    @Override
    public void ticketNumber(PageNBean ticketNum) {

    }

    @Override
    public void userSign(String sign) {
    }

    @Override
    public void getCommon(RootResponseModel common) {

    }

    /**
     * Called back after a privacy change. It ignores the privacy argument and simply inverts the
     * switch. For example, a checked switch that sent "0" becomes unchecked. This stays correct
     * only while each callback pairs with one row click. It then posts event 16388.
     */
    @Override
    public void setting(String privacy) {
        toast("设置成功");
        if (itemCircle.switchBtn.isChecked()){
            itemCircle.switchBtn.setChecked(false);
        }else{
            itemCircle.switchBtn.setChecked(true);
        }
        EventBusUtil.post(new EventNoticeBean(16388));
    }
}
