/*
 * Finds the five views of the people search screen in the source view and assigns them to the
 * activity's fields; each lookup throws if the id is missing or the view has another type. No
 * listeners are set here, so the activity wires its own clicks and text watcher. unbind nulls
 * those fields and then the target reference.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class ScoringPeopleActivity_ViewBinding<T extends ScoringPeopleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScoringPeopleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.ceSearch = null;
    target.throwLayout = null;
    target.rlCommonFrame = null;
    target.rvPersonnel = null;

    this.target = null;
  }
}
