/*
 * Shows the products of one shop zone in a pull-down-to-refresh list. initData takes the zone id
 * and title from intent extras, or from the query parameters when the activity is opened with a
 * URI, and requests the first load. initView then shows the pull list, hides the plain list, and
 * attaches a GeneralAdapter over productBeans. Each pull-down repeats the same request, and the
 * presenter answers through onGeneralListData and onLoadFinished.
 */
package com.obnotor.golf.shop.activity;

import android.net.Uri;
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
import com.obnotor.golf.shop.adpter.GeneralAdapter;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.presenter.impl.GeneralPresneterImpl;
import com.obnotor.golf.shop.view.GeneralView;

import java.util.ArrayList;
import java.util.List;

public class ShopZoneAllActivity extends ObnoTorActivity<GeneralView, GeneralPresneterImpl> implements GeneralView {

    GeneralAdapter adapter;
    int subjectId;
    String subjectTitle;
    /**
     * Created in initData before initView passes it to the adapter, and refilled in place so the
     * adapter keeps seeing the same list.
     */
    List<ProductBean> productBeans;

    @BindView(R.id.lv_pu_all)
    PullToRefreshListView lvAll; //下拉列表
    @BindView(R.id.lv_all)
    ListView lvl; //非下拉列表
    /**
     * Handed to GeneralAdapter, which sends it to the product detail screen on each item click.
     */
    boolean isWish;


    @Override
    protected int attachLayoutRes() {

        return R.layout.act_list_divider;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first, because initView reads the subjectTitle, isWish and
        // productBeans values it sets.
        initData();
        initView();
    }

    private void initView() {
        lvAll.setVisibility(View.VISIBLE);
        lvl.setVisibility(View.GONE);
        settitle(subjectTitle);
        initGoBack();
        //设置下拉控件
        adapter = new GeneralAdapter(productBeans, activity, R.layout.item_shop, isWish);
        lvAll.setAdapter(adapter);

        lvAll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                presenter.getShopZoneList(String.valueOf(subjectId));
            }
        });


    }

    private void initData() {
        // Falls back to 0 when the "subjectId" extra is missing.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectTitle = getIntent().getStringExtra("subjectTitle");
        isWish = getIntent().getBooleanExtra("isWish", false);
        Uri uri = getIntent().getData();

        if (uri != null) {
            // URI parameters override the extras, and their names come from string resources.
            // Integer.valueOf throws NumberFormatException if the area id parameter is absent or
            // not a number.
            subjectId = Integer.valueOf(uri.getQueryParameter(getResources().getString(R.string.param_areaId)));
            subjectTitle = uri.getQueryParameter(getResources().getString(R.string.param_areaName));
        }

        productBeans = new ArrayList<ProductBean>();
        presenter.getShopZoneList(String.valueOf(subjectId));


    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GeneralPresneterImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        if (lvAll != null) {
            lvAll.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onGeneralTitletData(List<ShopBrandListBean> dateList, String title) {

    }

    @Override
    public void onGeneralListData(List<ProductBean> dateList) {

        // A null or empty result leaves the previous products on screen rather than clearing them.
        if (!CollectionUtil.isEmpty(dateList)) {
            productBeans.clear();
            productBeans.addAll(dateList);
            adapter.notifyDataSetChanged();

        }

    }

}
