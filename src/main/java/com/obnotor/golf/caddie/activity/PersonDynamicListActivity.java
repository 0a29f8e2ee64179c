/*
 * Shows a pull-to-refresh list of posts for the id passed as the QTid extra, using
 * CaddieDetailPresenterImpl to fetch them. The first load and each pull-down call
 * getCaddieDetailDatas with true, while a pull-up passes false. Results come back through the
 * CaddieDetailView callbacks, where onDTListSuc refills the shared dtlist and hands it to the
 * adapter. onLoadAll narrows the list to pull-down only, onReload restores both directions, and
 * onLoadFinished stops the refresh indicator; the other view callbacks have empty bodies.
 */
package com.obnotor.golf.caddie.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.CaddiesAdapter;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieDetailPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieDetailView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class PersonDynamicListActivity extends ObnoTorActivity<CaddieDetailView, CaddieDetailPresenterImpl> implements CaddieDetailView {
    @BindView(R.id.fragment_circle)
    PullToRefreshListView fragment_circle;
    CaddiesAdapter caddieAdapter;
    /**
     * The one list instance the adapter is built on. onDTListSuc clears and refills this same
     * object instead of replacing it.
     */
    List<DynamicListBean> dtlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String QTid = getIntent().getStringExtra("QTid");
        initGoBack();
        settitle("动态列表");
        // The first request uses the same true flag as a pull-down refresh.
        presenter.getCaddieDetailDatas(QTid, true);
        // BOTH allows pull-down and pull-up until onLoadAll narrows the mode.
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_circle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getCaddieDetailDatas(QTid, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getCaddieDetailDatas(QTid, false);

            }
        });
        // The adapter shares dtlist, so later changes to that list are what it displays.
        caddieAdapter = new CaddiesAdapter(dtlist, this, R.layout.item_caddie_dts);
        fragment_circle.setAdapter(caddieAdapter);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CaddieDetailPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_dynamic_list;
    }

    @Override
    public void onListSuc(CircleResponseBean body) {

    }

    @Override
    public void commentList(List<CaddieBottomBean> body) {

    }

    @Override
    public void onAddblackDan(CollectionBean body) {

    }

    @Override
    public void onRemoveblackDan(CollectionBean body) {

    }

    @Override
    public void onDTListSuc(List<DynamicListBean> body, PageBean pageBean) {
        // The list is cleared on every response, whatever the flag, so only the latest body is
        // shown; an empty body leaves the list empty.
        dtlist.clear();
        if (!CollectionUtil.isEmpty(body)) {
            dtlist.addAll(body);
        }
        // Passes the same list object the adapter was constructed with.
        caddieAdapter.upDataList(dtlist);
    }

    @Override
    public void application() {

    }

    @Override
    public void onJuBao(CollectionBean body) {

    }

    @Override
    public void onReload() {
        // Restores pull-up after an earlier onLoadAll switched it off.
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh indicator for whichever direction started the load.
        fragment_circle.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {

        // PULL_FROM_START keeps pull-down refresh but removes pull-up, so no further false-flag
        // request can be triggered.
        fragment_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
