/*
 * Lists the matches the user has released in a pull-to-refresh list. Fetching and paging are left
 * to MatchReleaseListPresenterImpl: the activity asks it for data with a refresh flag and reacts
 * to its MatchReleaseListView callbacks. onMatchReleaseListData replaces the list contents, and
 * onLoadFinished ends the refresh animation. onLoadAll turns off pull-up so no more pages are
 * requested, and onReload turns it back on.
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
import com.obnotor.golf.match.presenter.impl.MatchReleaseListPresenterImpl;
import com.obnotor.golf.match.view.MatchReleaseListView;

import java.util.ArrayList;
import java.util.List;

//发布的赛事页面
public class MatchReleaseListActivity extends ObnoTorActivity<MatchReleaseListView, MatchReleaseListPresenterImpl> implements MatchReleaseListView {


    @BindView(R.id.pl_release)
    PullToRefreshListView pl_release;


    MatchReleaseListAdapter adapter;
    List<MatchReleaseBean>  matchReleaseBeanList=new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_release_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("发布的赛事");
        initGoBack();
        // BOTH enables pull-down, which calls onLoadDataNet(true) to refresh, and pull-up, which
        // calls onLoadDataNet(false) to load more.
        pl_release.setMode(PullToRefreshBase.Mode.BOTH);
        pl_release.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(false);
            }
        });

        // The adapter is given the same matchReleaseBeanList instance that onMatchReleaseListData
        // refills; the trailing 1 is passed as given.
        adapter=new MatchReleaseListAdapter(matchReleaseBeanList,MatchReleaseListActivity.this, R.layout.item_match_release_item,1);
        pl_release.setAdapter(adapter);
        // The first load counts as a refresh.
        onLoadDataNet(true);
    }


    private void onLoadDataNet(boolean isRefresh) {

        presenter.getMatchReleaseListData(isRefresh );
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchReleaseListPresenterImpl();
    }


    @Override
    public void onMatchReleaseListData(List<MatchReleaseBean> MatchReleaseList) {

        // Clearing and then adding replaces the rows rather than appending. After a pull-up, the
        // list shown is exactly what the presenter passed in.
        matchReleaseBeanList.clear();
        matchReleaseBeanList.addAll(MatchReleaseList);
        adapter.updataMatchReleaseList(matchReleaseBeanList);
    }

    @Override
    public void onReload() {
        pl_release.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // This guards against pl_release being null, which is its state once the view bindings are
        // cleared.
        if (pl_release != null) {
            pl_release.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // PULL_FROM_START leaves only pull-down refresh, so pull-up can no longer request data.
        pl_release.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
