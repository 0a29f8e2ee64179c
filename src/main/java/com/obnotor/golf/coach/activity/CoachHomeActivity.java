/*
 * Shows a coach home screen for one city: on creation it puts the current location's city, or a
 * default string, into the city label and asks the presenter for data for that label's text. The
 * presenter answers through onCoachHomeData, which builds the coach list and the course list, and
 * through onCoachBannerData, which fills the banner. Picking a city in CityPickerActivity comes
 * back through onActivityResult, which updates cityBean and the label and requests data again. The
 * header views open search, list or picker screens, and onDestroy unregisters from the event bus
 * and stops banner autoplay.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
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
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.coach.presenter.impl.CoachHomePresenterImpl;
import com.obnotor.golf.coach.view.CoachHomeView;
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

/**
 * initView runs right after super.onCreate and calls the presenter and the bound views, so both
 * must be ready once the base class's onCreate returns; createPresenter is where the presenter is
 * set.
 */
public class CoachHomeActivity extends ObnoTorActivity<CoachHomeView, CoachHomePresenterImpl> implements CoachHomeView {


    @BindView(R.id.tv_common_btn)
    TextView cityTv;

    @BindView(R.id.lv_pd_coach)
    NoScrollListView lv_pd_coach;

    @BindView(R.id.now_more)
    TextView now_more;

    @BindView(R.id.pei_da_more)
    TextView pei_da_more;

    @BindView(R.id.lv_xc_coach)
    NoScrollListView lv_xc_coach;

    @BindView(R.id.xbanner)
    XBanner mXBanner;

    LocationBean location;
    /**
     * Both adapters are replaced with new instances on every onCoachHomeData call rather than
     * updated in place.
     */
    CommonlyAdapter adapter;
    CommonlyAdapter xcadapter;

