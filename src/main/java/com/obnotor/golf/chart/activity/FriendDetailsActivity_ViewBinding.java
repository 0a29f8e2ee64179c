/*
 * Connects a FriendDetailsActivity to its six views and sends clicks on text_agree to
 * onViewClicked; unbind disconnects it again.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class FriendDetailsActivity_ViewBinding<T extends FriendDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the agree view so unbind can remove its listener, which captures target.
   */
  private View view7f0805ca;

  @UiThread
  public FriendDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.imageHeadIdentity = Utils.findRequiredViewAsType(source, R.id.image_head_identity, "field 'imageHeadIdentity'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // text_agree is looked up once and used both as the textAgree field and as the click source,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.text_agree, "field 'textAgree' and method 'onViewClicked'");
    target.textAgree = Utils.castView(view, R.id.text_agree, "field 'textAgree'", TextView.class);
    view7f0805ca = view;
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
    // A repeated unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textName = null;
    target.imageHead = null;
    target.imageHeadIdentity = null;
    target.textTitle = null;
    target.textTime = null;
    target.textAgree = null;

    view7f0805ca.setOnClickListener(null);
    view7f0805ca = null;

    this.target = null;
  }
}
