/*
 * Fills AdActivity's image and skip-text fields from the inflated layout, and throws if either id
 * is missing or holds another view type. unbind nulls both fields, and a second unbind throws
 * because the target is already cleared.
 */
package com.obnotor.golf.launch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public AdActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'img'", ImageView.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.tvPass = null;

        this.target = null;
    }
}
