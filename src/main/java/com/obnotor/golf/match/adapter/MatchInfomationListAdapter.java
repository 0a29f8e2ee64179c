/*
 * Binds news rows with title, text, praise count and a collapsed picture grid. Tapping the row
 * opens the detail screen with the item id as "infoId". Tapping the count reports the same id to
 * the listener set through setOnPariseClickListener.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NineGridTestLayout;
import com.obnotor.golf.match.activity.MatchInformationDetailActivity;
import com.obnotor.golf.match.bean.MatchInformationBean;

import java.util.List;

public class MatchInfomationListAdapter extends CommonlyAdapter<MatchInformationBean> {

    public MatchInfomationListAdapter(List<MatchInformationBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchInformationBean data, int position) {

        // + 比赛资讯
        helper.setText(R.id.tv_match_info_title, data.getTitle());
        helper.setText(R.id.tv_match_info_title_info, data.getText());
        helper.setText(R.id.tv_info_count, String.valueOf(data.getPraiseNum()));
        NineGridTestLayout layout = helper.getView(R.id.wv_match_info);
        // Collapsed grid, so not every picture is shown at once.
        layout.setIsShowAll(false);
        layout.setUrlList(data.getPictures());
        // + 点击跳转资讯详情
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.startActivity(new Intent(context, MatchInformationDetailActivity.class)
                        .putExtra("infoId", String.valueOf(data.getId())));
            }
        });
        // + 点击点赞
        helper.getView(R.id.tv_info_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v != null) {
                    // There is no null check on the listener, so it must be set before any count
                    // is tapped.
                    onPariseClickListener.setOnPariseClick(String.valueOf(data.getId()));
                }
            }
        });
    }

    public void updataMatchInformationList(List<MatchInformationBean> mDates) {
        // Keeps the given list itself and redraws every row.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    onPariseClickListener onPariseClickListener;

    public void setOnPariseClickListener(MatchInfomationListAdapter.onPariseClickListener onPariseClickListener) {
        this.onPariseClickListener = onPariseClickListener;
    }

    /**
     * Receives the news item id as a string.
     */
    public interface onPariseClickListener {
        void setOnPariseClick(String competitionNewsId);
    }
}
