/*
 * Shows release entries in one of two forms, chosen by the type given at construction. Type 1
 * lists matches by name and formatted start date, and a tap opens the release detail screen with
 * the whole bean as an extra. Type 2 lists schemes numbered from 1, and a tap opens the match
 * detail screen with only the item's id as a string. Any other type leaves the row text unset and
 * makes taps do nothing. updataMatchReleaseList swaps the backing list and redraws.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchReleaseDetailActivity;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class MatchReleaseListAdapter extends CommonlyAdapter<MatchReleaseBean> {


    /**
     * Fixed for the adapter's life; convert and every click handler read it to pick both the row
     * content and the screen a tap opens.
     */
    private int type;

    public MatchReleaseListAdapter(List<MatchReleaseBean> mDates, Context context, int layoutId, int type) {
        super(mDates, context, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchReleaseBean item, int position) {
        CommonItem itemMatchName = (CommonItem) helper.getView(R.id.item_match_name);
        CommonItem itemMatchTime = (CommonItem) helper.getView(R.id.item_match_time);

        if(type == 1){
            itemMatchName.rightText.setText(item.getName());
            // startDate goes through Long.valueOf before DateUtil formats it, so it must be a
            // numeric string, or NumberFormatException is thrown.
            itemMatchTime.rightText.setText(DateUtil.timedate(Long.valueOf(item.getStartDate())));
            itemMatchName.rightImgView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the time row's arrow slot taking space, and the 10
            // dp right padding adds to that space.
            itemMatchTime.rightImgView.setVisibility(View.INVISIBLE);
            itemMatchTime.rightImgView.setPadding(0, 0, DisplayUtil.dp2px(context, 10), 0);

        }else if(type == 2){
            // Position is zero-based, so row 0 reads " 方案 1" and row 2 reads " 方案 3".
            itemMatchName.titleTv.setText(" 方案 "+(position + 1));
            itemMatchName.rightImgView.setVisibility(View.GONE);
            itemMatchTime.titleTv.setText(item.getName());
            itemMatchTime.rightImgView.setVisibility(View.VISIBLE);

        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads type at tap time and uses the item captured for this bind, so
                // a recycled row always opens the entry it is showing now.
                if(type == 1){
                    // 1.赛事
                    context.startActivity(new Intent(context, MatchReleaseDetailActivity.class).putExtra("MatchReleaseBean",item));
                }else if(type == 2)
                    // 2.方案
                    context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("id",String.valueOf(item.getId())));

            }
        });

    }

    public  void updataMatchReleaseList(List<MatchReleaseBean> mDates){
        // Stores the caller's list reference as given rather than a copy, then
        // notifyDataSetChanged rebinds every visible row.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

}
