/*
 * Binds each wish entry into a row. The time row and tip are hidden, the address comes from
 * reserved2, and the hope type picks the title and icon. An overlay shrinks as the fulfilled share
 * grows, and the percentage is shown as text. The image is loaded from reserved1, and tapping the
 * wish area opens the help screen with the hope id.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.moments.activity.HelpHopeActivity;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;

import java.util.List;

public class WishLastAdapter extends CommonAdapter<MomentLastDetailBean.HopeListBean>
{
    public WishLastAdapter(List<MomentLastDetailBean.HopeListBean> mDatas , Context context , int mlayoutId)
    {
        super(context , mlayoutId , mDatas);
    }

    @Override
    public void convert(ViewHolder holder , final MomentLastDetailBean.HopeListBean item)
    {
        // A null item skips binding, so the reused view keeps its earlier content.
        if (item == null)
            return;
        // The time row and the tip are hidden on every bind.
        holder.getView(R.id.ll_time).setVisibility(View.GONE);
        TextView mTvWishName = holder.getView(R.id.tv_wish_name);
        TextView wishTip = holder.getView(R.id.wish_tip);
        wishTip.setVisibility(View.GONE);
        holder.setText(R.id.tv_wish_address , item.getReserved2());

        String type = item.getHopeType();
        // Only types "1" and "2" set the title and icon; any other or empty type leaves both as
        // they were.
        if (!TextUtils.isEmpty(type) && type.equals("1"))
        {
            mTvWishName.setText("一个打球的愿望");
            wishTip.setText(mContext.getResources().getText(R.string.ball_park_tip));
            mTvWishName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_ball) , null , null ,
                                                                null);
        }
        else if (!TextUtils.isEmpty(type) && type.equals("2"))
        {
            mTvWishName.setText("一个礼物的愿望");
            wishTip.setText(mContext.getResources().getText(R.string.gift_wish_tip));
            mTvWishName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_gift_wish) , null ,
                                                                null , null);
        }

        ImageView imgWish = holder.getView(R.id.img_wish);
        ImageView imgPro = holder.getView(R.id.img_pro);
        // A null scale skips both the overlay and the progress text.
        if (item.getScale() != null)
        {
            // The Double is unboxed for the comparison; only exactly 1 hides the overlay.
            if (item.getScale() != 1)
            {
                // The overlay height is 240 px times the unfulfilled share; for example, scale
                // 0.25 gives 240 × 0.75 = 180 px, anchored to the bottom. The cast truncates, and
                // the size is in pixels, not dp.
                double height = 240 * (1 - item.getScale());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , (int) height);
                params.gravity = Gravity.BOTTOM;
                imgPro.setLayoutParams(params);
                imgPro.setVisibility(View.VISIBLE);
            }
            else
            {
                imgPro.setVisibility(View.GONE);

            }
            // The fraction is shown as a percentage with two decimals, so 0.25 gives "已实现：25.00%".
            holder.setText(R.id.tv_wish_progress , "已实现：" + String.format("%.2f" , item.getScale() * 100) + "%");
        }
        GlideApp.with(mContext).load(item.getReserved1()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(imgWish);
        // The listener is attached to ll_hope, not to the whole row.
        holder.getView(R.id.ll_hope).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mContext.startActivity(new Intent(mContext , HelpHopeActivity.class).putExtra("HopeId" , item.getHopeId()));
            }
        });
    }
}
