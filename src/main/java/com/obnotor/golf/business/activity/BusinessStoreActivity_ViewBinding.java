/*
 * Wires BusinessStoreActivity's view fields and its search-box click. The constructor looks up
 * each view by id in source, casts it and stores it on the target, then installs a debouncing
 * listener that forwards taps to target.onClick. unbind reverses all of this exactly once.
 */
package com.obnotor.golf.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BusinessStoreActivity_ViewBinding<T extends BusinessStoreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view object.
   */
  private View tvSearchView;

  @UiThread
  public BusinessStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tb_business, "field 'mTablayout'", TabLayout.class);
    target.businessVp = Utils.findRequiredViewAsType(source, R.id.vp_business, "field 'businessVp'", ViewPager.class);
    // findRequiredView throws if the id is absent from source; the description names both the
    // field and the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_searchView, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_searchView, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap starts SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeat call fails here instead of touching null
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTablayout = null;
    target.businessVp = null;
    target.tvSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
