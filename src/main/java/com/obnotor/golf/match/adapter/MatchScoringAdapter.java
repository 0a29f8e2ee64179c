/*
 * Lets the user enter one hole's strokes for each member. A row shows the count as a number with
 * minus and plus buttons, or a fixed label in place of the number for the codes "0", "-1" and
 * "-2". A flagged member is forced to "-2" and loses the menu arrow. Minus and plus edit the count
 * in place within 1 to 20 and redraw the list. The arrow opens a popup built from scoreBeans, and
 * the chosen entry's score replaces the count, so setScoreBeans must be called before the arrow is
 * tapped.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.bean.MatchSpecialScoreBean;
import com.obnotor.golf.view.CommonItem;
import com.obnotor.golf.view.ListBlackPopWindow;

import java.util.List;

/**
 * 录入成绩适配器
 */

public class MatchScoringAdapter extends CommonlyAdapter<MatchScoreMembers.MembersBean> {
    /**
     * Holds only the most recently opened popup; the item callback dismisses this one.
     */
    ListBlackPopWindow popWindow;
    public List<MatchSpecialScoreBean> getScoreBeans() {
        return scoreBeans;
    }

    public void setScoreBeans(List<MatchSpecialScoreBean> scoreBeans) {
        this.scoreBeans = scoreBeans;
    }

    /**
     * Special score options listed in the popup, read by index when one is chosen.
     */
    List<MatchSpecialScoreBean> scoreBeans;

    public MatchScoringAdapter(List<MatchScoreMembers.MembersBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchScoreMembers.MembersBean item, int position) {
        final CommonItem ciName = (CommonItem) helper.getView(R.id.ci_name);
        // 15 dp of top and bottom padding makes the arrow's touch area taller.
        ciName.rightImgView.setPadding(0,DisplayUtil.dp2px(context, 15),0,DisplayUtil.dp2px(context, 15));
        ciName.titleTv.setText(item.getMemberName());
        TextView tvCount = helper.getView(R.id.tv_count);
        tvCount.setText(item.getStemNumber());
        ImageView imgReduce = helper.getView(R.id.img_reduce);
        ImageView imgAdd = helper.getView(R.id.img_add);
        String num = item.getStemNumber();
        RelativeLayout rlPole = helper.getView(R.id.rl_pole);
        TextView tvOther = helper.getView(R.id.tv_other);
        // Flagged members get no arrow, so they cannot pick a special score.
        ciName.rightImgView.setVisibility(item.isFlag()?View.GONE:View.VISIBLE);
        if (TextUtils.isEmpty(num)) {
            // An empty count clears any listener the row's view still holds, so +/- and the menu
            // do nothing for that row, and the empty count is shown.
            rlPole.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.GONE);
            imgReduce.setOnClickListener(null);
            imgAdd.setOnClickListener(null);
            ciName.rightImgView.setOnClickListener(null);
            return;
        } else if (num.equals("0")) {
            rlPole.setVisibility(View.GONE);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("此洞免打");
        } else if (num.equals("-1")) {
            rlPole.setVisibility(View.GONE);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("放弃此洞");
        } else if (num.equals("-2") || item.isFlag()){
            rlPole.setVisibility(View.GONE);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("弃赛");
            item.setStemNumber("-2");
        } else {
            rlPole.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.GONE);
        }

        // Listeners are set again on every non-empty bind because row views are reused, and each
        // closure must capture the item bound now.
        imgReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "3" becomes "2", while "1" stays as it is, so the count never goes
                // below 1. Code values such as "-1" also fail reduce>1 and are left unchanged.
                int reduce = Integer.valueOf(item.getStemNumber());
                if(reduce>1){
                    item.setStemNumber(String.valueOf(reduce-1));
                    notifyDataSetChanged();
                }
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int add = Integer.valueOf(item.getStemNumber());
                // Example: "19" becomes "20", while "20" stays, so 20 is the ceiling.
                if(add<20){
                    add++;
                    item.setStemNumber(String.valueOf(add));
                    notifyDataSetChanged();
                }

            }
        });

        ciName.rightImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap from the current scoreBeans, so later changes
                // to that list show on the next open.
                popWindow = new ListBlackPopWindow(context,scoreBeans);
                popWindow.showAsDropDown(ciName.rightImgView);
                popWindow.setOnItemClickListener(new ListBlackPopWindow.PopOnClickListener() {
                    @Override
                    public void setPopWindowClick(View view, int position, MatchSpecialScoreBean bean) {
                        // The score is read from scoreBeans by the clicked position. After the
                        // redraw, a code value such as "-1" switches the row to its label branch.
                        item.setStemNumber(scoreBeans.get(position).getScore());
                        popWindow.dismiss();
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
