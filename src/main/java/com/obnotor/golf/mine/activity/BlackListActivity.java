/*
 * Lists blocked users in a pull-to-refresh list that can be pulled both ways, and leaves loading
 * and removal to BlackListPresenterImpl, which answers through the BlackListView callbacks.
 * Pulling down asks for data with true and pulling up with false. onLoadAll restricts pulling to
 * the top, and onReload allows both directions again. Tapping a row's action asks the presenter to
 * remove that user, and a successful removal triggers a fresh load.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.adapter.BlackListAdapter;
import com.obnotor.golf.mine.bean.BlackBean;
import com.obnotor.golf.mine.presenter.impl.BlackListPresenterImpl;
import com.obnotor.golf.mine.view.BlackListView;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends ObnoTorActivity<BlackListView, BlackListPresenterImpl> implements BlackListView {
    @BindView(R.id.lv_tickets)
    PullToRefreshListView lv_blackList;
    BlackListAdapter blackListAdapter;
    /**
     * The same list object is given to the adapter and refilled in place, so the adapter never
     * needs a new reference.
     */
    private List<BlackBean> allblacklist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("黑名单");
        lv_blackList.setMode(PullToRefreshBase.Mode.BOTH);
        blackListAdapter = new BlackListAdapter(allblacklist,BlackListActivity.this,R.layout.item_black_list);
        lv_blackList.setAdapter(blackListAdapter);
        blackListAdapter.setOnTicketClickListener(new BlackListAdapter.BlackListOnClickListener() {
            @Override
            public void setOnTicketListener(View v, BlackBean blackBean, int position) {
                // The presenter takes the user id as a String, so the numeric id is converted
                // here.
                presenter.removeblackIdData(String.valueOf(blackBean.getUserId()));
            }
        });
        lv_blackList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(false);
            }
        });
        // The first load is made as a refresh, the same as a pull-down.
        onNetData(true);
    }

    /**
     * 网络数据
     * @param isOnRefresh 是否刷新
     */
    public void onNetData(boolean isOnRefresh) {
        // The flag is passed on unchanged, and the presenter decides what a refresh or a further
        // load fetches.
        presenter.blackListData(isOnRefresh);
    }

    @Override
    public void onReload() {
        // Restores both pull directions so that pulling up can load again after onLoadAll has
        // switched it off.
        lv_blackList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator whichever direction started the load.
        lv_blackList.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // PULL_FROM_START keeps pull-down refresh but turns off pull-up, so no further load can be
        // started from the bottom.
        lv_blackList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onBlackListSuc(List<BlackBean> list) {
        // A null or empty result leaves the current rows as they are. A non-empty result replaces
        // the rows instead of adding to them, and this holds for pull-up results too.
        if (!CollectionUtil.isEmpty(list)){
            this.allblacklist.clear();
            this.allblacklist.addAll(list);
        }
        // The adapter is refreshed even when the list was left unchanged.
        blackListAdapter.updataBlackList(allblacklist);
    }

    @Override
    protected void createPresenter() {
        presenter = new BlackListPresenterImpl();
    }

    @Override
    public void onRemoveListItem(String userId) {
        // The removed user's id is not used here, and the whole list is loaded again from a
        // refresh.
        onNetData(true);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tickets;
    }
}
