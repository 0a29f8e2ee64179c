/*
 * Shows the details of one match enrollment order. onCreate takes the order id from the intent
 * extra "id", or from a query parameter of the launch URI when there is one. onResume passes that
 * id to the presenter each time the screen comes back. The presenter answers through
 * onMatchEnrollDetailData, which fills three parts in a fixed order: the header and state with its
 * withdrawal button, the registration and payment rows with any withdrawal or cancellation
 * details, and then either one player's details or the team member list.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.adapter.MatchTeamMemberPriceAdapter;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchOrderInfoDetailBean;
import com.obnotor.golf.match.presenter.impl.MatchEntrollInfoDetailPresenterImpl;
import com.obnotor.golf.match.view.MatchEntrollInfoDetailView;
import com.obnotor.golf.util.MatchUtils;
import com.obnotor.golf.view.CommonItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements the view interface so the presenter created in createPresenter can deliver loaded
 * data back to onMatchEnrollDetailData.
 */
public class MatchEnrollInfoActivity extends ObnoTorActivity<MatchEntrollInfoDetailView, MatchEntrollInfoDetailPresenterImpl> implements MatchEntrollInfoDetailView {
    @BindView(R.id.tv_match_title)
    TextView        tvMatchTitle;
    @BindView(R.id.tv_match_state)
    TextView        tvMatchState;
    @BindView(R.id.tv_ad_title)
    TextView        tvAdTitle;
    @BindView(R.id.tv_ad)
    TextView        tvAd;
    @BindView(R.id.tv_time_title)
    TextView        tvTimeTitle;
    @BindView(R.id.tv_time)
    TextView        tvTime;
    @BindView(R.id.tv_match_tip)
    TextView        tvMatchTip;
    //--------------选手-------------
    @BindView(R.id.tv_match_enroll_person_name)
    CommonItem      tvMatchEnrollPersonName;
    @BindView(R.id.tv_match_enroll_person_sex)
    CommonItem      tvMatchEnrollPersonSex;
    @BindView(R.id.tv_match_enroll_person_age)
    CommonItem      tvMatchEnrollPersonAge;
    @BindView(R.id.tv_match_enroll_person_contract_phone)
    CommonItem      tvMatchEnrollPersonContractPhone;
    @BindView(R.id.tv_match_enroll_person_chadian)
    CommonItem      tvMatchEnrollPersonChaDian;
    //--------------------队伍--------------
    @BindView(R.id.tv_match_enroll_name)
    CommonItem      tvMatchEnrollName;
    @BindView(R.id.tv_match_enroll_member)
    CommonItem      tvMatchEnrollMember;
    @BindView(R.id.no_lv_member)
    NoScrollListView     noLvMember;
    @BindView(R.id.tv_match_enroll_back)
    EditText        tvMatchEnrollBack;
    /**
     * Array order is fixed by the binding: index 0 is enrollment time, 1 the entry fee, 2 the
     * discount and 3 the amount paid; initApplyView writes to them by these indexes.
     */
    @BindViews({R.id.tv_match_enroll_time,R.id.tv_match_enroll_all_money,R.id.tv_match_enroll_discount_money,
           R.id.tv_match_enroll_real_money})
    CommonItem[]      applyItems;
    /**
     * Shown only when the order state is "4" through "8", and then holds either the withdrawal
     * time or the cancellation time.
     */
    @BindView(R.id.co_withdraw_time)
    CommonItem      itemTime;
    @BindView(R.id.tv_reason_title)
    TextView        tvReasonTitle;
    @BindView(R.id.tv_reason)
    TextView        tvReason;
    /**
     * Set once in onCreate and sent to the presenter on every onResume.
     */
    String orderId;
    /**
     * Holds the parsed competition type; initMemberView handles only 1 (single player) and 2
     * (team).
     */
    int type = 1;
    /**
     * Recomputed in each initCompetitionTitle call and passed to enableRightButton to show or hide
     * the withdrawal button.
     */
    boolean isVisible = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Address and time rows start hidden; initCompetitionTitle shows the address again for
        // order states "1" to "8".
        tvAdTitle.setVisibility(View.GONE);
        tvAd.setVisibility(View.GONE);
        tvTimeTitle.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);

        orderId = getIntent().getStringExtra("id");
        Uri uri = getIntent().getData();

        if (uri != null) {
            // When the activity is opened through a URI, its query parameter replaces the id from
            // the extra; the parameter name comes from a string resource.
            orderId = uri.getQueryParameter(this.getResources().getString(R.string.param_match_order_detail));
        }
    }
    /**
     * Fills the header: competition name, a clickable state label, the withdrawal button and a
     * per-state tip plus address.
     */
    private void initCompetitionTitle(final MatchOrderInfoDetailBean bean) {
        tvMatchTitle.setText(bean != null?bean.getCompetitionName():"");
        tvTime.setVisibility(View.GONE);
        tvTimeTitle.setVisibility(View.GONE);
        tvMatchTip.setVisibility(View.GONE);
        tvAd.setVisibility(View.GONE);
        tvAdTitle.setVisibility(View.GONE);
        tvMatchState.setVisibility(View.VISIBLE);
        // Integer.valueOf throws NumberFormatException if the status string is not numeric.
        MatchUtils.matchStateTv(this,Integer.valueOf(bean.getStatus()), tvMatchState,1);
        tvMatchState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state name is worked out again at click time with mode 0, while the label
                // above uses mode 1.
                String stateName = MatchUtils.MatchName(Integer.valueOf(bean.getStatus()),0);
                // These three state names open the live broadcast screen with the extra "MatchId";
                // every other state opens the match detail screen with the extra "id". Both pass
                // the competition id as a string together with the state name.
                if(stateName.equals("正在直播") || stateName.equals("即将开赛") || stateName .equals("已结束")){
                    startActivity(new Intent(MatchEnrollInfoActivity.this,MatchLiveBroadcastActivity.class).putExtra("MatchId",String.valueOf(bean.getCompetitionId()))
                            .putExtra("stateName",stateName));
                }else {
                    startActivity(new Intent(MatchEnrollInfoActivity.this,MatchDetailActivity.class).putExtra("id",String.valueOf(bean.getCompetitionId())).putExtra("stateName", MatchUtils.MatchName(Integer.valueOf(bean.getStatus()),0)));
                }
            }
        });
        // The withdrawal deadline must match "yyyy-MM-dd HH:mm"; a value without the hour and
        // minute part makes parse throw ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date endTime = simpleDateFormat.parse(bean.getTuiSaiEndTime());
            // The button is shown only when the current time is before the deadline and the order
            // state is "2" or "9". For example, state "9" before the deadline gives true, while
            // state "3" gives false whatever the time.
            if(new Date().before(endTime) && (bean.getOrderState().equals("2") || bean.getOrderState().equals("9"))){
                isVisible = true;
            }else {
                isVisible = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The click opens the withdrawal reason screen with the competition and order ids; the
        // last argument controls whether the button is visible.
        enableRightButton("办理退赛", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchEnrollInfoActivity.this,MatchWithdrawResionActivity.class);
                intent.putExtra("competitionId",bean.getCompetitionId());
                intent.putExtra("orderId",bean.getOrderId());
                startActivity(intent);
            }
        },isVisible);
        // State "9" and any unlisted value match no case, so the tip, address title and address
        // stay hidden as set at the top of this method.
        switch (bean.getOrderState()){
            case "1":
            case "2":
                tvMatchTip.setVisibility(View.VISIBLE);
                // Inserts the withdrawal deadline into the formatted string resource.
                tvMatchTip.setText(getString(R.string.event_apply_tip, bean.getTuiSaiEndTime()));
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.VISIBLE);
                tvAd.setText(bean.getAddress());
                break;
            case "3":
                tvMatchTip.setVisibility(View.GONE);
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.VISIBLE);
                tvAd.setText(bean.getAddress());
                break;
            case "4":
                tvMatchTip.setVisibility(View.VISIBLE);
                tvMatchTip.setText("正在为您处理，请稍后注意接收短信提醒。");
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.VISIBLE);
                tvAd.setText(bean.getAddress());
                break;
            case "5":
            case "7":
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.VISIBLE);
                tvAd.setText(bean.getAddress());
                tvMatchTip.setVisibility(View.VISIBLE);
                tvMatchTip.setText("正在为您处理，请稍后注意接收短信提醒，退款将原路退回到您的支付账户。");
                break;
            case "6":
            case "8":
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.VISIBLE);
                tvAd.setText(bean.getAddress());
                tvMatchTip.setVisibility(View.VISIBLE);
                tvMatchTip.setText("我们已完成退款操作，待1~3个工作日银行处理完成后，您将收到退款，请注意查收。");
                break;

        }
    }
    /**
     * Sets the page title from the order state, fills the four fee rows and the remark, then shows
     * withdrawal or cancellation details depending on the state.
     */
    private void initApplyView(final MatchOrderInfoDetailBean bean) {
        // Here the order state is parsed to an int, so a non-numeric state throws before any row
        // is filled.
        settitle(MatchUtils.MatchPersonName(Integer.valueOf(bean.getOrderState())));
        applyItems[0].titleTv.setText("报名时间");
        applyItems[0].rightText.setText(bean.getCreateTime());
        applyItems[1].titleTv.setText("参赛费");
        // Amounts are shown as returned by the bean, with the currency unit appended.
        applyItems[1].rightText.setText(bean.getAmount() + "元");
        applyItems[2].titleTv.setText("优惠金额");
        applyItems[2].rightText.setText(bean.getCouponAmount() + "元");
        applyItems[3].titleTv.setText("实付");
        applyItems[3].rightText.setText(bean.getOrderMoney() + "元");
        // An empty or null remark leaves the EditText unchanged.
        if (!TextUtils.isEmpty(bean.getRemark())) {
            tvMatchEnrollBack.setText(bean.getRemark());
        }
        // States "4", "5" and "6" show the withdrawal time and reason, and "7" and "8" show the
        // cancellation time and reason. Each branch sets both the titles and the values.
        if(bean.getOrderState().equals("4") || bean.getOrderState().equals("5") || bean.getOrderState().equals("6")){
            itemTime.setVisibility(View.VISIBLE);
            itemTime.rightText.setText(bean.getTuisaiCreateTime());
            tvReasonTitle.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getReason());
            tvReason.setVisibility(View.VISIBLE);
            tvReasonTitle.setText("退赛原因");
            itemTime.titleTv.setText("退赛时间");
        }else if(bean.getOrderState().equals("7") || bean.getOrderState().equals("8")){
            itemTime.setVisibility(View.VISIBLE);
            itemTime.rightText.setText(bean.getCancelTime());
            tvReasonTitle.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getCancelReason());
            tvReason.setVisibility(View.VISIBLE);
            tvReasonTitle.setText("赛事取消原因");
            itemTime.titleTv.setText("赛事取消时间");
        }else if(bean.getOrderState().equals("7") || bean.getOrderState().equals("8")) {
            itemTime.setVisibility(View.VISIBLE);
            itemTime.rightText.setText(bean.getCancelTime());
            tvReasonTitle.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getCancelReason());
            tvReason.setVisibility(View.VISIBLE);
            tvReasonTitle.setText("赛事取消原因");
            itemTime.titleTv.setText("赛事取消时间");
        }else {
            // Every other state hides the time row and the reason views.
            itemTime.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
            tvReasonTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void createPresenter() {
        // Called by the base activity to create the presenter that onResume uses.
        presenter = new MatchEntrollInfoDetailPresenterImpl();
    }
    /**
     * Switches between the single-player rows and the team rows; a competition type other than 1
     * or 2 changes no visibility.
     */
    private void initMemberView(final MatchOrderInfoDetailBean bean) {
        type = Integer.valueOf(bean.getCompetitionType()).intValue();
        if (type == 1) {
            tvMatchEnrollPersonName.setVisibility(View.VISIBLE);
            tvMatchEnrollPersonSex.setVisibility(View.VISIBLE);
            tvMatchEnrollPersonAge.setVisibility(View.VISIBLE);
            tvMatchEnrollPersonContractPhone.setVisibility(View.VISIBLE);
            tvMatchEnrollPersonChaDian.setVisibility(View.VISIBLE);
            tvMatchEnrollName.setVisibility(View.GONE);
            tvMatchEnrollMember.setVisibility(View.GONE);
            noLvMember.setVisibility(View.GONE);
            if (!CollectionUtil.isEmpty(bean.getMembers())) {
                // Only the first entry of the member list is shown for a single-player entry.
                MatchApplyMessage.TeamMemberListBean teamMemberListBean = bean.getMembers().get(0);
                tvMatchEnrollPersonName.rightText.setText(teamMemberListBean.getName());
                // Gender "1" gets the first label; any other value, including an empty one, gets
                // the second.
                tvMatchEnrollPersonSex.rightText.setText(teamMemberListBean.getGender().equals("1") ? "男" : "女");
                tvMatchEnrollPersonAge.rightText.setText(teamMemberListBean.getAge());
                tvMatchEnrollPersonContractPhone.rightText.setText(teamMemberListBean.getPhone());
                tvMatchEnrollPersonChaDian.rightText.setText(teamMemberListBean.getChadian());
            }
        } else if (type == 2) {
            tvMatchEnrollName.setVisibility(View.VISIBLE);
            tvMatchEnrollMember.setVisibility(View.VISIBLE);
            noLvMember.setVisibility(View.VISIBLE);
            tvMatchEnrollPersonName.setVisibility(View.GONE);
            tvMatchEnrollPersonSex.setVisibility(View.GONE);
            tvMatchEnrollPersonAge.setVisibility(View.GONE);
            tvMatchEnrollPersonContractPhone.setVisibility(View.GONE);
            tvMatchEnrollPersonChaDian.setVisibility(View.GONE);
            tvMatchEnrollName.rightText.setText(bean.getTeamName());
            if (!CollectionUtil.isEmpty(bean.getMembers())) {
                // The row shows the member count, e.g. three members give "3人". The list is filled
                // by the adapter using the item_team_price row layout.
                tvMatchEnrollMember.rightText.setText(bean.getMembers().size() + "人");
                MatchTeamMemberPriceAdapter adapter = new MatchTeamMemberPriceAdapter(bean.getMembers(), this, R.layout.item_team_price);
                noLvMember.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onMatchEnrollDetailData(MatchOrderInfoDetailBean bean) {
         // A null result is ignored, so the screen keeps whatever it last showed.
         if(bean != null){
             initCompetitionTitle(bean);
             initApplyView(bean);
             initMemberView(bean);
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the withdrawal screen shows the updated order
        // state.
        presenter.getMatchEntrollInfoDetaliData(orderId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_enroll_info;
    }
}
