/*
 * A raw-typed adapter that takes a list of any item type, with each row showing the given layout.
 * convert inflates a RadioButton from rb_choose with no parent and sets nothing on the row.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;

import java.util.List;

public class MatchTeamApplyChooseAdapter extends CommonlyAdapter  {
    public MatchTeamApplyChooseAdapter(List mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Object item, int position) {

        RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.rb_choose,null);

    }
}
