/*
 * Builds, for each player's GameResultBean, a vertical nested list of its per-hole results drawn
 * by HoleGameAdapter. Clicks from that nested adapter, a result entry plus a windHolesId, are
 * relayed to this adapter's own OnClickView listener. Touches on the nested list are also fed to
 * the ScrollView in the same row.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.GameRecordBean;

import java.util.List;

public class TitleGameAdapter extends CommonAdapter<GameRecordBean.GameResultBean> {
    public TitleGameAdapter(Context context, int layoutId, List<GameRecordBean.GameResultBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final GameRecordBean.GameResultBean reviewBean) {
        holder.setIsRecyclable(false);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mrv_title);
        // A new layout manager and a new HoleGameAdapter are created on each bind, matching this
        // entry's gameResultList.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // forward touches on the inner list to the enclosing scroll view
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ScrollView) holder.getView(R.id.h_scrollView)).onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it after the ScrollView has seen it.
                return false;
            }
        });
        HoleGameAdapter holeGameAdapter = new HoleGameAdapter(mContext, R.layout.item_hole_game, reviewBean.getGameResultList());
        recyclerView.setAdapter(holeGameAdapter);
        // The relay reads the outer field when a click arrives, so a listener set after binding
        // still receives hole clicks. If none is set by the time of a click, the call fails.
        holeGameAdapter.setOnClickView(new HoleGameAdapter.OnClickView() {
            @Override
            public void OnClickView(GameRecordBean.GameResultBean.GameResultListBean reviewBean, int windHolesId) {
                OnClickView.OnClickView(reviewBean, windHolesId);
            }
        });
    }

    /**
     * Shares its name with the interface; OnClickView.OnClickView(...) in the relay resolves to
     * this field.
     */
    private OnClickView OnClickView;

    public void setOnClickView(TitleGameAdapter.OnClickView onClickView) {
        this.OnClickView = onClickView;
    }


    /**
     * Carries the tapped hole result entry and the windHolesId given by HoleGameAdapter.
     */
    public interface OnClickView {
        void OnClickView(GameRecordBean.GameResultBean.GameResultListBean integer, int windHolesId);
    }
}
