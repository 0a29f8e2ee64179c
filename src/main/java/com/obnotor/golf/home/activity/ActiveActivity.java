/*
 * Shows one promotional event and lets the user act on it. onResume reads an event id and an
 * event-user id, either from int extras or from the query parameters of a launching URI, and asks
 * the ActImpl presenter for details. The presenter answers through getActDetail, which keeps the
 * bean in actBean and draws it in initView. The bean's state chooses the framed button: a
 * countdown before the start, claim all coupons, view my coupons, or hidden once the event has
 * ended. Clicking that button reads actBean's state again to pick the next step. A login button is
 * shown only while no user is logged in.
 */
package com.obnotor.golf.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.bean.ActiveBean;
import com.obnotor.golf.home.presenter.impl.ActImpl;
import com.obnotor.golf.home.view.ActView;
import com.obnotor.golf.mine.activity.TicketNewActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CountTimerView;

public class ActiveActivity extends ObnoTorActivity<ActView, ActImpl> implements ActView {
    @BindView(R.id.img_act)
    ImageView imgAct;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.fl_btn)
    FrameLayout flBtn;
    @BindView(R.id.tv_time)
    CountTimerView tvTime;
    @BindView(R.id.btn_log)
    Button btnLog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_active;
    }

    /**
     * Set only by getActDetail, and only to a non-null bean. onClick reads its state for the
     * framed button, so it holds the last details received.
     */
    ActiveBean actBean;//本次活动的实体

    /**
     * Filled in onResume. An int extra that is absent defaults to 0, so a plain intent gives the
     * string "0", not an empty one.
     */
    String actId;
    String actUserId;
    UserInfoBean userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When nobody is logged in, the login screen is opened and the rest of onCreate is
        // skipped. This activity is not finished, so its onResume still runs afterwards.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that a user who logged in and came back sees the login
        // button disappear at once.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        btnLog.setVisibility(userInfo == null ? View.VISIBLE : View.GONE);
        // Example: the extra actId=12 gives "12". A missing extra gives "0".
        actId = getIntent().getIntExtra("actId", 0) + "";
        actUserId = getIntent().getIntExtra("actUserId", 0) + "";
        Uri data = getIntent().getData();
        // For a URI launch the query parameters replace the extra values. A missing parameter
        // gives null, and the isEmpty check below then skips the request.
        if (data != null) {
            actId = data.getQueryParameter(getString(R.string.param_act_detail));
            actUserId = data.getQueryParameter("activityUserId");
        }
        // The request is asynchronous; the screen is drawn later, when the presenter calls
        // getActDetail.
        if (!TextUtils.isEmpty(actId)) {
            presenter.getActDetail(actId, actUserId);
        }
        
        initGoBack();
    }
    
    /**
     * Fills the screen from one bean. The title, both images, the color and the toast are applied
     * only when their string is non-empty.
     */
    private void initView(ActiveBean actBean) {
        if (actBean != null) {
            if(!TextUtils.isEmpty(actBean.getActivityTitle())){
                settitle(actBean.getActivityTitle());
            }
            if (!TextUtils.isEmpty(actBean.getBackdropImageUrl())) {
                GlideApp.with(this)
                        .load(actBean.getBackdropImageUrl())
                        .into(imgAct);
            }
            
            if (!TextUtils.isEmpty(actBean.getButtonImageUrl())) {
                GlideApp.with(this)
                        .load(actBean.getButtonImageUrl())
                        .into(imgBtn);
            }
            if(!TextUtils.isEmpty(actBean.getColor())){
                // Both views parse the same string, so a malformed color makes the first
                // parseColor throw and leaves both text colors unchanged.
                try {
                    tvBtn.setTextColor(Color.parseColor(actBean.getColor()));
                    tvTime.setTextColor(Color.parseColor(actBean.getColor()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            tvTime.setText(true);
            // When the countdown stops, the details are requested again, so the screen is redrawn
            // from the state the server now reports.
            tvTime.getStopListener(new CountTimerView.stopListener() {
                @Override
                public void isStop() {
                    presenter.getActDetail(actId, actUserId);
                }
            });
            if (actBean.getState() == 1) {//未开始
                flBtn.setVisibility(View.VISIBLE);
                // Milliseconds left before the start. Example: a begin time 65000 ms from now sets
                // 65000. A remaining time of 1000 ms or less is not passed to the timer.
                long nowTime = actBean.getBeginTime() - System.currentTimeMillis();
                if (nowTime > 1000) {
                    tvTime.setTime(nowTime);
                }
                tvTime.setVisibility(View.VISIBLE);
                tvBtn.setText("活动倒计时");
            } else if (actBean.getState() == 2) {//已开始，未领取优惠券
                flBtn.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                tvBtn.setText("一键全部领取");
            } else if (actBean.getState() == 3) {//已领取，查看优惠券
                flBtn.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                tvBtn.setText("查看我的优惠券");
            } else {//已结束
                flBtn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(actBean.getContent())) {
                toast(actBean.getContent());
            }
        }
        
    }

    @OnClick({R.id.btn_log, R.id.fl_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_log:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.fl_btn:
                // Uses the state of the last bean received. Any state other than 2 or 3 shows the
                // event content in a custom toast instead.
                switch (actBean.getState()) {
                    case 3://查看优惠券
                        startActivity(new Intent(this, TicketNewActivity.class));
                        break;
                    case 2://获取优惠券
                        presenter.getTickets(actId, actUserId);
                        break;
                    default:
                        if (!TextUtils.isEmpty(actBean.getContent())) {
                            Toast toast = new Toast(this);
                            // Inflated with no parent because the view is handed straight to the
                            // Toast.
                            View view2 = LayoutInflater.from(this).inflate(R.layout.view_toast, null);
                            TextView tvToast = view2.findViewById(R.id.tv_toast);
                            tvToast.setText(actBean.getContent());
                            toast.setView(view2);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after the super call, so this ActImpl is the presenter used for later calls.
        presenter = new ActImpl();
    }

    /**
     * These list callbacks of ActView have no work to do on this screen.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void getActDetail(ActiveBean actBean) {
        // A null result is ignored, which keeps the previous bean and the screen as they were.
        if (actBean != null) {
            this.actBean = actBean;
            initView(this.actBean);
        }
    }


}
