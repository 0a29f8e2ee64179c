/*
 * Binds MatchSearchActivity's back icon, team list and search box, and routes back-icon clicks
 * through a debouncing listener to onViewClicked. unbind clears the three fields, removes the
 * listener and the target, and throws IllegalStateException if it is called a second time.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ClearEditText;

public class MatchSearchActivity_ViewBinding<T extends MatchSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The icon view is kept so that unbind can detach the listener set on it.
   */
  private View ivCommonBackView;

  @UiThread
  public MatchSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The icon is fetched first as a plain View, so the same instance is both cast into
    // ivCommonBack and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onViewClicked'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvOtherTeam = Utils.findRequiredViewAsType(source, R.id.lv_otherTeam, "field 'lvOtherTeam'", NoScrollListView.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonBack = null;
    target.lvOtherTeam = null;
    target.ceSearch = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;

    this.target = null;
  }
}
