/*
 * Fills the three view fields of a ShopHomeContainerHolder from a source view by id and sends
 * clicks on the "more" view to target.onClick. unbind clears those fields and the listener, and it
 * can run only once per binding.
 */
package com.obnotor.golf.shop.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ShopHomeContainerHolder_ViewBinding<T extends ShopHomeContainerHolder> implements Unbinder {
    protected T target;

    private View moreView;

    @UiThread
    public ShopHomeContainerHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text is used only in that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_container_title, "field 'titleTv'", TextView.class);
        // A single lookup serves both the moreTv field and the click handler, and it is kept so
        // unbind can detach the listener.
        moreView = Utils.findRequiredView(source, R.id.tv_shop_container_more, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(moreView, R.id.tv_shop_container_more, "field 'moreTv'", TextView.class);
        // A debouncing listener collapses rapid repeated clicks into one onClick call.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });


        target.containerLl = Utils.findRequiredViewAsType(source, R.id.ll_shop_news_container, "field 'containerLl'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeContainerHolder target = this.target;
        // this.target is set to null at the end, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleTv = null;
        target.moreTv = null;
        target.containerLl = null;

        // Detaching the listener stops the view from keeping a reference to the holder.
        moreView.setOnClickListener(null);
        moreView = null;
        this.target = null;
    }
}
