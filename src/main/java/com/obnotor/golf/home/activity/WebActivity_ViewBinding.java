/*
 * Binds the thirteen @BindView fields of WebActivity by looking up each id inside the given root
 * view. Every lookup is required, so a layout missing any of these ids, or holding a different
 * view class under one, throws at bind time instead of leaving a null field. unbind nulls the same
 * thirteen fields and then drops its target reference, which makes a second call throw
 * IllegalStateException. The title bar views, the WebView and the pay and navigation images are
 * all bound here even where WebActivity never touches them.
 */
package com.obnotor.golf.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.pushUnread = Utils.findRequiredViewAsType(source, R.id.push_unread, "field 'pushUnread'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonBtn = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'tvCommonBtn'", TextView.class);
    target.ivCommonImageRight = Utils.findRequiredViewAsType(source, R.id.iv_common_image_right, "field 'ivCommonImageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
    target.wvMatch = Utils.findRequiredViewAsType(source, R.id.wv_match, "field 'wvMatch'", WebView.class);
    target.imageZhifu = Utils.findRequiredViewAsType(source, R.id.image_zhifu, "field 'imageZhifu'", ImageView.class);
    target.imageDaohang = Utils.findRequiredViewAsType(source, R.id.image_daohang, "field 'imageDaohang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonBack = null;
    target.pushUnread = null;
    target.rlLeft = null;
    target.tvCommonTitle = null;
    target.tvCommonBtn = null;
    target.ivCommonImageRight = null;
    target.rlTitle = null;
    target.rlCommonTitle = null;
    target.throwLayout = null;
    target.rlCommonFrame = null;
    target.wvMatch = null;
    target.imageZhifu = null;
    target.imageDaohang = null;

    // Dropping the target last releases the activity from this binder once its views are gone.
    this.target = null;
  }
}
