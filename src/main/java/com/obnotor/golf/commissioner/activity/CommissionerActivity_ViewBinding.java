/*
 * Connects CommissionerActivity to its layout. The constructor finds the name, picture and phone
 * views and assigns them to the activity's fields. It then attaches debouncing click listeners to
 * the chat, unbind and call views, and each listener forwards to the activity's onClick. The three
 * clickable views are kept in fields so unbind can detach their listeners, clear the activity's
 * view fields and drop the target. A second unbind call then throws.
 */
package com.obnotor.golf.commissioner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CommissionerActivity_ViewBinding<T extends CommissionerActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The tv_sixin view, kept so unbind can remove its listener.
   */
  private View view2131300989;

  /**
   * The text_unbind view, kept so unbind can remove its listener.
   */
  private View view2131300165;

  /**
   * The tv_dianhua view, kept so unbind can remove its listener.
   */
  private View view2131300501;

  @UiThread
  public CommissionerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a wrong type fails here, and the quoted field or
    // method name appears in the message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imagePicture = Utils.findRequiredViewAsType(source, R.id.image_picture, "field 'imagePicture'", ImageView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sixin, "method 'onClick'");
    view2131300989 = view;
    // The debouncing listener filters rapid repeat taps. doClick passes the clicked view on so the
    // activity's switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_unbind, "method 'onClick'");
    view2131300165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianhua, "method 'onClick'");
    view2131300501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textName = null;
    target.imagePicture = null;
    target.textPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view2131300989.setOnClickListener(null);
    view2131300989 = null;
    view2131300165.setOnClickListener(null);
    view2131300165 = null;
    view2131300501.setOnClickListener(null);
    view2131300501 = null;

    this.target = null;
  }
}
