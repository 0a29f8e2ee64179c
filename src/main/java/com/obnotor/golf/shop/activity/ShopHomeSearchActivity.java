/*
 * Shows a pull-to-refresh list of shop search results for the goods name passed in the launching
 * intent. onCreate wires both pull directions to onLoadData, which asks the presenter for a fresh
 * load (pull down) or a further load (pull up). The presenter answers through the
 * ShopHomeSearchView callbacks: ShopSearchData swaps in the delivered list, onLoadFinished stops
 * the refresh spinner, and onLoadAll and onReload switch pull-up loading off and back on.
 */
package com.obnotor.golf.shop.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.shop.adpter.ShopHomeSearchAdapter;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.presenter.impl.ShopHomeSearchPresenterImpl;
import com.obnotor.golf.shop.view.ShopHomeSearchView;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeSearchActivity extends ObnoTorActivity<ShopHomeSearchView,ShopHomeSearchPresenterImpl>implements ShopHomeSearchView{
    @BindView(R.id.lv_nearby_comment)
    PullToRefreshListView lv_search;
    ShopHomeSearchAdapter shopHomeSearchAdapter;
    /**
     * Backing list shared with the adapter; it is created here so it exists before onCreate hands
     * it to the adapter.
     */
    List<ShopLimitSaleBean> shopsearchBeanList = new ArrayList<ShopLimitSaleBean>();
    String goodsName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("搜索结果");
        // Read from the "goodsName" extra; it is null if the launcher did not put one, and that
        // null is passed on to every load.
        goodsName=getIntent().getStringExtra("goodsName");
        // lv_search is used right after super.onCreate, so the view binding must be in place by
        // then.
        lv_search.setMode(PullToRefreshBase.Mode.BOTH);
        lv_search.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(true,goodsName);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false,goodsName);
            }
        });
        shopHomeSearchAdapter=new ShopHomeSearchAdapter(shopsearchBeanList,this,R.layout.item_shop,false);
        lv_search.setAdapter(shopHomeSearchAdapter);
        // The first load runs as a refresh, so the list starts from its first results.
        onLoadData(true,goodsName);
    }

    public void onLoadData(boolean isRefresh,String goodsName){
        presenter.getShopHomeSearchList(isRefresh,goodsName);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_commen_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new ShopHomeSearchPresenterImpl();
    }

    @Override
    public void onReload() {
        // Restores both pull directions after onLoadAll limited the list to pull-down only.
        lv_search.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        lv_search.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Leaving only pull-from-start stops further pull-up loads once the presenter reports
        // everything is loaded.
        lv_search.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void ShopSearchData(List<ShopLimitSaleBean> list) {
            // Clears, then refills, so the list shows exactly the last list delivered, whether it
            // came from a refresh or a pull-up load.
            shopsearchBeanList.clear();
            shopsearchBeanList.addAll(list);
            shopHomeSearchAdapter.updataSearchtList(shopsearchBeanList);
    }
}
