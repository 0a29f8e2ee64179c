/*
 * Binds the views of a general shop detail layout to fields of the target activity and wires six
 * clickable views to its onClick. It uses the same field names as the other shop detail binding,
 * but several of those fields are filled from different ids (general_price, general_limitprice,
 * general_limitcount, general_yunfei). This binding also leaves out the title text, title button
 * and countdown timer, and adds three layout containers. Every listed id must exist in source or
 * the constructor throws. unbind, allowed once, clears the fields, removes the listeners and drops
 * the target.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;

/**
 * The bound on T lets the constructor write the non-private view fields of
 * ShopGeneralDetailActivity and call its onClick.
 */
public class ShopGeneralDetailActivity_ViewBinding<T extends ShopGeneralDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still remove listeners after it has nulled
   * those fields.
   */
  private View nowMoreClickView;

  private View llKeFuClickView;

  private View llHopeClickView;

  private View gouMaiClickView;

  private View addGoodsCarClickView;

  private View ivStarClickView;

  /**
   * Views are looked up in order, and the first missing or mistyped id throws, leaving only the
   * earlier assignments in place.
   */
  @UiThread
  public ShopGeneralDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.ivCommonImageRight = Utils.findRequiredViewAsType(source, R.id.iv_common_image_right, "field 'ivCommonImageRight'", ImageView.class);
    target.idvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'idvBanner'", IndicatorView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    // tvShopPrice takes the general_price view here; the next lines likewise put the limit price,
    // limit count and general_yunfei views into the sale price, surplus and cost fields.
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.general_price, "field 'tvShopPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvShopSalePrice = Utils.findRequiredViewAsType(source, R.id.general_limitprice, "field 'tvShopSalePrice'", TextView.class);
    target.tvShopSurplus = Utils.findRequiredViewAsType(source, R.id.general_limitcount, "field 'tvShopSurplus'", TextView.class);
    target.llSavePrice = Utils.findRequiredViewAsType(source, R.id.ll_save_price, "field 'llSavePrice'", LinearLayout.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivTitleShop = Utils.findRequiredViewAsType(source, R.id.iv_title_shop, "field 'ivTitleShop'", ImageView.class);
    target.tvShopContainerTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_container_title, "field 'tvShopContainerTitle'", TextView.class);
    target.tvShopCost = Utils.findRequiredViewAsType(source, R.id.general_yunfei, "field 'tvShopCost'", TextView.class);
    target.tvShopCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_count, "field 'tvShopCommentCount'", TextView.class);
    // One untyped lookup gives the view for both the nowMore field and the listener, and the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.now_more, "field 'nowMore' and method 'onClick'");
    target.nowMore = Utils.castView(view, R.id.now_more, "field 'nowMore'", TextView.class);
    nowMoreClickView = view;
    // Clicks on any debounced view are dropped until the main thread runs the posted re-enable, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and the five below all call the same onClick and pass the clicked view,
        // which is the only way the activity can tell the sources apart.
        target.onClick(p0);
      }
    });
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.shop_comment, "field 'shopComment'", LinearLayout.class);
    target.lvWebView = Utils.findRequiredViewAsType(source, R.id.lv_webView, "field 'lvWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_keFu, "field 'llKeFu' and method 'onClick'");
    target.llKeFu = Utils.castView(view, R.id.ll_keFu, "field 'llKeFu'", LinearLayout.class);
    llKeFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hope, "field 'llHope' and method 'onClick'");
    target.llHope = Utils.castView(view, R.id.ll_hope, "field 'llHope'", LinearLayout.class);
    llHopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llGouMai gets no listener; only gouMai, bound below, forwards clicks.
    target.llGouMai = Utils.findRequiredViewAsType(source, R.id.ll_gouMai, "field 'llGouMai'", LinearLayout.class);
    target.lvDetailBottom = Utils.findRequiredViewAsType(source, R.id.lv_detail_bottom, "field 'lvDetailBottom'", LinearLayout.class);
    target.over_title = Utils.findRequiredViewAsType(source, R.id.over_title, "field 'over_title'", TextView.class);
    target.over = Utils.findRequiredViewAsType(source, R.id.over, "field 'over'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouMai, "field 'gouMai' and method 'onClick'");
    target.gouMai = Utils.castView(view, R.id.gouMai, "field 'gouMai'", TextView.class);
    gouMaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goodsCar, "field 'add_goodsCar' and method 'onClick'");
    target.add_goodsCar = Utils.castView(view, R.id.add_goodsCar, "field 'add_goodsCar'", TextView.class);
    addGoodsCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three containers are bound only by this class: ll_general and ll_limit_gou as
    // LinearLayout, isLimit as RelativeLayout.
    target.ll_general = Utils.findRequiredViewAsType(source, R.id.ll_general, "field 'll_general'", LinearLayout.class);
    target.isLimit = Utils.findRequiredViewAsType(source, R.id.isLimit, "field 'isLimit'", RelativeLayout.class);
    target.ll_limit_gou = Utils.findRequiredViewAsType(source, R.id.ll_limit_gou, "field 'll_limit_gou'", LinearLayout.class);
    // rootV accepts any view type for rl_main because it skips the cast.
    target.rootV = Utils.findRequiredView(source, R.id.rl_main, "field 'rootV'");
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
  }

  /**
   * The target reference is cleared after the fields and listeners, so a second call hits the null
   * check rather than the nulled click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields this constructor assigned are reset; the activity then sees null in each of
    // them.
    target.ivCommonBack = null;
    target.ivCommonImageRight = null;
    target.idvBanner = null;
    target.tvBanner = null;
    target.tvShopPrice = null;
    target.llPrice = null;
    target.tvShopSalePrice = null;
    target.tvShopSurplus = null;
    target.llSavePrice = null;
    target.llTimer = null;
    target.tvShopName = null;
    target.ivTitleShop = null;
    target.tvShopContainerTitle = null;
    target.tvShopCost = null;
    target.tvShopCommentCount = null;
    target.nowMore = null;
    target.shopComment = null;
    target.lvWebView = null;
    target.llKeFu = null;
    target.llHope = null;
    target.llGouMai = null;
    target.lvDetailBottom = null;
    target.over_title = null;
    target.over = null;
    target.gouMai = null;
    target.add_goodsCar = null;
    target.iv_star = null;
    target.ll_general = null;
    target.isLimit = null;
    target.ll_limit_gou = null;
    target.rootV = null;
    target.mVpBanner = null;

    // Removing each listener drops its captured target, so these views stop referring to the
    // activity.
    nowMoreClickView.setOnClickListener(null);
    nowMoreClickView = null;
    llKeFuClickView.setOnClickListener(null);
    llKeFuClickView = null;
    llHopeClickView.setOnClickListener(null);
    llHopeClickView = null;
    gouMaiClickView.setOnClickListener(null);
    gouMaiClickView = null;
    addGoodsCarClickView.setOnClickListener(null);
    addGoodsCarClickView = null;
    ivStarClickView.setOnClickListener(null);
    ivStarClickView = null;

    this.target = null;
  }
}
