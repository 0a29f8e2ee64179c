/*
 * Shows the logged-in user's commission screen with two tabs, a team list and a personal list,
 * each inside its own pull-to-refresh scroll view. onCreate picks the starting tab from
 * userInfo.isTeam() and asks the presenter for the first page. The presenter answers through the
 * CommissionView callbacks teamPage(TeamBean, …) and individualityPage(PersonalBean, …), which
 * refill the lists behind the two adapters. The field type records which tab was last requested
 * ("1" team, "2" personal), so onReload and onLoadAll change the mode of the right scroll view.
 * The team query uses the month shown in textMonth, which the date picker can change.
 */
package com.obnotor.golf.commission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.business_card.activity.BusinessCardActivity;
import com.obnotor.golf.commission.adapter.PersonalAdapter;
import com.obnotor.golf.commission.adapter.TeamAdapter;
import com.obnotor.golf.commission.bean.PersonalBean;
import com.obnotor.golf.commission.bean.TeamBean;
import com.obnotor.golf.commission.impi.CommissionImpl;
import com.obnotor.golf.commission.view.CommissionView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.activity.BalanceWithdrawalActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金
 */
public class CommissionActivity extends ObnoTorActivity<CommissionView, CommissionImpl>implements CommissionView{
    @BindView(R.id.image_avatar)
    ImageView imageAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_commission)
    TextView textCommission;
    @BindView(R.id.text_withdrawal)
    TextView textWithdrawal;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_personal)
    TextView textPersonal;
    @BindView(R.id.text_team_total)
    TextView textTeamTotal;
    @BindView(R.id.text_team_number)
    TextView textTeamNumber;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    @BindView(R.id.linear_personal)
    LinearLayout linearPersonal;
    @BindView(R.id.rv_team_list)
    RecyclerView rvTeamList;
    @BindView(R.id.psv_team_home)
    PullToRefreshScrollView psvTeamHome;
    @BindView(R.id.linear_team)
    LinearLayout linearTeam;

    /**
     * Set to "1" by teamPage(boolean) and to "2" by individualityPage(boolean); onReload and
     * onLoadAll read it to choose between psvTeamHome and psvHome. It is overwritten on every
     * request, so after the date picker fires it reads "1" even while the personal tab is shown.
     */
    String type="1";
    UserInfoBean userInfo;
    PersonalAdapter personalAdapter;
    TeamAdapter teamAdapter;
    /**
     * Backing list handed to personalAdapter; the callbacks clear and refill it in place and never
     * replace it, so the adapter keeps seeing the same object.
     */
    List<PersonalBean.PageBeanBean.ResultListBean> resultListBean = new ArrayList<>();
    /**
     * Backing list of teamAdapter, kept in place the same way as resultListBean.
     */
    List<TeamBean.PageBeanBean.ResultListBean> teamListBean = new ArrayList<>();
    /**
     * Built once in initTimerPicker during onCreate and shown from the ll_month click.
     */
    private CustomDatePicker mTimerPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BOTH enables pull-down, wired below to individualityPage(true), and pull-up, wired to
        // individualityPage(false).
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        initTimerPicker();
        // Must be set before teamPage(true) is called in the tab choice below, because teamPage
        // reads the month from this TextView.
        textMonth.setText(DateUtil.getYyyyMmDate());

        psvTeamHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvTeamHome.setRefreshingLabel("正在刷新");

        // Looked up once here; the balance requests below fetch the user again from
        // UserInfoManager instead of using this field.
        userInfo= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

        textName.setText(userInfo.getNickName());
        textPhone.setText("手机号:"+userInfo.getPhone());

        // Team users see the team tab button and start on the team tab. Other users have that
        // button hidden, so they stay on the personal tab, and they also get their withdrawable
        // balance requested.
        if (userInfo.isTeam()){
            textTeam.setVisibility(View.VISIBLE);
            linearPersonal.setVisibility(View.GONE);
            linearTeam.setVisibility(View.VISIBLE);
            textTeam.setBackgroundResource(R.drawable.bg_ll_home_new_hot_orange_5);
            textPersonal.setBackgroundResource(R.drawable.bg_commission_grey_5);
            teamPage(true);
        }else {
            textTeam.setVisibility(View.GONE);
            linearPersonal.setVisibility(View.VISIBLE);
            linearTeam.setVisibility(View.GONE);
            textPersonal.setBackgroundResource(R.drawable.bg_ll_home_new_hot_orange_5);
            textTeam.setBackgroundResource(R.drawable.bg_commission_grey_5);
            individualityPage(true);
            //获取可提现余额
            presenter.newTxBalance(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), "31");
        }
        textTime.setText("");
        // Falls back to the default avatar in two ways: an empty URL loads the resource directly,
        // and a failed URL load shows it through error().
        GlideApp.with(this)
                .load(TextUtils.isEmpty(userInfo.getHeadPortraitUrl()) ? R.mipmap.ic_default_avatar : userInfo.getHeadPortraitUrl())
                .error(R.mipmap.ic_default_avatar)
                .centerCrop()
                .transform(new CircleCornerTransform(35))
                .into(imageAvatar);
        // Vertical scrolling is turned off so the list does not take vertical drags itself,
        // leaving scrolling to the pull-to-refresh views. The team list below gets the same
        // treatment.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(layoutManager);

        RecyclerView.LayoutManager layoutTeamManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTeamList.setLayoutManager(layoutTeamManager);

        // Both adapters are built over the field lists, so the presenter callbacks only have to
        // change those lists and call notifyDataSetChanged.
        personalAdapter = new PersonalAdapter(this, R.layout.item_personal, resultListBean);
        rvList.setAdapter(personalAdapter);

        teamAdapter = new TeamAdapter(this, R.layout.item_team, teamListBean);
        rvTeamList.setAdapter(teamAdapter);

        // Pull-down passes true and pull-up passes false; the presenter gets the flag and decides
        // which page to load.
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                individualityPage(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                individualityPage(false);
            }
        });

        psvTeamHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                teamPage(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                teamPage(false);
            }
        });
    }

    /**
     * Requests a team page for the month currently shown in textMonth, which is yyyy-MM after a
     * picker choice. It also marks the team tab as active in type.
     */
    public void teamPage(boolean isRefresh){
        type="1";
        presenter.teamPage(userInfo.getUserId(),textMonth.getText().toString(),isRefresh);
    }

    /**
     * Requests a personal page. Unlike teamPage it passes DateUtil.getYyyyMmDate() rather than
     * textMonth, so a month chosen in the picker does not change this request.
     */
    public void individualityPage(boolean isRefresh){
        type="2";
        presenter.individualityPage(userInfo.getUserId(), DateUtil.getYyyyMmDate(),isRefresh);
    }

    @Override
    public void individualityPage(PersonalBean data, List<PersonalBean.PageBeanBean.ResultListBean> resultList) {
        resultListBean.clear();
        resultListBean.addAll(resultList);
        textDetail.setText("本月收入¥"+data.getInAmount()+" | 提现¥"+data.getWithdrawnAmount());
        textNumber.setText(data.getPageBean().getTotalCount());
        personalAdapter.notifyDataSetChanged();
    }

    @Override
    public void teamPage(TeamBean data, List<TeamBean.PageBeanBean.ResultListBean> resultList) {
        teamListBean.clear();
        textTeamNumber.setText("团队人数:"+data.getPageBean().getTotalCount());
        textTeamTotal.setText("佣金合计:"+data.getCommissionTotal());
        teamListBean.addAll(resultList);
        teamAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney balanceMoney) {
        textMoney.setText(""+String.format("%.2f",Float.valueOf(balanceMoney.getCanTxBalance())));
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CommissionImpl();
    }

    @Override
    public void onReload() {
        if (type.equals("1")){
            psvTeamHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else if (type.equals("2")){
            psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onLoadFinished() {
        if (psvHome != null) {
            // 结束刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the delayed task because
                    // CommissionActivity_ViewBinding.unbind may set the field to null during the
                    // delay.
                    if (psvHome != null) {
                        psvHome.onRefreshComplete();
                    }
                }
            }, 100);
        }
        if (psvTeamHome != null) {
            // 结束刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (psvTeamHome != null) {
                        psvTeamHome.onRefreshComplete();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onLoadAll() {
        if (type.equals("1")){
            psvTeamHome.setMode(PullToRefreshBase.Mode.BOTH);
        }else if (type.equals("2")){
            psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_commission;
    }

    @OnClick({R.id.iv_common_back, R.id.text_time, R.id.text_team, R.id.text_personal, R.id.image_withdrawal, R.id.text_achievement, R.id.image_qrcode,R.id.ll_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.text_time:
                break;
            // Same tab switch as the team branch of onCreate, without touching the team button's
            // visibility.
            case R.id.text_team:
                linearPersonal.setVisibility(View.GONE);
                linearTeam.setVisibility(View.VISIBLE);
                teamPage(true);
                textTeam.setBackgroundResource(R.drawable.bg_ll_home_new_hot_orange_5);
                textPersonal.setBackgroundResource(R.drawable.bg_commission_grey_5);
                break;
            // Mirrors the non-team branch of onCreate: shows the personal list, reloads its first
            // page and requests the balance again.
            case R.id.text_personal:
                linearPersonal.setVisibility(View.VISIBLE);
                linearTeam.setVisibility(View.GONE);
                individualityPage(true);
                //获取可提现余额
                presenter.newTxBalance(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), "31");
                textPersonal.setBackgroundResource(R.drawable.bg_ll_home_new_hot_orange_5);
                textTeam.setBackgroundResource(R.drawable.bg_commission_grey_5);
                break;
            // Passes the text currently shown in textMoney, so before onBalanceWithdrawCheckSuc
            // has run it carries whatever text the view already holds. The "31" extra matches the
            // value given to newTxBalance.
            case R.id.image_withdrawal:
                startActivity(new Intent(this, BalanceWithdrawalActivity.class)
                        .putExtra("TiXianMoney", textMoney.getText().toString()).putExtra("activityType", "31"));
                break;
            case R.id.text_achievement:
                startActivity(new Intent(this, AchievementActivity.class));
                break;
            case R.id.image_qrcode:
                startActivity(new Intent(this, BusinessCardActivity.class));
                break;
            case R.id.ll_month:
                // The initial value is built like the picker bounds: current year, a dash, then
                // DateUtil.getCurrentDateYYYYMMDD().
                mTimerPicker.show( DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                break;

        }
    }
    /**
     * 初始化时间选择器
     */
    private void initTimerPicker() {
        // The range starts ten years before the current year and ends in the current year. Both
        // ends use the same DateUtil.getCurrentDateYYYYMMDD() part, from 00:00 to 23:59.
        String beginTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY()) - 10) + "-"
                + DateUtil.getCurrentDateYYYYMMDD() + " 00:00";
        String endTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY()) ) + "-"
                + DateUtil.getCurrentDateYYYYMMDD() + " 23:59";

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only year and month are kept for display, and the team list reloads for that
                // month.
                textMonth.setText(DateFormatUtils.longStr(timestamp,"yyyy-MM"));
                teamPage(true);
            }
        }, beginTime, endTime, false);
        mTimerPicker.setDayShowPreciseTime();
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }
}
