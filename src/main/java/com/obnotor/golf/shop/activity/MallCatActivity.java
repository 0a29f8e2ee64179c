/*
 * Shows one product category as swipeable tabs of product lists. The category id and name come
 * from a NavigationBean extra "catid" or from query parameters of the launching URI, and the bean
 * wins when both are present. Without an id the screen shows an error toast and closes. The
 * presenter answers with subcategories in onCats, which builds the pager adapter, the tab strip
 * and a popup listing the same subcategories for jumping to a tab. While the pager is being
 * dragged, frozenRefresh is true; once dragging stops, the current page refreshes itself if it
 * reports that it needs to.
 */
package com.obnotor.golf.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.shop.adpter.ProductListPageAdapter;
import com.obnotor.golf.shop.bean.MallCatBean;
import com.obnotor.golf.shop.bean.NavigationBean;
import com.obnotor.golf.shop.presenter.impl.MallCatPresneterImpl;
import com.obnotor.golf.shop.view.MallHomeView;
import com.obnotor.golf.view.ListViewPopupWindow;

import java.util.List;

public class MallCatActivity extends ObnoTorActivity<MallHomeView, MallCatPresneterImpl> implements MallHomeView {


    @BindView(R.id.vp_circle)
    ViewPager momentVp;
    @BindView(R.id.shop_title)
    TabLayout circleHomeTl;
    ProductListPageAdapter catTitleAdapter;
    /**
     * Only set from the NavigationBean extra and passed on to the page adapter; it stays false for
     * URI launches.
     */
    private boolean isWish = false;

    /**
     * True only while the pager is being dragged. The scroll-state listener set up in onCats
     * maintains it.
     */
    public boolean isFrozenRefresh() {
        return frozenRefresh;
    }

    private boolean frozenRefresh = false;

    @BindView(R.id.iv_mall_home_cat_more)
    ImageView iv_mall;
    @BindView(R.id.tv_common_btn)
    TextView tv_common_btn;
    /**
     * 分类
     */
    private String catId;
    /**
     * 标题
     */
    private String catName;
    /**
     * 分类参数实体类
     */
    private NavigationBean cat;
    /**
     * Created in onCats, so it is null until the subcategories arrive.
     */
    ListViewPopupWindow listViewPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, in which case the URI values below are used.
        cat = (NavigationBean) getIntent().getSerializableExtra("catid");
        //链接分类参数
        Uri uri = getIntent().getData();
        // The parameter names come from string resources. A missing parameter yields null.
        if (uri != null) {
            catId = uri.getQueryParameter(getResources().getString(R.string.param_moduleId));
            catName = uri.getQueryParameter(getResources().getString(R.string.param_moduleName));
        }
        tv_common_btn.setText("品牌");
        tv_common_btn.setTextColor(getResources().getColor(R.color.hint_text_color));
        initGoBack();
        initData();
    }

    private void initData() {
        // Bean values overwrite anything read from the URI.
        if (cat != null) {
            catName = cat.getName();
            catId = String.valueOf(cat.getCatId());
            isWish = cat.isWish();
        }
        settitle(catName);
        // TextUtils.isEmpty covers both null and "", for example a launch with no URI and no bean.
        if (!TextUtils.isEmpty(catId)) {
            presenter.getGuidFirstHomeData(catId);
        } else {
            toast(getString(R.string.common_syserror_exc));
            finish();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mall_cat;
    }

    @Override
    protected void createPresenter() {
        presenter = new MallCatPresneterImpl();
    }

    @OnClick({R.id.iv_mall_home_cat_more, R.id.tv_common_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mall_home_cat_more:
                // Before onCats runs there is no popup, so a tap on the more icon does nothing.
                if (listViewPopupWindow != null) {
                    listViewPopupWindow.showAsDropDown(iv_mall);
                }
                break;
            case R.id.tv_common_btn:
                // The category id is passed under "BrandCatId", the key ShopAllBandActivity reads
                // to request its brands.
                startActivity(new Intent(this, ShopAllBandActivity.class)
                        .putExtra("BrandCatId", catId));
                break;
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onCats(List<MallCatBean> mallCatBeanList) {
        // The popup and the page adapter are built from the same list, so a popup position equals
        // a tab index.
        listViewPopupWindow = new ListViewPopupWindow(this, mallCatBeanList);
        catTitleAdapter = new ProductListPageAdapter(getSupportFragmentManager(), mallCatBeanList, isWish);
        momentVp.setAdapter(catTitleAdapter);
        // Tabs are created from the adapter's pages and follow the pager's current item.
        circleHomeTl.setupWithViewPager(momentVp);
        circleHomeTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        momentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // DRAGGING freezes refresh. SETTLING and IDLE both clear the flag and run the
                // refresh check, so one swipe can run the check twice.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    frozenRefresh = true;
                } else {
                    frozenRefresh = false;
                    // The current fragment can be null before any page has been set up.
                    if (catTitleAdapter.getCurrentFragment() != null && catTitleAdapter.getCurrentFragment().isNeedRefresh()) {
                        catTitleAdapter.getCurrentFragment().doRefresh();
                    }
                }
            }
        });
        // Lets the popup take focus and receive touches outside its own area.
        listViewPopupWindow.setFocusable(true);
        listViewPopupWindow.setOutsideTouchable(true);
        listViewPopupWindow.setOnItemClickListener(new ListViewPopupWindow.PopOnClickListener() {
            @Override
            public void setPopWindowClick(View v, int Possion, MallCatBean bean) {
                // Because both lists share mallCatBeanList, item 3 in the popup selects tab 3.
                momentVp.setCurrentItem(Possion);
                listViewPopupWindow.dismiss();
            }
        });
    }
}
