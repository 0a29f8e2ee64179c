/*
 * Adds one content text view to HomeMenDianBaseItemHolder; the constructor only passes type,
 * position and listener to the base.
 */
package com.obnotor.golf.home.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeMenDianItemHolder extends HomeMenDianBaseItemHolder {

    @BindView(R.id.club_content_md)
    public TextView club_content_md;


    public HomeMenDianItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
