/*
 * Binds PickCityActivity's three views from the layout and routes the back icon's clicks to the
 * activity's onClick. The constructor looks up each required view by id, casts it and stores it on
 * the target. unbind clears those fields and the click listener, and it may be called once.
 */
package com.obnotor.golf.citychoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

import me.yokeyword.indexablerv.IndexableLayout;

public class PickCityActivity_ViewBinding<T extends PickCityActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon's view so that unbind can remove its listener.
   */
  private View view2131298169;

  @UiThread
  public PickCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", ClearEditText.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131298169 = view;
    // DebouncingOnClickListener forwards a click to target.onClick, ignoring rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSearchView = null;
    target.indexableLayout = null;
    target.ivBack = null;

    view2131298169.setOnClickListener(null);
    view2131298169 = null;

    this.target = null;
  }
}
