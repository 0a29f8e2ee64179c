/*
 * Builds the travel home screen: a carousel of rounded banner images, up to three recommended
 * routes, two entry images for domestic and overseas routes, and a vertical list of travel
 * subjects. onCreate requests the home data, creates the subject adapter and sets the click
 * handlers on the two route entries. onTourismData then fills each section only when its data is
 * non-empty. Route taps open TourismNewListActivity with a type and title, or
 * ToursimDetailActivity with a route id, and banner taps open the banner's URL.
 */
package com.obnotor.golf.tourism.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.tourism.adapter.TourismNewZoneAdapter;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;
import com.obnotor.golf.tourism.bean.TravelSubjectBean;
import com.obnotor.golf.tourism.presenter.impl.TourismHomePresenterImpl;
import com.obnotor.golf.tourism.view.TourismView;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游度假首页
 */

public class TourismNewHomeActivity extends ObnoTorActivity<TourismView, TourismHomePresenterImpl> implements TourismView {
    /**
     * Adapter over subjectBeans; initView refills that same list instance and then notifies the
     * adapter, so the two must stay paired.
     */
    TourismNewZoneAdapter zoneAdapter;
    List<TravelSubjectBean> subjectBeans;
    LinearLayout[] titles;

    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.rl_inbound)
    ImageView rlIn;
    @BindView(R.id.rl_overseas)
    ImageView rlOut;
    @BindView(R.id.rv_list)
    RecyclerView svZone;
    @BindView(R.id.layoutRecommendMore)
    LinearLayout layoutRecommendMore;

    /**
     * The three recommended-route slots; index i in layout, image and text belongs to the same
     * route.
     */
    @BindViews({R.id.layout_1, R.id.layout_2, R.id.layout_3})
    RelativeLayout[] layout;
    @BindViews({R.id.image_1, R.id.image_2, R.id.image_3})
    ImageView[] image;
    @BindViews({R.id.text_1, R.id.text_2, R.id.text_3})
    TextView[] text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("旅游度假");
        presenter.getTourismHomeData();
        initAdapters();
        initModule();
        initGoBack();
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    private void initModule() {
        // One Intent with param 0 is shared by both entries. Each click overwrites type and name
        // before starting it: "1" with 国内路线 for inbound, "2" with 国外路线 for overseas.
        Intent it = new Intent(this, TourismNewListActivity.class);
        it.putExtra("param", 0);
        rlIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                it.putExtra("type", "1");
                it.putExtra("name", "国内路线");
                startActivity(it);
            }
        });
        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                it.putExtra("type", "2");
                it.putExtra("name", "国外路线");
                startActivity(it);
            }
        });
    }

    private void initAdapters() {
        subjectBeans = new ArrayList<>();
        zoneAdapter = new TourismNewZoneAdapter(subjectBeans, this, R.layout.item_new_tour_subject);
        // A RecyclerView shows nothing without a layout manager; a vertical LinearLayoutManager
        // gives one column of subjects.
        svZone.setLayoutManager(new LinearLayoutManager(this));
        svZone.setAdapter(zoneAdapter);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TourismHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_tourism_home;
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onTourismData(TourismBeanRes bean) {
        // A null response leaves the screen as it is.
        if (bean != null) {
            initView(bean);
        }
    }

    private void initView(TourismBeanRes data) {
        if (!CollectionUtil.isEmpty(data.getBanners())) {
            xbanner.setBannerData(R.layout.item_banner, data.getBanners());
            //加載廣告圖片
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView ivBanner = (ImageView) view.findViewById(R.id.iv_banner_item);
                    BannerBean bb = (BannerBean) model;
                    // RoundedCorners(30) rounds each banner image's corners by 30 pixels before it
                    // is shown.
                    GlideApp.with(TourismNewHomeActivity.this)
                            .load(bb.getImage())
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCorners(30))))
                            .into(ivBanner);
                    // This runs for every banner image that loads, always with 1000 ms, so
                    // repeating it only sets the same page-change duration again.
                    banner.setPageChangeDuration(1000);
                }
            });
            //廣告點擊
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerBean bb = (BannerBean) model;
                    // The URL is opened through CommonUtil only when its string form is non-empty.
                    if (!TextUtils.isEmpty(String.valueOf(bb.getUrl()))) {
                        CommonUtil.startIntentUrl(TourismNewHomeActivity.this, String.valueOf(bb.getUrl()));
                    }
                }
            });
        }
        // With no recommended routes, both the section and its "more" link are hidden; otherwise
        // "more" opens the route list with type "0" under the title 热门路线.
        if (!CollectionUtil.isEmpty(data.getRecommendTravelLine())) {
            initRecommend(data.getRecommendTravelLine());
            layoutRecommendMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(TourismNewHomeActivity.this, TourismNewListActivity.class).putExtra("param", 0)
                            .putExtra("type", "0").putExtra("name", "热门路线"));
                }
            });
        } else {
            llRecommendation.setVisibility(View.GONE);
            layoutRecommendMore.setVisibility(View.GONE);
        }
        // An empty subject list leaves the items already in the adapter in place.
        if (!CollectionUtil.isEmpty(data.getTravelSubject())) {
            subjectBeans.clear();
            subjectBeans.addAll(data.getTravelSubject());
            zoneAdapter.notifyDataSetChanged();
        }
    }

    private void initRecommend(List<TourismBean> recommendTours) {
        // Only the first three routes fill slots. With 5 routes, indexes 3 and 4 are skipped; with
        // 2 routes, slot index 2 is not touched and keeps whatever visibility the layout gave it.
        for (int i = 0; i < recommendTours.size(); i++) {
            if (i < 3) {
                layout[i].setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(recommendTours.get(i).getPicture())
                        .transform(new GlideRoundTransform(10))
                        .into(image[i]);
                text[i].setText(recommendTours.get(i).getDestination());
                // finalI copies i so the listener captures a fixed index; a click opens the detail
                // screen with that route's line id as a string.
                int finalI = i;
                layout[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(TourismNewHomeActivity.this, ToursimDetailActivity.class)
                                .putExtra("tourId", String.valueOf(recommendTours.get(finalI).getLineId())));
                    }
                });
            }
        }
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void onTourismConsult(TourismConsultBean bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
