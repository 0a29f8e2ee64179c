/*
 * Search screen with three modes chosen by the "type" extra: shops, golf courses and a merchant
 * search by name (SEARCH_NEW_SHOP). onCreate reads the extras and asks the presenter either for
 * hot words or, when a keyWord extra is present, for an immediate course search. It then attaches
 * the one adapter that matches the mode to the shared list view. Typing non-empty text sends a
 * query for that mode and swaps the hot-word panel for the result list. The presenter answers
 * through the ISearchView callbacks at the bottom, which refill the backing list, refresh its
 * adapter and toggle the empty image.
 */
package com.obnotor.golf.home.activity;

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
import com.obnotor.golf.business.adpter.BusinessAdapter;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.adapter.SearchSiteAdapter;
import com.obnotor.golf.home.adapter.SearchSiteFindMerchantListByLikeNameAdapter;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.impl.SearchImpl;
import com.obnotor.golf.home.view.ISearchView;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索
 */
public class SearchActivity extends ObnoTorActivity<ISearchView, SearchImpl> implements ISearchView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.lv_search)
    NoScrollListView lv;
    @BindView(R.id.img_empty)
    ImageView tvEmpty;

    @BindView(R.id.fl_hot)
    FlowLayout flHot;

    /**
     * Backing lists for the hot-word tags and the three result modes; the adapters hold these same
     * list objects, so the callbacks refill them in place with clear and addAll rather than
     * replacing them.
     */
    List<SearchHotBean.HotBean> hotList;
    List<BusinessBean> searchList;
    List<CourseListBean> siteList;
    private SearchSiteAdapter siteAdapter;
    SearchSiteFindMerchantListByLikeNameAdapter findMerchantListByCategoryIdAdapter;
    List<FindMerchantListByCategoryIdBean> findMerchantListByCategoryIdBeans;
    public BusinessAdapter businessAdapter;
    /**
     * Static handle to the live instance, passed to the adapters as their context and cleared in
     * onDestroy.
     */
    public static Activity activity;
    String userType;
    String shopId = null;
    /**
     * Selects the mode for hint text, adapter, search call and tag click target; it defaults to
     * SEARCH_SHOP when the intent has no "type" extra.
     */
    int type = HomeUtil.SEARCH_SHOP;
    String keyWord;
    boolean isWish;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        siteList = new ArrayList<>();
        findMerchantListByCategoryIdBeans = new ArrayList<>();

        // Only intents started from a URI carry these query parameters; the two fields stay null
        // otherwise.
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            userType = intentData.getQueryParameter(getString(R.string.param_businessType));
            shopId = intentData.getQueryParameter(getString(R.string.param_keywords));
        }
        type = getIntent().getIntExtra("type", HomeUtil.SEARCH_SHOP);
        keyWord = getIntent().getStringExtra("keyWord");
        isWish = getIntent().getBooleanExtra("isWish", false);

        // With no keyword the hot words are loaded, and SEARCH_NEW_SHOP reuses the SEARCH_SHOP
        // hot-word set. With a keyword the course search runs whatever the mode, and hot words are
        // not fetched at all.
        if (TextUtils.isEmpty(keyWord)) {
            if (type == HomeUtil.SEARCH_NEW_SHOP){
                presenter.getHotWords(HomeUtil.SEARCH_SHOP);
            } else {
                presenter.getHotWords(type);
            }
        } else {
            presenter.searchSite(keyWord);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before the adapters are built below, because each adapter receives this static field
        // as its context.
        activity = this;
        //添加标签
        initFlowView();

        // Exactly one adapter is created, matching the mode, so the adapter fields for the other
        // modes stay null.
        if (type == HomeUtil.SEARCH_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家");
            businessAdapter = new BusinessAdapter(searchList, activity, R.layout.item_business);
            lv.setAdapter(businessAdapter);
        } else if (type == HomeUtil.SEARCH_SITE) {
            tvTip.setText("热门球场");
            ceSearch.setHint("搜索球场试试");
            siteAdapter = new SearchSiteAdapter(siteList, activity, R.layout.item_search_site, isWish);
            lv.setAdapter(siteAdapter);
        } else if (type == HomeUtil.SEARCH_NEW_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家试试");
            findMerchantListByCategoryIdAdapter = new SearchSiteFindMerchantListByLikeNameAdapter(findMerchantListByCategoryIdBeans, activity, R.layout.item_find_merchant_list_by_category_id, isWish);
            lv.setAdapter(findMerchantListByCategoryIdAdapter);
        }

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to non-empty text fires a new request; for example, typing "ab"
                // sends one query for "a" and another for "ab".
                if (!TextUtils.isEmpty(s.toString())) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        presenter.searchShop(s.toString());
                    } else if (type == HomeUtil.SEARCH_SITE) {
                        presenter.searchSite(s.toString());
                    } else if (type == HomeUtil.SEARCH_NEW_SHOP) {
                        presenter.findMerchantListByLikeName(s.toString());
                    }
                    llHot.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    // The result callbacks show tvEmpty for an empty result and hide it
                    // otherwise.
                    tvEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
    }

    /**
     * Hides the soft keyboard before the activity closes, covering both the back image and any
     * other finish call.
     */
    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points to this instance, so destroying an older
        // instance does not wipe a newer one's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the hot-word tags from hotList, one inflated TextView per entry, after removing the
     * old ones so repeated calls do not duplicate tags.
     */
    private void initFlowView() {
        flHot.removeAllViews();
        for (final SearchHotBean.HotBean bb : hotList) {
            TextView ttv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_business_tag,
                    flHot, false);
            ttv.setText(bb.getName());
            // The cast requires the tag layout's background to be a GradientDrawable; its fill is
            // then set to white.
            GradientDrawable myGrad = (GradientDrawable) ttv.getBackground();
            myGrad.setColor(Color.parseColor("#ffffff"));
            flHot.addView(ttv);
            ttv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target follows the mode: a shop tag opens the payment screen with the
                    // tag's id as recipient, a course tag opens course details, and a
                    // SEARCH_NEW_SHOP tag opens merchant details.
                    if (type == HomeUtil.SEARCH_SHOP) {
                        startActivity(new Intent(SearchActivity.this, CaddiePayActivity.class)
                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", bb.getId())
                                .putExtra("nickName", bb.getName())
                                .putExtra("siteAddress", bb.getSettleItem())
                                .putExtra("image", bb.getImageUrl()));
                    } else if (type == HomeUtil.SEARCH_SITE) {
                        startActivity(new Intent(SearchActivity.this, CourseDetailActivity.class).putExtra("siteId", bb.getId()).putExtra("isWish", isWish));
                    } else if (type == HomeUtil.SEARCH_NEW_SHOP){
                        startActivity(new Intent(SearchActivity.this, BusinessDetailActivity.class).putExtra("merchantId", bb.getId()));
                    }
                }
            });

        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new SearchImpl();
    }


    /**
     * Presenter callback for hot words; an empty or null result leaves the old tags in place and
     * only hides the tip label.
     */
    @Override
    public void getHotWords(List<SearchHotBean.HotBean> beans) {
        if (!CollectionUtil.isEmpty(beans)) {
            hotList.clear();
            hotList.addAll(beans);
            //添加标签
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shop results replace the list contents, and the empty image is shown when the result is
     * empty or null.
     */
    @Override
    public void getSearchShop(List<BusinessBean> businessBeans) {
        searchList.clear();
        searchList.addAll(businessBeans);
        businessAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(businessBeans)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Course results arrive paged and only the page's list is used; siteAdapter is checked because
     * a keyword launch runs a course search even when another mode's adapter was set up.
     */
    @Override
    public void getSearchSite(PageBean<CourseListBean> pageBeans) {
        List<CourseListBean> pageBeanList = pageBeans.getList();
        siteList.clear();
        siteList.addAll(pageBeanList);
        if (siteAdapter != null) {
            siteAdapter.notifyDataSetChanged();
        }
        if (CollectionUtil.isEmpty(pageBeanList)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Merchant name results arrive paged; the page list replaces the contents of the backing list
     * and drives the empty image.
     */
    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> pageBeans) {
        List<FindMerchantListByCategoryIdBean> pageBeanList = pageBeans.getList();
        findMerchantListByCategoryIdBeans.clear();
        findMerchantListByCategoryIdBeans.addAll(pageBeanList);
        findMerchantListByCategoryIdAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(pageBeanList)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
