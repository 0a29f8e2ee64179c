/*
 * Adds five text views, a rating bar and an image view to the coach item holder for a coach card.
 * Construction just passes type, position and listener to the base holder, which handles the
 * click.
 */
package com.obnotor.golf.home.holder;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeCoachItemHolder extends HomeCoachBaseItemHolder {

    @BindView(R.id.jl_jiaoling)
    public TextView jl_jiaoling;
    @BindView(R.id.jl_qc)
    public TextView jl_qc;
    @BindView(R.id.jl_price)
    public TextView jl_price;
    @BindView(R.id.ratingBar)
    public RatingBar ratingPb;
    @BindView(R.id.iv_sex)
    public ImageView iv_sex;
    @BindView(R.id.jl_js)
    public TextView jl_js;
    @BindView(R.id.jl_mark)
    public TextView jl_mark;


    public HomeCoachItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
