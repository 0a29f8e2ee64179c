/*
 * Links ShopHomeActivity's annotated fields to the views in its layout and wires its two click
 * targets. The constructor finds each required view in source by id, casts it to the field's type
 * and assigns it to target; the back button and the cart icon also get listeners that forward to
 * target.onClick. unbind reverses this by clearing each field, removing both listeners and
 * dropping target, so a second unbind throws.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;
import com.obnotor.golf.view.DZStickyNavLayouts;

public class ShopHomeActivity_ViewBinding<T extends ShopHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view2131298199;

  /**
   * Holds the cart icon view so unbind can remove its click listener.
   */
  private View view2131297830;

  @UiThread
  public ShopHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.shop_home, "field 'homePsv'", PullToRefreshScrollView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'cityTv'", TextView.class);
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
    // Found untyped first because the same view is both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view2131298199 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
    target.gv_guid = Utils.findRequiredViewAsType(source, R.id.gv_guid, "field 'gv_guid'", NoScrollGridView.class);
    target.itemBrandMore = Utils.findRequiredViewAsType(source, R.id.item_brand, "field 'itemBrandMore'", CommonItem.class);
    target.gvBrands = Utils.findRequiredViewAsType(source, R.id.gv_little_brands, "field 'gvBrands'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.icon_goods, "field 'icon_goods' and method 'onClick'");
    target.icon_goods = Utils.castView(view, R.id.icon_goods, "field 'icon_goods'", ImageView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopSearch = Utils.findRequiredViewAsType(source, R.id.shop_searchView, "field 'shopSearch'", ClearEditText.class);
    target.lvZone = Utils.findRequiredViewAsType(source, R.id.lv_zones, "field 'lvZone'", NoScrollListView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.module_hot, "field 'llHot'", LinearLayout.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_bg_hot, "field 'imgHot'", ImageView.class);
    target.dzHot = Utils.findRequiredViewAsType(source, R.id.dz_hot, "field 'dzHot'", DZStickyNavLayouts.class);
    target.recyHot = Utils.findRequiredViewAsType(source, R.id.recy_hot, "field 'recyHot'", RecyclerView.class);
    // Both large brand images are looked up separately and packed into one array in the order
    // img_big_brand1, img_big_brand2, which is the index order getShopIndex uses.
    target.imgBigBrand = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.img_big_brand1, "field 'imgBigBrand'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_big_brand2, "field 'imgBigBrand'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homePsv = null;
    target.cityTv = null;
    target.mVpBanner = null;
    target.iv_common_back = null;
    target.mIdvBanner = null;
    target.gv_guid = null;
    target.itemBrandMore = null;
    target.gvBrands = null;
    target.icon_goods = null;
    target.shopSearch = null;
    target.lvZone = null;
    target.llHot = null;
    target.imgHot = null;
    target.dzHot = null;
    target.recyHot = null;
    target.imgBigBrand = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the click callbacks.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;

    this.target = null;
  }
}
