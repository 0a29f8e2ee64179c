/*
 * Runs a search screen for golf courses (sites) or shops, keyed by the type field. On start it
 * either asks the SearchImpl presenter for hot words or, when a keyword came in the intent,
 * searches sites with it at once. The presenter answers through the ISearchView callbacks, which
 * refill the lists the adapters share and refresh them. Each non-empty edit of the search box
 * sends a new query and swaps the hot-word panel for the result list. Hot-word chips open a
 * booking screen chosen by the logged-in user's type. The static activity field holds the live
 * instance between onCreate and onDestroy.
 */
package com.obnotor.golf.booking.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.BookingSearchSiteAdapter;
import com.obnotor.golf.business.adpter.BusinessAdapter;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.impl.SearchImpl;
import com.obnotor.golf.home.view.ISearchView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class BookingSearchActivity extends ObnoTorActivity<ISearchView, SearchImpl> implements ISearchView {

    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.lv_search)
    NoScrollListView lv;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;

    /**
     * Source of the hot-word chips in flHot; getHotWords replaces its contents and initFlowView
     * rebuilds the chips from it.
     */
    List<SearchHotBean.HotBean> hotList;

    /**
     * searchList and siteList are the same list objects handed to the adapters, so the callbacks
     * must clear and addAll rather than assign a new list, or the adapters keep showing the old
     * one.
     */
    List<BusinessBean> searchList;
    List<CourseListBean> siteList;
    public BusinessAdapter businessAdapter;
    private BookingSearchSiteAdapter siteAdapter;
    /**
     * Assigned in onCreate and used as the context for both adapters; onDestroy clears it only
     * while it still points at this instance.
     */
    public static Activity activity = null;//设置Activity全局变量



    @BindView(R.id.img_empty)
    ImageView tvEmpty;

    String userType;
    /**
     * Read from the param_keywords query parameter of the launch URI; stays null when there is no
     * URI.
     */
    String shopId = null;
    @BindView(R.id.img_back)
    ImageView imgBack;
    String keyWord;

    /**
     * Set once here; onCreate, the text watcher and the chip clicks all branch on it, so it must
     * be settled before onCreate picks the adapter and hints.
     */
    int type = HomeUtil.SEARCH_SITE;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    UserInfoBean userInfo;
    /**
     * From the isWish intent extra (false if absent); passed on to the site adapter and to both
     * booking screens.
     */
    boolean isWish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        siteList = new ArrayList<>();
        // URI data is optional; without it userType and shopId stay null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            userType = uri.getQueryParameter(getString(R.string.param_businessType));
            shopId = uri.getQueryParameter(getString(R.string.param_keywords));
        }

        // Read once here; the chip click handlers use its user type to choose the next screen.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);


        keyWord = getIntent().getStringExtra("keyWord");
        isWish = getIntent().getBooleanExtra("isWish", false);

        // A missing or empty keyWord shows hot words; otherwise the site search runs straight away
        // with that keyword.
        if (TextUtils.isEmpty(keyWord)) {
            presenter.getHotWords(type);
        } else {
            presenter.searchSite(keyWord);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be set before the adapters below, which are built with
        // BookingSearchActivity.activity as their context.
        activity = this;


        // hotList is still empty here, so this only clears flHot; chips appear when getHotWords
        // calls initFlowView again.
        initFlowView();

        // With type SEARCH_SITE the tip reads 热门球场, the hint 搜索球场试试, and the list uses the site
        // adapter with isWish.
        if (type == HomeUtil.SEARCH_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家");
            businessAdapter = new BusinessAdapter(searchList, BookingSearchActivity.activity, R.layout.item_business);
            lv.setAdapter(businessAdapter);
        } else if (type == HomeUtil.SEARCH_SITE) {
            tvTip.setText("热门球场");
            ceSearch.setHint("搜索球场试试");
            siteAdapter = new BookingSearchSiteAdapter(siteList, BookingSearchActivity.activity, R.layout.item_search_site, isWish);
            lv.setAdapter(siteAdapter);
        }

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every non-empty change sends a query, so typing "ab" sends "a" and then "ab".
                // Clearing the box shows the hot panel and hides the list and empty image, but the
                // last results stay in the lists.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        presenter.searchShop(s.toString());

                    } else if (type == HomeUtil.SEARCH_SITE) {
                        presenter.searchSite(s.toString());

                    }
                    llHot.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);

                } else {
                    llHot.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Hides the soft keyboard before closing, so both the back button and any other finish call
     * leave no keyboard up.
     */
    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The guard keeps a newer instance, created before this one is destroyed, as the static
        // reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds one chip per hot word; removeAllViews first keeps repeated calls from piling up
     * duplicate chips.
     */
    private void initFlowView() {
        flHot.removeAllViews();

        for (final SearchHotBean.HotBean bb : hotList) {
            final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_business_tag, flHot, false);
            textView.setText(bb.getName());

            // The chip layout's background must be a GradientDrawable, or this cast throws; each
            // chip gets a light grey fill.
            GradientDrawable drawable = (GradientDrawable) textView.getBackground();
            drawable.setColor(Color.parseColor("#f8f8f8"));
            flHot.addView(textView);

            // bb is captured per loop pass, so each chip opens the entry it shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        startActivity(new Intent(BookingSearchActivity.this, CaddiePayActivity.class)
                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", bb.getId())
                                .putExtra("nickName", bb.getName())
                                .putExtra("siteAddress", bb.getSettleItem())
                                .putExtra("image", bb.getImageUrl())
                        );
                    } else if (type == HomeUtil.SEARCH_SITE) {
                        // User type "9" opens BookingPositionActivity and "10" opens
                        // ManagerPositionActivity, both with the chip's id as siteId and isWish;
                        // any other type leaves the click without effect.
                        if (userInfo.getUserType().equals("9")) {
                            startActivity(new Intent(BookingSearchActivity.this, BookingPositionActivity.class).putExtra("siteId", bb.getId()).putExtra("isWish", isWish));
                        } else if (userInfo.getUserType().equals("10")) {
                            startActivity(new Intent(BookingSearchActivity.this, ManagerPositionActivity.class).putExtra("siteId", bb.getId()).putExtra("isWish", isWish));

                        }
                    }
                }
            });
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_search;
    }

    @Override
    protected void createPresenter() {
        // presenter is set right after the base call, replacing whatever the base created.
        super.createPresenter();
        presenter = new SearchImpl();

    }

    @Override
    public void getHotWords(List<SearchHotBean.HotBean> granList) {
        // A null or empty answer hides the tip and keeps the chips already shown.
        if (!CollectionUtil.isEmpty(granList)) {
            hotList.clear();
            hotList.addAll(granList);
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchShop(List<BusinessBean> businessBeans) {
        // Refills the shared list in place for businessAdapter; the empty image is shown when no
        // shops match and is not hidden here otherwise.
        searchList.clear();
        searchList.addAll(businessBeans);
        businessAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(businessBeans)) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchSite(PageBean<CourseListBean> pageBean) {
        // Only the page's list is used; a non-empty result hides the empty image shown by an
        // earlier empty search.
        List<CourseListBean> list = pageBean.getList();
        siteList.clear();
        siteList.addAll(list);
        siteAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Part of ISearchView; this screen ignores merchant results.
     */
    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> pageBean) {
    }
}
