/*
 * Shows one row per CaddieJoinListBean with its club name, marks the current club with the
 * selected icon and text color #F55048, and reports taps through one OnClickView callback. The
 * callback's second argument tells the two tap targets apart: "1" comes from the select icon and
 * "2" from the exit view. setOnClickView must be called before any row is tapped, because the
 * listeners call the callback without a null check.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.bean.CaddieJoinListBean;

import java.util.List;

public class CaddieJoinListAdapter extends CommonAdapter<CaddieJoinListBean> {
    public CaddieJoinListAdapter(List<CaddieJoinListBean> datas, Context context, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CaddieJoinListBean item) {
        TextView text_state;
        ImageView image_select;
        text_state = (TextView) holder.getView(R.id.text_state);
        image_select = (ImageView) holder.getView(R.id.image_select);

        // Only the exact value "1" counts as current. A null or empty value, or any other value
        // such as "0", falls back to the unselected icon with #FFFFFF text.
        if (!TextUtils.isEmpty(item.getIsCurrentClub())) {
            if (item.getIsCurrentClub().equals("1")) {
                image_select.setImageResource(R.mipmap.iv_privacy_ture);
                text_state.setTextColor(Color.parseColor("#F55048"));
            } else {
                image_select.setImageResource(R.mipmap.iv_privacy_falst);
                text_state.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            image_select.setImageResource(R.mipmap.iv_privacy_falst);
            text_state.setTextColor(Color.parseColor("#FFFFFF"));
        }

        holder.setText(R.id.text_clud_name, item.getClubName());
        image_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView.OnClickView(item, "1");
            }
        });
        holder.getView(R.id.text_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView.OnClickView(item, "2");
            }
        });
    }

    public interface OnClickView {
        void OnClickView(CaddieJoinListBean bean, String position);
    }

    private OnClickView onClickView;

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }
}
