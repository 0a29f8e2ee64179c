/*
 * Binds the two views of CaddieForResultActivity by id: the search box cetSearch and the result
 * list pl_search_qc.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class CaddieForResultActivity_ViewBinding<T extends CaddieForResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaddieForResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.qc_searchView, "field 'cetSearch'", ClearEditText.class);
    target.pl_search_qc = Utils.findRequiredViewAsType(source, R.id.pl_search_qc, "field 'pl_search_qc'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cetSearch = null;
    target.pl_search_qc = null;

    this.target = null;
  }
}
