/*
 * Binds the activity's lvAll and empty fields to the views with ids lv_all and img_empty found in
 * the source view; unbind clears both fields and drops the target.
 */
package com.obnotor.golf.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class IMGroupMembersActivity_ViewBinding<T extends IMGroupMembersActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IMGroupMembersActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lvAll = Utils.findRequiredViewAsType(source, R.id.lv_all, "field 'lvAll'", ListView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'empty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvAll = null;
        target.empty = null;

        this.target = null;
    }
}
