/*
 * Business service screen with a banner at the top, a single horizontal row of selectable
 * categories, and a vertical listing for the chosen category, all inside a scroll view that
 * refreshes in both directions. onCreate wires up the adapters and listeners and then asks the
 * presenter for banners, categories and the first listing page. The presenter answers through the
 * HousekeepView callbacks, which refill the shared lists and redraw the adapters. The id field
 * ties the steps together. A category click changes it, and both refresh gestures and the first
 * load read it.
 */
package com.obnotor.golf.housekeep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.housekeep.adapter.CategoryListTypeAdapter;
import com.obnotor.golf.housekeep.adapter.FindListByCategoryIdAdapter;
import com.obnotor.golf.housekeep.bean.CategoryListBean;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;
import com.obnotor.golf.housekeep.impi.HousekeepImpl;
import com.obnotor.golf.housekeep.view.HousekeepView;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HousekeepActivity extends ObnoTorActivity<HousekeepView, HousekeepImpl> implements HousekeepView {

    FindListByCategoryIdAdapter findListByCategoryIdAdapter;
    CategoryListTypeAdapter categoryListTypeAdapter;
    /**
     * Category id used for every listing request. It starts as "0" for the first load and is
     * replaced by the clicked category's id.
     */
    String id="0";
    /**
     * Backing list for the category adapter. It is cleared and refilled in place, so the adapter
     * and the click loop always see the same objects.
     */
    List<CategoryListBean>bean=new ArrayList<>();
    /**
     * Backing list for the listing adapter, also refilled in place on each delivery.
     */
    List<FindListByCategoryIdBean>idBeans=new ArrayList<>();
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A horizontal grid with one span lays the categories out in a single scrolling row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,1,GridLayoutManager.HORIZONTAL,false);
        rvHorizontal.setLayoutManager(gridLayoutManager);
        categoryListTypeAdapter=new CategoryListTypeAdapter(this,R.layout.item_category_list,bean);
        rvHorizontal.setAdapter(categoryListTypeAdapter);
        categoryListTypeAdapter.setOnClickView(new CategoryListTypeAdapter.OnClickView() {
            @Override
            public void OnClickView(CategoryListBean onlick) {
               // Clears the select flag on every category whose id differs from the clicked one.
               // The clicked item's own flag is left as the adapter set it.
               for (int i=0;i<bean.size();i++){
                   if (!onlick.getId().equals(bean.get(i).getId())){
                       bean.get(i).setSelect(false);
                   }
               }
                // Stores the id before the request so that later pull refreshes keep loading this
                // category. The true flag asks for the first page again.
                id=onlick.getId();
               presenter.findListByCategoryId(id,true);
                categoryListTypeAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        findListByCategoryIdAdapter=new FindListByCategoryIdAdapter(this,R.layout.item_find_list_by_category_id,idBeans);
        rvList.setAdapter(findListByCategoryIdAdapter);
        // BOTH enables pull-down, which reloads the first page with true, and pull-up, which asks
        // for more with false, both for the current id.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                presenter.findListByCategoryId(id,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                presenter.findListByCategoryId(id,false);
            }
        });
        // Banner group "15" and category level "3" are fixed request values. The listing request
        // uses the initial id "0".
        presenter.getBannerList("15");
        settitle("商务服务");
        presenter.categoryList("3");
        presenter.findListByCategoryId(id,true);
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void categoryList(List<CategoryListBean> data) {
        // Refills the list in place. The first category is then marked selected so that one chip
        // is highlighted before any click; an empty result marks nothing.
        bean.clear();
        bean.addAll(data);
        if (bean.size()!=0) {
            bean.get(0).setSelect(true);
        }
        categoryListTypeAdapter.setDatas(bean);
        categoryListTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void findListByCategoryId(List<FindListByCategoryIdBean> data) {
        // Replaces the shown listing with the delivered data on both refresh and load-more. The
        // backing list only ever holds the latest delivery.
        idBeans.clear();
        idBeans.addAll(data);
        findListByCategoryIdAdapter.setDatas(idBeans);
        findListByCategoryIdAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerList(List<HomeBaseBean> data) {

        // The banner is hidden for a null or empty list, but setBannerData still runs with that
        // value.
        if (data != null && data.size() > 0) {
            xbanner.setVisibility(View.VISIBLE);
        } else {
            xbanner.setVisibility(View.GONE);
        }
        xbanner.setBannerData(R.layout.item_banner, data);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
                HomeBaseBean baseBean = (HomeBaseBean) model;
                GlideApp.with(HousekeepActivity.this)
                        .load(baseBean.getUrl())
                        .into(imageView);
                banner.setPageChangeDuration(1000);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBaseBean baseBean = (HomeBaseBean) model;
                // Concatenating with "" turns a null link into the text "null" instead of passing
                // null on.
                CommonUtil.startIntentUrl(HousekeepActivity.this,
                        baseBean.getLinkUrl() + "");
            }
        });
    }

    @OnClick({R.id.iv_common_back, R.id.push_unread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            // Clicks on the unread-push view are bound but do nothing.
            case R.id.push_unread:
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_housekeep;
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base class's createPresenter runs.
        presenter = new HousekeepImpl();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto-play when the screen is destroyed. The null check covers a view
        // that was never bound or has already been cleared.
        if (xbanner != null) {
            xbanner.stopAutoPlay();
        }
    }
    @Override
    public void onLoadFinished() {
        if (psvHome == null) {
            return;

        }
        // Ends the pull-refresh animation after a 100 ms delay. The second null check is there
        // because unbind in the binding class can clear psvHome before the delayed task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (psvHome != null) {
                    psvHome.onRefreshComplete();
                }

            }
        }, 100);
    }
}
