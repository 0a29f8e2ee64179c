/*
 * Drives a coach listing screen: a banner, a row of hot-city chips and a list of coaches, with the
 * list reloaded whenever the city, search text, sort tab or filter dialog changes. Every reload
 * goes through initData, which reads the current search text and city label and sends them to the
 * presenter with the sort type and the committed filter fields. Results arrive through the
 * CoachHomeNewestView callbacks, which refill the adapters' backing lists in place. The filter
 * dialog edits staged copies of the filters, and only its confirm button copies them into the
 * committed fields that initData reads. City and coaching-staff choices made in other screens come
 * back through onActivityResult under two request codes.
 */
package com.obnotor.golf.coach.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.coach.adapter.CoachCityAdapter;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.coach.presenter.impl.CoachHomeNewestPresenterImpl;
import com.obnotor.golf.coach.view.CoachHomeNewestView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CoachHomeNewestActivity extends ObnoTorActivity<CoachHomeNewestView, CoachHomeNewestPresenterImpl>
        implements CoachHomeNewestView {
    /**
     * City label and button; its current text is the city sent with every list request and banner
     * request, so changing it changes what initData loads.
     */
    @BindView(R.id.tv_common_btn)
    TextView ceTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * The three sort tabs in order recommend, evaluate, distance; onClick highlights them by index
     * 0, 1 and 2.
     */
    @BindViews({R.id.tv_recommend, R.id.tv_evaluate, R.id.tv_distance})
    TextView[] tvTitle;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    /**
     * Sort-direction icon beside the tabs: the default image for sorts "1" and "2", the rise image
     * for "3" and the drop image for "4".
     */
    @BindView(R.id.image_default)
    ImageView imageDefault;
    /**
     * Committed sort type sent to the presenter: "1" after the recommend tab, "2" after the
     * evaluate tab, and "3" or "4" alternating on each distance tap.
     */
    String sortType = "1";
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    CommonAdapter adapter;
    /**
     * Refreshed from the search box at the start of each initData call, so it always matches the
     * box at request time.
     */
    String search = "";
    /**
     * Committed gender filter: empty for none, "1" when the male option was confirmed, "0" for the
     * other option.
     */
    String gender = "";
    /**
     * Committed teaching-age filter: empty for none, otherwise the 1-based position of the chosen
     * year button as text, "1" to "4".
     */
    String serviceAge = "";
    /**
     * Committed score filter: empty for none, otherwise the 1-based position of the chosen score
     * button as text, "1" to "3".
     */
    String score = "";
    /**
     * Committed coaching-staff id sent as a list filter; zuName holds the matching name shown in
     * the dialog.
     */
    String zu = "";
    String zuName = "";
    /**
     * 城市选择的请求码
     */
    private int CITY_CODE = 1;

    /**
     * Last city returned by the city picker; both city buttons pass it to PickCityActivity as the
     * "city" extra. It starts with no name set.
     */
    CityBean cityBean = new CityBean();
    /**
     * Backing list of the coach adapter; coachList empties and refills this same instance so the
     * adapter keeps its reference.
     */
    List<CaddieListBean> list = new ArrayList<>();
    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;
    /**
     * Hot-city chips shown in the horizontal row; filled by hotCommonByType and reused as the
     * adapter's backing list.
     */
    List<SearchHotBean.HotBean> cities;
    CoachCityAdapter cityAdapter;


    @BindView(R.id.ll_city)
    LinearLayout llCity;
    /**
     * Request code for the coaching-staff list screen; onActivityResult matches it to put the
     * chosen staff into the dialog's staged fields.
     */
    public static int STADIUM = 20002;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_home_newest;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView uses the bound views and the presenter, so it has to run after super.onCreate
        // has returned.
        super.onCreate(savedInstanceState);
        initView();


    }


    /**
     * Builds the whole screen once: title, starting city and first loads, the coach list adapter,
     * search handling, pull-to-refresh, the hot-city row and the filter dialog.
     */
    private void initView() {
        initGoBack();
        settitle("教练");
        // Sets the city label and starts the first list and banner requests before the adapters
        // below are created.
        setLocation();
        imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_default);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Only the change to an empty box triggers a reload, so clearing the search text brings
        // back the list without a name filter; typing alone never reloads.
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    initData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        ceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box only shows a hint; returning false leaves the editor action
                // unconsumed, so the keyboard's default handling still runs.
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("请输入教练名称或教练机构名称");
                } else {
                    initData(true);
                }
                return false;
            }

        });
        // Row binder for each coach; also wires the row tap that opens the coach detail or the
        // login screen.
        adapter = new CommonAdapter<CaddieListBean>(this, R.layout.item_jiaolian_list_newest, list) {
            @Override
            public void convert(ViewHolder holder, CaddieListBean item) {
                holder.setText(R.id.jl_name, item.getRealname());
                ImageView view = holder.getView(R.id.iv_coach);
                ImageView iv_sex = holder.getView(R.id.iv_sex);
                holder.setText(R.id.jl_jiaolingzu, "教练组:" + item.getCoachTeamName());
                // An empty age is shown as 0 years. The result text gets the stroke suffix only
                // when missing, so "78" shows as 78杆 and "78杆" stays as is.
                if (StringUtil.isEmpty(item.getAge())) {
                    holder.setText(R.id.jl_jiaoling, "教龄:" + 0 + "年  等级:" + item.getGrade() + "  成绩:" + (item.getShibadong().contains("杆") ? item.getShibadong() : item.getShibadong() + "杆"));
                } else {
                    holder.setText(R.id.jl_jiaoling, "教龄:" + item.getAge() + "年  等级:" + item.getGrade() + "  成绩:" + (item.getShibadong().contains("杆") ? item.getShibadong() : item.getShibadong() + "杆"));
                }
                RatingBar mRatingBar = holder.getView(R.id.ratingBar);
                // The score text is parsed as a float for the stars and printed with two decimals,
                // so "4.5" gives 4.5 stars and the label 4.50分; an empty score shows 0 stars and
                // 0分.
                if (!StringUtil.isEmpty(item.getScore())) { //显示评分
                    mRatingBar.setStar(Float.valueOf(item.getScore()));
                    holder.setText(R.id.jl_mark, String.format("%.2f", Float.valueOf(item.getScore())) + "分");
                } else {
                    mRatingBar.setStar(0);
                    holder.setText(R.id.jl_mark, 0 + "分");
                }
                // The rating bar is display only here, so taps on it go to the row.
                mRatingBar.setClickable(false);
                if (!StringUtil.isEmpty(item.getQiuHuiName())) { //显示球会
                    holder.setText(R.id.jl_qc, item.getQiuHuiName());
                } else {
                    holder.setText(R.id.jl_qc, "暂  无");
                }


                // The avatar is cropped by CircleCornerTransform with 55, and the default head
                // image is shown while loading and on failure.
                GlideApp.with(mContext).load(item.getHeadPortraitUrl()).placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).transform(new CircleCornerTransform(55)).into(view);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no logged-in user, a stored true value under
                        // IMContants.Login_Activity stops the tap without opening login; otherwise
                        // LoginActivity is opened.
                        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                            boolean connectState = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(IMContants.Login_Activity, false);
                            if (connectState == true)
                                return;
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));

                        } else {
                            // userId must be numeric text, since Integer.valueOf throws
                            // NumberFormatException otherwise; sign is always "2" from this
                            // screen.
                            mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class)
                                    .putExtra("QTid", Integer.valueOf(item.getUserId())).putExtra("sign", "2"));
                        }
                    }
                });
            }

        };

        rvList.setAdapter(adapter);

        // Pull down reloads with isClear true; pull up calls initData with false, and that flag is
        // the only thing separating the two requests.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(false);
            }
        });

        cities = new ArrayList<>();

        // A horizontal grid with one span lays the city chips out as a single scrolling row.
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        cityAdapter = new CoachCityAdapter(cities, this, R.layout.item_site_home_city);
        rvListCity.setAdapter(cityAdapter);
        // Tapping a chip clears every chip's choice flag and then sets the flag on the match, puts
        // the chip's name into the city label and reloads the list for that city.
        cityAdapter.setOnClickView(hotBean -> {
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (hotBean.getName() == cities.get(i).getName()) {
                    cities.get(i).setChoice(true);
                }
            }
            cityAdapter.notifyDataSetChanged();
            ceTime.setText(hotBean.getName());
            initData(true);
        });

        // Requests the hot cities; the answer arrives in hotCommonByType, which fills the chip
        // row.
        presenter.hotCommonByType();

        // The filter dialog and its content view are created once here and reused on every open;
        // handleView, page and onActivityResult all look up controls inside this same view.
        dialog = new Dialog(this, R.style.BottomDialog);
        view = LayoutInflater.from(this).inflate(R.layout.person_coash_newest, null, false);
        dialog.setContentView(view);
    }

    //设置定位城市
    private void setLocation() {
        // Falls back to the default city string when no current location is known, so the city
        // label is never left empty before the first requests.
        if (ObnoTorUtils.getCurrLocation() != null) {
            ceTime.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            ceTime.setText(getString(R.string.home_city_default));
        }
        initData(true);
        // Banner data is requested for the city just shown; onActivityResult repeats this call
        // whenever a new city is picked.
        presenter.getCoachHomeData(ceTime.getText().toString());
    }

    /**
     * Sole place list requests are built: current search text, committed sort and filters, and the
     * city label text. isClear true is used for every fresh query and false only for pull up.
     */
    private void initData(boolean isClear) {
        search = ceSearch.getText().toString();
        presenter.coachList(sortType, search, gender, serviceAge, score, ceTime.getText().toString(), zu, isClear);
    }


    @Override
    protected void createPresenter() {
        presenter = new CoachHomeNewestPresenterImpl();
    }

    @OnClick({R.id.now_more, R.id.image_search, R.id.tv_common_btn, R.id.ll_more, R.id.tv_recommend, R.id.tv_evaluate, R.id.ll_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                getDistinguishWindow();
                break;
            case R.id.now_more:
                // Opens the city picker with the last picked city; the choice comes back in
                // onActivityResult under CITY_CODE.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("courseHome", "2").putExtra("modelType", "2").putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.tv_recommend:
                // Each tab first greys all three labels and then highlights its own, so exactly
                // one tab is green afterwards.
                for (int i = 0; i < tvTitle.length; i++) {
                    tvTitle[i].setTextColor(Color.parseColor("#3D3D3D"));
                }
                tvTitle[0].setTextColor(Color.parseColor("#4CAC7A"));
                sortType = "1";
                imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_default);
                initData(true);
                break;
            case R.id.tv_evaluate:
                for (int i = 0; i < tvTitle.length; i++) {
                    tvTitle[i].setTextColor(Color.parseColor("#3D3D3D"));
                }
                tvTitle[1].setTextColor(Color.parseColor("#4CAC7A"));
                sortType = "2";
                imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_default);
                initData(true);
                break;
            case R.id.ll_distance:
                for (int i = 0; i < tvTitle.length; i++) {
                    tvTitle[i].setTextColor(Color.parseColor("#3D3D3D"));

                }
                tvTitle[2].setTextColor(Color.parseColor("#4CAC7A"));

                // Repeated distance taps alternate "3" and "4": from "1" a tap gives "3" with the
                // rise icon, the next gives "4" with the drop icon, the next "3" again.
                if (sortType.equals("3") || sortType.equals("4")) {
                    if (sortType.equals("3")) {
                        sortType = "4";
                        imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_drop);

                    } else if (sortType.equals("4")) {
                        sortType = "3";
                        imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_rise);

                    }
                } else {
                    sortType = "3";
                    imageDefault.setBackgroundResource(R.mipmap.icon_coash_newest_rise);


                }
                initData(true);
                break;

            case R.id.tv_common_btn:
                // Same picker launch as now_more, with the same extras and request code.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("modelType", "2").putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.image_search:
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    // Same empty check as the keyboard search action: an empty box only toasts,
                    // otherwise the list reloads.
                    toast("请输入或教练机构名称");
                } else {
                    initData(true);
                }
                break;
        }
    }

    Dialog dialog;


    /**
     * Pins the filter dialog to the top of the window, pushed down by the title bar's height
     * measured at tap time, full width and with no dim behind it, then loads the committed filters
     * into it.
     */
    public void getDistinguishWindow() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = rlTitle.getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.dimAmount = 0f; // 黑暗度

        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        // The dialog is only shown if it is not already open, but the filter controls are
        // refreshed either way.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handleTime();
    }

    View view;

    /**
     * Copies the committed filters into the staged fields, repaints the dialog, and wires reset
     * and confirm; reset clears both sets at once, while confirm commits the staged set and
     * reloads.
     */
    private void handleTime() {
        genderDialog = gender;
        serviceAgeDialog = serviceAge;
        scoreDialog = score;
        handleView();
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            gender = "";
            serviceAge = "";
            score = "";
            zu = "";
            zuName = "";
            zuDialog = "";
            zuNameDialog = "";
            genderDialog = "";
            serviceAgeDialog = "";
            scoreDialog = "";
            handleView();
        });
        // Confirm copies staged into committed before initData reads them, then clears the staged
        // set; the next open refills it from the committed values.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            gender = genderDialog;
            serviceAge = serviceAgeDialog;
            score = scoreDialog;
            zu = zuDialog;
            zuName = zuNameDialog;
            initData(true);
            genderDialog = "";
            serviceAgeDialog = "";
            scoreDialog = "";
            zuDialog = "";
            zuNameDialog = "";
            dialog.dismiss();
        });
    }

    /**
     * Staged filter values edited by the dialog buttons; they only reach the list request when
     * confirm copies them into gender, serviceAge and score.
     */
    String genderDialog = "";
    String serviceAgeDialog = "";
    String scoreDialog = "";

    /**
     * Repaints the dialog from the committed filters and rebinds every option button; the buttons
     * change only the staged fields, so closing without confirm leaves the list filters unchanged.
     */
    public void handleView() {
        TextView tv_male = view.findViewById(R.id.tv_gender_male);
        TextView tv_girl = view.findViewById(R.id.tv_gender_female);
        TextView[] genders = new TextView[]{tv_male, tv_girl};


        TextView tv_yearOne = view.findViewById(R.id.tv_year_1_2);
        TextView tv_yearTwo = view.findViewById(R.id.tv_year_3_5);
        TextView tv_yearThree = view.findViewById(R.id.tv_year_6_10);
        TextView tv_yearFour = view.findViewById(R.id.tv_year_10_above);
        TextView[] years = new TextView[]{tv_yearOne, tv_yearTwo, tv_yearThree, tv_yearFour};

        TextView tv_70 = view.findViewById(R.id.tv_achievement_72);
        TextView tv_70_80 = view.findViewById(R.id.tv_achievement_72_80);
        TextView tv_80_90 = view.findViewById(R.id.tv_achievement_81_90);
        TextView[] fens = new TextView[]{tv_70, tv_70_80, tv_80_90};

        TextView textView = view.findViewById(R.id.text_coaching_staff);
        // Opens the coaching-staff list for a result; onActivityResult under STADIUM puts the
        // chosen staff into the staged fields and this label.
        textView.setOnClickListener(v -> startActivityForResult(new Intent(CoachHomeNewestActivity.this, CoachingStaffListActivity.class), STADIUM));

        for (int i = 0; i < genders.length; i++) {
            int finalI = i;
            // Gender options act as a toggle group: all are greyed, then a tap on the selected
            // option clears the staged value and returns before re-highlighting, leaving none
            // chosen.
            genders[i].setOnClickListener(v -> {
                for (int j = 0; j < genders.length; j++) {
                    genders[j].setBackgroundResource(R.drawable.text_peson_court);
                    genders[j].setTextColor(Color.parseColor("#000000"));
                }

                // The male label stages "1"; any other label stages "0".
                if (genders[finalI].getText().toString().equals("男")) {
                    if (genderDialog.equals("1")) {
                        genderDialog = "";
                        return;
                    } else {
                        genderDialog = "1";
                    }
                } else {
                    if (genderDialog.equals("0")) {
                        genderDialog = "";
                        return;
                    } else {
                        genderDialog = "0";
                    }

                }
                genders[finalI].setBackgroundResource(R.drawable.text_peson_court_green);
                genders[finalI].setTextColor(Color.parseColor("#ffffff"));
            });
        }


        for (int i = 0; i < years.length; i++) {
            int finalI = i;
            years[i].setOnClickListener(v -> {
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                // A year button stages its 1-based position, so the third button stages "3";
                // tapping it again while "3" is staged clears the value and leaves all buttons
                // grey.
                if (serviceAgeDialog.equals("") || !((finalI + 1) + "").equals(serviceAgeDialog)) {
                    serviceAgeDialog = (finalI + 1) + "";
                    years[finalI].setBackgroundResource(R.drawable.text_peson_court_green);
                    years[finalI].setTextColor(Color.parseColor("#ffffff"));
                } else {
                    serviceAgeDialog = "";
                }

            });
        }


        for (int i = 0; i < fens.length; i++) {
            int finalI = i;
            fens[i].setOnClickListener(v -> {
                for (int j = 0; j < fens.length; j++) {
                    fens[j].setBackgroundResource(R.drawable.text_peson_court);
                    fens[j].setTextColor(Color.parseColor("#000000"));

                }
                // Same toggle rule as the year buttons, with score positions "1" to "3".
                if (scoreDialog.equals("") || !((finalI + 1) + "").equals(scoreDialog)) {
                    scoreDialog = (finalI + 1) + "";
                    fens[finalI].setBackgroundResource(R.drawable.text_peson_court_green);
                    fens[finalI].setTextColor(Color.parseColor("#ffffff"));
                } else {
                    scoreDialog = "";
                }
            });
        }
        // Highlights the committed gender, not the staged one, which matches at this point because
        // handleTime copied it just before, and reset clears both.
        switch (gender) {
            case "":
                for (int j = 0; j < genders.length; j++) {
                    genders[j].setBackgroundResource(R.drawable.text_peson_court);
                    genders[j].setTextColor(Color.parseColor("#000000"));
                }
                break;
            case "1":
                for (int j = 0; j < genders.length; j++) {
                    genders[j].setBackgroundResource(R.drawable.text_peson_court);
                    genders[j].setTextColor(Color.parseColor("#000000"));
                }
                genders[0].setBackgroundResource(R.drawable.text_peson_court_green);
                genders[0].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "0":
                for (int j = 0; j < genders.length; j++) {
                    genders[j].setBackgroundResource(R.drawable.text_peson_court);
                    genders[j].setTextColor(Color.parseColor("#000000"));
                }
                genders[1].setBackgroundResource(R.drawable.text_peson_court_green);
                genders[1].setTextColor(Color.parseColor("#ffffff"));
                break;


        }

        // Highlights the year button at position serviceAge minus one; an empty value leaves all
        // four grey.
        switch (serviceAge) {
            case "":
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                break;
            case "1":
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                years[0].setBackgroundResource(R.drawable.text_peson_court_green);
                years[0].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "2":
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                years[1].setBackgroundResource(R.drawable.text_peson_court_green);
                years[1].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "3":
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                years[2].setBackgroundResource(R.drawable.text_peson_court_green);
                years[2].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "4":
                for (int j = 0; j < years.length; j++) {
                    years[j].setBackgroundResource(R.drawable.text_peson_court);
                    years[j].setTextColor(Color.parseColor("#000000"));
                }
                years[3].setBackgroundResource(R.drawable.text_peson_court_green);
                years[3].setTextColor(Color.parseColor("#ffffff"));
                break;

        }

        // Highlights the score button at position score minus one; an empty value leaves all three
        // grey.
        switch (score) {
            case "":
                for (int j = 0; j < fens.length; j++) {
                    fens[j].setBackgroundResource(R.drawable.text_peson_court);
                    fens[j].setTextColor(Color.parseColor("#000000"));

                }
                break;
            case "1":
                for (int j = 0; j < fens.length; j++) {
                    fens[j].setBackgroundResource(R.drawable.text_peson_court);
                    fens[j].setTextColor(Color.parseColor("#000000"));
                }
                fens[0].setBackgroundResource(R.drawable.text_peson_court_green);
                fens[0].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "2":
                for (int j = 0; j < fens.length; j++) {
                    fens[j].setBackgroundResource(R.drawable.text_peson_court);
                    fens[j].setTextColor(Color.parseColor("#000000"));
                }
                fens[1].setBackgroundResource(R.drawable.text_peson_court_green);
                fens[1].setTextColor(Color.parseColor("#ffffff"));
                break;
            case "3":
                for (int j = 0; j < fens.length; j++) {
                    fens[j].setBackgroundResource(R.drawable.text_peson_court);
                    fens[j].setTextColor(Color.parseColor("#000000"));
                }
                fens[2].setBackgroundResource(R.drawable.text_peson_court_green);
                fens[2].setTextColor(Color.parseColor("#ffffff"));
                break;
        }

        // Unlike the other filters, the staged staff values are refilled here rather than in
        // handleTime, so every repaint, reset included, reloads them from the committed zu and
        // zuName.
        zuDialog = zu;
        zuNameDialog = zuName;
        textView.setText(zuNameDialog);
    }

    String zuDialog = "";
    String zuNameDialog = "";


    /**
     * Replaces the shown rows with exactly the given list, so for paged loads the list passed in
     * must already hold every row to show.
     */
    @Override
    public void coachList(List<CaddieListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCoachBannerData(List<BannerBean> bannerList) {
        freshBanner(bannerList);
    }


    @Override
    public void page(List<CoachingStaffListBean> bean) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                zuDialog = bean.get(options1).getId();
                zuNameDialog = bean.get(options1).getName();
                TextView textView = view.findViewById(R.id.text_coaching_staff);
                textView.setText(bean.get(options1).getName());
            }
        })
                .setTitleText("教练组选择")
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvNoLinkOptions.setPicker(bean);//添加数据源
        pvNoLinkOptions.show();
    }


    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> bean) {
        // A non-empty result replaces the chips and shows the city row; an empty result hides the
        // row and keeps the old chips.
        if (!CollectionUtil.isEmpty(bean)) {
            cities.clear();
            cities.addAll(bean);
            cityAdapter.notifyDataSetChanged();
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
        }
    }


    /**
     * An empty banner list leaves the banner as it was. Each page loads the item's image, and a
     * tap opens the item's url through CommonUtil.startIntentUrl.
     */
    private void freshBanner(List<BannerBean> bannerList) {
        if (!CollectionUtil.isEmpty(bannerList)) {
            mXBanner.setBannerData(R.layout.item_banner, bannerList);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView ivBanner = view.findViewById(R.id.iv_banner_item);
                    BannerBean bannerBean = (BannerBean) model;
                    GlideApp.with(CoachHomeNewestActivity.this).load(bannerBean.getImage()).into(ivBanner);
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerBean bannerBean = (BannerBean) model;
                    CommonUtil.startIntentUrl(CoachHomeNewestActivity.this, String.valueOf(bannerBean.getUrl()));
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A city result needs RESULT_OK and non-null data, and the extras must hold a cityName
        // string.
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CityBean cityBean = new CityBean();
                String cityName = data.getExtras().getString("cityName");
                cityBean.setName(cityName);
                // Storing the new bean means the next picker launch is handed this city.
                this.cityBean = cityBean;
                ceTime.setText(cityBean.getName());
                // Marks the hot-city chip whose name equals the picked city, so the chip row
                // agrees with the label.
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChoice(false);
                    if (cityBean.getName().equals(cities.get(i).getName())) {
                        cities.get(i).setChoice(true);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                // The banner and the list are both refreshed for the new city; the list starts
                // from a fresh load.
                presenter.getCoachHomeData(ceTime.getText().toString());
                initData(true);
            }
        } else if (requestCode == CoachHomeNewestActivity.STADIUM && data != null) {
            // A missing item shows a toast and keeps the staged staff; a found one is only staged,
            // and the dialog's confirm commits it.
            CoachingStaffListBean bean = (CoachingStaffListBean) data.getSerializableExtra("item");
            if (bean == null) {
                toast("数据有误，请重新选择");
                return;
            }
            zuDialog = bean.getId();
            zuNameDialog = bean.getName();

            TextView textView = view.findViewById(R.id.text_coaching_staff);
            textView.setText(bean.getName());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides leaving the EventBus, this hides the keyboard and stops the banner's auto-play
        // before the screen goes away.
        EventBusUtil.unregister(this);
        hideSoftKeyboard();
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }
    }

    /**
     * Restricts refresh to pulling down from the top, which turns pull up off.
     */
    @Override
    public void onReload() {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }


    @Override
    public void onLoadFinished() {
        // Ends the pull-to-refresh indicator; the null check keeps a late callback from failing if
        // the view is gone.
        if (pullToRefreshScrollView != null) {
            pullToRefreshScrollView.onRefreshComplete();

        }

    }

    @Override
    public void onLoadAll() {
        // Turns both pull directions on, which lets pull up call initData with false again.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
    }


}
