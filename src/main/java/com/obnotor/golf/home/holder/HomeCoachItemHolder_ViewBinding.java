/*
 * Extends the coach base binding so that a HomeCoachItemHolder also gets its seven extra views
 * from the source view, and clears them on unbind after the base has cleared its fields and the
 * click listener.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeCoachItemHolder_ViewBinding<T extends HomeCoachItemHolder> extends HomeCoachBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeCoachItemHolder_ViewBinding(T target, View source) {
        // Base views and the click are bound first; every extra lookup then throws if the layout
        // lacks its id.
        super(target, source);

        target.jl_jiaoling = Utils.findRequiredViewAsType(source, R.id.jl_jiaoling, "field 'jl_jiaoling'", TextView.class);
        target.jl_qc = Utils.findRequiredViewAsType(source, R.id.jl_qc, "field 'jl_qc'", TextView.class);
        target.jl_price = Utils.findRequiredViewAsType(source, R.id.jl_price, "field 'jl_price'", TextView.class);
        target.ratingPb = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingPb'", RatingBar.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.jl_js = Utils.findRequiredViewAsType(source, R.id.jl_js, "field 'jl_js'", TextView.class);
        target.jl_mark = Utils.findRequiredViewAsType(source, R.id.jl_mark, "field 'jl_mark'", TextView.class);


    }

    @Override
    public void unbind() {
        // Kept in a local because super.unbind() nulls this.target; without it the assignments
        // below would hit a null reference.
        HomeCoachItemHolder target = (HomeCoachItemHolder) this.target;
        super.unbind();
        target.jl_jiaoling = null;
        target.jl_qc = null;
        target.jl_price = null;
        target.ratingPb = null;
        target.iv_sex = null;
        target.jl_js = null;
        target.jl_mark = null;

    }
}
