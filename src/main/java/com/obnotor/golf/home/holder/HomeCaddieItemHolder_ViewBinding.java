/*
 * Extends the caddie base binding to also look up the six extra views of a HomeCaddieItemHolder,
 * and clears them after the base unbind has cleared its own fields.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeCaddieItemHolder_ViewBinding<T extends HomeCaddieItemHolder> extends HomeCaddieBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeCaddieItemHolder_ViewBinding(T target, View source) {
        // The base constructor runs first, so a missing base view throws before any extra view is
        // looked up.
        super(target, source);

        target.qiuhui = Utils.findRequiredViewAsType(source, R.id.qt_club, "field 'qiuhui'", TextView.class);
        target.dashang = Utils.findRequiredViewAsType(source, R.id.daShang, "field 'dashang'", TextView.class);
        target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
        target.ratingPb = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingPb'", RatingBar.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);


    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which sets this.target to null; a second call
        // throws there and leaves these fields alone.
        HomeCaddieItemHolder target = (HomeCaddieItemHolder) this.target;
        super.unbind();
        target.qiuhui = null;
        target.dashang = null;
        target.yuyue = null;
        target.ratingPb = null;
        target.iv_sex = null;
        target.mark = null;

    }
}
