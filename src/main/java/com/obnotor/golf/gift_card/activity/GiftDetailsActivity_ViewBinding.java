/*
 * Connects GiftDetailsActivity to its inflated layout: it stores the seven views in the activity's
 * fields and sends clicks on the two buy buttons to onViewClicked. The constructor does all the
 * lookups, and unbind undoes them. After unbind the activity's view fields are null, and a second
 * unbind throws.
 */
package com.obnotor.golf.gift_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class GiftDetailsActivity_ViewBinding<T extends GiftDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131300091;

  private View view2131300094;

  @UiThread
  public GiftDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id or type, so
    // a layout change shows up at bind time.
    target.imageImgurl = Utils.findRequiredViewAsType(source, R.id.image_imgurl, "field 'imageImgurl'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.imageContentMainimage = Utils.findRequiredViewAsType(source, R.id.image_content_mainimage, "field 'imageContentMainimage'", ImageView.class);
    target.textContentName = Utils.findRequiredViewAsType(source, R.id.text_content_name, "field 'textContentName'", TextView.class);
    target.textContentUserule = Utils.findRequiredViewAsType(source, R.id.text_content_userule, "field 'textContentUserule'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.text_electronics, "method 'onViewClicked'");
    view2131300091 = view;
    // Both buttons share one handler, which tells them apart by view id; the debouncing listener
    // drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_entity, "method 'onViewClicked'");
    view2131300094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this is the only state check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageImgurl = null;
    target.textName = null;
    target.textPrice = null;
    target.imageContentMainimage = null;
    target.textContentName = null;
    target.textContentUserule = null;
    target.webContent = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131300091.setOnClickListener(null);
    view2131300091 = null;
    view2131300094.setOnClickListener(null);
    view2131300094 = null;

    this.target = null;
  }
}
