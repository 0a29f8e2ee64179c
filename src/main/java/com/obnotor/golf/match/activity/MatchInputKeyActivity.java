/*
 * Runs the screen where a scorer enters a competition key before recording scores. When the key
 * field reports that input is complete, the typed text and the competition id go to the
 * presenter's checkSecKey. The presenter answers through the view callbacks: suc opens player
 * selection with the match settings, and clearInput empties the field. Of the callbacks, only
 * those two do anything here.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.presenter.impl.MatchRecordScoreImpl;
import com.obnotor.golf.match.view.MatchRecordScoreView;
import com.obnotor.golf.view.PayPwdEditText;

public class MatchInputKeyActivity extends ObnoTorActivity<MatchRecordScoreView, MatchRecordScoreImpl> implements MatchRecordScoreView {
    @BindView(R.id.tv_notice_dialog_content)
    PayPwdEditText tvNoticeDialogContent;
    String competitionId;
    int recordFormat;
    int rules;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_input_key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("我要记分");
        initGoBack();
        // A missing competitionId extra leaves it null, and missing recordFormat or rules extras
        // default to 0; all three are forwarded unchanged in suc.
        competitionId = getIntent().getStringExtra("competitionId");
        recordFormat = getIntent().getIntExtra("recordFormat", 0);
        rules = getIntent().getIntExtra("rules", 0);
        tvNoticeDialogContent.initStyle(R.color.white
                , 6, 0.33f, R.color.colorAccent, R.color.colorAccent, 20);
        // The listener receives the full entered text once the field considers it finished, so the
        // key is checked once rather than on every keystroke.
        tvNoticeDialogContent.setOnTextFinishListener(s -> {
            presenter.checkSecKey(competitionId, s);
        });
        floatingDragger.floatingView.setVisibility(View.GONE);//隐藏悬浮窗
    }

    /**
     * The score-recording callbacks below are no-ops on this screen.
     */
    @Override
    public void chooseMemberResult() {

    }

    @Override
    public void strResult(String data) {

    }

    @Override
    public void getPlayers(MatchScoreMembers data) {

    }

    @Override
    protected void createPresenter() {
        presenter = new MatchRecordScoreImpl();
    }

    @Override
    public void clearInput() {
        tvNoticeDialogContent.clearText();
    }

    @Override
    public void suc() {
        // The id read as "competitionId" is passed on under the key "matchId".
        startActivity(new Intent(this, MatchSelectPlayerActivity.class)
                .putExtra("matchId", competitionId)
                .putExtra("recordFormat", recordFormat)
                .putExtra("rules", rules));
        // Finishing removes the key screen, so Back from player selection does not return here.
        finish();
    }
}
