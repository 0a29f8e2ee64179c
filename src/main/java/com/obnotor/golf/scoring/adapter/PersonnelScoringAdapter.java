/*
 * Shows the scoring leaderboard: one row per player, each with a horizontal list of hole results
 * inside its own CustomHScrollView. A header CustomHScrollView, passed in, and every row scroll
 * view are linked both ways so that scrolling any of them scrolls all the others to the same
 * offset and the hole columns stay lined up. The header's listener walks a weak set of row scroll
 * views that convert fills; each row's listener moves the header. id, idSwitch, booUser and
 * hotBeans are not used here but handed unchanged to each row's HoleScoringAdapter.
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
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记分排行榜
 */
public class PersonnelScoringAdapter extends CommonAdapter<IntentBean.PlayerListBean> {

    /**
     * The header scroll view; each row scrolls it and it scrolls every row.
     */
    CustomHScrollView customHScrollView;
    /**
     * Row scroll views driven by the header; held weakly so rows that are gone can be collected.
     */
    private final Set<CustomHScrollView> rowScrollViews =
            Collections.newSetFromMap(new WeakHashMap<CustomHScrollView, Boolean>());
    /**
     * These four values are only passed through to every HoleScoringAdapter built in convert.
     */
    String id;
    String idSwitch;
    boolean booUser;
    IntentBean hotBeans;

    public PersonnelScoringAdapter(Context context, int layoutId, List<IntentBean.PlayerListBean> datas,
                                   CustomHScrollView customHScrollView, String id, String idSwitch, boolean booUser, IntentBean hotBeans) {
        super(context, layoutId, datas);
        this.customHScrollView = customHScrollView;
        this.id = id;
        this.idSwitch = idSwitch;
        this.booUser = booUser;
        this.hotBeans = hotBeans;
        // The header listener is added once, in the constructor, so there is one header-to-rows
        // link however many rows are bound.
        this.customHScrollView.AddOnScrollChangedListener(new CustomHScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The set is copied to an array first so the loop walks a fixed snapshot even if
                // weakly held entries are dropped while rows are scrolled; null entries are
                // skipped.
                for (CustomHScrollView row : rowScrollViews.toArray(new CustomHScrollView[0])) {
                    if (row != null) {
                        row.smoothScrollTo(l, t);
                    }
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolder holder, final IntentBean.PlayerListBean item) {
        holder.setIsRecyclable(false);
        // The header moves each row and each row moves the header, keeping the hole columns
        // aligned. Each row view is linked once, however often it is bound.
        CustomHScrollView rowScrollView = (CustomHScrollView) holder.getView(R.id.h_scrollView);
        // add returns true only the first time a view joins the set, so a row view bound again
        // does not get a second listener.
        if (rowScrollViews.add(rowScrollView)) {
            rowScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(customHScrollView));
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mrv_title);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // Touches on the inner hole list are also handed to the row's scroll view so dragging
        // across the holes scrolls the row; returning false lets the RecyclerView still handle the
        // touch itself.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((CustomHScrollView) holder.getView(R.id.h_scrollView)).onTouchEvent(motionEvent);
                return false;
            }
        });
        // The row's adapter position is passed with the results so each HoleScoringAdapter knows
        // which player row it belongs to.
        HoleScoringAdapter adapter = new HoleScoringAdapter(mContext, R.layout.item_hole_scoring, item.getResults(), holder.getAdapterPosition()
                , id, idSwitch, booUser, hotBeans);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Row-to-header link: whatever scroll offset the row reaches is applied to the scroll view it
     * was built with, which convert sets to the header.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {
        CustomHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(CustomHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            //利用onScrollChanged事件 让另一个HScrollView滚动到相同位置 达到同步
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }
}
