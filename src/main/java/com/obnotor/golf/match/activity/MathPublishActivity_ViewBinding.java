/*
 * Looks up three views by id in the given source view, assigns them to the activity's fields, and
 * clears them again in unbind. Each findRequiredViewAsType call throws if its id is missing or the
 * view has the wrong type.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MathPublishActivity_ViewBinding<T extends MathPublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MathPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageGv = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'imageGv'", RecyclerView.class);
    target.ed_publish_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_publish_content'", EditText.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.status_counter, "field 'tvCounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGv = null;
    target.ed_publish_content = null;
    target.tvCounts = null;

    this.target = null;
  }
}
