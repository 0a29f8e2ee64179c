package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

/**
 * Binds the two inputs and sends besure_hope clicks to onClick.
 */
public class PromiseShopActivity_ViewBinding<T extends PromiseShopActivity> implements Unbinder {
  protected T target;

  private View view2131296448;

  @UiThread
  public PromiseShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hopeMoney = Utils.findRequiredViewAsType(source, R.id.hopeMoney, "field 'hopeMoney'", EditText.class);
    target.hopeContent = Utils.findRequiredViewAsType(source, R.id.hopeContent, "field 'hopeContent'", EditText.class);
    view2131296448 = Utils.findRequiredView(source, R.id.besure_hope, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // saves the wish only once.
    view2131296448.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hopeMoney = null;
    target.hopeContent = null;

    // The click listener is removed on unbind so the button no longer holds the activity.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;

    this.target = null;
  }
}
