/*
 * Shows a pull-to-refresh list of time-limited sale items that the presenter loads. Pulling down
 * asks the presenter for the first page (true) and pulling up asks for the next one (false). The
 * presenter answers through the view callbacks: onLimmitData replaces the list contents and hands
 * them to the adapter, onLoadFinished stops the refresh indicator, onLoadAll turns off pull-up,
 * and onReload turns both directions back on.
 */
package com.obnotor.golf.shop.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.shop.adpter.ShopLimmitAdapter;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.presenter.impl.ShopLimmitPresenterImpl;
import com.obnotor.golf.shop.view.ShopLimmitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购
 */

public class LimmitQGActivity extends ObnoTorActivity<ShopLimmitView,ShopLimmitPresenterImpl> implements ShopLimmitView {


    @BindView(R.id.pll_lv_limit)
    PullToRefreshListView pll_lv_limit;
    /**
     * The adapter is built over this list. The list is cleared and refilled in place and never
     * reassigned.
     */
    List<ShopLimitSaleBean> saleBeanList = new ArrayList<>();
    ShopLimmitAdapter shopLimmitAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("限时抢购");
        initData();
    }

    private void initData() {
        // BOTH enables pull-down and pull-up. onLoadAll later narrows this to PULL_FROM_START once
        // nothing more is left to load.
        pll_lv_limit.setMode(PullToRefreshBase.Mode.BOTH);
        pll_lv_limit.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getLimmitData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getLimmitData(false);
            }
        });
        // The adapter is created before the first request below, so onLimmitData always has an
        // adapter to update.
        shopLimmitAdapter = new ShopLimmitAdapter(saleBeanList, this, R.layout.item_shop);
        pll_lv_limit.setAdapter(shopLimmitAdapter);
        presenter.getLimmitData(true);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_limmit_qg;
    }

    @Override
    protected void createPresenter() {
        presenter = new ShopLimmitPresenterImpl();
    }

    @Override
    public void onReload() {
        pll_lv_limit.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Skips the call if the bound list view is null.
        if (null != pll_lv_limit) {
            pll_lv_limit.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        pll_lv_limit.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLimmitData(List<ShopLimitSaleBean> sale) {
        // Each call shows exactly the items passed in. For paging to add rows, the caller must
        // pass every item loaded so far, not just the new page.
        saleBeanList.clear();
        saleBeanList.addAll(sale);
        shopLimmitAdapter.updataLimitData(saleBeanList);
    }
}
