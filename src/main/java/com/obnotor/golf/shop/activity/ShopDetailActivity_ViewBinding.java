/*
 * Binds the views of a shop detail layout to fields of the target activity, and routes clicks on
 * six of them to the activity's single onClick handler. The constructor finds each view in source
 * by resource id and casts it to the field's type. It throws on the first id that is missing or
 * has the wrong view class, so the layout must contain every id listed. The six clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind may run once
 * after binding: it nulls every bound field on the target, removes the listeners, and finally
 * drops the target.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.view.CountTimerView;

/**
 * T is bounded by ShopDetailActivity so the constructor can assign that activity's view fields
 * directly and call its onClick; those fields therefore cannot be private.
 */
public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is what unbind checks to reject a
   * second call.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps its own reference to a view that has a listener. unbind nulls
   * the target's fields before it clears listeners, so it needs these separate references to reach
   * the views.
   */
  private View nowMoreClickView;

  private View llKeFuClickView;

  private View llHopeClickView;

  private View gouMaiClickView;

  private View addGoodsCarClickView;

  private View ivStarClickView;

  /**
   * Lookups run in the order written, so a failure part way through leaves the target with only
   * the earlier fields assigned.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once without a type, then cast for the field and
    // also kept for the listener.
    View view;
    // The quoted description is used only in the exception message, when the id is absent or the
    // view is not an ImageView.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonBtn = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'tvCommonBtn'", TextView.class);
    target.ivCommonImageRight = Utils.findRequiredViewAsType(source, R.id.iv_common_image_right, "field 'ivCommonImageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
    target.idvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'idvBanner'", IndicatorView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvShopSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_price, "field 'tvShopSalePrice'", TextView.class);
    target.tvShopSurplus = Utils.findRequiredViewAsType(source, R.id.tv_shop_surplus, "field 'tvShopSurplus'", TextView.class);
    target.llSavePrice = Utils.findRequiredViewAsType(source, R.id.ll_save_price, "field 'llSavePrice'", LinearLayout.class);
    target.tvShopSurplusTimerS = Utils.findRequiredViewAsType(source, R.id.tv_shop_surplus_timerS, "field 'tvShopSurplusTimerS'", CountTimerView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivTitleShop = Utils.findRequiredViewAsType(source, R.id.iv_title_shop, "field 'ivTitleShop'", ImageView.class);
    target.tvShopContainerTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_container_title, "field 'tvShopContainerTitle'", TextView.class);
    // The tvShopCost field is filled from the tv_shop_container_more id, so code reading
    // tvShopCost gets that view.
    target.tvShopCost = Utils.findRequiredViewAsType(source, R.id.tv_shop_container_more, "field 'tvShopCost'", TextView.class);
    target.tvShopCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_count, "field 'tvShopCommentCount'", TextView.class);
    // The failure message names both the field and the handler because the single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.now_more, "field 'nowMore' and method 'onClick'");
    target.nowMore = Utils.castView(view, R.id.now_more, "field 'nowMore'", TextView.class);
    nowMoreClickView = view;
    // The debouncing listener ignores further clicks on every debounced view until a re-enable
    // posted to the main thread runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same onClick with the clicked view, so the activity
        // has to tell them apart by that view or its id.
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
    // llGouMai is a plain field with no listener, unlike the gouMai view bound below.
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
    // The untyped lookup accepts any View with the rl_main id, so no cast can fail for rootV.
    target.rootV = Utils.findRequiredView(source, R.id.rl_main, "field 'rootV'");
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
  }

  /**
   * Steps run in a fixed order: target fields, then listeners, then the target reference. Clearing
   * the target last means a repeated call stops at the null check before it reaches the
   * already-nulled click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads these fields gets null.
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonBtn = null;
    target.ivCommonImageRight = null;
    target.rlTitle = null;
    target.rlCommonTitle = null;
    target.throwLayout = null;
    target.rlCommonFrame = null;
    target.idvBanner = null;
    target.tvBanner = null;
    target.tvShopPrice = null;
    target.llPrice = null;
    target.tvShopSalePrice = null;
    target.tvShopSurplus = null;
    target.llSavePrice = null;
    target.tvShopSurplusTimerS = null;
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
    target.rootV = null;
    target.mVpBanner = null;

    // Each anonymous listener captures target, so removing the listeners removes the views'
    // references to the activity.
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
