/*
 * Shows the brands of one category in a list with an alphabet side bar. The category id arrives in
 * the "BrandCatId" extra, the key MallCatActivity uses, and goes straight to the presenter.
 * onShopBrandData builds the adapter from the returned brands, and touching a letter on the side
 * bar jumps the list to that letter's section.
 */
package com.obnotor.golf.shop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.shop.adpter.ShopAllBrandAdapter;
import com.obnotor.golf.shop.bean.BrandBean;
import com.obnotor.golf.shop.presenter.impl.ShopAllBandPresenterImpl;
import com.obnotor.golf.shop.view.ShopBrandView;
import com.obnotor.golf.view.SideBar;

import java.util.List;

public class ShopAllBandActivity extends ObnoTorActivity<ShopBrandView, ShopAllBandPresenterImpl> implements ShopBrandView {

    String moduleId;
    /**
     * Null when the activity is started without the extra; it is passed to the presenter
     * unchanged.
     */
    String BrandCatId;
    @BindView(R.id.pll_lv_shopBrand)
    ListView pll_lv_shopBrand;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    ShopAllBrandAdapter shopBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView, but the side bar listener only acts once onShopBrandData
        // has built the adapter.
        initGoBack();
        settitle("品牌");
        initData();
        initView();
    }

    private void initData() {
        final Uri uri = getIntent().getData();
        if (uri != null) {
            moduleId = uri.getQueryParameter(getString(R.string.param_brandList));
        }
        BrandCatId = getIntent().getStringExtra("BrandCatId");
        presenter.getShopBrandData(BrandCatId);
    }

    private void initView() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letters touched before the brands arrive are ignored.
                if (shopBrandAdapter == null) {
                    return;
                }
                // Only the first character of the touched label is used. -1 means no brand falls
                // in that section, and the list stays where it is.
                int position = shopBrandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    pll_lv_shopBrand.setSelection(position);
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_allbrand;
    }

    @Override
    protected void createPresenter() {
        presenter = new ShopAllBandPresenterImpl();
    }


    @Override
    public void onShopBrandData(List<BrandBean> brandBeanList) {
        // Each response builds a fresh adapter and replaces the previous one.
        shopBrandAdapter = new ShopAllBrandAdapter(brandBeanList, this, R.layout.item_all_brand);
        pll_lv_shopBrand.setAdapter(shopBrandAdapter);
    }
}
