/*
 * Lists live matches in a pull-to-refresh list. onCreate sets up the list in both pull modes and
 * loads the first page. A pull down reloads from the start and a pull up fetches the next page
 * through the presenter. The presenter replies through onMatchLiveListData, which replaces the
 * shown list, and through the load callbacks, which end the refresh spinner or limit pulling once
 * everything is loaded.
 */
package com.obnotor.golf.match.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchHomeListAdapter;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.match.presenter.impl.MatchLiveListPresenterImpl;
import com.obnotor.golf.match.view.MatchLiveListView;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveListActivity extends ObnoTorActivity<MatchLiveListView, MatchLiveListPresenterImpl> implements MatchLiveListView {
    @BindView(R.id.plMatchLive)
    PullToRefreshListView plMatchLive;
    @BindView(R.id.rl_common_title)
    LinearLayout rl_common_title;
    MatchHomeListAdapter adapter;
    /**
     * Backing list handed to the adapter once; it is refilled in place on each result.
     */
    List<MatchHomeListBean> datas = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_live_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("赛事直播");
        plMatchLive.setMode(PullToRefreshBase.Mode.BOTH);
        plMatchLive.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(false);
            }
        });
        // The adapter gets the title bar view and a false flag along with the data and item
        // layout.
        adapter = new MatchHomeListAdapter(datas, this, R.layout.item_match, rl_common_title,false);
        plMatchLive.setAdapter(adapter);
        onLoadDataNet(true);
    }

    private void onLoadDataNet(boolean isNoma) {
        // true reloads the first page and false asks for the next one.
        presenter.getMatchLiveListData(isNoma);
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchLiveListPresenterImpl();
    }

    @Override
    public void onReload() {
        plMatchLive.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        plMatchLive.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once all matches are loaded, only pull-from-top refresh remains available.
        plMatchLive.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onMatchLiveListData(List<MatchHomeListBean> list) {
        // Clears and refills instead of appending, so every result replaces what is shown.
        datas.clear();
        datas.addAll(list);
        adapter.updataMatchList(datas);
    }
}
