/*
 * Renders each team as a CommonItem row, with the team name as the title and the balance on the
 * right in colored text. Row taps are passed to the TeamCostListener registered through
 * setOnListener. That listener must be set before any tap, because the click handler calls it with
 * no null check.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class TeamCostAdapter extends CommonlyAdapter<MyTeamBean> {

    TeamCostListener teamCostListener;

    public TeamCostAdapter(List<MyTeamBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, MyTeamBean item, int position) {
        CommonItem commonItem = holderHelper.getView(R.id.item_teamCost);
        commonItem.titleTv.setText(item.getTeamName());
        // In "( 余额 ¥ 50 )" (length 11), the span runs from index 4 to 10. It colors " ¥ 50 " and
        // leaves "( 余额" and the closing ")" in the default color.
        SpannableString pricestring = new SpannableString("( 余额 ¥ " + item.getTeamBalance() + " )");
        pricestring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.obnotor_shenred)),
                4, pricestring.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        commonItem.rightText.setGravity(Gravity.CENTER_HORIZONTAL);
        commonItem.rightText.setText(pricestring);

        commonItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the whole MyTeamBean bound to this row to the listener.
                teamCostListener.setOnTeamCost(item);
            }
        });
    }

    public void setOnListener(TeamCostListener teamCostListener) {
        this.teamCostListener = teamCostListener;
    }


    public interface TeamCostListener {
        void setOnTeamCost(MyTeamBean item);
    }


}
