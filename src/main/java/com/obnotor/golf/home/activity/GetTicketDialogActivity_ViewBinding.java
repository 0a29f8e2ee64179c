/*
 * Binds GetTicketDialogActivity's back image and ticket image by id into its fields, throwing if
 * either view is missing or has the wrong type. unbind clears both fields and then clears target.
 */
package com.obnotor.golf.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class GetTicketDialogActivity_ViewBinding<T extends GetTicketDialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GetTicketDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket_get, "field 'imgTicket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.imgTicket = null;

    this.target = null;
  }
}
