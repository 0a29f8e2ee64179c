/*
 * Looks up TicketModelActivity's title bar and coupon list and clears both on unbind. It sets no
 * click bindings.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class TicketModelActivity_ViewBinding<T extends TicketModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TicketModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // tvTop comes from rl_common_title and is the anchor view for the detail popup.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'tvTop'", LinearLayout.class);
    target.lvModel = Utils.findRequiredViewAsType(source, R.id.lv_model, "field 'lvModel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTop = null;
    target.lvModel = null;

    this.target = null;
  }
}
