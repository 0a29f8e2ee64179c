/*
 * Binds ModifyPhoneSucActivity's views, including the two password fields as an array, and sends
 * clicks on the confirm button to onClick. The constructor assigns every field and the listener,
 * and unbind clears them and the listener so the activity's views are no longer held.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ModifyPhoneSucActivity_ViewBinding<T extends ModifyPhoneSucActivity> implements Unbinder {
	protected T target;

	/**
	 * The confirm button is kept here so that unbind can remove its listener.
	 */
	private View viewBtnSuc;

	@UiThread
	public ModifyPhoneSucActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
		target.imgSuc = Utils.findRequiredViewAsType(source, R.id.img_suc, "field 'imgSuc'", ImageView.class);
		target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
		// The button is both a bound field and a click target, so it is found once and then cast,
		// and the description string names both uses.
		View view = Utils.findRequiredView(source, R.id.btn_suc, "field 'btnSuc' and method 'onClick'");
		target.btnSuc = Utils.castView(view, R.id.btn_suc, "field 'btnSuc'", Button.class);
		viewBtnSuc = view;
		// The debouncing listener drops a click that comes right after another, so a double tap
		// sends a single reset request.
		viewBtnSuc.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		// Array order follows the annotation, so eds[0] is the first password field and eds[1] the
		// confirmation.
		target.eds = Utils.arrayOf(
			Utils.findRequiredViewAsType(source, R.id.ed_pwd1, "field 'eds'", EditText.class),
			Utils.findRequiredViewAsType(source, R.id.ed_pwd2, "field 'eds'", EditText.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Throws on a second unbind, since target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rlNotice = null;
		target.imgSuc = null;
		target.tvSuc = null;
		target.btnSuc = null;
		target.eds = null;

		viewBtnSuc.setOnClickListener(null);
		viewBtnSuc = null;

		this.target = null;
	}
}
