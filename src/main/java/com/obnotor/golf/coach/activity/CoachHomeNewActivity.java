/*
 * Shows a newer coach home screen with a translucent status bar, a banner and a two-column grid of
 * coaches inside a pull-to-refresh scroll view. onCreate pads the title bar by the status bar
 * height, sets up the grid and its adapter over coachListPage, and then setLocation asks the
 * presenter for data for the shown city. onCoachHomeData passes the coach list to the adapter and
 * builds the banner from the same response, while onCoachBannerData does nothing here. Banner
 * autoplay is stopped both on stop and on destroy.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.adapter.CoachHomeNewAdapter;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.coach.presenter.impl.CoachHomePresenterImpl;
import com.obnotor.golf.coach.view.CoachHomeView;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.GridPagerSnapHelper;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CoachHomeNewActivity extends ObnoTorActivity<CoachHomeView, CoachHomePresenterImpl> implements CoachHomeView {

    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.tv_common_btn)
    TextView cityTv;
    @BindView(R.id.ll_sparring_partners)
    LinearLayout llSparringPartners;
    @BindView(R.id.ce_search)
    TextView ceSearch;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * The adapter is built over this list in onCreate, before any data arrives.
     */
    List<CaddieListBean> coachListPage = new ArrayList<>();
    CoachHomeNewAdapter coachHomeNewAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_home_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //沉浸式头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only works before content is added, so the window changes come
        // before super.onCreate; the bound views such as rlCommonTitle are used only after it.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        Resources resources = this.getResources();
        // Reads the platform's status_bar_height dimension and uses it as top padding, so the
        // title starts below the translucent status bar.
        int dp20 = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0,dp20,0,0);
        //设置recyclerView布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        Resources res = this.getResources();
        // The decoration gets the dp_6 dimension in pixels and the column count 2, the same count
        // the layout manager uses.
        rvList.addItemDecoration(new GridPagerSnapHelper((int) res.getDimension(R.dimen.dp_6),2));
        rvList.setLayoutManager(gridLayoutManager);
        coachHomeNewAdapter = new CoachHomeNewAdapter(this,R.layout.adapter_coach_home_new,coachListPage);
        rvList.setAdapter(coachHomeNewAdapter);
        // Sends the first data request; the presenter later calls onCoachHomeData and
        // onCoachBannerData on this screen.
        setLocation();
        // In the pull-to-refresh library this mode turns off the pull gesture and still lets code
        // set the refresh state.
        psvHome.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
    }

    @OnClick({R.id.ce_search, R.id.ll_back, R.id.ll_sparring_partners})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ce_search:
                startActivity(new Intent(this, CoachSearchNewActivity.class));
                break;
            // ll_back is handled here rather than by a shared back helper, and simply finishes the
            // screen.
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_sparring_partners:
                startActivity(new Intent(this, CoachQuickSearchNewActivity.class));
                break;
        }
    }

    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        // As in the older home screen, the request uses the label's text, so the default string is
        // sent when there is no location.
        presenter.getCoachHomeData(cityTv.getText().toString());
    }

    private void initBanner(final List<BannerBean> bannerBeen) {
        // A null or empty list leaves the banner as it was.
        if (!CollectionUtil.isEmpty(bannerBeen)) {
            mXBanner.setBannerData(R.layout.item_banner, bannerBeen);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
                    BannerBean advertBean = (BannerBean) model;
                    Resources res = CoachHomeNewActivity.this.getResources();
                    // Each page image gets corners rounded by the dp_5 dimension, with bg_default
                    // shown while it loads and if it fails.
                    GlideApp.with(RootActivity.activity)
                            .load(advertBean.getImage())
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default)
                            .transform(new GlideRoundTransform((int) res.getDimension(R.dimen.dp_5)))
                            .into(imageView);
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerBean advertBean = (BannerBean) model;
                    // A null URL reaches startIntentUrl as the text "null" because of
                    // String.valueOf.
                    CommonUtil.startIntentUrl(CoachHomeNewActivity.this, String.valueOf(advertBean.getUrl()));
                }
            });
        }
    }

    @Override
    public void onCoachBannerData(List<BannerBean> list) {

    }

    @Override
    public void onCoachHomeData(CoachResponseBean coachResponseBean) {

        // The coach list from the response goes to the adapter, and notifyDataSetChanged redraws
        // the grid.
        coachHomeNewAdapter.addDatas(coachResponseBean.getCoachListPage());
        coachHomeNewAdapter.notifyDataSetChanged();
        // Banner data comes from the same home response here, not from onCoachBannerData.
        initBanner(coachResponseBean.getBannerList());
    }

    @Override
    protected void createPresenter() {
        presenter = new CoachHomePresenterImpl();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping autoplay here halts page changes while the screen is not visible.
        if(mXBanner!=null){
            mXBanner.stopAutoPlay();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a banner field that was never bound or has been cleared.
        if(mXBanner!=null){
            mXBanner.stopAutoPlay();
        }
    }
}
