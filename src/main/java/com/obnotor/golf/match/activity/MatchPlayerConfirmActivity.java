/*
 * Shows the players chosen for scoring and, on confirm, registers them with the server before
 * scoring opens. onCreate reads the player list, match id, record format and rules from the intent
 * and lists each player by name. Confirm joins the ids and calls chooseMember. On success,
 * chooseMemberResult closes the selection screen and any scoring screen already open through their
 * static references, starts MatchLiveScoreActivity with the same extras and closes itself. A
 * refusal only shows the server's text through strResult.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.presenter.impl.MatchRecordScoreImpl;
import com.obnotor.golf.match.view.MatchRecordScoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认球员：记分格式 1 时，先确认选中的球员，再进入记分
 */
public class MatchPlayerConfirmActivity extends ObnoTorActivity<MatchRecordScoreView, MatchRecordScoreImpl> implements MatchRecordScoreView {

    @BindView(R.id.lv_players)
    ListView lvPlayers;
    @BindView(R.id.tv_beSure)
    TextView tvBeSure;
    List<MatchScoreMembers.MembersBean> selectMembers;
    String matchId;
    int recordFormat;
    int rules;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_player_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("确认球员");
        initGoBack();
        selectMembers = (List<MatchScoreMembers.MembersBean>) getIntent().getSerializableExtra("selectPlayerBeanList");
        // A missing extra becomes an empty list, so the count and the empty check below still
        // work.
        if (selectMembers == null) {
            selectMembers = new ArrayList<>();
        }
        matchId = getIntent().getStringExtra("matchId");
        recordFormat = getIntent().getIntExtra("recordFormat", 0);
        // rules is not used on this screen; it is only passed on to scoring.
        rules = getIntent().getIntExtra("rules", 0);
        lvPlayers.setAdapter(new CommonlyAdapter<MatchScoreMembers.MembersBean>(selectMembers, this, R.layout.item_match_player_confirm) {
            @Override
            public void convert(ViewHolderHelper helper, MatchScoreMembers.MembersBean item, int position) {
                helper.setText(R.id.tv_name, item.getMemberName());
            }
        });
        // For example, three players give the label "确认3名球员".
        tvBeSure.setText("确认" + selectMembers.size() + "名球员");
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchRecordScoreImpl();
    }

    @OnClick(R.id.tv_beSure)
    public void onClick(View view) {
        if (selectMembers.isEmpty()) {
            toast("请选择球员");
            return;
        }
        // Ids are joined with a trailing comma, as on the selection screen: "12,34,".
        SpannableStringBuilder memberIds = new SpannableStringBuilder();
        for (MatchScoreMembers.MembersBean bean : selectMembers) {
            memberIds.append(bean.getMemberId() + ",");
        }
        presenter.chooseMember(matchId, null, null, memberIds.toString());
    }

    /**
     * The players are taken: the selection screen and this one close and scoring opens.
     */
    @Override
    public void chooseMemberResult() {
        if (MatchSelectPlayerActivity.activity != null) {
            MatchSelectPlayerActivity.activity.finish();
        }
        // Closing any scoring screen still open leaves only the new one, which reads the players
        // confirmed here.
        if (MatchLiveScoreActivity.matchLiveScoreActivity != null) {
            MatchLiveScoreActivity.matchLiveScoreActivity.finish();
        }
        startActivity(new Intent(this, MatchLiveScoreActivity.class).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat)
                .putExtra("rules", rules).putExtra("selectMember", (Serializable) selectMembers));
        // Finished so that Back from scoring does not return here.
        finish();
    }

    /**
     * The server refused the players; its message is shown.
     */
    @Override
    public void strResult(String str) {
        toast(str);
    }

    @Override
    public void suc() {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public void getPlayers(MatchScoreMembers list) {

    }
}
