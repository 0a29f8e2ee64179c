/*
 * Binds each match the user takes part in to a list row showing course name, match time, total and
 * difference, and opens that match's scoring screen on tap. The base CommonlyAdapter calls convert
 * once per row; convert fills the text, picks the total's style from the sign of the difference,
 * and sets a click listener that sends a user who is not logged in to the login screen instead.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.RecordScoringActivity;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

/**
 * 我參與的比賽列表
 */
public class MineMeScoringListAdapter extends CommonlyAdapter<ListBean> {

    public MineMeScoringListAdapter(Context context, int layoutId, List<ListBean> datas) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ListBean data, int position) {
        helper.setText(R.id.tv_title, data.getSiteName());
        // matchTime must be a numeric string; Long.valueOf throws NumberFormatException on
        // anything else, including an empty string, before DateUtil formats it.
        helper.setText(R.id.tv_time, DateUtil.timedateSeconds(Long.valueOf(data.getMatchTime())));
        helper.setText(R.id.tv_title_id, data.getTotal());
        // The same difference string is parsed with Integer.valueOf just below, so it must be a
        // whole number such as "-2" or "3", or binding this row throws.
        helper.setText(R.id.tv_stem_number, data.getDifference());
        // Only a difference of zero or more switches the total to the x_scoring_title_hui
        // background with black text; a negative difference gets the layout's own style back.
        if (Integer.valueOf(data.getDifference()) >= 0) {
            ((TextView) helper.getView(R.id.tv_title_id)).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.x_scoring_title_hui));
            ((TextView) helper.getView(R.id.tv_title_id)).setTextColor(Color.parseColor("#000000"));
        } else {
            // Negative differences get the bg_scoring_badge background and white text; because
            // both branches set both background and colour, a reused row view never keeps the
            // other branch's style.
            TextView total = (TextView) helper.getView(R.id.tv_title_id);
            total.setBackgroundResource(R.drawable.bg_scoring_badge);
            total.setTextColor(Color.parseColor("#FFFFFF"));
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login check runs at click time, not bind time, so a user who logs in after
                // the list is drawn goes straight to scoring.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The match is passed to RecordScoringActivity under the extra key "id".
                    context.startActivity(new Intent(context, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
    }
}
