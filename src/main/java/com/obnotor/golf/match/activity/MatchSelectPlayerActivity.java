/*
 * Shows a match's members, sorted by pinyin, for the user to pick players, with a letter sidebar
 * for jumping and a separate search screen. onResume asks the presenter for players unless
 * isRecordFormat is set, and the presenter answers in getPlayers, which either fills the list or
 * jumps straight to the live-score or result screen. members is the adapter's list and is always
 * changed in place; initData derives selectMembers and the confirm button's text from it. The
 * confirm button branches on recordFormat: value 1 opens a confirm screen, while other values send
 * the chosen ids to the presenter, whose chooseMemberResult callback opens live scoring.
 */
package com.obnotor.golf.match.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchSelectPlayerAdapter;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.presenter.impl.MatchRecordScoreImpl;
import com.obnotor.golf.match.view.MatchRecordScoreView;
import com.obnotor.golf.view.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchSelectPlayerActivity extends ObnoTorActivity<MatchRecordScoreView, MatchRecordScoreImpl> implements MatchRecordScoreView {
    @BindView(R.id.lv_select)
    ListView lvSelect;
    @BindView(R.id.tv_select_player_title)
    TextView tvSelectPlayerTitle;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_beSure)
    TextView tvBeSure;
    MatchSelectPlayerAdapter matchSelectPlayerAdapter;
    List<MatchScoreMembers.MembersBean> members;
    List<MatchScoreMembers.MembersBean> selectMembers;
    int recordFormat;
    int rules;
    String matchId;
    boolean isRecordFormat;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static Activity activity;
    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    public static int SEARCH_PLAYERS = 10003;
    /**
     * Set from the "isRefresh" extra on a RESULT_OK result; while true, getPlayers skips
     * rebuilding the list.
     */
    boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("选择球员");
        activity = this;
        initGoBack();
        // Safe before the lists exist, since initView only installs the sidebar listener, which
        // reads the adapter when a letter is touched.
        initView();

        selectMembers = new ArrayList<>();
        members = new ArrayList<>();

        matchId = getIntent().getStringExtra("matchId");
        recordFormat = getIntent().getIntExtra("recordFormat", 0);
        rules = getIntent().getIntExtra("rules", 0);

        // members is handed to the adapter here, so the rest of the class must mutate this same
        // list rather than reassign it.
        matchSelectPlayerAdapter = new MatchSelectPlayerAdapter(members, this, R.layout.item_match_select_player);
        lvSelect.setAdapter(matchSelectPlayerAdapter);
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (members.get(position).isFlag()) {
                    members.get(position).setFlag(false);
                }
                members.get(position).setCheck(!members.get(position).isCheck());
                // Recomputes selectMembers and the button text after every toggle, before the list
                // is redrawn.
                initData();
                matchSelectPlayerAdapter.notifyDataSetChanged();
            }
        });

        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    private void sortData() {
        if (!CollectionUtil.isEmpty(members)) {
            Collections.sort(members, new Comparator<MatchScoreMembers.MembersBean>() {
                @Override
                public int compare(MatchScoreMembers.MembersBean lhs, MatchScoreMembers.MembersBean rhs) {
                    // String.compareTo is case-sensitive and works on char values, so "Zhao" sorts
                    // before "li".
                    return lhs.getPinyin().compareTo(rhs.getPinyin());

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRecordFormat is set when the confirm or search screen is opened, so coming back from
        // them does not refetch and overwrite the user's ticks.
        if (!isRecordFormat) {
            presenter.getPlayer(matchId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing "isRefresh" extra counts as true. The search screen replies with
        // RESULT_CANCELED, so its result never changes isRefresh.
        if (resultCode == RESULT_OK) {
            isRefresh = data.getBooleanExtra("isRefresh", true);
        }
        if (requestCode == SEARCH_PLAYERS && data != null) {
            List<MatchScoreMembers.MembersBean> memberses =  (List<MatchScoreMembers.MembersBean>)data.getSerializableExtra("resultMembers");
            // For each returned member that equals one already shown (by MembersBean.equals), the
            // old entry is swapped for the returned one, carrying its new check state. The swap
            // puts it at the end, so sortData restores pinyin order.
            for (MatchScoreMembers.MembersBean membersBean : memberses) {
                if (members.contains(membersBean)) {
                    members.remove(membersBean);
                    members.add(membersBean);
                }
            }
            sortData();
            initData();
            matchSelectPlayerAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        selectMembers.clear();
        for (MatchScoreMembers.MembersBean matchSelectPlayerBean : members) {
            // A member counts as selected if either check or flag is set.
            if (matchSelectPlayerBean.isCheck() || matchSelectPlayerBean.isFlag()) {
                selectMembers.add(matchSelectPlayerBean);
            }
        }
        tvBeSure.setText("确定选择" + selectMembers.size() + "名");
        // With zero selected the button is disabled; with three its text reports 3.
        tvBeSure.setEnabled(selectMembers.size() > 0);
    }

    private void initView() {
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = matchSelectPlayerAdapter.getPositionForSection(s.charAt(0));
                // -1 means the adapter found no section for that letter, so the list is left where
                // it is.
                if (position != -1) {
                    lvSelect.setSelection(position);
                }
            }
        });
    }

    @OnClick({R.id.tv_beSure, R.id.ed_search})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_beSure) {
            // Recomputed first so the count tested below matches the current ticks.
            initData();
            if (selectMembers.size() == 0) {
                toast("请选择球员");
            } else {
                if (recordFormat == 1) {
                    // Set so onResume does not refetch the list when the user comes back from the
                    // confirm screen.
                    isRecordFormat = true;
                    startActivity(new Intent(this, MatchPlayerConfirmActivity.class).putExtra("selectPlayerBeanList", (Serializable) selectMembers).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat).putExtra("rules", rules));
                } else {
                    isRecordFormat = false;
                    // Builds a comma-terminated id list; members with ids 5 and 9 give "5,9,".
                    SpannableStringBuilder memberIds = new SpannableStringBuilder();
                    for (MatchScoreMembers.MembersBean bean : selectMembers) {
                        memberIds.append(bean.getMemberId() + ",");
                    }
                    if (!TextUtils.isEmpty(memberIds.toString())) {
                        // The presenter reports success through chooseMemberResult, which opens
                        // live scoring.
                        presenter.chooseMember(matchId, null, null, memberIds.toString());
                    }else {
                        if (MatchLiveScoreActivity.matchLiveScoreActivity != null) {
                            MatchLiveScoreActivity.matchLiveScoreActivity.finish();
                        }
                        startActivity(new Intent(this, MatchLiveScoreActivity.class).putExtra("selectMember", (Serializable) selectMembers).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat).putExtra("rules", rules));
                        finish();
                    }
                }
            }
        } else if (view.getId() == R.id.ed_search) {
            isRecordFormat = true;
            // Set so the merge done in onActivityResult is not overwritten by a refetch in
            // onResume.
            startActivityForResult(new Intent(this,MatchSearchPlayerActivity.class).putExtra("members", (Serializable) members),SEARCH_PLAYERS);
        }
    }


    @Override
    public void getPlayers(MatchScoreMembers listBean) {

        // A submitted match goes straight to the result screen, and this screen closes.
        if (listBean.isSubmitFlag()) {
            startActivity(new Intent(this, MatchScoreResultActivity.class).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat));
            finish();
            return;
        }

        // The list is rebuilt only when isRefresh is false and the server returned members.
        if (!isRefresh && listBean != null && !CollectionUtil.isEmpty(listBean.getMembers())) {
            if (recordFormat == 1) {
                // With recordFormat 1, one member with flag set is enough to load the list,
                // compute the selection and jump to live scoring with it.
                for (MatchScoreMembers.MembersBean matchSelectPlayerBean : listBean.getMembers()) {
                    if (matchSelectPlayerBean.isFlag()) {
                        members.clear();
                        members.addAll(listBean.getMembers());
                        matchSelectPlayerAdapter.notifyDataSetChanged();
                        initData();
                        // The open live-score screen is finished first, so at most one such screen
                        // stays on the back stack.
                        if (MatchLiveScoreActivity.matchLiveScoreActivity != null) {
                            MatchLiveScoreActivity.matchLiveScoreActivity.finish();
                        }
                        startActivity(new Intent(this, MatchLiveScoreActivity.class).putExtra("selectMember", (Serializable) selectMembers).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat).putExtra("rules", rules));
                        finish();
                        return;
                    }
                }
                members.clear();
                members.addAll(listBean.getMembers());
                sortData();

                matchSelectPlayerAdapter.notifyDataSetChanged();
                initData();
            } else {
                members.clear();
                members.addAll(listBean.getMembers());
                sortData();
                matchSelectPlayerAdapter.notifyDataSetChanged();
                initData();
            }
        } else {
            // When nothing was loaded and recordFormat is 2, the result screen is shown instead.
            if (recordFormat == 2) {
                startActivity(new Intent(this, MatchScoreResultActivity.class).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat));
                finish();
            }
        }
    }


    @Override
    public void suc() {

    }

    @Override
    public void chooseMemberResult() {
        // Same hand-off as in getPlayers: close any open live-score screen, then open a new one
        // with the current selection.
        if (MatchLiveScoreActivity.matchLiveScoreActivity != null) {
            MatchLiveScoreActivity.matchLiveScoreActivity.finish();
        }
        startActivity(new Intent(this, MatchLiveScoreActivity.class).putExtra("matchId", matchId).putExtra("recordFormat", recordFormat).putExtra("rules", rules).putExtra("selectMember", (Serializable) selectMembers));
        finish();
    }

    @Override
    public void strResult(String str) {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is built here, in the base class's createPresenter hook, so it exists
        // before onResume uses it.
        presenter = new MatchRecordScoreImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_select_player;
    }
}
