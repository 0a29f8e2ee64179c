/*
 * Shows the closing screen of score submission. The "recordFormat" extra picks one of two layouts.
 * A value of 1 shows the results list and asks MatchLiveScorePresenterImpl for the scores of
 * "matchId". Any other value, including a missing extra (default 0), shows a thank-you text and a
 * back button that finishes the activity. The presenter answers through getScores, which refills
 * the list shared with the adapter; the other MatchLiveScoreView callbacks do nothing here.
 */
package com.obnotor.golf.match.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.adapter.MatchScoreResultAdapter;
import com.obnotor.golf.match.bean.MatchRecordSoreBean;
import com.obnotor.golf.match.bean.MemberScores;
import com.obnotor.golf.match.presenter.impl.MatchLiveScorePresenterImpl;
import com.obnotor.golf.match.view.MatchLiveScoreView;

import java.util.ArrayList;
import java.util.List;

public class MatchScoreResultActivity extends ObnoTorActivity<MatchLiveScoreView, MatchLiveScorePresenterImpl> implements MatchLiveScoreView {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lv_result)
    NoScrollListView lvResult;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    List<MemberScores> scores;
    MatchScoreResultAdapter adapter;
    int recordFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("记分");
        // The adapter keeps this list, so getScores updates it in place and then calls
        // notifyDataSetChanged instead of creating a new adapter.
        scores = new ArrayList<>();
        adapter = new MatchScoreResultAdapter(scores, MatchScoreResultActivity.this, R.layout.item_score_result);
        lvResult.setAdapter(adapter);
        String matchId = getIntent().getStringExtra("matchId");
        // A missing extra yields 0 and so takes the thank-you branch.
        recordFormat = getIntent().getIntExtra("recordFormat", 0);
        if (recordFormat == 1) {
            btnBack.setVisibility(View.GONE);
            lvResult.setVisibility(View.VISIBLE);
            tvSuc.setVisibility(View.GONE);
            tvTip.setText("成绩已全部提交");
            // Only this branch fetches scores, and the result arrives in getScores.
            presenter.getScore(matchId);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            lvResult.setVisibility(View.GONE);
            tvSuc.setVisibility(View.VISIBLE);
            tvTip.setText("您已提交所有球员的成绩，感谢！");
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the superclass hook has run.
        presenter = new MatchLiveScorePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_score_result;
    }

    /**
     * Left empty: this screen uses only the getScores callback.
     */
    @Override
    public void onMatchLiveScoreData(MatchRecordSoreBean matchLiveScoreBean) {

    }

    @Override
    public void submitScore(String msg) {

    }

    @Override
    public void getScores(List<MemberScores> memberScores) {
        // An empty result leaves the current rows in place instead of clearing them.
        if (!CollectionUtil.isEmpty(memberScores)) {
            scores.clear();
            scores.addAll(memberScores);
            adapter.notifyDataSetChanged();
        }
    }
}
