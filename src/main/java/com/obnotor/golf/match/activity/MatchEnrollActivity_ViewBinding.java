/*
 * Binds MatchEnrollActivity's views. The constructor finds plMatchLive and rl_common_title in the
 * source view, and it fails if either id is missing or the view has the wrong type. unbind nulls
 * both fields and drops the target reference.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class MatchEnrollActivity_ViewBinding<T extends MatchEnrollActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchEnrollActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.plMatchLive = Utils.findRequiredViewAsType(source, R.id.plMatchLive, "field 'plMatchLive'", PullToRefreshListView.class);
    target.rl_common_title = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rl_common_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plMatchLive = null;
    target.rl_common_title = null;

    this.target = null;
  }
}
