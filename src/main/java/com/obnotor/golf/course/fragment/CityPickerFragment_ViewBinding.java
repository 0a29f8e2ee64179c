/*
 * Binds the three views of a CityPickerFragment from its layout and clears them again on unbind.
 */
package com.obnotor.golf.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.obnotor.golf.R;

public class CityPickerFragment_ViewBinding<T extends CityPickerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CityPickerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.cityRv = Utils.findRequiredViewAsType(source, R.id.rv_city_picker, "field 'cityRv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.ib_city_picker, "field 'indexBar'", IndexBar.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_indexbar_hint, "field 'hintTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cityRv = null;
        target.indexBar = null;
        target.hintTv = null;

        this.target = null;
    }
}
