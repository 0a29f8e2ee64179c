/*
 * Shows one tab of merchants of a given type in a pull-to-refresh list. init reads the type, asks
 * the presenter for the first page and wires pull-down to a refresh and pull-up to the next page.
 * The presenter pushes the whole accumulated list through onListSuc. It moves the pull mode
 * between both directions and start-only through onReload and onLoadAll.
 */
package com.obnotor.golf.business.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.business.adpter.BusinessAdapter;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.business.presenter.impl.BusinessHomePresenterImpl;
import com.obnotor.golf.business.view.BusinessHomeView;
import com.obnotor.golf.common.ObnoTorFragment;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends ObnoTorFragment<BusinessHomeView, BusinessHomePresenterImpl> implements BusinessHomeView {

    @BindView(R.id.lv_bussiness)
    PullToRefreshListView pvBusiness;
    public BusinessAdapter businessAdapter;
    /**
     * Comes from the "type" argument that BusinessTitlePageAdapter sets. Without arguments, init
     * fails at getArguments().
     */
    private int type;
    /**
     * This list is owned here and handed to the adapter once. It is refilled in place, so the
     * adapter keeps the same reference.
     */
    List<BusinessBean> businessBeanLists = new ArrayList<>();

    @Override
    protected void createPresenter() {
        presenter = new BusinessHomePresenterImpl();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.business_fragment;
    }

    /**
     * hotType goes in as the presenter's second argument, shopId in the implementation, and name
     * goes in first. isRefresh true restarts from the first page.
     */
    public void onLoadData(Boolean b, String hotType, String name, String type) {
        presenter.getBusinessHomeData(name,hotType,type,b);
    }


    @Override
    protected void init() {
        super.init();
        type = getArguments().getInt("type");
        // The first load must be a refresh, because the presenter creates its page cursor only on
        // refresh.
        onLoadData(true,null, "", String.valueOf(type));
        //设置刷新模式 下拉刷新 上拉加载更多
        pvBusiness.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down reloads from the start and pull-up asks for the page after the last one
        // received. Both pass null hotType and an empty name.
        pvBusiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(true, null, "", String.valueOf(type));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false, null, "", String.valueOf(type));
            }
        });
        businessAdapter = new BusinessAdapter(businessBeanLists,activity,R.layout.item_business);
        pvBusiness.setAdapter(businessAdapter);
    }

    @Override
    public void onListSuc(List<BusinessBean> datas) {
        // datas is the presenter's full list since the last refresh, so clearing and adding
        // everything replaces the rows rather than appending them twice.
        businessBeanLists.clear();
        businessBeanLists.addAll(datas);
        businessAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHotList(List<BusinessBean> datas) {

    }

    @Override
    public void onReload() {
        // Reopens pull-up after a refresh in case onLoadAll closed it earlier.
        pvBusiness.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        pvBusiness.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once the last page is in, only pull-down stays available.
        pvBusiness.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
