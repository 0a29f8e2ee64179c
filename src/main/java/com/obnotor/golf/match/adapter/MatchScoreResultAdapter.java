/*
 * Renders a scorecard. Each member row shows the name and the total stroke count, and holds a grid
 * whose own adapter draws one cell per hole score. The scores 0, -1 and -2 are codes that are
 * shown as distinct icons, and any other value is printed as digits. A new inner adapter is built
 * on every bind.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.match.bean.MemberScores;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

/**
 * 成绩单适配器
 */

public class MatchScoreResultAdapter extends CommonlyAdapter<MemberScores> {
    /**
     * Holds only the grid adapter made by the latest convert call; each row's grid keeps its own
     * through setAdapter, so this field refers to the last bound row.
     */
    CommonlyAdapter<Integer> adapter;

    public MatchScoreResultAdapter(List<MemberScores> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MemberScores item, int position) {

        CommonItem ciName = (CommonItem) helper.getView(R.id.ci_name);
        ciName.titleTv.setText(item.getMemberName());
        ciName.rightText.setText("总杆数："+item.getSumStemNum());
        NoScrollGridView gvNum = (NoScrollGridView) helper.getView(R.id.gv_num);
        // A fresh adapter per bind keeps a recycled row's grid from showing the previous member's
        // scores.
        adapter = new CommonlyAdapter<Integer>(item.getScores(),context, R.layout.item_tv_score) {
            @Override
            public void convert(ViewHolderHelper helper, Integer t, int position) {
                TextView tv = helper.getView(R.id.tv);
                ImageView img = helper.getView(R.id.img);
                // t is unboxed for the switch, so the score list must hold no null. Each branch
                // sets both the text and the icon visibility, because grid cells are reused. For
                // example, a score of 5 falls to default and shows "5" with the icon hidden.
                switch (t){
                    case 0:
                        tv.setVisibility(View.GONE);
                        img.setBackground(context.getResources().getDrawable(R.mipmap.ic_cidongmianda));
                        img.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        tv.setVisibility(View.GONE);
                        img.setBackground(context.getResources().getDrawable(R.mipmap.ic_fangqicidong));
                        img.setVisibility(View.VISIBLE);
                        break;
                    case -2:
                        tv.setVisibility(View.GONE);
                        img.setBackground(context.getResources().getDrawable(R.mipmap.ic_qisia));
                        img.setVisibility(View.VISIBLE);
                        break;
                default:
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(String.valueOf(t));
                    img.setVisibility(View.GONE);
            }
        }
    };
        gvNum.setAdapter(adapter);
        }
}
