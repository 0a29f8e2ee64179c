/*
 * Shows an invitation prompt built from the launching intent's data Uri and lets the user accept,
 * reject or close it. onCreate reads the Uri and fills the dialog texts from its title query
 * parameter. The two buttons pass its coachTeamInviteId parameter with a status code to the
 * presenter, and the outcome comes back through join, which posts an event and closes the screen.
 * The search key is ignored while this screen is showing.
 */
package com.obnotor.golf.coach.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.coach.presenter.impl.InvitationCoachImpl;
import com.obnotor.golf.coach.view.InvitationCoachView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;

/**
 * 教练团-加入
 */

public class CoachInvitationActivity extends ObnoTorActivity<InvitationCoachView, InvitationCoachImpl> implements InvitationCoachView {

    @BindView(R.id.tv_notice_dialog_content)
    TextView tvNoticeDialogContent;
    @BindView(R.id.btn_notice_dialog_cancel)
    Button btnNoticeDialogCancel;
    @BindView(R.id.btn_notice_dialog_confirm)
    Button btnNoticeDialogConfirm;
    @BindView(R.id.tv_notice_dialog_title)
    TextView tvNoticeDialogTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_coach_invitation;
    }

    /**
     * 启动时携带的邀请数据
     */
    Uri data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Uri is stored in a field because the click handler reads coachTeamInviteId from it
        // later, after onCreate has returned.
        data = getIntent().getData();
        tvNoticeDialogTitle.setText("温馨提示");
        tvNoticeDialogTitle.setVisibility(View.VISIBLE);

        // The content line is the inviter's title from the query string followed by the fixed
        // suffix.
        tvNoticeDialogContent.setText(data.getQueryParameter("title") + "邀请您加入");
        btnNoticeDialogCancel.setText("拒绝邀请");
        btnNoticeDialogConfirm.setText("接受邀请");
    }

    /**
     * 加入教练团结果
     * @param result
     */
    @Override
    public void join(String result) {
        // 发布事件通知
        EventBusUtil.post(new EventNoticeBean(16388));
        // finish runs for any result string; the result itself is not inspected.
        finish();
    }

    /**
     * 屏蔽搜索键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the search key skips the superclass handler for that key only; every
        // other key still reaches super.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after super.createPresenter, so this InvitationCoachImpl replaces anything the
        // base class may have put in presenter.
        presenter = new InvitationCoachImpl();
    }

    @OnClick({R.id.img_close, R.id.btn_notice_dialog_cancel, R.id.btn_notice_dialog_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.img_close:
                finish();
                break;
            case R.id.btn_notice_dialog_cancel://拒绝
                // Both buttons send the same invite id and differ only in the status string, and
                // the screen stays open until join is called back.
                presenter.join(data.getQueryParameter("coachTeamInviteId"), "3");
                break;
            case R.id.btn_notice_dialog_confirm://接受
                presenter.join(data.getQueryParameter("coachTeamInviteId"), "2");
                break;
        }
    }
}
