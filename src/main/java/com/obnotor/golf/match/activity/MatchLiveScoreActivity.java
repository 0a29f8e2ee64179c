package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchScoringAdapter;
import com.obnotor.golf.match.bean.MatchRecordSoreBean;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.bean.MatchSpecialScoreBean;
import com.obnotor.golf.match.bean.MemberScores;
import com.obnotor.golf.match.presenter.impl.MatchLiveScorePresenterImpl;
import com.obnotor.golf.match.view.MatchLiveScoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入成绩：逐洞为选中的球员记杆数，提交后进入下一洞，全部提交后看结果
 */
public class MatchLiveScoreActivity extends ObnoTorActivity<MatchLiveScoreView, MatchLiveScorePresenterImpl> implements MatchLiveScoreView {

    /**
     * The scoring screen now open, if any, so that starting scoring again closes the old one.
     */
    public static MatchLiveScoreActivity matchLiveScoreActivity;

    @BindView(R.id.tv_hole_name)
    TextView tvHoleName;
    @BindView(R.id.tv_hole_par)
    TextView tvHolePar;
    @BindView(R.id.lv_scores)
    ListView lvScores;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    String matchId;
    int recordFormat;
    /**
     * The chosen players' ids joined with commas, as the server takes them.
     */
    String memberIds;
    List<MatchScoreMembers.MembersBean> members = new ArrayList<>();
    List<MatchRecordSoreBean.HoleMsgBean> holes = new ArrayList<>();
    /**
     * Index into holes of the hole being scored.
     */
    int holeIndex = 0;
    MatchScoringAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_live_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchLiveScoreActivity = this;
        settitle("记分");
        initGoBack();
        matchId = getIntent().getStringExtra("matchId");
        recordFormat = getIntent().getIntExtra("recordFormat", 0);
        List<MatchScoreMembers.MembersBean> selected = (List<MatchScoreMembers.MembersBean>) getIntent().getSerializableExtra("selectMember");
        StringBuilder ids = new StringBuilder();
        if (selected != null) {
            for (MatchScoreMembers.MembersBean bean : selected) {
                ids.append(bean.getMemberId()).append(",");
            }
        }
        memberIds = ids.toString();
        adapter = new MatchScoringAdapter(members, this, R.layout.item_match_scoring);
        // The special scores offered by each row's menu, with the codes the result list shows.
        List<MatchSpecialScoreBean> specialScores = new ArrayList<>();
        specialScores.add(new MatchSpecialScoreBean("此洞免打", "0", getResources().getDrawable(R.mipmap.ic_cidongmianda)));
        specialScores.add(new MatchSpecialScoreBean("放弃此洞", "-1", getResources().getDrawable(R.mipmap.ic_fangqicidong)));
        specialScores.add(new MatchSpecialScoreBean("弃赛", "-2", getResources().getDrawable(R.mipmap.ic_qisia)));
        adapter.setScoreBeans(specialScores);
        lvScores.setAdapter(adapter);
        // An empty hole id asks for the first hole still to be scored.
        presenter.getMatchLiveScoreData(matchId, "", memberIds);
    }

    @Override
    protected void onDestroy() {
        if (matchLiveScoreActivity == this) {
            matchLiveScoreActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchLiveScorePresenterImpl();
    }

    /**
     * The players' strokes on the hole being scored (the first answer also brings the round's
     * holes). A player with no strokes yet starts at the hole's par.
     */
    @Override
    public void onMatchLiveScoreData(MatchRecordSoreBean bean) {
        // The round's holes come with the first answer; later answers are for the hole asked for.
        if (holes.isEmpty() && bean.getHoleMsg() != null) {
            holes.addAll(bean.getHoleMsg());
            holeIndex = 0;
        }
        MatchRecordSoreBean.HoleMsgBean hole = holes.isEmpty() ? null : holes.get(holeIndex);
        members.clear();
        if (!CollectionUtil.isEmpty(bean.getMembers())) {
            members.addAll(bean.getMembers());
        }
        for (MatchScoreMembers.MembersBean member : members) {
            if (TextUtils.isEmpty(member.getStemNumber()) && hole != null) {
                member.setStemNumber(String.valueOf(hole.getPar()));
            }
        }
        tvHoleName.setText(hole == null ? "" : hole.getName());
        tvHolePar.setText(hole == null ? "" : "PAR " + hole.getPar());
        tvSubmit.setText(holeIndex >= holes.size() - 1 ? "提交并完成" : "提交并进入下一洞");
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if (holes.isEmpty() || members.isEmpty()) {
            toast("暂无可记分的球员");
            return;
        }
        // One entry per player: the match, the hole, the player and the strokes (or code).
        List<Map<String, String>> scores = new ArrayList<>();
        for (MatchScoreMembers.MembersBean member : members) {
            Map<String, String> score = new HashMap<>();
            score.put("competitionId", matchId);
            score.put("holeId", String.valueOf(holes.get(holeIndex).getHoleId()));
            score.put("memberId", member.getMemberId());
            score.put("stemNumber", member.getStemNumber());
            scores.add(score);
        }
        presenter.commitScore(new Gson().toJson(scores));
    }

    /**
     * The hole's strokes are in: the next hole is loaded, or after the last one the results open.
     */
    @Override
    public void submitScore(String message) {
        if (holeIndex < holes.size() - 1) {
            toast("提交成功");
            holeIndex++;
            presenter.getMatchLiveScoreData(matchId, String.valueOf(holes.get(holeIndex).getHoleId()), memberIds);
        } else {
            startActivity(new Intent(this, MatchScoreResultActivity.class).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat));
            finish();
        }
    }

    @Override
    public void getScores(List<MemberScores> list) {

    }
}
