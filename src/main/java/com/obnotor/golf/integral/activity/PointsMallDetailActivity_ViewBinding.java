/*
 * Connects PointsMallDetailActivity's view fields to the views found under a source view, and
 * routes clicks on six of them to the activity's onClick. The constructor does every lookup at
 * once, and the Utils lookups throw if an id is missing or a view has the wrong type, so a layout
 * lacking any of these ids fails at bind time. unbind undoes the work: it nulls each bound field,
 * detaches the six listeners and drops the target. Both methods run on the UI thread, the
 * constructor first and unbind at most once.
 */
package com.obnotor.golf.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;

/**
 * T lets the binding serve PointsMallDetailActivity or a subclass of it, writing straight into its
 * fields.
 */
public class PointsMallDetailActivity_ViewBinding<T extends PointsMallDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it stays set until unbind, and null here means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * This view field and the next five keep the clickable views apart from the target's fields, so
   * unbind can still remove their listeners after it has nulled those fields.
   */
  private View view2131299270;

  private View view2131298785;

  private View view2131298759;

  private View view2131297675;

  private View view2131296361;

  private View view2131298338;

  @UiThread
  public PointsMallDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.ivCommonImageRight = Utils.findRequiredViewAsType(source, R.id.iv_common_image_right, "field 'ivCommonImageRight'", ImageView.class);
    target.idvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'idvBanner'", IndicatorView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.general_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopSalePrice = Utils.findRequiredViewAsType(source, R.id.general_limitprice, "field 'tvShopSalePrice'", TextView.class);
    target.tvShopSurplus = Utils.findRequiredViewAsType(source, R.id.general_limitcount, "field 'tvShopSurplus'", TextView.class);
    target.generalRemarks = Utils.findRequiredViewAsType(source, R.id.general_remarks, "field 'generalRemarks'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivTitleShop = Utils.findRequiredViewAsType(source, R.id.iv_title_shop, "field 'ivTitleShop'", ImageView.class);
    target.tvShopContainerTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_container_title, "field 'tvShopContainerTitle'", TextView.class);
    target.tvShopCost = Utils.findRequiredViewAsType(source, R.id.general_yunfei, "field 'tvShopCost'", TextView.class);
    target.tvShopCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_count, "field 'tvShopCommentCount'", TextView.class);
    // A view that also gets a click handler is first found untyped and then cast for the field,
    // and the untyped reference is kept for unbind; the message names both the field and onClick,
    // so a missing view can be traced to either.
    view = Utils.findRequiredView(source, R.id.now_more, "field 'nowMore' and method 'onClick'");
    target.nowMore = Utils.castView(view, R.id.now_more, "field 'nowMore'", TextView.class);
    view2131299270 = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until it
    // re-enables itself on a posted runnable, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the six listeners hands the clicked view to the same target.onClick, so v is the
        // only thing that tells the sources apart there.
        target.onClick(v);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.shop_comment, "field 'shopComment'", LinearLayout.class);
    target.lvWebView = Utils.findRequiredViewAsType(source, R.id.lv_webView, "field 'lvWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_keFu, "field 'llKeFu' and method 'onClick'");
    target.llKeFu = Utils.castView(view, R.id.ll_keFu, "field 'llKeFu'", LinearLayout.class);
    view2131298785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hope, "field 'llHope' and method 'onClick'");
    target.llHope = Utils.castView(view, R.id.ll_hope, "field 'llHope'", LinearLayout.class);
    view2131298759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGouMai = Utils.findRequiredViewAsType(source, R.id.ll_gouMai, "field 'llGouMai'", LinearLayout.class);
    target.lvDetailBottom = Utils.findRequiredViewAsType(source, R.id.lv_detail_bottom, "field 'lvDetailBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gouMai, "field 'gouMai' and method 'onClick'");
    target.gouMai = Utils.castView(view, R.id.gouMai, "field 'gouMai'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goodsCar, "field 'add_goodsCar' and method 'onClick'");
    target.add_goodsCar = Utils.castView(view, R.id.add_goodsCar, "field 'add_goodsCar'", TextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_general = Utils.findRequiredViewAsType(source, R.id.ll_general, "field 'll_general'", LinearLayout.class);
    target.isLimit = Utils.findRequiredViewAsType(source, R.id.isLimit, "field 'isLimit'", LinearLayout.class);
    target.ll_limit_gou = Utils.findRequiredViewAsType(source, R.id.ll_limit_gou, "field 'll_limit_gou'", LinearLayout.class);
    // rootV is taken as a plain View, so no type check is made and any view with that id fits.
    target.rootV = Utils.findRequiredView(source, R.id.rl_main, "field 'rootV'");
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field, including the ones with listeners, stops the activity holding
    // these views after unbind.
    target.ivCommonBack = null;
    target.ivCommonImageRight = null;
    target.idvBanner = null;
    target.tvBanner = null;
    target.tvShopPrice = null;
    target.tvShopSalePrice = null;
    target.tvShopSurplus = null;
    target.generalRemarks = null;
    target.tvShopName = null;
    target.ivTitleShop = null;
    target.tvShopContainerTitle = null;
    target.tvShopCost = null;
    target.tvShopCommentCount = null;
    target.nowMore = null;
    target.tvIntegral = null;
    target.shopComment = null;
    target.lvWebView = null;
    target.llKeFu = null;
    target.llHope = null;
    target.llGouMai = null;
    target.lvDetailBottom = null;
    target.gouMai = null;
    target.add_goodsCar = null;
    target.iv_star = null;
    target.ll_general = null;
    target.isLimit = null;
    target.ll_limit_gou = null;
    target.rootV = null;
    target.mVpBanner = null;

    // Listeners are removed through the kept views, each of which is then set to null, so neither
    // the views nor the anonymous listeners that capture target stay reachable from this binding.
    view2131299270.setOnClickListener(null);
    view2131299270 = null;
    view2131298785.setOnClickListener(null);
    view2131298785 = null;
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
