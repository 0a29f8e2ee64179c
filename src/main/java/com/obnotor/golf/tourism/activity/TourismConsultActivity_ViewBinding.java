/*
 * Binds TourismConsultActivity's views. The constructor looks up the image, tip text and consult
 * item by id, failing if any is missing or of the wrong type, and wires the back button to the
 * activity's onClick. unbind reverses this and may be called only once.
 */
package com.obnotor.golf.tourism.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class TourismConsultActivity_ViewBinding<T extends TourismConsultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the back button's listener.
     */
    private View view2131296673;

    @UiThread
    public TourismConsultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img_consult, "field 'img'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_content_consult, "field 'tvTip'", TextView.class);
        target.itemConsult = Utils.findRequiredViewAsType(source, R.id.item_consult, "field 'itemConsult'", CommonItem.class);
        view = Utils.findRequiredView(source, R.id.btn_consult_back, "method 'onClick'");
        view2131296673 = view;
        // The debouncing listener filters out rapid repeat taps before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.tvTip = null;
        target.itemConsult = null;

        view2131296673.setOnClickListener(null);
        view2131296673 = null;

        // Clearing target last marks the binding as released.
        this.target = null;
    }
}
