/*
 * Shows one club's caddies in a two-column grid. The user can pick one of three orderings, filter
 * by keyword, pull to refresh or load more. The club header comes from a serialized CaddieClubBean
 * extra; when that is absent, it comes from the presenter's golfClubDetail callback, using only a
 * club id extra. Every list request goes through choiceType, which reads the shared currentType
 * and mPosition to build the arguments for presenter.getCaddieList. The presenter answers through
 * getCaddieList, onLoadFinished, onLoadAll and onReload. Header buttons lead to login, real-name
 * or caddie-data screens, or to a customer-service link.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.image.GlideApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.CaddieListNewestAdapter;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieQuickNewestPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieQuickNewestView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.GridPagerSnapHelper;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.real_name.activity.CaddieDataActivity;
import com.obnotor.golf.real_name.activity.RealNameActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CaddieQuickSearchNewestActivity extends ObnoTorActivity<CaddieQuickNewestView, CaddieQuickNewestPresenterImpl>
        implements CaddieQuickNewestView {

    @BindView(R.id.psv_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.yf_recommit)
    LinearLayout yf_recommit;

    @BindView(R.id.layout_top)
    FrameLayout layoutTop;

    @BindView(R.id.v_coach_sort_indicator_recomment)
    View recommentOne;

    @BindView(R.id.yf_good)
    LinearLayout yf_good;

    @BindView(R.id.v_coach_sort_indicator_good)
    View recommentTwo;

    @BindView(R.id.yf_qiuling)
    LinearLayout yf_qiuling;

    @BindView(R.id.v_coach_sort_indicator_ballage)
    View recommentThree;

    @BindView(R.id.image_club)
    ImageView imageClub;

    @BindView(R.id.qiuling)
    TextView qiuling;

    @BindView(R.id.ll_caddie_search_options)
    LinearLayout sortingOptsLl;

    @BindView(R.id.ce_search)
    ClearEditText ceSearch;

    @BindView(R.id.text_clud_name)
    TextView text_clud_name;
    @BindView(R.id.text_clud_distance)
    TextView text_clud_distance;

    /**
     * Built in initData over caddieListBeanList; getCaddieList refills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    CaddieListNewestAdapter coachListAdapter;

    /**
     * Rows for the service-age dropdown, converted from a string array resource; the index of a
     * picked row becomes mPosition.
     */
    List<SimpleListOptionBean> qiulingOpts;

    /**
     * Last picked dropdown row, handed back to showSingleListPopupWindow as the current selection;
     * null until the first pick.
     */
    private BaseSiftTxt mSelectedQiulingOpts;

    /**
     * Row index used by choiceType, which overwrites it with its index argument on every call; for
     * ordering 3 it is sent one-based, so row 0 goes out as "1".
     */
    int mPosition = 0;

    /**
     * Active ordering, 1, 2 or 3. It starts at -1 so the first freshCoachOption(1, 0) in initData
     * is not stopped by its same-type check.
     */
    int currentType = -1;

    /**
     * Read once from the launching intent and passed unchanged into every getCaddieList request.
     */
    String qiuChangName, qiuTongName, getQiuTongCode;

    /**
     * Logged-in user, read on create and again in each onResume so a login made on another screen
     * is picked up; may be null.
     */
    UserInfoBean userInfo;

    /**
     * Never null once initData has run: without a "caddie" extra it becomes a new bean holding
     * only the club id.
     */
    CaddieClubBean caddieClubBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_quick_search_newest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initGoBack();
        // Read after initData, so nothing inside initData may rely on userInfo.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieQuickSearchNewestActivity.this);
    }

    private void initData() {
        settitle("球童列表");
        qiulingOpts = ObnoTorUtils.convert2OptionBeans(getResources()
                .getStringArray(R.array.arr_caddie_list_sort_opts_qiuling));
        qiuChangName = getIntent().getStringExtra("QCName");
        qiuTongName = getIntent().getStringExtra("QTName");
        getQiuTongCode = getIntent().getStringExtra("QTCoade");
        caddieClubBean = (CaddieClubBean) getIntent().getSerializableExtra("caddie");
        floatingDragger.floatingView.setVisibility(View.GONE);
        layoutTop.setVisibility(View.VISIBLE);
        // Without a club bean only the id is known; header texts stay empty until golfClubDetail
        // arrives, and list requests already use this id.
        if (caddieClubBean == null) {
            caddieClubBean = new CaddieClubBean();
            caddieClubBean.setClubId(getIntent().getStringExtra("qiuHuiId"));
            presenter.golfClubDetail(caddieClubBean.getClubId());
        } else {
            // A non-empty URL loads with the bundled background as placeholder and error image; an
            // empty one loads that background directly. Both crop to center and round corners by
            // dp_13.
            if (!TextUtils.isEmpty(caddieClubBean.getBackgroundImgUrl())) {
                GlideApp.with(this)
                        .load(caddieClubBean.getBackgroundImgUrl())
                        .placeholder(R.mipmap.bg_caddie_club)
                        .error(R.mipmap.bg_caddie_club)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                        .into(imageClub);
            } else {
                GlideApp.with(this)
                        .load(R.mipmap.bg_caddie_club)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                        .into(imageClub);
            }
            text_clud_name.setText(caddieClubBean.getNickName());
            text_clud_distance.setText("直线距离" + caddieClubBean.getDistance() + "Km");
        }


        // Refresh and load more both re-request with the current mPosition, passing init true and
        // false respectively. The delayed finish closes the spinner after one second even if
        // onLoadFinished never comes.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // mHandler is a field initializer, so it already exists here although it is
                // declared at the end of the class.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                choiceType(true, mPosition);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                choiceType(false, mPosition);
            }
        });

        // caddieListBeanList is also a field initializer, so this is an empty list at this point,
        // not null.
        coachListAdapter = new CaddieListNewestAdapter(CaddieQuickSearchNewestActivity.this,
                R.layout.adapter_caddie_home_newest, caddieListBeanList);
        // Two columns, with GridPagerSnapHelper added as an item decoration using dp_10 spacing
        // and span 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CaddieQuickSearchNewestActivity.this, 2);
        Resources r = getResources();
        rvList.addItemDecoration(
                new GridPagerSnapHelper((int) r.getDimension(R.dimen.dp_10), 2));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(coachListAdapter);
        RecyclerView.ItemAnimator itemAnimator = rvList.getItemAnimator();
        // Change animations are turned off, so a rebound row is redrawn without the default change
        // effect.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        ceSearch.requestFocus();
        ceSearch.setFocusableInTouchMode(true);
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, for instance with the clear button, reloads the unfiltered
                // list at once; typed text triggers nothing until the editor action.
                if (TextUtils.isEmpty(s.toString())) {
                    choiceType(true, mPosition);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword only shows a toast; otherwise the list is requested again with
                // the text. Returning false leaves the default editor-action handling in place.
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("输入关键字搜索");
                } else {
                    choiceType(true, mPosition);
                }
                return false;
            }
        });
        // First load runs through freshCoachOption so the tab state is set before choiceType
        // fires, with ordering 1 and row 0.
        freshCoachOption(1, 0);
    }

    @OnClick({R.id.text_subscribe,R.id.yf_recommit, R.id.yf_good, R.id.yf_qiuling,R.id.image_site_customer_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yf_recommit:
                // Tapping the tab that is already active does nothing, because freshCoachOption
                // returns early for a repeated type 1 or 2.
                freshCoachOption(1, 0);
                break;
            case R.id.yf_good:
                freshCoachOption(2, 0);
                break;
            case R.id.yf_qiuling:
                // Picking a row hides the popup, shows the row's text as the label, stores its
                // index and reloads with ordering 3. This runs even when ordering 3 is already
                // active.
                showSingleListPopupWindow(yf_qiuling,
                        qiulingOpts,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view,
                                                    int position,
                                                    long id) {
                                hidePopListView();
                                mSelectedQiulingOpts = qiulingOpts.get(position);
                                qiuling.setText(mSelectedQiulingOpts.getSift());
                                mPosition = position;
                                freshCoachOption(3, mPosition);
                            }
                        },
                        null,
                        mSelectedQiulingOpts,
                        true,
                        5);
                break;
            case R.id.text_subscribe:
                //申请
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieQuickSearchNewestActivity.this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(CaddieQuickSearchNewestActivity.this, LoginActivity.class));
                    return;
                }
                // Acts only when the club's isClickCaddieApplication equals "1". An auth state of
                // "0" or null opens RealNameActivity with type "2"; "1" opens CaddieDataActivity;
                // any other value does nothing.
                if (!TextUtils.isEmpty(caddieClubBean.getIsClickCaddieApplication())
                        && caddieClubBean.getIsClickCaddieApplication().equals("1")) {
                    if (userInfo.getIsAuthenticated() != null) {
                        if (userInfo.getIsAuthenticated().equals("0")) {
                            startActivity(new Intent(CaddieQuickSearchNewestActivity.this, RealNameActivity.class)
                                    .putExtra("type", "2").putExtra("bean", caddieClubBean));
                        } else if (userInfo.getIsAuthenticated().equals("1")) {
                            startActivity(new Intent(CaddieQuickSearchNewestActivity.this, CaddieDataActivity.class)
                                    .putExtra("bean", caddieClubBean));
                        }
                    } else {
                        startActivity(new Intent(CaddieQuickSearchNewestActivity.this, RealNameActivity.class)
                                .putExtra("type", "2").putExtra("bean", caddieClubBean));
                    }
                }
                break;
            case R.id.image_site_customer_service:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieQuickSearchNewestActivity.this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(CaddieQuickSearchNewestActivity.this, LoginActivity.class));
                    return;
                }
                // If no caddie chat link is set, a web screen with type "1" opens in a new task;
                // otherwise the link is opened through CommonUtil.
                if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getCaddie())) {
                    startActivity(new Intent(activity, MallHomeWebActivity.class)
                            .putExtra("type", "1")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                CommonUtil.startIntentUrl(CaddieQuickSearchNewestActivity.this, UserInfoManager.sharedInstance().getChatLinkUrl().getCaddie());
                break;
        }
    }

    /**
     * The early return skips a repeated type 1 or 2, but never type 3, because choosing another
     * row inside ordering 3 must reload. Each branch sets which tab is selected and which
     * indicator shows; types 1 and 2 also reset the dropdown label to its default text.
     */
    private void freshCoachOption(int type, int index) {
        if (type == currentType && type != 3) {
            return;
        }
        currentType = type;
        switch (currentType) {
            case 1:
                yf_recommit.setSelected(true);
                recommentOne.setVisibility(View.VISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                qiuling.setText("服务球龄");
                break;
            case 2:
                yf_recommit.setSelected(false);
                recommentOne.setVisibility(View.INVISIBLE);
                yf_good.setSelected(true);
                recommentTwo.setVisibility(View.VISIBLE);
                yf_qiuling.setSelected(false);
                recommentThree.setVisibility(View.INVISIBLE);
                recommentThree.setVisibility(View.INVISIBLE);
                qiuling.setText("服务球龄");
                break;
            case 3:
                yf_recommit.setSelected(false);
                recommentOne.setVisibility(View.INVISIBLE);
                yf_good.setSelected(false);
                recommentTwo.setVisibility(View.INVISIBLE);
                yf_qiuling.setSelected(true);
                recommentThree.setVisibility(View.VISIBLE);
                break;
        }
        // Always requests with init true, so switching tabs behaves like a refresh.
        choiceType(true, index);
    }


    /**
     * For ordering 3, the one-based row goes into the third argument and "1" into the fourth. For
     * example, row 2 sends "3" and "1", while ordering 2 sends "" and "2".
     */
    public void choiceType(Boolean init, int index) {
        mPosition = index;
        //1：推荐; 2：评分; 3服务球龄
        if (currentType == 3) {
            presenter.getCaddieList(caddieClubBean.getClubId(),
                    ceSearch.getText().toString(), String.valueOf(mPosition + 1),
                    "1", qiuChangName, qiuTongName,
                    getQiuTongCode, init);
        } else {
            presenter.getCaddieList(caddieClubBean.getClubId(),
                    ceSearch.getText().toString(), "",
                    String.valueOf(currentType), qiuChangName, qiuTongName,
                    getQiuTongCode, init);
        }
    }

    /**
     * Instance initializer runs before onCreate, so the adapter built in initData receives this
     * list.
     */
    private List<CaddieCluBersonnelBean> caddieListBeanList = new ArrayList<>();

    @Override
    public void getCaddieList(List<CaddieCluBersonnelBean> caddieListBeans) {
        // Each response replaces the whole list rather than being appended, so the grid shows
        // exactly the last list delivered, also after load more.
        caddieListBeanList.clear();
        caddieListBeanList.addAll(caddieListBeans);
        coachListAdapter.notifyDataSetChanged();
    }

    @Override
    public void golfClubDetail(CaddieClubBean caddieClubBean) {
        if (!TextUtils.isEmpty(caddieClubBean.getBackgroundImgUrl())) {
            GlideApp.with(this)
                    .load(caddieClubBean.getBackgroundImgUrl())
                    .placeholder(R.mipmap.bg_caddie_club)
                    .error(R.mipmap.bg_caddie_club)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                    .into(imageClub);
        } else {
            GlideApp.with(this)
                    .load(R.mipmap.bg_caddie_club)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                    .into(imageClub);
        }
        text_clud_name.setText(caddieClubBean.getNickName());
        text_clud_distance.setText("直线距离" + caddieClubBean.getDistance() + "Km");
    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieQuickNewestPresenterImpl();
    }

    @Override
    public void onReload() {
        // Disables load more; onLoadAll turns it back on.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieQuickSearchNewestActivity.this);
    }

    @Override
    public void onLoadFinished() {
        // The null check matters because unbind clears smartRefreshLayout, and a presenter
        // callback may arrive afterwards.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        smartRefreshLayout.setEnableLoadMore(true);
    }


    /**
     * Main-looper handler used only for the one-second delayed finish of refresh and load more.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
}
