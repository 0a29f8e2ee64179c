/*
 * Search screen with two modes chosen by the int extra "type". Shop mode lists businesses through
 * BusinessAdapter. Site mode lists courses through CaddieForResultNewAdapter and returns the
 * chosen course to the caller. The hot-word panel and the result list take turns on screen; the
 * presenter callbacks getHotWords, getSearchShop and getSearchSite refill the shared lists and
 * refresh the matching view. In site mode, picking a result row or a hot tag finishes with
 * RESULT_OK and a "caddieChang" extra. In shop mode a hot tag opens CaddiePayActivity instead. The
 * static activity field points to the latest instance while it is alive.
 */
package com.obnotor.golf.caddie.activity;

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
import com.obnotor.golf.caddie.adapter.CaddieForResultNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieChang;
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
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CaddieForResultNewActivity extends ObnoTorActivity<ISearchView, SearchImpl> implements ISearchView {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that same instance.
     */
    public static Activity activity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.lv_search)
    NoScrollListView lv;
    private CaddieForResultNewAdapter siteAdapter;
    /**
     * Read from the "isWish" extra (default false) and passed only to the site adapter.
     */
    boolean isWish;
    public BusinessAdapter businessAdapter;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img_empty)
    ImageView tvEmpty;

    /**
     * The three lists are created once and changed only in place, because the adapters and
     * initFlowView keep references to them.
     */
    List<SearchHotBean.HotBean> hotList;
    List<BusinessBean> searchList;
    List<CourseListBean> siteList;

    String keyWord, shopId = null;
    /**
     * This initial value is overwritten in onCreate, where a missing "type" extra gives
     * SEARCH_SITE.
     */
    int type = HomeUtil.SEARCH_SHOP;
    /**
     * 商家类型使用businessType
     * 搜索对象 使用keywords
     */
    String userType;

    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> beans) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are created before anything else because initFlowView and both adapters read
        // them.
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        siteList = new ArrayList<>();
        Uri data = getIntent().getData();
        if (data != null) {
            // Both query parameter names come from string resources. Without a data URI, userType
            // and shopId stay null.
            userType = data.getQueryParameter(getString(R.string.param_businessType));
            shopId = data.getQueryParameter(getString(R.string.param_keywords));
        }

        type = getIntent().getIntExtra("type", HomeUtil.SEARCH_SITE);
        keyWord = getIntent().getStringExtra("keyWord");
        isWish = getIntent().getBooleanExtra("isWish", false);
        // No keyword shows hot words for the type. A keyword runs a shop search in shop mode and a
        // course search otherwise. The handlers use adapters created below, so responses must
        // arrive after onCreate returns.
        if (TextUtils.isEmpty(keyWord))
            presenter.getHotWords(type);
        else if (type == HomeUtil.SEARCH_SHOP)
            presenter.searchShop(keyWord);
        else
            presenter.searchSite(keyWord);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before the adapters are built because they take activity as their context.
        activity = this;
        // hotList is still empty at this point, so this call only clears flHot. The tags are
        // filled in when getHotWords delivers data.
        initFlowView();
        // Only these two types get an adapter. For any other type lv has no adapter, and both
        // adapter fields stay null.
        if (type == HomeUtil.SEARCH_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家");
            businessAdapter = new BusinessAdapter(searchList, activity, R.layout.item_business);
            lv.setAdapter(businessAdapter);
        } else if (type == HomeUtil.SEARCH_SITE) {
            tvTip.setText("热门球场");
            ceSearch.setHint("搜索球场试试");
            siteAdapter = new CaddieForResultNewAdapter(siteList, activity, R.layout.item_search_site, isWish);
            lv.setAdapter(siteAdapter);
            siteAdapter.setIntent(new CaddieForResultNewAdapter.OnIntentDate() {
                @Override
                public void getIntent(CaddieChang date) {
                    Intent intent = new Intent();
                    intent.putExtra("caddieChang", date);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the hot panel and shows the results. Clearing the text shows the
                // hot panel again. tvEmpty is also hidden on this clear path.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Only the two known types send a request; for any other type the panels still
                    // switch below.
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

    @Override
    public void finish() {
        // Every exit, whether through the back button or a returned result, passes through here,
        // so the keyboard is hidden before the screen closes.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The check stops an older instance that is destroyed late from clearing the reference to
        // a newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initFlowView() {
        // Clearing first means repeated calls rebuild the tags instead of adding them again.
        flHot.removeAllViews();
        for (final SearchHotBean.HotBean bb : hotList) {
            // 热门标签
            TextView inflate = (TextView) LayoutInflater.from(this).inflate(R.layout.item_business_tag, flHot, false);
            inflate.setText(bb.getName());
            // The tag background must be a GradientDrawable, or this cast throws. The fill colour
            // is set in code for each tag.
            GradientDrawable background1 = (GradientDrawable) inflate.getBackground();
            background1.setColor(Color.parseColor("#f8f8f8"));
            flHot.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A shop tag starts a separate payment screen and leaves this one open. A site
                    // tag returns a CaddieChang that has only its id and nickName set.
                    if (type == HomeUtil.SEARCH_SHOP) {
                        startActivity(new Intent(CaddieForResultNewActivity.this, CaddiePayActivity.class)
                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", bb.getId())
                                .putExtra("nickName", bb.getName())
                                .putExtra("siteAddress", bb.getSettleItem())
                                .putExtra("image", bb.getImageUrl()));
                    } else if (type == HomeUtil.SEARCH_SITE) {
                        CaddieChang caddieChang = new CaddieChang();
                        caddieChang.setId(Integer.valueOf(bb.getId()));
                        caddieChang.setNickName(bb.getName());
                        Intent intent = new Intent();
                        intent.putExtra("caddieChang", caddieChang);
                        setResult(RESULT_OK, intent);
                        finish();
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
        super.createPresenter();
        presenter = new SearchImpl();
    }


    @Override
    public void getHotWords(List<SearchHotBean.HotBean> bb) {
        // A non-empty list replaces the tags and shows the heading. An empty list only hides the
        // heading and keeps any tags already shown.
        if (!CollectionUtil.isEmpty(bb)) {
            hotList.clear();
            hotList.addAll(bb);
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else
            tvTip.setVisibility(View.GONE);
    }

    @Override
    public void getSearchShop(List<BusinessBean> bb) {
        // Each response replaces the shop list. tvEmpty is shown for an empty result and hidden
        // for a non-empty one.
        searchList.clear();
        // bb must not be null, since ArrayList.addAll throws on null. businessAdapter exists only
        // in shop mode, so this callback must only follow shop searches.
        searchList.addAll(bb);
        businessAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(bb)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Only the list of the page in bb is shown, and it replaces the previous results. siteAdapter
     * exists only in site mode.
     */
    @Override
    public void getSearchSite(PageBean<CourseListBean> bb) {
        List<CourseListBean> courseListBeans = bb.getList();
        siteList.clear();
        // bb.getList() must not be null, since addAll throws on null.
        siteList.addAll(courseListBeans);
        siteAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(courseListBeans)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
