/*
 * Binds OldPhoneOneActivity's views and click handlers when constructed, and releases them in
 * unbind. The constructor looks up each required view in source and assigns it to the target's
 * field. It sends clicks on tv_code and btn_next to target.onClick through debouncing listeners.
 * The two clickable views are kept in the view fields so unbind can detach their listeners.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class OldPhoneOneActivity_ViewBinding<T extends OldPhoneOneActivity> implements Unbinder {
  protected T target;

  private View view2131300418;

  private View view2131296713;

  @UiThread
  public OldPhoneOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_code is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131300418 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been released, so rapid taps do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This order sets the indexes the activity uses: tvTip[0] is tv_tip and tvTip[1] is tv_old.
    target.tvTip = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvTip'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvTip = null;

    // Listeners are removed so the views no longer hold a reference to the target.
    view2131300418.setOnClickListener(null);
    view2131300418 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;

    this.target = null;
  }
}
