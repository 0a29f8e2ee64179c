/*
 * Lists matches that are open for enrollment in a pull-to-refresh list. Pulling down requests the
 * first page and pulling up requests the next one, and the presenter answers through the view
 * callbacks below. onLoadAll switches the list to pull-from-start only, which turns off pull-up
 * paging, and onReload turns both directions back on. Each data callback replaces the contents of
 * datas and installs a new adapter.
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
import com.obnotor.golf.match.presenter.impl.MatchEnrollListPresenterImpl;
import com.obnotor.golf.match.view.MatchEntrollListView;

import java.util.ArrayList;
import java.util.List;

public class MatchEnrollActivity extends ObnoTorActivity<MatchEntrollListView, MatchEnrollListPresenterImpl> implements MatchEntrollListView{
    @BindView(R.id.plMatchLive)
    PullToRefreshListView plMatchLive;
    @BindView(R.id.rl_common_title)
    LinearLayout rl_common_title;
    List<MatchHomeListBean> datas=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("赛事报名");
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
        // The first load asks for the first page, the same as a pull-down.
        onLoadDataNet(true);
    }


    /**
     * Passes the flag to the presenter unchanged: true for a pull-down refresh or the first load,
     * false for a pull-up.
     */
    private void onLoadDataNet(boolean firstPage) {
        presenter.getMatchEntrollListData(firstPage);
    }

    @Override
    protected void createPresenter() {
        presenter= new MatchEnrollListPresenterImpl();
    }
    @Override
    public void onReload() {
        plMatchLive.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // onRefreshComplete stops the refresh indicator for either pull direction.
        if (plMatchLive!=null)
            plMatchLive.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        plMatchLive.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onMatchEntrollListData(List<MatchHomeListBean> list) {
        // Clearing and then refilling keeps the same list object; a null list would throw at
        // addAll.
        datas.clear();
        datas.addAll(list);
        // A new adapter is created on every callback, sharing datas, the title bar view and true.
        MatchHomeListAdapter adapter=new MatchHomeListAdapter(datas,this,R.layout.item_match,rl_common_title,true);
        plMatchLive.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain both plMatchLive and rl_common_title, or the view binding fails.
        return R.layout.activity_match_live_list;
    }
}
