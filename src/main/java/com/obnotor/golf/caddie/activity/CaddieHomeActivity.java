/*
 * Shows a caddie home screen: a banner and a list of caddies for one city, fetched through
 * CaddieHomePresenterImpl. On create, the city comes from the current location or a default string
 * and is passed to the presenter. The presenter's callback, onCaddieHomeData, builds a fresh list
 * adapter and refreshes the banner. A city chosen in CityPickerActivity comes back through
 * onActivityResult, which stores the CityBean and requests data again. Each list row wires its own
 * handlers for detail, tipping and booking, and the first two of these check login first.
 */
package com.obnotor.golf.caddie.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieHomePresenterImpl;
import com.obnotor.golf.caddie.view.CaddieHomeView;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

public class CaddieHomeActivity extends ObnoTorActivity<CaddieHomeView, CaddieHomePresenterImpl> implements CaddieHomeView{
    @BindView(R.id.caddie_more)
    TextView caddie_more;
    @BindView(R.id.tv_common_btn)
    TextView cityTv;

    @BindView(R.id.gv_course_hotcity)
    NoScrollListView gv_course_hotcity;

    CommonlyAdapter<CaddieListBean> adapter;

    /**
     * Starts empty and is sent to the city picker as the "city" extra, then replaced by the bean
     * the picker returns.
     */
    CityBean cityBean = new CityBean();
    /**
     * The request code that onActivityResult matches to tell the city picker's result apart from
     * others.
     */
    private int CITY_CODE = 0x01;

