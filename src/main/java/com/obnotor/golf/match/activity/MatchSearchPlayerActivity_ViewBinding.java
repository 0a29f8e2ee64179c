/*
 * Binds MatchSearchPlayerActivity's views for Butter Knife. The constructor looks up the search
 * box and list by id, stores them in the activity's fields, and routes taps on the finish button
 * to onClick through a debouncing listener. unbind undoes all of this and clears target.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class MatchSearchPlayerActivity_ViewBinding<T extends MatchSearchPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View tvFinish;

  @UiThread
  public MatchSearchPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search_player, "field 'edSearch'", ClearEditText.class);
    target.lvPlayer = Utils.findRequiredViewAsType(source, R.id.lv_player, "field 'lvPlayer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edSearch = null;
    target.lvPlayer = null;

    tvFinish.setOnClickListener(null);
    tvFinish = null;

    this.target = null;
  }
}
