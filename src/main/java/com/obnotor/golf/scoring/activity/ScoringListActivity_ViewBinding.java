/*
 * Finds the views of the scoring list screen inside the source view, stores them in the target
 * activity's fields, and sends clicks on the back icon and on the right-hand title text to
 * target.onViewClicked. The two clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind then clears the target's view fields, the listeners and the
 * target reference, in that order.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class ScoringListActivity_ViewBinding<T extends ScoringListActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Back icon, kept only so unbind can remove its click listener.
   */
  private View view2131298199;

  private View view2131300428;

  @UiThread
  public ScoringListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onViewClicked'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view2131298199 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'onViewClicked'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    view2131300428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", PullToRefreshScrollView.class);
    target.lvMatchSubject = Utils.findRequiredViewAsType(source, R.id.lv_match_subject, "field 'lvMatchSubject'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.rlCommonTitle = null;
    target.homePsv = null;
    target.lvMatchSubject = null;

    // Detaching the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the activity alive.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;

    this.target = null;
  }
}
