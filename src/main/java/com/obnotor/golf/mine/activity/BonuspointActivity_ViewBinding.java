/*
 * Butter Knife view binding for BonuspointActivity. The constructor finds the total text view and
 * the pull-to-refresh list inside the source view and stores them in the activity's fields. unbind
 * sets those fields back to null.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class BonuspointActivity_ViewBinding<T extends BonuspointActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BonuspointActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in the error message.
    target.ScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_bp_total, "field 'ScoreTotal'", TextView.class);
    target.lvBondappoint = Utils.findRequiredViewAsType(source, R.id.lv_dp, "field 'lvBondappoint'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ScoreTotal = null;
    target.lvBondappoint = null;
  }
}
