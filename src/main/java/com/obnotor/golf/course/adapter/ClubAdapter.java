/*
 * Binds a list of ClubBean to rows built from the given layout, writing only each club's name into
 * the row's text view.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.course.bean.ClubBean;

import java.util.List;

/**
 * 俱乐部列表适配器
 */
public class ClubAdapter extends CommonlyAdapter<ClubBean> {

    public ClubAdapter(List<ClubBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, ClubBean item, int position) {
        helper.setText(R.id.tv_item_course_club, item.getClubName());
    }
}