    /**
     * Holds the caddie list from the last response, which the current adapter is built on.
     */
    List<CaddieListBean> caddieList;
    LocationBean location;
    @BindView(R.id.xbanner)
    XBanner mXBanner;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because setLocation uses cityTv and presenter, and both must
        // be set by then.
        initView();
    }

    private void initView(){
        initGoBack();
        settitle(getString(R.string.course_caddie_title));
        setLocation();
    }

    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        // The city sent to the presenter is read back from the text view, so the fetch always
        // matches the city shown.
        initData(cityTv.getText().toString());
    }

    private void initData(String city) {
        // The result comes back through onCaddieHomeData.
        presenter.getCaddieHomeData(city);
    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieHomePresenterImpl();
    }

    @OnClick({R.id.tv_caddie_home_search,R.id.tv_common_btn, R.id.caddie_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.caddie_more:
                startActivity(new Intent(this,CaddieQuickSearchActivity.class));
                break;
            case R.id.tv_common_btn:
                // Passes courseHome "2" and the current cityBean to the picker; the chosen city
                // returns under CITY_CODE to onActivityResult.
                startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.tv_caddie_home_search:
                startActivity(new Intent(this, CaddieSearchActivity.class).putExtra(Coachconfig.JIAOLIAN_TYPE, "2"));
                break;
        }
    }

    /**
     * A null bean leaves the list and the banner as they were.
     */
    @Override
    public void onCaddieHomeData(CoachResponseBean bean) {
        if (bean != null) {
            caddieList = bean.getQiuTongList();
            // Each response builds a new adapter over the new list instead of updating the old
            // one.
            adapter = new CommonlyAdapter<CaddieListBean>(caddieList, this, R.layout.item_qiutong_list) {
                @Override
                public void convert(final ViewHolderHelper helper, final CaddieListBean item, int position) {
                    helper.setText(R.id.qt_name, item.getNickName());
                    ImageView qiutong_view = (ImageView) helper.getView(R.id.iv_caddie);
                    // An empty club name shows placeholder text, so a recycled row never keeps the
                    // previous caddie's club.
                    if (!StringUtil.isEmpty(item.getQiuHuiName())){
                        helper.setText(R.id.qt_club, item.getQiuHuiName());
                    }else {
                        helper.setText(R.id.qt_club, "暂  无");
                    }

                    ImageView sex_flag = (ImageView) helper.getView(R.id.iv_sex);
                    // The score must parse as a float. For example "4.5" shows as "4.50分" and sets
                    // the star bar. An empty score clears both.
                    if (!StringUtil.isEmpty(item.getScore())) {
                        helper.setText(R.id.mark, String.format("%.2f", Float.valueOf(item.getScore())) + "分");
                        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
                        // Makes the bar display-only, so it only shows the score set below.
                        ratingBar.setClickable(false);
                        ratingBar.setStar(Float.valueOf(item.getScore()));
                    } else {
                        helper.setText(R.id.mark, "");
                        ((RatingBar) helper.getView(R.id.ratingBar)).setStar(0f);
                    }
                    // Gender "0" shows the girl icon and "1" the boy icon. Any other value clears
                    // the icon.
                    sex_flag.setImageDrawable(null);
                    if (!StringUtil.isEmpty(item.getGender())) {
                        if ("0".equals(item.getGender())) {
                            sex_flag.setImageResource(R.mipmap.icon_girl);
                        }else if ("1".equals(item.getGender())){
                            sex_flag.setImageResource(R.mipmap.icon_boy);
                        }
                    }

                    // Loads the avatar with a circle-corner transform of radius 50 and shows
                    // bg_default while loading and on failure.
                    GlideApp
                            .with(context)
                            .load(item.getHeadPortraitUrl())
                            .transform(new CircleCornerTransform(50))
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default).into(qiutong_view);
                    // On a row tap, a logged-out user goes to login unless the Login_Activity
                    // preference flag is true, in which case the tap does nothing. A logged-in
                    // user opens the detail screen with the user id as the int "QTid" and sign
                    // "3".
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieHomeActivity.this) == null) {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CaddieHomeActivity.this);
                                boolean hasVisitedFlag = preferences.getBoolean(IMContants.Login_Activity, false);
                                if (hasVisitedFlag) {
                                    return;
                                }
                                CaddieHomeActivity.this.startActivity(new Intent(CaddieHomeActivity.this, LoginActivity.class));
                            } else {
                                // Integer.valueOf throws NumberFormatException if the userId is
                                // not decimal integer text.
                                CaddieHomeActivity.this.startActivity(new Intent(context, CaddieAppointDetailActivity.class)
                                        .putExtra("QTid", Integer.valueOf(item.getUserId()))
                                        .putExtra("sign", "3"));
                            }
                        }
                    });
                    // The tip button uses the same login gate but shows a toast before opening
                    // login. A logged-in user whose id equals the caddie's id gets a refusal
                    // toast; anyone else opens CaddiePayActivity with the recipient id, nick name
                    // and exclusive number.
                    helper.getView(R.id.daShang).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieHomeActivity.this) == null) {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CaddieHomeActivity.this);
                                boolean hasVisitedFlag = preferences.getBoolean(IMContants.Login_Activity, false);
                                if (hasVisitedFlag) {
                                    return;
                                }
                                CaddieHomeActivity.this.toast("请先登录！");
                                CaddieHomeActivity.this.startActivity(new Intent(CaddieHomeActivity.this, LoginActivity.class));
                            } else {
                                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId().equals(item.getUserId())) {
                                    CaddieHomeActivity.this.toast("您不能打赏自己");
                                } else {
                                    CaddieHomeActivity.this.startActivity(new Intent(context, CaddiePayActivity.class)
                                            .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.CADDIE)
                                            .putExtra("recipient",item.getUserId())
                                            .putExtra("nickName",item.getNickName())
                                            .putExtra("exclusiveNo",item.getExclusiveNo()));
                                }
                            }
                        }
                    });

                    // The book button opens the same detail screen as a row tap, with the same
                    // extras, but with no login check.
                    helper.getView(R.id.yuyue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CaddieHomeActivity.this.startActivity(new Intent(context, CaddieAppointDetailActivity.class)
                                    .putExtra("QTid", Integer.valueOf(item.getUserId()))
                                    .putExtra("sign", "3"));
                        }
                    });
                }
            };
            gv_course_hotcity.setAdapter(adapter);
        }
        // The banner is only refreshed when the response carries a non-empty banner list;
        // otherwise the previous banner stays.
        if (bean != null && !CollectionUtil.isEmpty(bean.getBannerList())) {//刷新banner
            freshBanner(bean.getBannerList());
        }
    }
    /**
     * Sets the banner items with the item_banner layout, then installs the image loader and the
     * click handler that opens each item's url.
     */
    private void freshBanner(List<BannerBean> list) {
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
                GlideApp
                        .with(CaddieHomeActivity.this)
                        .load(bean.getImage())
                        .into(imageView);

                // The page change duration is set to 1000 again on every image load.
                banner.setPageChangeDuration(1000);
            }

        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean bean = (BannerBean) model;
                CommonUtil.startIntentUrl(CaddieHomeActivity.this, String.valueOf(bean.getUrl()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the city picker is handled; a cancel leaves the city and the list
        // unchanged.
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Replacing cityBean means the next picker launch receives the city just chosen.
                cityBean = (CityBean) data.getSerializableExtra("city");
                cityTv.setText(cityBean.getName());
                initData(cityBean.getName());
            }
        }
        // super runs for every request code, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() { //监听销毁
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mXBanner != null) {
            // Stops banner auto-play, so it does not keep cycling after the screen is destroyed.
            mXBanner.stopAutoPlay();
        }
    }
}
