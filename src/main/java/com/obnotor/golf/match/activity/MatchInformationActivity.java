/*
 * Lists match news items in a pull-to-refresh list and lets the user praise an item. Pulls ask the
 * presenter for data with a refresh flag, results arrive in onMatchInfornationListData, and a
 * successful praise reloads the list from the top so counts update. onLoadAll turns pull up off
 * and onReload turns it back on.
 */
package com.obnotor.golf.match.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchInfomationListAdapter;
import com.obnotor.golf.match.bean.MatchInformationBean;
import com.obnotor.golf.match.presenter.impl.MatchInformationListPresenterImpl;
import com.obnotor.golf.match.view.MatchInformationListView;

import java.util.ArrayList;
import java.util.List;

public class MatchInformationActivity extends ObnoTorActivity<MatchInformationListView, MatchInformationListPresenterImpl>
        implements MatchInformationListView {

    @BindView(R.id.plMatchInfo)
    PullToRefreshListView plMatchInfo;

    /**
     * Shared with the adapter, which is handed this same list object on every update.
     */
    List<MatchInformationBean> matchInformationBeanList = new ArrayList<>();
    MatchInfomationListAdapter matchInfomationListAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Title text reads "match news".
        settitle("赛事资讯");

        // Pull down requests with isRefresh true, pull up with false.
        plMatchInfo.setMode(PullToRefreshBase.Mode.BOTH);
        plMatchInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadDataNet(false);
            }
        });

        matchInfomationListAdapter = new MatchInfomationListAdapter(matchInformationBeanList, this, R.layout.item_match_info);
        plMatchInfo.setAdapter(matchInfomationListAdapter);
        // The adapter reports the id of the praised item; a successful request comes back through
        // onPariseSuc.
        matchInfomationListAdapter.setOnPariseClickListener(new MatchInfomationListAdapter.onPariseClickListener() {
            @Override
            public void setOnPariseClick(String matchInforId) {
                presenter.getMatchInformationDetailPariseData(matchInforId);
            }
        });
        onLoadDataNet(true);
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchInformationListPresenterImpl();
    }

    private void onLoadDataNet(boolean isRefresh) {
        presenter.getMatchInformationListData(isRefresh);
    }

    @Override
    public void onMatchInfornationListData(List<MatchInformationBean> result) {
        matchInformationBeanList.clear();
        matchInformationBeanList.addAll(result);
        matchInfomationListAdapter.updataMatchInformationList(matchInformationBeanList);
    }

    @Override
    public void onPariseSuc() {
        // Toast reads "praise succeeded"; the list is then reloaded as a refresh so the new count
        // shows.
        toast("点赞成功");
        onLoadDataNet(true);
    }

    @Override
    public void onReload() {
        plMatchInfo.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the pull indicator whether the load succeeded or not, as long as this callback is
        // invoked.
        plMatchInfo.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        plMatchInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
