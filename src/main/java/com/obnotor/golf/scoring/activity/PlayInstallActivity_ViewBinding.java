/*
 * Binds the title, title bar and list views into a PlayInstallActivity and sends clicks on the
 * back icon and the right title text to its onViewClicked, which switches on the clicked view's
 * id. The back icon and right text are looked up only for their listeners and are not stored in
 * the activity. unbind undoes all of it.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class PlayInstallActivity_ViewBinding<T extends PlayInstallActivity> implements Unbinder {
  protected T target;

  private View view2131298199;

  private View view2131300428;

  @UiThread
  public PlayInstallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // Both clickable views are required even though no field receives them, so a layout missing
    // either id fails here.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.rlCommonTitle = null;
    target.rvPersonnel = null;

    // Clearing the listeners drops their captured reference to the activity.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;
  }
}
