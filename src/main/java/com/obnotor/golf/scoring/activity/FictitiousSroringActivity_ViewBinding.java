/*
 * Connects FictitiousSroringActivity's two view fields and its three clickable views to the
 * layout, and undoes all of it in unbind. The constructor fills the fields from the source view
 * and routes every click to onViewClicked. The stored click views let unbind detach those
 * listeners later.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class FictitiousSroringActivity_ViewBinding<T extends FictitiousSroringActivity> implements Unbinder {
  protected T target;

  private View view2131298199;

  private View view2131298767;

  private View view2131300761;

  @UiThread
  public FictitiousSroringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // that drops one of these ids therefore fails here at bind time, not later in onCreate.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been dispatched. A quick double tap on next step therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intent, "method 'onViewClicked'");
    view2131298767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131300761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvPersonnel = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298767.setOnClickListener(null);
    view2131298767 = null;
    view2131300761.setOnClickListener(null);
    view2131300761 = null;

    this.target = null;
  }
}
