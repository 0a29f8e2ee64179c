/*
 * Connects ButlerDetailsActivity to its layout. The constructor looks up each required view in
 * source and writes it into the activity's fields, then attaches debounced click listeners to
 * three views that all forward to onViewClicked. Those views are kept in fields so unbind can
 * detach them. unbind clears the activity's fields, removes the listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.obnotor.golf.butler_details.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ButlerDetailsActivity_ViewBinding<T extends ButlerDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field and the next two keep the back icon, the left area and the order button so unbind
   * can remove their listeners.
   */
  private View view2131298199;

  private View view2131299671;

  private View view2131300154;

  @UiThread
  public ButlerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is of another class; the
    // quoted field name goes into that error.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textBrowse = Utils.findRequiredViewAsType(source, R.id.text_browse, "field 'textBrowse'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textAaddresss = Utils.findRequiredViewAsType(source, R.id.text_addresss, "field 'textAaddresss'", TextView.class);
    target.textPreview = Utils.findRequiredViewAsType(source, R.id.text_preview, "field 'textPreview'", TextView.class);
    target.layoutLinear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layoutLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // DebouncingOnClickListener ignores a second tap that arrives too soon after the first, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131299671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_taking_orders, "method 'onViewClicked'");
    view2131300154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMoney = null;
    target.textBrowse = null;
    target.textName = null;
    target.webContent = null;
    target.textType = null;
    target.textAaddresss = null;
    target.textPreview = null;
    target.layoutLinear = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131299671.setOnClickListener(null);
    view2131299671 = null;
    view2131300154.setOnClickListener(null);
    view2131300154 = null;

    this.target = null;
  }
}
