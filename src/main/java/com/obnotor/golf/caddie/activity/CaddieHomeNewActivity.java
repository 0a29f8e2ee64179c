/*
 * Shows a newer caddie home screen: a full-screen layout with a translucent status bar, a banner,
 * and a two-column grid of caddies inside a pull-to-refresh scroll view. The adapter is created
 * once over coachListPage. Each presenter response clears and refills that same list, notifies the
 * adapter and then refreshes the banner. The city comes from the current location or a default. A
 * city picked in CityPickerActivity triggers a new fetch through onActivityResult.
 */
package com.obnotor.golf.caddie.activity;

import android.app.Activity;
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
import com.obnotor.golf.caddie.adapter.CaddieHomeNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieHomePresenterImpl;
import com.obnotor.golf.caddie.view.CaddieHomeView;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.GridPagerSnapHelper;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CaddieHomeNewActivity extends ObnoTorActivity<CaddieHomeView, CaddieHomePresenterImpl> implements CaddieHomeView {
    @BindView(R.id.tv_common_btn)
    TextView cityTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    @BindView(R.id.ce_search)
    TextView ceSearch;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.ll_sparring_partners)
    LinearLayout llSparringPartners;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    CityBean cityBean = new CityBean();
    private int CITY_CODE = 0x01;

    CaddieHomeNewAdapter coachHomeNewAdapter;
    List<CaddieListBean> coachListPage = new ArrayList<>();

    @Override
    protected void createPresenter() {
        presenter = new CaddieHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_home_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and flag are set before super.onCreate, since Android requires
        // requestWindowFeature before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置window状态栏为透明，用于改变页面的显示UI
        super.onCreate(savedInstanceState);

        // If the system "status_bar_height" dimen is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int state_height = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));//获取状态栏高度
        rlCommonTitle.setPadding(0, state_height, 0, 0);//标题栏让出状态栏区域

        int spanCount = 2;
        // Turning off vertical scrolling makes the grid lay out every row and leaves the scrolling
        // to the outer scroll view.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Added as an item decoration, with dp_6 converted to pixels and the same span count as
        // the layout manager.
        rvList.addItemDecoration(new GridPagerSnapHelper((int) getResources().getDimension(R.dimen.dp_6), spanCount));
        rvList.setLayoutManager(layoutManager);
        // The adapter keeps the same coachListPage instance, which onCaddieHomeData changes in
        // place so the adapter sees the new data.
        coachHomeNewAdapter = new CaddieHomeNewAdapter(this, R.layout.adapter_caddie_home_new, coachListPage);
        rvList.setAdapter(coachHomeNewAdapter);

        // Comes after the adapter is created, because the fetch result calls notifyDataSetChanged
        // on coachHomeNewAdapter.
        setLocation();

        // No refresh listener is set here, and the mode is MANUAL_REFRESH_ONLY.
        psvHome.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
    }

    @OnClick({R.id.ce_search, R.id.ll_back, R.id.ll_sparring_partners, R.id.tv_common_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ce_search:
                startActivity(new Intent(this, CaddieSearchNewActivity.class).putExtra(Coachconfig.JIAOLIAN_TYPE, "2"));
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_sparring_partners:
                startActivity(new Intent(this, CaddieQuickSearchNewActivity.class));
                break;
            case R.id.tv_common_btn:
                // Passes courseHome "2" and the current cityBean; the choice returns under
                // CITY_CODE.
                startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
        }
    }

    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        // Sends the displayed city text, so the fetch matches what the user sees.
        presenter.getCaddieHomeData(cityTv.getText().toString());
    }

    /**
     * A null or empty list returns early and keeps whatever banner was set before.
     */
    private void initBanner(List<BannerBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        mXBanner.setBannerData(R.layout.item_banner, list);
        //加载广告图片
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
                BannerBean bean = (BannerBean) model;
                Resources resources = getResources();
                // Loads through the static RootActivity.activity as the Glide context, rounding
                // the corners by dp_5 and showing bg_default while loading and on error.
                GlideApp.with(RootActivity.activity).load(bean.getImage())
                        .placeholder(R.mipmap.bg_default)
                        .error(R.mipmap.bg_default)
                        .transform(new GlideRoundTransform((int) resources.getDimension(R.dimen.dp_5)))
                        .into(imageView);
                banner.setPageChangeDuration(1000);
            }

        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean bean = (BannerBean) model;
                CommonUtil.startIntentUrl(CaddieHomeNewActivity.this, String.valueOf(bean.getUrl()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data from the city picker changes the city and refetches.
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                cityBean = (CityBean) data.getSerializableExtra("city");
                cityTv.setText(cityBean.getName());
                presenter.getCaddieHomeData(cityTv.getText().toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * There is no null check here, so bean and its caddie list must be non-null, because addAll
     * throws on a null list.
     */
    @Override
    public void onCaddieHomeData(CoachResponseBean bean) {
        coachListPage.clear();
        coachListPage.addAll(bean.getQiuTongList());
        coachHomeNewAdapter.notifyDataSetChanged();
        initBanner(bean.getBannerList());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play is stopped on every stop and again on destroy, so the banner does not cycle
        // while hidden.
        if (mXBanner != null) mXBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() { //监听销毁
        super.onDestroy();
        if (mXBanner != null) mXBanner.stopAutoPlay();
    }
}
