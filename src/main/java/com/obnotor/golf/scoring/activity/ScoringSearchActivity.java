/*
 * Lets the user search for a site (or a shop, when type says so) and returns the chosen site and
 * its two field selections to the caller. onCreate reads the launch intent and asks the SearchImpl
 * presenter for hot words or, when a keyword is given, for a site search. The presenter answers
 * through the ISearchView callbacks, which refill shared lists and redraw. Each edit of the search
 * box queries again and switches between the hot-word panel and the result list. Choosing a site
 * from a row or a hot tag stores it in courtBean and opens FieldScoringActivity for a result.
 * onActivityResult then combines that result with courtBean and finishes with RESULT_OK.
 */
package com.obnotor.golf.scoring.activity;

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
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.impl.SearchImpl;
import com.obnotor.golf.home.view.ISearchView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.ScoringSearchSiteAdapter;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class ScoringSearchActivity extends ObnoTorActivity<ISearchView, SearchImpl> implements ISearchView {

    /**
     * ScoringSearchActivity_ViewBinding sets these view fields and nulls them again when it
     * unbinds.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.lv_search)
    NoScrollListView lv;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    /**
     * Despite its name, this holds an ImageView, which serves as the empty-result indicator shown
     * by the search callbacks.
     */
    @BindView(R.id.img_empty)
    ImageView tvEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    public BusinessAdapter businessAdapter;
    List<BusinessBean> searchList;
    private ScoringSearchSiteAdapter siteAdapter;
    String keyWord;
    UserInfoBean userInfo;
    boolean isWish;
    String userType;
    /**
     * userType and shopId come from query parameters of the launching URI and stay null when no
     * URI is given.
     */
    String shopId = null;
    /**
     * The static reference is set in onCreate and cleared in onDestroy only while it still points
     * at this instance, so an older instance being destroyed never wipes a newer one's entry.
     */
    public static Activity activity;
    List<SearchHotBean.HotBean> hotList;
    /**
     * This is the site picked last, from a result row or a hot tag. onActivityResult reads its id
     * and name to build the reply.
     */
    CourseListBean courtBean;
    List<CourseListBean> siteList;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQ_CODE_SCORING_TO_FIELD= 4377;
    /**
     * These are received from FieldScoringActivity and passed back unchanged to this screen's
     * caller.
     */
    FieldBean fieldBeanFront,fieldBeanAfter;
    /**
     * HomeUtil.SEARCH_SHOP = 商家搜索
     * HomeUtil.SEARCH_SITE = 球场搜索
     */
    int type = HomeUtil.SEARCH_SITE;

    /**
     * This screen ignores merchant results found by name.
     */
    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> findMerchantListByLikeNameBean) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists exist before the presenter is asked for data, because the callbacks clear and
        // refill them instead of replacing them.
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        siteList = new ArrayList<>();
        Uri uri = getIntent().getData();
        if (uri != null) {
            userType = uri.getQueryParameter(getString(R.string.param_businessType));
            shopId = uri.getQueryParameter(getString(R.string.param_keywords));
        }
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        keyWord = getIntent().getStringExtra("keyWord");
        isWish = getIntent().getBooleanExtra("isWish", false);

        // An empty keyword, for example "", loads hot words. Any other keyword is searched as a
        // site at once, whatever type is.
        if (TextUtils.isEmpty(keyWord)) {
            presenter.getHotWords(type);
        } else {
            presenter.searchSite(keyWord);
        }


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoringSearchActivity.this.finish();
            }
        });
        // This is assigned before the adapters are built, because they receive it as their
        // context.
        activity = this;

        // hotList is still empty here unless getHotWords has already answered. getHotWords redraws
        // the tags when data arrives.
        initFlowView();

        // type selects the heading, the hint and the adapter. With the default SEARCH_SITE, the
        // site adapter backs the list.
        if (type == HomeUtil.SEARCH_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家");
            businessAdapter = new BusinessAdapter(searchList, activity, R.layout.item_business);
            lv.setAdapter(businessAdapter);
        } else if(type == HomeUtil.SEARCH_SITE){
            tvTip.setText("热门球场");
            ceSearch.setHint("搜索球场试试");

            siteAdapter = new ScoringSearchSiteAdapter(siteList, activity, R.layout.item_search_site, isWish);
            lv.setAdapter(siteAdapter);
        }

        // A tap on a result row remembers the site and opens FieldScoringActivity with its site
        // id, waiting for a reply under REQ_CODE_SCORING_TO_FIELD.
        siteAdapter.setOnClickView(new ScoringSearchSiteAdapter.OnClickView() {
            @Override
            public void OnClickView(CourseListBean bean) {
                courtBean = bean;
                startActivityForResult(new Intent(ScoringSearchActivity.this, FieldScoringActivity.class).putExtra("siteId", bean.getSiteID()), REQ_CODE_SCORING_TO_FIELD);
            }
        });

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text fires a new query. Clearing the text brings back
                // the hot-word panel and hides both the list and the empty indicator.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        presenter.searchShop(s.toString());
                    } else if(type == HomeUtil.SEARCH_SITE){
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, another request code or a null data intent leaves the screen open.
        if (requestCode == REQ_CODE_SCORING_TO_FIELD && resultCode == RESULT_OK) {
            if (data != null) {
                fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
                fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
                Intent intent=new Intent();
                // courtBean was set by one of the two click paths just before FieldScoringActivity
                // was launched.
                intent.putExtra("resultDate", courtBean.getSiteID());
                intent.putExtra("resultDateName", courtBean.getSiteName());
                intent.putExtra("resultDateFront", fieldBeanFront);
                intent.putExtra("resultDateAfter", fieldBeanAfter);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers both the back button and the result path, since both end
        // in finish.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initFlowView() {
        // The old tags are removed first, so redrawing from onCreate and then from getHotWords
        // never shows duplicates.
        flHot.removeAllViews();
        for (final SearchHotBean.HotBean bb : hotList) {
            final TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_business_tag, flHot, false);
            view.setText(bb.getName());
            // The cast requires the tag layout's background to be a GradientDrawable.
            GradientDrawable dr = (GradientDrawable) view.getBackground();
            dr.setColor(Color.parseColor("#f8f8f8"));
            flHot.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        startActivity(new Intent(ScoringSearchActivity.this, CaddiePayActivity.class)
                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", bb.getId())
                                .putExtra("nickName", bb.getName())
                                .putExtra("siteAddress", bb.getSettleItem())
                                .putExtra("image", bb.getImageUrl()));
                    } else if(type == HomeUtil.SEARCH_SITE){
                        // A hot tag carries only an id and a name, so it is wrapped in a minimal
                        // CourseListBean. onActivityResult reads only those two values.
                        courtBean = new CourseListBean();
                        courtBean.setSiteID(bb.getId());
                        courtBean.setSiteName(bb.getName());
                        startActivityForResult(new Intent(ScoringSearchActivity.this, FieldScoringActivity.class).putExtra("siteId", courtBean.getSiteID()), REQ_CODE_SCORING_TO_FIELD);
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
        // The presenter is assigned after the superclass setup and is first used in onCreate.
        presenter = new SearchImpl();
    }


    @Override
    public void getHotWords(List<SearchHotBean.HotBean> hotList) {
        // An empty answer keeps the current tags and hides the heading. A non-empty answer
        // replaces hotList and redraws it.
        if (!CollectionUtil.isEmpty(hotList)) {
            this.hotList.clear();
            this.hotList.addAll(hotList);
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchShop(List<BusinessBean> list) {
        //商家接口
        searchList.clear();
        // searchList is the list given to businessAdapter, so it is refilled in place before the
        // adapter is notified.
        searchList.addAll(list);
        businessAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchSite(PageBean<CourseListBean> list) {
        //球场接口
        List<CourseListBean> courseBeen = list.getList();
        // siteList was handed to the adapter at construction. It is cleared and refilled rather
        // than replaced, and then the adapter is notified.
        siteList.clear();
        siteList.addAll(courseBeen);
        siteAdapter.notifyDataSetChanged();
        // The empty indicator is set both ways, so a result that follows an empty search hides it
        // again.
        if (CollectionUtil.isEmpty(courseBeen)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

}
