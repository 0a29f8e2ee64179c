/*
 * ButterKnife binding for LocaleRecommentActivity. The constructor looks up the search field and
 * the pull-to-refresh list in source and stores them on the activity's fields. unbind nulls those
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class LocaleRecommentActivity_ViewBinding<T extends LocaleRecommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocaleRecommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, so the layout must contain
    // both views.
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.qc_searchView, "field 'cetSearch'", ClearEditText.class);
    target.LvcoachClassSearch = Utils.findRequiredViewAsType(source, R.id.pl_search_qc, "field 'LvcoachClassSearch'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cetSearch = null;
    target.LvcoachClassSearch = null;

    this.target = null;
  }
}
