package com.obnotor.golf.chart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.manager.IMDaoHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;

import java.util.List;
import java.util.Map;

/**
 * Shows one stored group-join request and lets an admin accept or refuse it. The notice is read
 * from the local IM store using the "id" extra.
 */
public class ApplyDetailActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {

    @BindView(R.id.iv_mine_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_mine_name)
    TextView  tvName;
    @BindView(R.id.tv_icon)
    TextView  tvIdentity;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.tv_apply_content)
    TextView  tvReason;
    @BindView(R.id.tv_apply_time)
    TextView  tvTime;
    @BindView(R.id.tv_group_info)
    TextView  tvGroup;
    @BindView(R.id.tv_state)
    TextView  tvState;
    @BindViews({R.id.btn_refuse, R.id.btn_sure})
    Button[]  btn;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    String            id;
    RXGroupNotice     notice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settitle("进群信息");
        id = getIntent().getStringExtra("id");
        this.initGoBack();
        // When no notice matches the id, nothing below runs, so every view keeps its layout
        // defaults.
        notice = IMDaoHelper.getInstance().getNotice(id);
        if (notice != null) {
            String invite = notice.getMember();
            // The membership check runs even when the member is empty. Only the profile lookup is
            // skipped for an empty member.
            presenter.checkInGroup(notice.getGroupId(), invite);
            if (!TextUtil.isEmpty(invite)) {
                presenter.getInfo(invite);
            }
            // This name from the notice is shown first. getPersonInfo replaces it with the profile
            // nickname once that arrives.
            tvName.setText(notice.getNickName());
            tvReason.setText(notice.getDeclared());
            tvTime.setText(DateUtil.getNormalTime(notice.getDateCreate()));
            tvGroup.setText(notice.getContent());
            initView();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_apply_detail;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new IMImpl();
    }

    private void initView() {
        // Confirm 1 (pending) shows both buttons and hides the label. Confirm 2 shows a green
        // agreed label. Any other value, not only 3, is shown as refused.
        if (notice.getConfirm() == 2) {//1 待审核 2 同意 3 拒绝
            btn[0].setVisibility(View.GONE);
            btn[1].setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setTextColor(getResources().getColor(R.color.ccp_green));
            tvState.setText("已同意");
        } else if (notice.getConfirm() == 1) {
            btn[0].setVisibility(View.VISIBLE);
            btn[1].setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
        } else {
            btn[0].setVisibility(View.GONE);
            btn[1].setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setTextColor(getResources().getColor(R.color.red));
            tvState.setText("已拒绝");
        }
    }

    @OnClick({R.id.btn_refuse, R.id.btn_sure, R.id.rl_avatar})
    public void onClick(View view) {
        if (notice == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_refuse:
                // The server action uses its own codes: "0" agrees and "1" refuses. dealResult
                // maps them back to confirm 2 and 3.
                presenter.adminDealGroup(notice.getGroupId(), notice.getMember(), "1");//0 同意 1拒绝
                break;
            case R.id.btn_sure:
                presenter.adminDealGroup(notice.getGroupId(), notice.getMember(), "0");
                break;
            case R.id.rl_avatar:
                Intent intent =new Intent(this,CaddieAppointDetailActivity.class);
                // Opens the applicant's profile, passing the member id under the "QTid" key.
                intent.putExtra("QTid",notice.getMember());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getGroups(List<GroupBean> groups) {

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
    public void getPersonInfo(UserInfoBean bean) {
        if (bean != null) {
            GlideApp.with(this)
                   .load(bean.getHeadPortraitUrl())
                   .placeholder(R.mipmap.bg_default)
                   .error(R.mipmap.ic_apks)
                   .into(imgAvatar);
            tvName.setText(bean.getNickName());
            if (!TextUtils.isEmpty(bean.getGender())) {
                // Gender "1" shows the boy icon and any other non-empty value shows the girl icon.
                // An empty gender leaves the layout's icon.
                imgGender.setImageResource(bean.getGender().equals("1") ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            }
            tvRegion.setText(bean.getRegion());
        }
    }

    @Override
    public void dealResult(String state, String message) {
        // For state "5", message holds the action code that was sent. For state "6", message is a
        // JSON object, and only a numeric status of 1 changes the notice.
        if (state.equals("5")) {
            btn[0].setVisibility(View.GONE);
            btn[1].setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            //1 待审核 2 同意 3 拒绝
            if (message.equals("0")) {
                notice.setConfirm(2);
                tvState.setTextColor(getResources().getColor(R.color.ccp_green));
                tvState.setText("已同意");
            } else {
                notice.setConfirm(3);
                tvState.setTextColor(getResources().getColor(R.color.red));
                tvState.setText("已拒绝");
            }
        }else if(state.equals("6")){
            Map<String,Object> result= (Map<String, Object>) JSON.parse(message);
            if(result.containsKey("status")&&(int)result.get("status")==1){
                notice.setConfirm(2);
            }
        }
        // These run for every state, so the view is redrawn and the notice written back even when
        // nothing changed.
        initView();
        IMDaoHelper.getInstance().updateNotice(notice);
    }

    @Override
    public void sendRedPacket(String state) {

    }

    @Override
    public void getRedPacketState(String state) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> teams) {

    }

    @Override
    public void onTeamMoneyManager(String state) {

    }

    @Override
    public void getList(Object list) {

    }
}