    /**
     * Request code for the city picker; onActivityResult only handles results that carry this
     * value.
     */
    private int CITY_CODE = 0x01;
    /**
     * Sent to the picker as the current choice and replaced by the picker's result; it starts as a
     * new empty CityBean, so the first launch still has a value to send.
     */
    CityBean cityBean = new CityBean();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initGoBack();
        settitle("教练");
        setLocation();

    }

    /**
     * The label's text is read back as the request argument, so the data always matches the city
     * the user sees, whether it came from the location or from the default string.
     */
    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        initData(cityTv.getText().toString());
    }

    private void initData(String city) {
        presenter.getCoachHomeData(city);
    }

    @Override
    protected void createPresenter() {
        presenter = new CoachHomePresenterImpl();
    }

    /**
     * One handler serves the four views listed here; the binding class forwards their clicks to
     * it.
     */
    @OnClick({R.id.tv_coach_home_search, R.id.now_more, R.id.pei_da_more, R.id.tv_common_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_coach_home_search:
                startActivity(new Intent(this, CoachSearchActivity.class));
                break;

            case R.id.now_more:
                startActivity(new Intent(this, LocaleRecommentActivity.class));
                break;

            case R.id.pei_da_more:
                startActivity(new Intent(this, CoachQuickSearchActivity.class));
                break;

            case R.id.tv_common_btn:
                // The picker gets "courseHome" set to "2" and the current cityBean; its answer
                // comes back in onActivityResult under CITY_CODE.
                startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
        }
    }

    /**
     * Called by the presenter with the home response; each of the two lists gets a new adapter or
     * is cleared, independently of the other.
     */
    @Override
    public void onCoachHomeData(CoachResponseBean responseBean) {

        // Each list is rebuilt only when its data is non-empty; an empty page clears the list.
        if (responseBean.getCoachListPage() != null&&!CollectionUtil.isEmpty(responseBean.getCoachListPage())) {

            // Each row shows name, years, gender icon, rating, course name and avatar, and sets up
            // two click targets: the row itself and the settle button.
            adapter = new CommonlyAdapter<CaddieListBean>(responseBean.getCoachListPage(), this, R.layout.item_jiaolian_list) {
                @Override
                public void convert(ViewHolderHelper helper, final CaddieListBean item, int position) {
                    helper.setText(R.id.jl_name, item.getNickName());
                    final ImageView TX = (ImageView) helper.getView(R.id.iv_coach);
                    final ImageView XB = (ImageView) helper.getView(R.id.iv_sex);
                    // A missing ball age shows as "0 年" instead of an empty value.
                    if (StringUtil.isEmpty(item.getBallAge())) {
                        helper.setText(R.id.jl_jiaoling, "0 年");
                    } else {
                        helper.setText(R.id.jl_jiaoling, item.getBallAge() + " 年");
                    }
                    // Gender "0" shows the girl icon and "1" the boy icon; any other value shows
                    // no icon.
                    if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())) {
                        XB.setImageResource(R.mipmap.icon_girl);
                    } else if (!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())) {
                        XB.setImageResource(R.mipmap.icon_boy);
                    } else {
                        // Clears any icon left on the view, so an unknown gender shows nothing.
                        XB.setImageDrawable(null);
                    }
                    //设置评分
                    RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);

                    // The score string is parsed as a float for the star count; for example "4.5"
                    // gives 4.5 stars and an empty score gives 0.
                    if (!StringUtil.isEmpty(item.getScore())) {
                        ratingBar.setStar(Float.valueOf(item.getScore()));
                    } else {
                        ratingBar.setStar(0);
                    }
                    ratingBar.setClickable(false);
                    // The same score is shown with two decimals: "4.5" becomes "4.50分" and an
                    // empty score is treated as "0", giving "0.00分".
                    helper.setText(R.id.jl_mark, String.format("%.2f", Float.valueOf(StringUtil.isEmpty(item.getScore()) ? "0" : item.getScore())) + "分");

                    //设置球场
                    if (!StringUtil.isEmpty(item.getQiuHuiName())) {
                        helper.setText(R.id.jl_qc, item.getQiuHuiName());
                    } else {
                        helper.setText(R.id.jl_qc, "暂  无");
                    }

                    //设置用户头像地址
                    GlideApp.with(context)
                            .load(item.getHeadPortraitUrl())
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default)
                            .transform(new CircleCornerTransform(50))
                            .into(TX);
                    // Tapping the row opens the detail screen with the user id parsed to an int as
                    // "QTid" and "sign" set to "2".
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, CaddieAppointDetailActivity.class)
                                    .putExtra("QTid", Integer.valueOf(item.getUserId()))
                                    .putExtra("sign", "2"));
                        }
                    });

                    helper.getView(R.id.jl_js).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no logged-in user, a true Login_Activity flag in default
                            // preferences makes the tap do nothing; otherwise the user gets a
                            // toast and is sent to the login screen.
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CoachHomeActivity.this) == null) {
                                boolean islogin = PreferenceManager.getDefaultSharedPreferences(CoachHomeActivity.this).getBoolean(IMContants.Login_Activity, false);
                                if (islogin) {
                                    return;
                                }
                                toast("请先登录");
                                startActivity(new Intent(CoachHomeActivity.this, LoginActivity.class));
                            } else {
                                // A logged-in user whose id equals the row's user id is stopped
                                // with a toast, so nobody can open payment to themselves.
                                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId().equals(item.getUserId())) {
                                    toast("您不能给自己结算");
                                } else {
                                    // Payment is opened in coach mode with the row's user id as
                                    // recipient, plus its nickname and exclusive number.
                                    startActivity(new Intent(context, CaddiePayActivity.class).putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.COACH)
                                            .putExtra("recipient", item.getUserId())
                                            .putExtra("nickName", item.getNickName())
                                            .putExtra("exclusiveNo", item.getExclusiveNo()));
                                }
                            }
                        }

                    });
                }
            };

            lv_pd_coach.setAdapter(adapter);
        } else {
            // A null or empty coach page sets a null adapter, which empties the list on screen.
            lv_pd_coach.setAdapter(null);
        }

        // The course list follows the same rule: rebuilt when the response has courses, cleared
        // when it has none.
        if (!CollectionUtil.isEmpty(responseBean.getCoach_courses())) {
            xcadapter = new CommonlyAdapter<CoachCourse>(responseBean.getCoach_courses(), this, R.layout.item_xianchang_list) {
                @Override
                public void convert(ViewHolderHelper helper, final CoachCourse item, int position) {
                    final TextView title = (TextView) helper.getView(R.id.jl_title);
                    title.setText(item.getCourseType());
                    ImageView imageview = (ImageView) helper.getView(R.id.img_avatar);
                    // imgUrl holds comma-separated addresses and only the first is shown; for
                    // example "a.jpg,b.jpg" loads "a.jpg".
                    String[] img = item.getImgUrl().split(",");
                    if (img.length > 0) {
                        GlideApp.with(context).load(img[0]).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(imageview);
                    }
                    helper.setText(R.id.jl_content, item.getCourseName());
                    // The course type "单次课" gets the img_dan background and every other type gets
                    // img_tao.
                    if (item.getCourseType().equals("单次课")) {
                        title.setBackgroundResource(R.mipmap.img_dan);
                    } else {
                        title.setText(item.getCourseType());
                        title.setBackgroundResource(R.mipmap.img_tao);
                    }
                    helper.setText(R.id.jl_name, item.getCoachName());
                    helper.setText(R.id.jl_price, String.valueOf(item.getPrice()));
                    helper.getView(R.id.item_xc).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The course object has its tag set to "1" before it is passed whole
                            // to CurriculumActivity.
                            item.setTag("1");
                            startActivity(new Intent(context, CurriculumActivity.class).putExtra(Coachconfig.JIAOLIAN_ID, item));
                        }
                    });
                }
            };

            lv_xc_coach.setAdapter(xcadapter);

        } else {
            lv_xc_coach.setAdapter(null);
        }
    }

    @Override
    public void onCoachBannerData(List<BannerBean> list) {
        // Banner data is handled on its own, apart from the list data in onCoachHomeData.
        freshBanner(list);
    }

    private void freshBanner(final List<BannerBean> bannerBeen) {
        // A null or empty list leaves the banner as it was; it is not cleared.
        if (!CollectionUtil.isEmpty(bannerBeen)) {

            mXBanner.setBannerData(R.layout.item_banner, bannerBeen);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
                    BannerBean advertBean = (BannerBean) model;
                    GlideApp.with(CoachHomeActivity.this)
                            .load(advertBean.getImage())
                            .into(imageView);
                    // The page change duration is set again each time a page is loaded, always to
                    // 1000.
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerBean advertBean = (BannerBean) model;
                    // The URL goes through String.valueOf, so a null URL is passed as the text
                    // "null".
                    CommonUtil.startIntentUrl(CoachHomeActivity.this, String.valueOf(advertBean.getUrl()));
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the city picker with a non-null intent is handled; the returned
        // city becomes cityBean, the label text and the new request argument.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                cityBean = (CityBean) data.getSerializableExtra("city");
                cityTv.setText(cityBean.getName());
                initData(cityBean.getName());

            }
        }
        // The base class sees every result after this screen has handled the city pick.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mXBanner != null) {
            // The null check covers the case where unbind has already set mXBanner to null.
            mXBanner.stopAutoPlay();
        }
    }
}
