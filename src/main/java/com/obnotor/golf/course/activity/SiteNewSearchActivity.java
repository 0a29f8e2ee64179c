/*
 * Search screen for courses: it shows tappable hot tags and a two-column result grid, and passes
 * the typed keyword, the chosen sort code and a first-page or next-page flag to the presenter.
 * Control starts in onCreate, which asks for hot words and attaches the text, refresh and
 * load-more listeners. Every search request goes through getSiteHomeData, which reads the search
 * box and sortType at call time. The presenter answers through the ISearchNewView callbacks:
 * getHotWords rebuilds the tags and getSearchSite refills siteList, the list given to the adapter.
 * onReload, onLoadAll and onLoadFinished turn load-more on or off and close the pull indicators.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.course.adapter.SearchSiteNewAdapter;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.impl.SearchNewImpl;
import com.obnotor.golf.home.view.ISearchNewView;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SiteNewSearchActivity extends ObnoTorActivity<ISearchNewView, SearchNewImpl> implements ISearchNewView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rv_list)
    RecyclerView rvSite;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.img_empty)
    ImageView tvEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_site)
    LinearLayout layoutSite;
    @BindView(R.id.tv_sort_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_sort_star)
    TextView tvStar;
    @BindView(R.id.tv_sort_price)
    TextView tvPrice;
    @BindView(R.id.tv_sort_distance)
    TextView tvDistance;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Hot entries behind the tags. It is empty when onCreate first calls initFlowView, so the
     * first pass adds no tags; getHotWords later refills it and rebuilds them.
     */
    List<SearchHotBean.HotBean> hotList = new ArrayList<>();
    /**
     * Handed to the adapter in onCreate and refilled in place by getSearchSite before
     * notifyDataSetChanged, so it must not be replaced with another list object.
     */
    List<CourseListBean> siteList = new ArrayList<>();
    @BindView(R.id.psv_home)
    SmartRefreshLayout homePsv;
    /**
     * Bound to the main looper so the delayed finishRefresh/finishLoadMore calls run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SearchSiteNewAdapter siteAdapter;
    /**
     * Flipped only at the end of sort(), so while sort() runs it still holds the state from before
     * the click.
     */
    boolean isSortShow;//是不是要显示排序
    /**
     * Read from the launching intent, false when absent; it must be set before the adapter is
     * built and is forwarded to every course-detail intent.
     */
    boolean isWish;
    /**
     * Sent to the presenter as its decimal string, so choosing price sends "1".
     */
    int sortType = 0;//0-推荐 1-价格 2-距离 3-星级

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_comment_search_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base onCreate must already have
        // set the layout and bound the fields.
        super.onCreate(savedInstanceState);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 热门球场展示UI
        initFlowView();
        isWish = getIntent().getBooleanExtra("isWish", false);
        tvTip.setText("热门球场");
        ceSearch.setHint("输入关键字搜索");
        // Two columns that scroll vertically.
        rvSite.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // isWish is read first because the adapter takes its value here, along with layoutTop.
        siteAdapter = new SearchSiteNewAdapter(siteList, this, R.layout.item_zone_site_new, layoutTop, isWish);
        rvSite.setAdapter(siteAdapter);
        // The answer comes back through getHotWords, which fills the tag area.
        presenter.getHotWords(HomeUtil.SEARCH_SITE);
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves text searches again from the first page. Clearing the
                // text only swaps panels and hides the empty image; siteList keeps its old items.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSiteHomeData(true);
                    llHot.setVisibility(View.GONE);
                    layoutSite.setVisibility(View.VISIBLE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                    layoutSite.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        homePsv.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The indicator is closed after 1000 ms whether or not the request has returned;
                // onLoadFinished may close it sooner.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // Pull-to-refresh reloads page one with the current keyword and sort, even when
                // the box is empty.
                getSiteHomeData(true);
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                // false asks the presenter for the next page instead of page one.
                getSiteHomeData(false);
            }
        });
        floatingDragger.floatingView.setVisibility(View.GONE);

    }

    @OnClick(R.id.tv_sort)
    public void sort() {
        // Example: with isSortShow false the panel becomes visible and gets the up-arrow icon,
        // then the flag turns true; the next tap reverses both.
        llSort.setVisibility(isSortShow ? View.GONE : View.VISIBLE);
        if (!isSortShow) {
            Drawable dra = getResources().getDrawable(R.mipmap.home_head_more_top);
            //需要处理下,否则不显示
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            //注意文字的位置,是在左边还是右边
            tvSort.setCompoundDrawables(null, null, dra, null);
        } else {
            Drawable dra = getResources().getDrawable(R.mipmap.home_head_icon_more);
            //需要处理下,否则不显示
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            //注意文字的位置,是在左边还是右边
            tvSort.setCompoundDrawables(null, null, dra, null);
        }
        isSortShow = !isSortShow;
    }

    /**
     * Exactly one of the four tabs ends up selected. The search is then rerun from page one with
     * the text already typed.
     */
    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_price, R.id.tv_sort_star, R.id.tv_sort_distance})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_recommend:
                sortType = 0;
                tvRecommend.setSelected(true);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_price:
                sortType = 1;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(true);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_distance:
                sortType = 2;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(true);
                break;
            case R.id.tv_sort_star:
                sortType = 3;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(true);
                tvDistance.setSelected(false);
                break;
        }
        getSiteHomeData(true);
    }

    /**
     * Refresh, load-more and sort clicks reach this even with an empty box, so the keyword sent
     * can be "".
     */
    public void getSiteHomeData(boolean isRefresh) {
        presenter.searchSite(ceSearch.getText().toString(), sortType + "", isRefresh);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before closing; the back arrow also goes through this override.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * 热门球场
     */
    private void initFlowView() {
        // Old tags are cleared first so that repeated calls from getHotWords don't add duplicates.
        flHot.removeAllViews();
        for (final SearchHotBean.HotBean hot : hotList) {
            final TextView mTextView = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.item_business_tag_new, flHot, false);
            mTextView.setText(hot.getName());
            flHot.addView(mTextView);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped entry is captured as final, so each tag opens the detail screen
                    // for its own id.
                    startActivity(new Intent(SiteNewSearchActivity.this, CourseDetailActivity.class).putExtra("siteId", hot.getId()).putExtra("isWish", isWish));
                }
            });
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new SearchNewImpl();
    }

    @Override
    public void getHotWords(List<SearchHotBean.HotBean> dataBean) {
        // On an empty or null answer the previous tags stay and only the title is hidden; a
        // non-empty answer replaces the whole list.
        if (!CollectionUtil.isEmpty(dataBean)) {
            hotList.clear();
            hotList.addAll(dataBean);
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchShop(List<BusinessBean> shopList) {
        // Shop and merchant answers only switch the empty image; they never touch siteList.
        tvEmpty.setVisibility(CollectionUtil.isEmpty(shopList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSearchSite(List<CourseListBean> list) {
        // The grid shows exactly the list passed in, so a next-page result replaces what was
        // shown. list must be non-null because addAll runs before the empty check.
        siteList.clear();
        siteList.addAll(list);
        siteAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(CollectionUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> pageNBean) {
        tvEmpty.setVisibility(CollectionUtil.isEmpty(pageNBean.getList()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.image_site_customer_service)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_site_customer_service:
                // Without a logged-in user, a toast is shown and the login screen opens. Otherwise
                // the chat link decides: if it is empty, the web screen opens with type "1" in a
                // new task; if not, that link is opened.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getSite())) {
                        startActivity(new Intent(activity, MallHomeWebActivity.class).putExtra("type", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else
                        CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getSite());
                }
                break;
        }
    }

    @Override
    public void onReload() {
        // Turns load-more off; onLoadAll turns it back on.
        homePsv.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        // homePsv is null once the bindings are cleared, so a late presenter callback must not
        // touch it.
        if (homePsv != null) {
            homePsv.finishLoadMore();
            homePsv.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        homePsv.setEnableLoadMore(true);
    }
}
