/*
 * Shows the hot-merchant list in a RecyclerView, with a pull-to-refresh scroll view on the same
 * screen. onCreate makes the first request through the StoreHomeImpl set in createPresenter, then
 * wires the adapter to the shared idBean list. Pulling down calls the presenter with isRefresh
 * true and pulling up calls it with false. The presenter answers through getHotMerchantByCity,
 * which replaces the list contents, and through onLoadFinished, which ends the refresh animation.
 * The companion binding class injects the view fields and clears them on unbind.
 */
package com.obnotor.golf.store.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.store.adapter.FindMerchantListByCategoryIdAdapter;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.impl.StoreHomeImpl;
import com.obnotor.golf.store.view.StoreHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 ： 商家 热门
 */
public class StoreHomeListActivity extends ObnoTorActivity<StoreHomeView, StoreHomeImpl> implements StoreHomeView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    FindMerchantListByCategoryIdAdapter findMerchantListByCategoryIdAdapter;
    /**
     * Backing list shared with the adapter. It is refilled in place rather than reassigned.
     */
    List<FindMerchantListByCategoryIdBean> idBean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getHotMerchantByCity(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        findMerchantListByCategoryIdAdapter = new FindMerchantListByCategoryIdAdapter(this, R.layout.item_find_merchant_list_by_category_id, idBean);
        rvList.setAdapter(findMerchantListByCategoryIdAdapter);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events.
        // setHasFixedSize tells it that changes to its items will not change its own size.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);

        // BOTH turns on pull down and pull up, and the listener below maps them to isRefresh true
        // and false.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);

        psvHome.setRefreshingLabel("正在刷新");
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                presenter.getHotMerchantByCity(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                presenter.getHotMerchantByCity(false);
            }
        });
        settitle("热门商家");
    }

    @Override
    public void getHotMerchantByCity(List<FindMerchantListByCategoryIdBean> data) {
        // Clears and then copies, so the data passed in becomes the whole list shown. A reply of
        // 10 rows after 20 rows leaves 10 rows, not 30.
        idBean.clear();
        idBean.addAll(data);
        findMerchantListByCategoryIdAdapter.setDatas(idBean);
        findMerchantListByCategoryIdAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_home_list;
    }

    @Override
    protected void createPresenter() {
        // The superclass runs first, and then the presenter field is set to the StoreHomeImpl that
        // onCreate calls.
        super.createPresenter();
        presenter = new StoreHomeImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        if (psvHome == null) {
            return;
        }
        // The animation is stopped 100 ms later, through a Handler on the current thread's looper.
        // psvHome is checked again inside the Runnable because unbind can set it to null during
        // the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (psvHome != null) {
                    psvHome.onRefreshComplete();
                }
            }
        }, 100);
    }

    @Override
    public void onLoadAll() {

    }
}
