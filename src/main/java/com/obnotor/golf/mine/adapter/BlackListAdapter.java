/*
 * Fills one blacklist row per BlackBean with the nickname, a sex icon, the blacklisting time, a
 * user-type label set by EntityUtil and a rounded avatar. Taps on the row's remove view go to a
 * listener the caller registers, which receives the bean and its position. updataBlackList swaps
 * in a new list and redraws.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.mine.bean.BlackBean;

import java.util.List;

public class BlackListAdapter extends CommonlyAdapter<BlackBean> {

    public BlackListAdapter(List<BlackBean> data, Context context, int layoutId) {
        super(data, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final BlackBean item, final int position) {
        helper.setText(R.id.name, item.getNickName());
        TextView shenfen = (TextView) helper.getView(R.id.shenfen);
        ImageView iv_sex = (ImageView) helper.getView(R.id.iv_sex);
        // A null or empty sex leaves the icon background as it was. Any other value except the
        // literal "男" gets icon_girl, so "unknown" shows the girl icon.
        if (!TextUtils.isEmpty(item.getSex())) {
            if (item.getSex().equals("男")) {
                iv_sex.setBackgroundResource(R.mipmap.icon_boy);
            } else {
                iv_sex.setBackgroundResource(R.mipmap.icon_girl);
            }
        }
        helper.setText(R.id.tv_time, "拉黑时间: " + item.getCreateTime());

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        EntityUtil.userTypeTv(context, item.getUserType(), shenfen);
        // If the avatar fails to load, ic_head is shown instead.
        GlideApp.with(context).load(item.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(25))
                .error(R.mipmap.ic_head)
                .into(iv_icon);
        helper.getView(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnTicketClickListener is called do nothing, because the
                // listener is checked for null on each click.
                if (mListener != null) {
                    mListener.setOnTicketListener(v, item, position);
                }
            }
        });


    }


    public void updataBlackList(List<BlackBean> mDates) {
        // Assigns the caller's list to mDates and then calls notifyDataSetChanged so that visible
        // rows are bound again.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    BlackListOnClickListener mListener;

    public interface BlackListOnClickListener {
        void setOnTicketListener(View view, BlackBean item, int position);
    }

    public void setOnTicketClickListener(BlackListOnClickListener listener) {
        this.mListener = listener;
    }
}
