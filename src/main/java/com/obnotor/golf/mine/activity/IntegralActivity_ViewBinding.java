/*
 * Binds IntegralActivity's annotated fields to views in the inflated layout and forwards clicks on
 * the exchange button to onViewClicked. The constructor fills the fields, and unbind clears them
 * and the listener so the activity's views are no longer referenced.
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
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.view.CommonItem;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can remove the click listener it installed.
	 */
	private View viewBtnMoney;

	@UiThread
	public IntegralActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has the wrong type, and the
		// description string names the field in that error.
		target.itemIntegral = Utils.findRequiredViewAsType(source, R.id.item_integral, "field 'itemIntegral'", CommonItem.class);
		target.itemAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.item_available_integral, "field 'itemAvailableIntegral'", CommonItem.class);
		target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
		target.tixianContent = Utils.findRequiredViewAsType(source, R.id.tixianContent, "field 'tixianContent'", TextView.class);
		target.gvMoney = Utils.findRequiredViewAsType(source, R.id.gvMoney, "field 'gvMoney'", NoScrollGridView.class);
		viewBtnMoney = Utils.findRequiredView(source, R.id.btn_Money, "method 'onViewClicked'");
		// ButterKnife's debouncing listener ignores a second click that comes right after the
		// first, so one tap cannot open two confirm dialogs.
		viewBtnMoney.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target was set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.itemIntegral = null;
		target.itemAvailableIntegral = null;
		target.editAmount = null;
		target.tixianContent = null;
		target.gvMoney = null;

		viewBtnMoney.setOnClickListener(null);
		viewBtnMoney = null;

		this.target = null;
	}
}
