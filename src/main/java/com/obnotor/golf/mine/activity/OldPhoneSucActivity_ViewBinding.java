/*
 * Fills OldPhoneSucActivity's three view fields from the source layout when constructed and sets
 * them to null in unbind. No click handler is bound here, since the activity sets its own button
 * listener.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class OldPhoneSucActivity_ViewBinding<T extends OldPhoneSucActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OldPhoneSucActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgSuc = Utils.findRequiredViewAsType(source, R.id.img_suc, "field 'imgSuc'", ImageView.class);
    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
    target.btnSuc = Utils.findRequiredViewAsType(source, R.id.btn_suc, "field 'btnSuc'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is set to null at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSuc = null;
    target.tvSuc = null;
    target.btnSuc = null;

    this.target = null;
  }
}
