/*
 * Shows a team's page with its logo, name, city, member count, introduction and member list, and
 * picks the actions on offer by whether the logged-in user is a member. onCreate takes the team id
 * from an extra or a link URI and asks the presenter for details. The details arrive in
 * onTeamDetailData, which stores teamBean and userInTeamMsg for the click handler and decides
 * membership against userInfo, which onResume refreshes. Once the background image has been
 * measured, scrolling fades the title bar from clear to white. An event bus notice with a matching
 * type id reloads the details; the subscription lasts from onCreate to onDestroy.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamMemberAdapter;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamDetailBeanRes;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamDetailPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamDetailView;
import com.obnotor.golf.chart.fragment.MobileContactActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CommonItem;
import com.obnotor.golf.view.ObservableScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamDetailActivity extends ObnoTorActivity<TeamDetailView, TeamDetailPresenterImpl> implements TeamDetailView, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.team_home_detail)
    ObservableScrollView teamDetailHomePsv;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_applay_team)
    TextView tvApplayTeam;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.lv_team_member)
    NoScrollListView lvTeamMember;
    @BindView(R.id.title)
    RelativeLayout layout;
    @BindView(R.id.iv_back)
    ImageView img_back;
    @BindView(R.id.iv_setting)
    ImageView img_setting;
    @BindView(R.id.item_team_fei)
    CommonItem itemTeamFei;
    TeamMemberAdapter teamMemberAdapter;
    /**
     * Member info for the current user from the latest response; a response without it keeps the
     * old value, and while it is null the settings icon does nothing.
     */
    TeamMemberListBean userInTeamMsg;
    //是否有队长
    boolean haveTeamLeader;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.ll_team_detail)
    LinearLayout ll_team_detail;
    //当前用户是否为球队成员
    String our="other";
    /**
     * Null means no one is logged in; a tap on join then opens the login screen.
     */
    UserInfoBean userInfo;
    //使用球队费用
    int useTeamFee;
    //要push的title
    String teamName;
    //标题内容
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    //背景图
    @BindView(R.id.iv_back_ground)
    ImageView iv_back_ground;
    //背景图高度
    int imageHeight = 0;

    //标记teamId
    String teamId;
    /**
     * Null until a response carrying team details arrives; the fee and settings clicks pass it on.
     */
    MyTeamBean teamBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request and window flags come before super.onCreate, because a feature
        // cannot be requested once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //状态栏透明和间距处理
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//虚拟按键也透明
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra("teamId");
        // The URI query parameter overrides the extra team id when the activity is opened from a
        // link.
        our = getIntent().getStringExtra("our");
        Uri uri = getIntent().getData();
        if (uri != null)
            teamId = uri.getQueryParameter(getString(R.string.param_team_teamId));
        initListeners();
        presenter.getTeamDetailData(teamId);
        // On API 21 and later this replaces the translucent flags set above with a fully
        // transparent status bar.
        setStatusBar();

        EventBusUtil.register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a user who logs in from this screen and comes back is
        // recognised.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(TeamDetailActivity.this);

    }

    //按系统版本设置透明状态栏
    @Override
    protected void setStatusBar() {
        // Content is drawn behind the status bar with dark status icons. LIGHT_STATUS_BAR only
        // takes effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar color setting, so only the translucent flag is applied.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamDetailPresenterImpl();
    }

    @OnClick({R.id.item_team_fei,R.id.tv_applay_team,R.id.iv_setting,R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.item_team_fei://球队费用,跳到余额
                startActivity(new Intent(this,TeamBalanceActivity.class).putExtra("teamId",teamId).putExtra("useTeamFee",useTeamFee).putExtra("shenfenName",teamBean.getShenfenName()));
                break;
            case R.id.tv_applay_team://加入球队
                // The button text chooses the action: onTeamDetailData sets it to "加入球队" (join
                // team) for non-members of a recruiting team, and to the invite text for members,
                // which opens the contact picker with type 1.
                if(tvApplayTeam.getText().toString().equals("加入球队")){//申请加入球队
                    if(userInfo==null){
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }else {
                        startActivity(new Intent(TeamDetailActivity.this, TeamApplyBallActivity.class).putExtra("teamId",teamId));
                    }
                }else {
                    startActivity(new Intent(TeamDetailActivity.this, MobileContactActivity.class).putExtra("teamId",teamId).putExtra("type", 1).putExtra("teamName",teamName));
                }
                break;
            case R.id.iv_setting://设置
                if(userInTeamMsg==null)return;
                // Settings open if the user may remove members (value 1), has the everyday
                // permission, or holds the role 队长 (captain) or 会长 (president).
                if(userInTeamMsg.getRemoveLetinMember()==1||userInTeamMsg.isEverydayPermission()||userInTeamMsg.getShenfenName().equals("队长")||userInTeamMsg.getShenfenName().equals("会长")){
                    startActivity(new Intent(TeamDetailActivity.this,TeamSettingActivity.class).putExtra("teamBean",teamBean).putExtra("userInTeamMsg",userInTeamMsg));
                }else {
                    toast("您没有权限访问设置");
                }

                break;
            case R.id.iv_back://返回
                finish();
                break;

        }
    }

    @Override
    public void onTeamDetailData(TeamDetailBeanRes teamDetailBeanRes) {
        if (teamDetailBeanRes.getTeamDetail() != null) {
            teamBean = teamDetailBeanRes.getTeamDetail();
            GlideApp.with(this).load(teamDetailBeanRes.getTeamDetail().getLogo()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(ivDetail);
            teamName = teamDetailBeanRes.getTeamDetail().getTeamName();
            tvDetailTitle.setText(teamDetailBeanRes.getTeamDetail().getTeamName());
            // City and member count are joined with a bar, for example city "X" with 12 members
            // gives "X | 12人".
            tvDetailAddress.setText(teamDetailBeanRes.getTeamDetail().getTeamCity() + " | " + teamDetailBeanRes.getTeamDetail().getTeamMemberCount() + "人");
            tvIntroduce.setText(teamDetailBeanRes.getTeamDetail().getIntroduce());
        }
        haveTeamLeader=teamDetailBeanRes.isHaveTeamLeader();
        if(teamDetailBeanRes.getUserInTeamMsg()!=null){
            userInTeamMsg = teamDetailBeanRes.getUserInTeamMsg();
        }


        // The adapter is replaced only for a non-empty list, so an empty list keeps whatever rows
        // were shown before.
        if(!CollectionUtil.isEmpty(teamDetailBeanRes.getMemberList())){
            teamMemberAdapter = new TeamMemberAdapter(teamDetailBeanRes.getMemberList(), this, R.layout.item_team_detail_member);
            lvTeamMember.setAdapter(teamMemberAdapter);
        }

        //判断当前登录用户是否在成员列表中
        if(userInfo!=null&& !StringUtil.isEmpty(userInfo.getUserId())&&!CollectionUtil.isEmpty(teamDetailBeanRes.getMemberList())){
            for(int i=0;i<teamDetailBeanRes.getMemberList().size();i++){
                if(userInfo.getUserId().equals(teamDetailBeanRes.getMemberList().get(i).getUserId())){
                    our="our";
                    break;
                }else
                    our="other";

            }

        }
        // Members keep the fee item and get the invite action.
        if("our".equals(our)){//点击发送邀请

            tvApplayTeam.setText("邀请朋友加入");
            if (userInTeamMsg != null) useTeamFee = userInTeamMsg.getUseTeamFee();
        }else {//球队招募状态  1 招募中
            // Non-members never see the fee item; the settings icon is hidden only when the team
            // is recruiting, and the inner detail block only shows when getMemberSawInner is 1.
            itemTeamFei.setVisibility(View.GONE);
            if(teamBean!=null&&teamBean.getRecruit()==1){
                tvApplayTeam.setText("加入球队");
                ll_apply.setVisibility(View.VISIBLE);
                img_setting.setVisibility(View.INVISIBLE);
            }else {
                ll_apply.setVisibility(View.GONE);
                tvApplayTeam.setVisibility(View.GONE);
            }
            if(teamBean!=null&&teamBean.getMemberSawInner()==1){
                ll_team_detail.setVisibility(View.VISIBLE);
            }else {
                ll_team_detail.setVisibility(View.GONE);
            }
        }

    }

    //动态获取高度
    private void initListeners() {
        // The one-shot listener removes itself on the first layout, records the image height, and
        // only then attaches the scroll listener, so onScrollChanged always sees the measured
        // height.
        iv_back_ground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_back_ground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = iv_back_ground.getHeight();
                teamDetailHomePsv.setScrollViewListener(TeamDetailActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top only the background becomes fully clear; the title and icons keep
        // whatever state the last scroll gave them.
        if (y <= 0) {
            layout.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) {
            // Opacity grows with distance scrolled: with imageHeight 600 and y 150, scale is 0.25,
            // alpha is 63.75 and the cast gives 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);

            layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvTitle.setTextColor(Color.rgb(255, 255, 255));
            tvTitle.setText("");
            iconColorFilter(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Past the image the bar is opaque white, and the team name and icons turn black over
            // it.
            tvTitle.setText(teamName);
            tvTitle.setTextColor(Color.rgb(0, 0, 0));
            iconColorFilter(Color.parseColor("#000000"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

    }

    private void iconColorFilter(int color) {
        // SRC_ATOP tints only the icons' drawn pixels, so their shapes are kept in the new color.
        ColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        img_back.setColorFilter(colorFilter);
        img_setting.setColorFilter(colorFilter);
    }

    @Override
    public void onScrollStop(boolean disallowIntercept) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        // The notice's message is used as the team id for the reload; the teamId field itself is
        // not updated.
        if (eventNoticeBean != null && eventNoticeBean.getTypeId() == 262169){
            presenter.getTeamDetailData(eventNoticeBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the destroyed activity
        // gets no more notices.
        EventBusUtil.unregister(this);
    }
}
