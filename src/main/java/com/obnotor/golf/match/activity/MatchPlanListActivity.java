/*
 * Lists the plans of one published match in a pull-to-refresh list. onCreate reads planId, wires
 * pull-down to reload and makes the first request. The presenter answers through
 * onMatchPlanListData, which replaces the rows, and through onLoadFinished, which ends the refresh
 * gesture. onReload and onLoadAll are empty here, so pull-up loading has no effect.
 */
package com.obnotor.golf.match.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchReleaseListAdapter;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.presenter.impl.MatchPlanListPresenterImpl;
import com.obnotor.golf.match.view.MatchPlanListView;

import java.util.ArrayList;
import java.util.List;

//赛程方案页面：一个发布的赛事下的各个方案
public class MatchPlanListActivity extends ObnoTorActivity<MatchPlanListView, MatchPlanListPresenterImpl> implements MatchPlanListView {

    @BindView(R.id.pl_release)
    PullToRefreshListView pl_release;

    MatchReleaseListAdapter adapter;
    List<MatchReleaseBean> matchPlanList = new ArrayList<>();
    /**
     * The published match whose plans are listed, from the "planId" extra.
     */
    String planId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_release_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("赛程方案");
        initGoBack();
        planId = getIntent().getStringExtra("planId");
        // The plans come in one list, so only pull-down (reload) is offered.
        pl_release.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pl_release.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down repeats the same request that onCreate makes.
                presenter.getMatchPlanListData(true, planId);
            }
        });
        // Type 2 shows each row as a numbered plan that opens the match detail.
        adapter = new MatchReleaseListAdapter(matchPlanList, MatchPlanListActivity.this, R.layout.item_match_release_item, 2);
        pl_release.setAdapter(adapter);
        presenter.getMatchPlanListData(true, planId);
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchPlanListPresenterImpl();
    }

    @Override
    public void onMatchPlanListData(List<MatchReleaseBean> list) {
        // Error or empty pages are hidden before the rows are shown.
        hideExpectionPages();
        // The rows are replaced, not appended; a null list would throw in addAll.
        matchPlanList.clear();
        matchPlanList.addAll(list);
        // The adapter is handed the same list instance that was just refilled.
        adapter.updataMatchReleaseList(matchPlanList);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // The view is checked for null before the refresh is ended, since the callback may arrive
        // when it is not bound.
        if (pl_release != null) {
            pl_release.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {

    }
}
