/*
 * Adapter over moment detail beans whose convert binds nothing. Its DTDetailClickLisener interface
 * is the callback type the comment detail adapters take for name taps and long presses.
 */
package com.obnotor.golf.moments.adapter;

import android.app.Activity;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.moments.bean.DynamicCommentBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;

import java.util.List;

public class DTDetailAdapter extends CommonlyAdapter<MomentDetailBean> {

    DTDetailClickLisener mLisener;
    public DTDetailAdapter(List<MomentDetailBean> mdatas, Activity context, int resLayout,
                           DTDetailClickLisener lisener) {
        super(mdatas, context, resLayout);
        this.mLisener = lisener;
    }

    @Override
    public void convert(ViewHolderHelper helper, MomentDetailBean item, int position) {



    }


    /**
     * Replaces the listener given to the constructor.
     */
    public void setonDTDetaliaClickLisener(DTDetailClickLisener lisener) {
        this.mLisener = lisener;
    }


    //评论item的点击回调
    public interface DTDetailClickLisener {
        /**
         * The hint may be null when it comes from a long press made before any name tap.
         */
        void onDetailClickLisener(View view, String hint, DynamicCommentBean item);
    }
}
