/*
 * Extends the base item binding so that a HomeCourseItemHolder also gets its four text views and
 * rating bar from the source view, and clears them after the base unbind.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeCourseItemHolder_ViewBinding<T extends HomeCourseItemHolder> extends HomeBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeCourseItemHolder_ViewBinding(T target, View source) {
        // The base constructor binds the title, button, image and container click before these
        // lookups run.
        super(target, source);

        target.paramTv = Utils.findRequiredViewAsType(source, R.id.iv_home_course_param, "field 'paramTv'", TextView.class);
        target.addrTv = Utils.findRequiredViewAsType(source, R.id.iv_home_course_addr, "field 'addrTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.iv_home_item_distance, "field 'distanceTv'", TextView.class);
        target.ratingPb = Utils.findRequiredViewAsType(source, R.id.rb_item_rating_home, "field 'ratingPb'", RatingBar.class);
        target.ratingTv = Utils.findRequiredViewAsType(source, R.id.tv_item_rating_home, "field 'ratingTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), which nulls this.target and throws on a repeated call.
        HomeCourseItemHolder target = (HomeCourseItemHolder) this.target;
        super.unbind();
        target.paramTv = null;
        target.addrTv = null;
        target.distanceTv = null;
        target.ratingPb = null;
        target.ratingTv = null;
    }
}
