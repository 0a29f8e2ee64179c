/*
 * ButterKnife binding for MyCoachActivity. The constructor stores the grid, right button, delete
 * bar and empty image on the activity's fields and wires the delete button to the activity's
 * onClick. unbind clears those fields, removes the click listener and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MyCoachActivity_ViewBinding<T extends MyCoachActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take its click listener off again.
   */
  private View btnDelete;

  @UiThread
  public MyCoachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_common_btn, "field 'tvRight'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDelete = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // delete reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onClick, ignoring the clicked view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPhoto = null;
    target.tvRight = null;
    target.llDelete = null;
    target.imgEmpty = null;

    btnDelete.setOnClickListener(null);
    btnDelete = null;

    this.target = null;
  }
}
