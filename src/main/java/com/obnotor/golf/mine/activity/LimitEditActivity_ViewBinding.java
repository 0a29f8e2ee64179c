/*
 * Binds LimitEditActivity's text field and counter to views in the inflated layout. The
 * constructor assigns both fields, and unbind nulls them along with the target.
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

public class LimitEditActivity_ViewBinding<T extends LimitEditActivity> implements Unbinder {
	protected T target;

	@UiThread
	public LimitEditActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The lookup throws if the view is missing or has the wrong type, and the field
		// description appears in the message.
		target.edText = Utils.findRequiredViewAsType(source, R.id.status_edit_text, "field 'edText'", EditText.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.status_counter, "field 'tvNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.edText = null;
		target.tvNum = null;

		this.target = null;
	}
}
