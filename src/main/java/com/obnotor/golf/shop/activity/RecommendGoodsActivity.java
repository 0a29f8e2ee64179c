/*
 * Shows a pull-to-refresh list of recommended products through the general product presenter. init
 * makes the title row visible and wires pull-down to a first-page request and pull-up to a
 * next-page request. It then issues the first request and attaches the adapter and an image shown
 * when the list is empty. Results arrive in onGeneralListData, which replaces the list contents.
 * onLoadFinished, onLoadAll and onReload control the refresh indicator and which pull directions
 * are enabled.
 */
package com.obnotor.golf.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.shop.adpter.GeneralAdapter;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.presenter.impl.GeneralPresneterImpl;
import com.obnotor.golf.shop.view.GeneralView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品推荐
 */
public class RecommendGoodsActivity extends ObnoTorActivity<GeneralView, GeneralPresneterImpl> implements GeneralView {

    @BindView(R.id.lv_comment_shops)
    PullToRefreshListView lv_comment_shops;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;


    private GeneralAdapter generalAdapter;
    /**
     * Shared with the adapter. It is refilled in place and never reassigned.
     */
    private List<ProductBean> beanList = new ArrayList<>();

    /**
     * Never assigned in this class, so the adapter always receives false.
     */
    boolean isWish;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_commen_shop;
    }

    /**
     * Called from onCreate before the title and back button are set up.
     */
    protected void init() {

        llTitle.setVisibility(View.VISIBLE);
        // BOTH allows pull-down to reload from the start and pull-up to load more.
        lv_comment_shops.setMode(PullToRefreshBase.Mode.BOTH);
        lv_comment_shops.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(false);
            }
        });
        onNetData(true);
        generalAdapter = new GeneralAdapter(beanList, activity, R.layout.item_shop,isWish);
        lv_comment_shops.setAdapter(generalAdapter);
        // The list shows imgEmpty whenever the adapter has no rows.
        lv_comment_shops.setEmptyView(imgEmpty);
    }



    /**
     * true asks for the first page, false for the next one.
     */
    public void onNetData(boolean isFirst) {
        presenter.getRecommendGoods(isFirst);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        settitle("热门商品");
        initGoBack();
    }

    @Override
    protected void createPresenter() {
        presenter = new GeneralPresneterImpl();
    }


    @Override
    public void onReload() {
        lv_comment_shops.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator after each response, whether it came from a pull-down or a
        // pull-up.
        lv_comment_shops.onRefreshComplete();

    }

    @Override
    public void onLoadAll() {

        // With only pull-down left, no further pages are requested until onReload restores BOTH.
        lv_comment_shops.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    public void onGeneralTitletData(List<ShopBrandListBean> shopSaleBeanList, String id) {

    }

    @Override
    public void onGeneralListData(List<ProductBean> shopSaleBean) {
        // Replaces all rows with the list passed in, so paging relies on the caller passing every
        // item loaded so far.
        beanList.clear();
        beanList.addAll(shopSaleBean);
        generalAdapter.updataProductGeneralData(beanList);
    }
}
