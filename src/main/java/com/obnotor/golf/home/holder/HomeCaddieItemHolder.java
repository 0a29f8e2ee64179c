/*
 * Extends the caddie item holder with four text views, a rating bar and an image view for a caddie
 * card. The click handling, and the type and position it reports, come unchanged from the base
 * holder.
 */
package com.obnotor.golf.home.holder;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeCaddieItemHolder extends HomeCaddieBaseItemHolder {

    @BindView(R.id.qt_club)
    public TextView qiuhui;
    @BindView(R.id.daShang)
    public TextView dashang;
    @BindView(R.id.yuyue)
    public TextView yuyue;
    @BindView(R.id.ratingBar)
    public RatingBar ratingPb;
    @BindView(R.id.iv_sex)
    public ImageView iv_sex;
    @BindView(R.id.mark)
    public TextView mark;


    public HomeCaddieItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
