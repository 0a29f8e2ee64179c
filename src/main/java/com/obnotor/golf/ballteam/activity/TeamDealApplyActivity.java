/*
 * Shows one join request to a team as a read-only form and lets the reviewer accept or refuse it.
 * onCreate takes the request id from an intent extra or from a link URI. If that URI also carries
 * a team id, it forwards to TeamApplyBallActivity and finishes. Otherwise it asks the presenter
 * for the request, which comes back through getApplyInfo to fill the views. The refuse and accept
 * buttons call verifyJoinTeam, and its outcome comes back through getResult, which swaps the two
 * action buttons for a status label.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindViews;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamApplyMsg;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamCreatPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamCreateView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

/**
 * 处理入队申请
 */

public class TeamDealApplyActivity extends ObnoTorActivity<TeamCreateView,TeamCreatPresenterImpl> implements TeamCreateView{
    /**
     * Id of the request under review; the "applyId" extra is overwritten by the URI query
     * parameter whenever a URI is present, even with null if the parameter is missing.
     */
    String applyId;
    /**
     * Only ever set from the URI; a non-empty value turns this launch into a redirect to the join
     * screen instead of a review.
     */
    String teamId;
    /**
     * The array order fixes the indexes used below: 0 is name, 1 is phone.
     */
    @BindViews({R.id.ed_name,R.id.ed_phone})
    CommonEditTextItem[] edItems;
    /**
     * Index 0 is male, 1 is female; only the button matching the applicant's gender stays visible.
     */
    @BindViews({R.id.rb_male,R.id.rb_female})
    RadioButton[] rb;
    /**
     * Index 0 shows age, 1 the city, 2 the strokes value from getChadian.
     */
    @BindViews({R.id.item_ages,R.id.item_address,R.id.item_strokes})
    CommonItem[] items;
    /**
     * Index 0 refuses, 1 accepts, 2 is the read-only status label shown once a decision exists.
     */
    @BindViews({R.id.btn_refuse,R.id.btn_sure,R.id.btn_state})
    Button[] btns;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("加入球队申请");
        applyId = getIntent().getStringExtra("applyId");
        Uri uri = getIntent().getData();
        if(uri != null){
            applyId = uri.getQueryParameter(getResources().getString(R.string.param_team_deal_apply));
            teamId= uri.getQueryParameter(getResources().getString(R.string.param_team_apply));
        }
        // A team id in the link means the user wants to join that team, so the screen hands over
        // to TeamApplyBallActivity and returns before any review views are set up.
        if(!TextUtils.isEmpty(teamId)){
            startActivity(new Intent(TeamDealApplyActivity.this, TeamApplyBallActivity.class).putExtra("teamId",teamId));
            finish();
            return;
        }

            // The fields are made unfocusable and the items' right-hand images hidden, because the
            // layout is shared with an editable form and here it only displays data.
            presenter.getApplyInfo(applyId);
            edItems[0].editText.setFocusable(false);
            edItems[1].editText.setFocusable(false);
            for(int i=0;i<items.length;i++){
                items[i].rightImgView.setVisibility(View.GONE);
            }
            btns[0].setOnClickListener(new View.OnClickListener() {//拒绝
                @Override
                public void onClick(View v) {
                    // Both buttons send the same applyId; the server's answer arrives in
                    // getResult.
                    presenter.verifyJoinTeam(applyId,false);
                }
            });
            btns[1].setOnClickListener(new View.OnClickListener() {//同意
                @Override
                public void onClick(View v) {
                    presenter.verifyJoinTeam(applyId,true);
                }
            });

    }

    @Override
    protected void createPresenter() {
        presenter = new TeamCreatPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        // This is the same layout the apply screen uses; onCreate and getApplyInfo adapt it to
        // read-only display.
        return R.layout.activity_team_apply_ball;
    }

    /**
     * The empty callbacks below are required by TeamCreateView but have no role on this screen.
     */
    @Override
    public void onPersionInfo(TeamMemberUserInfoBean TeamMemberUserInfoBean) {

    }

    @Override
    public void oncommitUserInfo() {

    }

    @Override
    public void onTeamCreate() {

    }

    @Override
    public void onCityData(CityListResponseBean cityListResponseBean) {

    }

    @Override
    public void onApplayAddsuf() {

    }

    @Override
    public void getApplyInfo(TeamApplyMsg data) {
        // A null request leaves the form blank and the buttons as laid out.
        if(data!=null){
            edItems[0].editText.setText(data.getName());
            edItems[1].editText.setText(data.getPhone());
            // Gender "1" shows only the checked male button; any other value shows only the
            // checked female button.
            if(data.getGender().equals("1")){
                rb[0].setChecked(true);
                rb[1].setVisibility(View.GONE);
                rb[0].setVisibility(View.VISIBLE);
            }else {
                rb[1].setChecked(true);
                rb[1].setVisibility(View.VISIBLE);
                rb[0].setVisibility(View.GONE);
            }
            items[0].titleTv.setText("年龄");
            items[0].rightText.setText(String.valueOf(data.getAge()));
            items[1].rightText.setText(data.getCity());
            items[2].rightText.setText(data.getChadian());

            // Status "1" offers both actions; "2" shows the accepted label; any other status is
            // shown as refused.
            if(data.getStatus().equals("1")){//待审核
                btns[0].setVisibility(View.VISIBLE);
                btns[1].setVisibility(View.VISIBLE);
                btns[2].setVisibility(View.GONE);
            }else {//已通过或已拒绝
                btns[0].setVisibility(View.GONE);
                btns[1].setVisibility(View.GONE);
                btns[2].setVisibility(View.VISIBLE);
                if(data.getStatus().equals("2")){
                    btns[2].setText("已同意");
                }else {
                    btns[2].setText("已拒绝");
                }
            }

        }
    }

    @Override
    public void getResult(boolean data) {
        // True means the request was accepted; either way the choice cannot be made again from
        // this screen.
        btns[0].setVisibility(View.GONE);
        btns[1].setVisibility(View.GONE);
        btns[2].setVisibility(View.VISIBLE);
        if(data){
            btns[2].setText("已同意");
        }else {
            btns[2].setText("已拒绝");
        }
    }
}
