/*
 * Butter Knife view binding for CaddieNumberActivity. The constructor finds the edit text and the
 * counter text view in the source view and assigns them to the activity. unbind sets both fields
 * back to null.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CaddieNumberActivity_ViewBinding<T extends CaddieNumberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaddieNumberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if status_edit_text is missing or is not an EditText, and the field name
    // is used in the error.
    target.edText = Utils.findRequiredViewAsType(source, R.id.status_edit_text, "field 'edText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.status_counter, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edText = null;
    target.tvNum = null;
  }
}
