/*
 * Shows each team member's name, a price category name, and a price prefixed with "¥ ". When a
 * price bean is present, both its name and its price are shown; otherwise the member's own
 * priceName and price are used. Both columns therefore always come from the same source.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchApplyMessage;

import java.util.List;

public class MatchTeamMemberPriceAdapter extends CommonlyAdapter<MatchApplyMessage.TeamMemberListBean> {
    public MatchTeamMemberPriceAdapter(List<MatchApplyMessage.TeamMemberListBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, MatchApplyMessage.TeamMemberListBean item, int position) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_type, (item.getPriceBean() != null ? item.getPriceBean().getName() : item.getPriceName()));
        helper.setText(R.id.tv_price,"¥ "+(item.getPriceBean() != null ? item.getPriceBean().getPrice() : item.getPrice()));
    }
}
