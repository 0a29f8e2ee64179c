/*
 * Shows one brand's products as tabs of product lists, with a sort menu behind the right-hand
 * icon. The brand id and title come from a BrandBean extra "goodsBean" or, when that is absent,
 * from URI query parameters; without an id the screen shows a toast and closes.
 * getGeneralTitleData requests the tab list, and onGeneralTitletData builds the pager adapter with
 * the settled brandId and isWish. Choosing a sort option posts an event on the event bus and does
 * not touch the pages directly.
 */
package com.obnotor.golf.shop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.shop.adpter.ProductGeneralListPageAdapter;
import com.obnotor.golf.shop.bean.BrandBean;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.presenter.impl.GeneralPresneterImpl;
import com.obnotor.golf.shop.view.GeneralView;

import java.util.List;

/**
 * 分牌详情
 */
public class ShopAllbrandListActivity extends ObnoTorActivity<GeneralView, GeneralPresneterImpl> implements GeneralView {
    /**
     * First read from the URI, then overwritten from the bean when one is present.
     */
    String brandId;
    String brandName;
    @BindView(R.id.vp_circle)
    ViewPager momentVp;
    @BindView(R.id.shop_title)
    TabLayout circleHomeTl;
    ProductGeneralListPageAdapter generalTitleAdapter;
    @BindView(R.id.iv_common_image_right)
    ImageView iv_dian;
    /**
     * Read from the "isWish" extra and defaults to false when the extra is absent.
     */
    boolean isWish;
    private BrandBean newAllBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing. initData then falls back to the URI values.
        newAllBean = (BrandBean) getIntent().getSerializableExtra("goodsBean");
        isWish = getIntent().getBooleanExtra("isWish", false);
        Uri uri = getIntent().getData();
        if (uri != null) {
            brandId = uri.getQueryParameter(getResources().getString(R.string.param_brandId));
            brandName = uri.getQueryParameter(getResources().getString(R.string.param_brandName));
        }
        initGoBack();
        initData();
    }

    private void initData() {
        // The bean takes precedence. brandId is overwritten here so the adapter later receives the
        // bean's id.
        if (newAllBean != null) {
            settitle(newAllBean.getName());
            brandId = String.valueOf(newAllBean.getBrandId());
            iv_dian.setVisibility(View.VISIBLE);
            iv_dian.setImageResource(R.mipmap.icon_more_shop);
            // The same request as the URI branch below, but made with the bean's brand id.
            presenter.getGeneralTitleData(null, String.valueOf(0), String.valueOf(newAllBean.getBrandId()), true);
        } else {
            settitle(brandName);
            // Null or empty, for example a URI without the brand parameter, ends in the error
            // toast and finish.
            if (!TextUtils.isEmpty(brandId)) {
                iv_dian.setVisibility(View.VISIBLE);
                iv_dian.setImageResource(R.mipmap.icon_more_shop);
                presenter.getGeneralTitleData(null, String.valueOf(0), brandId, true);
            } else {
                toast(getString(R.string.common_syserror_exc));
                finish();
            }
        }
    }

    @OnClick(R.id.iv_common_image_right)
    public void onClick(View view) {
        // A new menu is built on each click and anchored to the icon.
        PopupMenu popup = new PopupMenu(ShopAllbrandListActivity.this, iv_dian);
        popup.inflate(R.menu.menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // all maps to "0", topPrice to "1" and lowPrice to "2". An item matching none of
                // these leaves sort null, and null is still posted.
                String sort = null;
                switch (item.getItemId()) {
                    case R.id.all:
                        sort = "0";
                        break;
                    case R.id.topPrice:
                        sort = "1";
                        break;
                    case R.id.lowPrice:
                        sort = "2";
                        break;
                }
                // Receivers must listen for this same event code to pick up the sort value.
                EventBusUtil.post(new EventNoticeBean(16389, sort));
                // Returning true marks the menu click as handled.
                return true;
            }
        });

        popup.show();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_allbrand_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new GeneralPresneterImpl();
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
    public void onGeneralTitletData(List<ShopBrandListBean> brandBeanList, String id) {
        // brandId here is the value settled in initData, from the bean or from the URI.
        generalTitleAdapter = new ProductGeneralListPageAdapter(getSupportFragmentManager(), brandBeanList, id,brandId,isWish);
        momentVp.setAdapter(generalTitleAdapter);
        circleHomeTl.setupWithViewPager(momentVp);
        circleHomeTl.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onGeneralListData(List<ProductBean> shopSaleBean) {

    }
}
