/*
 * Fills DialogActivity's close and dialog image fields from the layout, and throws if either id is
 * missing or is not an ImageView. unbind nulls both fields and throws if the binding was already
 * cleared.
 */
package com.obnotor.golf.launch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public DialogActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.imgDialog = Utils.findRequiredViewAsType(source, R.id.img_dialog, "field 'imgDialog'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.imgClose = null;
        target.imgDialog = null;

        this.target = null;
    }
}
