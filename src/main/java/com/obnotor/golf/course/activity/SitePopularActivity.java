/*
 * Shows a two-column staggered grid of courses loaded through the presenter's hotSitesAll request,
 * with pull-to-refresh, load-more and a sort panel. The chosen sort is kept in sortType, and every
 * fetch sends it to the presenter as a string, so changing the sort reloads the grid. The
 * presenter answers through the view callbacks. hotSitesAll replaces the contents of siteList,
 * which is the list given to the adapter. onReload, onLoadAll and onLoadFinished switch load-more
 * on or off and end the refresh animations. The header also opens customer service, which needs a
 * login, and the course search screen.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.adapter.SiteNewZoneRecycleAdapter;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.impl.CourseHomeNewPresenterImpl;
import com.obnotor.golf.course.view.CourseHomeNewView;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SitePopularActivity extends ObnoTorActivity<CourseHomeNewView, CourseHomeNewPresenterImpl> implements CourseHomeNewView {
    @BindView(R.id.rv_popular_city)
    RecyclerView rvPopularCity;
    @BindView(R.id.psv_home)
    SmartRefreshLayout homePsv;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_sort_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_sort_star)
    TextView tvStar;
    @BindView(R.id.tv_sort_price)
    TextView tvPrice;
    @BindView(R.id.tv_sort_distance)
    TextView tvDistance;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Bound to the main looper, so the delayed finishRefresh and finishLoadMore calls run on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Whether the sort panel is showing. It starts false, so the first tap on tv_sort opens the
     * panel.
     */
    boolean isSortShow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_home_site_popular;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initGoBack();
        // Hides the floating view provided by the base activity on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
        settitle("球场预定");


        // Each gesture ends its own spinner after one second, whether or not the presenter has
        // answered. onLoadFinished can end it sooner.
        homePsv.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // A refresh passes true for isReloading, the same value used by the first load and
                // by sort changes.
                getSiteHomeData(true);
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                getSiteHomeData(false);
            }
        });


    }

    @OnClick(R.id.tv_sort)
    public void sort() {
        // Visibility is chosen from the state before the flip at the end of the method. Closing
        // the panel shows the home_head_icon_more arrow, and opening it shows home_head_more_top.
        llSort.setVisibility(isSortShow ? View.GONE : View.VISIBLE);
        if(isSortShow){
            Drawable dr=getResources().getDrawable(R.mipmap.home_head_icon_more);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            dr.setBounds(0,0,dr.getMinimumWidth(),dr.getMinimumHeight());
            tvSort.setCompoundDrawables(null,null,dr,null);
        }else{
            Drawable dr=getResources().getDrawable(R.mipmap.home_head_more_top);
            dr.setBounds(0,0,dr.getMinimumWidth(),dr.getMinimumHeight());
            tvSort.setCompoundDrawables(null,null,dr,null);
        }
        isSortShow = !isSortShow;
    }

    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_star, R.id.tv_sort_price, R.id.tv_sort_distance})
    public void click(View view) {
        // The sort codes are recommend 0, price 1, distance 2 and star 3. They do not follow the
        // order of the buttons. Exactly one button stays selected; for example, tapping price sets
        // sortType to 1 and the next request sends "1".
        switch (view.getId()) {
            case R.id.tv_sort_recommend:
                sortType = 0;
                tvRecommend.setSelected(true);
                tvStar.setSelected(false);
                tvPrice.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_star:
                sortType = 3;
                tvRecommend.setSelected(false);
                tvStar.setSelected(true);
                tvPrice.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_price:
                sortType = 1;
                tvRecommend.setSelected(false);
                tvStar.setSelected(false);
                tvPrice.setSelected(true);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_distance:
                sortType = 2;
                tvRecommend.setSelected(false);
                tvStar.setSelected(false);
                tvPrice.setSelected(false);
                tvDistance.setSelected(true);
                break;
        }
        // Any new sort reloads the list with the reload flag set.
        getSiteHomeData(true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CourseHomeNewPresenterImpl();
    }

    SiteNewZoneRecycleAdapter zoneAdapter;
    List<CourseListBean> siteList;
    /**
     * 0 is the recommend code, which matches the sort used by the first fetch.
     */
    int sortType = 0;

    private void initView() {
        siteList = new ArrayList<>();
        // Two columns that scroll vertically.
        rvPopularCity.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        zoneAdapter = new SiteNewZoneRecycleAdapter(siteList, llAll, this, false);

        rvPopularCity.setAdapter(zoneAdapter);
        // The first fetch starts here, before the refresh listener is attached in onCreate.
        getSiteHomeData(true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void getSiteHomeData(boolean isReloading) {
            // The sort code is sent as text, for example 2 becomes "2". The last argument is
            // always false on this screen.
            presenter.hotSitesAll(sortType + "", isReloading, false);
    }

    @Override
    public void onHomeData(CourseHomeResponseBean responseBean) {

    }


    @Override
    public void getList(List<CourseListBean> list) {
    }

    @Override
    public void hotSitesAll(List<CourseListBean> list) {
        // A non-empty result replaces the grid contents in place. An empty result clears the grid
        // instead of leaving the old courses on screen.
        if (!CollectionUtil.isEmpty(list)) {
            siteList.clear();
            siteList.addAll(list);
            zoneAdapter.notifyDataSetChanged();
        } else {
            siteList.clear();
            zoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> list) {
    }

    @Override
    public void onReload() {
        homePsv.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        // unbind sets homePsv to null, so a presenter reply that arrives after the views are
        // released is ignored.
        if (homePsv != null) {
            homePsv.finishLoadMore();
            homePsv.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        homePsv.setEnableLoadMore(true);
    }

    @OnClick({R.id.image_site_customer_service, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_site_customer_service:
                // Without a logged-in user, shows a toast, opens the login screen and stops there.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(SitePopularActivity.this, LoginActivity.class));
                    return;
                }
                // With no site chat link, opens the web screen with type "1" in a new task.
                // Otherwise the link is opened through CommonUtil.
                if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getSite())) {
                    startActivity(new Intent(activity, MallHomeWebActivity.class)
                            .putExtra("type", "1")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getSite());
                }
                break;
            case R.id.tv_search:
                // Opens the search screen in course-search mode, passed as HomeUtil.SEARCH_SITE.
                startActivity(new Intent(this, SiteNewSearchActivity.class).
                        putExtra("type", HomeUtil.SEARCH_SITE));
                break;
        }
    }
}
