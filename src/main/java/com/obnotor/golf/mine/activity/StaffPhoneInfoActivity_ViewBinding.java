/*
 * Binds StaffPhoneInfoActivity's list and counter views from the layout and sends taps on
 * layout_sure to onViewClicked. The constructor looks up required views, failing if an id is
 * missing, and keeps layout_sure so that unbind can detach its listener.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class StaffPhoneInfoActivity_ViewBinding<T extends StaffPhoneInfoActivity> implements Unbinder {
  protected T target;

  private View layoutSure;

  @UiThread
  public StaffPhoneInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_sure, "method 'onViewClicked'");
    layoutSure = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so the confirm request is not
    // fired twice by one quick double tap.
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
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexableLayout = null;
    target.tvSure = null;

    layoutSure.setOnClickListener(null);
    layoutSure = null;

    this.target = null;
  }
}
