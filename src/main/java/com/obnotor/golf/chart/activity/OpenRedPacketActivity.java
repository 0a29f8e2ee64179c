/*
 * Red-packet dialog that reads the packet id, title, sender id and chat message from the intent.
 * It shows the sender's avatar and name from the local user table, then asks the presenter for the
 * packet's state. The reply comes back in getRedPacketState, where the JSON status decides one of
 * three things: offer the open button, show an expired or empty notice, or go straight to
 * RedPacketReceiversActivity. The open, close and more views all route to onClick, and several
 * paths also save a new status for msg in the IM message store. Most of the other IIMView methods
 * are empty or return a fixed value.
 */
package com.obnotor.golf.chart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.db.dao.UserDao;
import com.solrenor.imlib.manager.IMDaoHelper;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.bean.RedPacketBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.chart.presenter.IMPresenter;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;
import java.util.Map;

public class OpenRedPacketActivity extends FragmentActivity implements IIMView {

    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_packet_name)
    TextView tvName;
    @BindView(R.id.tv_packet_bless)
    TextView tvBless;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.tv_more)
    TextView tvMore;

    String id;
    String title;
    ECMessage msg;
    /**
     * The presenter is created directly here, and this activity is passed along with the request
     * in onCreate.
     */
    private IMPresenter<IIMView> presenter = new IMImpl();

    /**
     * This starts as an empty bean and is filled only for status 2. If the more action is reached
     * any other way, it sends the empty bean.
     */
    RedPacketBean redPacketBean = new RedPacketBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        ButterKnife.bind(this);
        // The packet card stays hidden until a state reply decides what to show.
        rlOpen.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        String form = getIntent().getStringExtra("form");
        // The chat message that carries the packet. Its status is written to the IM store as the
        // packet is handled.
        msg = getIntent().getParcelableExtra("msg");
        UserDao userDao = new UserDao(getApplicationContext());
        // With no sender id, or no matching local user, the avatar and name keep their layout
        // defaults.
        if (!TextUtils.isEmpty(form)) {
            IMUserBean IMUserBean = userDao.getUserById(form);
            if (IMUserBean != null) {
                Glide.with(this).load(IMUserBean.getAvatarUrl()).into(imgAvatar);
                tvName.setText(IMUserBean.getNickName() + "发了一个红包");
            }
        }
        // The reply is handled in getRedPacketState.
        presenter.getRedPacketState(OpenRedPacketActivity.this, id);
    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void dealResult(String code, String message) {

    }

    @Override
    public void getRedPacketState(String data) {
        // An empty or null reply hides the card, shows a short error toast and closes the dialog.
        if (!TextUtils.isEmpty(data)) {
            // fastjson parses the reply into a map. A reply with no status key, or with a status
            // outside 0 to 3, leaves the card hidden and the dialog open.
            Map<String, Object> resultMap = (Map<String, Object>) JSON.parse(data);
            if (resultMap.containsKey("status")) {
                int status = (int) resultMap.get("status");
                // Status 0 offers the open button and shows the intent's title as the blessing
                // text.
                if (status == 0) {
                    rlOpen.setVisibility(View.VISIBLE);
                    tvBless.setText(title);
                    tvMore.setVisibility(View.GONE);
                    imgOpen.setVisibility(View.VISIBLE);
                } else if (status == 1) {
                    // Status 1 shows the timed-out text. The message is saved twice, first as READ
                    // and then as RECEIVE, so RECEIVE is the status that stays stored.
                    msg.setMsgStatus(ECMessage.MessageStatus.READ);
                    IMDaoHelper.getInstance().updateMsg(msg);
                    rlOpen.setVisibility(View.VISIBLE);
                    tvBless.setText(getString(R.string.red_packet_time_out));
                    imgOpen.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    msg.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
                    IMDaoHelper.getInstance().updateMsg(msg);
                } else if (status == 2) {

                    // Status 2 shows the none-left text and the more link, and keeps the whole
                    // reply as a RedPacketBean for the tv_more click.
                    msg.setMsgStatus(ECMessage.MessageStatus.READ);
                    IMDaoHelper.getInstance().updateMsg(msg);
                    rlOpen.setVisibility(View.VISIBLE);
                    tvBless.setText(getString(R.string.red_packet_none));
                    imgOpen.setVisibility(View.GONE);
                    tvMore.setVisibility(View.VISIBLE);
                    redPacketBean = JSON.parseObject(data, RedPacketBean.class);
                } else if (status == 3) {
                    // Status 3 skips the card, marks the message read, opens the receivers list
                    // for this packet id and closes the dialog.
                    msg.setMsgStatus(ECMessage.MessageStatus.READ);
                    IMDaoHelper.getInstance().updateMsg(msg);
                    rlOpen.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    Intent intent = new Intent(this, RedPacketReceiversActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            rlOpen.setVisibility(View.GONE);
            toast("出了点小问题，请稍后重试");
            finish();
        }
    }

    @Override
    public void getPersonInfo(UserInfoBean userBean) {

    }


    @OnClick({R.id.img_open, R.id.img_close, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_open:
                // Opening marks the message read and shows the receivers list by packet id.
                // onClick sends no presenter request.
                msg.setMsgStatus(ECMessage.MessageStatus.READ);
                IMDaoHelper.getInstance().updateMsg(msg);
                Intent intent = new Intent(this, RedPacketReceiversActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_more:
                // The more link passes the stored bean and type 1 instead of the id, so it depends
                // on getRedPacketState having seen status 2.
                intent = new Intent(this, RedPacketReceiversActivity.class);
                intent.putExtra("redPacket", redPacketBean);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void sendRedPacket(String data) {

    }

    @Override
    public void onTeamMoneyManager(String result) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> find_list) {

    }

    /**
     * The presenter's loading hooks switch throwLayout between its states through setThrowLayout.
     */
    @Override
    public void showProgress() {
        // 1002: loading status
        setThrowLayout(1002, null);
    }

    @Override
    public void hideProgress() {
        // 1001: content shown
        setThrowLayout(1001, null);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void toast(CharSequence charSequence) {
        // Presenter messages passed as text are shown as short toasts. The int and long toast
        // variants below do nothing.
        Toast.makeText(this, charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void baseFinish() {
        // Only the no-argument baseFinish closes the activity.
        finish();
    }

    @Override
    public void baseFinish(int i) {

    }

    @Override
    public void baseFinish(int i, Intent intent) {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public boolean checkLogin() {
        // Both checkLogin variants report false.
        return false;
    }

    @Override
    public boolean checkLogin(int code) {
        return false;
    }

    @Override
    public void getList(Object t) {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }


    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showSysErrLayout(String error, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showPower(String msg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public void dialogShowMessage(int type, String title, String content, String btnText) {

    }

    @Override
    public void dialogShowMessage(int type, String title, String content, String btnText, int gravity) {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener negativeClick, DialogInterface.OnClickListener positiveClick) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int iconResId, String title, String content, String noticeStr1, String noticeStr2, DialogInterface.OnClickListener negativeClick, DialogInterface.OnClickListener positiveClick) {
        // Both dialogShowRemind variants show nothing and return null, so callers must not use the
        // returned dialog.
        return null;
    }

    @Override
    public void dialogShowMessage(int type, String title, String content, String btnText, int gravity, DialogInterface.OnClickListener listener, boolean outCanceled, boolean cancel) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int iconResId, String title, String content, String noticeStr1, String noticeStr2, DialogInterface.OnClickListener negativeClick, DialogInterface.OnClickListener positiveClick, int gravity, boolean outCanceled, boolean cancel) {
        return null;
    }


    @Override
    public void toast(int charSequence) {

    }

    @Override
    public void toastLong(int charSequence) {

    }

    @Override
    public void toastLong(CharSequence charSequence) {

    }

    @Override
    public void dialogShowSystemError(String content, DialogInterface.OnClickListener negativeClick, DialogInterface.OnClickListener positiveClick) {

    }

    /**
     * Sets throwLayout to the given state and retry listener. Any exception is swallowed, and a
     * short toast appears only when ApplicationConfig.DEVELOP_DEBUG_MODE is on.
     */
    private void setThrowLayout(int status, ThrowLayout.OnRetryListener listener) {
        try {
            throwLayout.setEmptyStatus(status);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
                CToast.showShort(this, "未引入相关异常和loading布局");
            }
        }
    }
}
