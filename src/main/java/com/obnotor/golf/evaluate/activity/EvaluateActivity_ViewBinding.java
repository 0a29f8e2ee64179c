/*
 * ButterKnife binding for EvaluateActivity: the constructor looks up the three annotated views and
 * routes clicks on the back and submit views to onViewClicked; unbind clears those fields and
 * listeners again.
 */
package com.obnotor.golf.evaluate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back view; the next field does the same
   * for the submit view.
   */
  private View view2131298199;

  private View view2131300422;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // of the named type.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view2131298199 = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view2131298199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131300422 = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131300422.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvList = null;
    target.etComment = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300422.setOnClickListener(null);
    view2131300422 = null;

    this.target = null;
  }
}
