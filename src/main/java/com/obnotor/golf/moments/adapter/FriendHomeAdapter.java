/*
 * Binds friend entries to rows showing a rounded avatar, an optional badge image, the nickname,
 * the formatted creation time and a gender icon. Tapping a row opens CaddieAppointDetailActivity
 * with the friend id and a fixed sign extra. Tapping the delete view passes the item to the
 * OnClickView callback, which must be set through setOnClickView first.
 */
package com.obnotor.golf.moments.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.moments.bean.FriendHomeListBean;

import java.util.List;

public class FriendHomeAdapter extends CommonAdapter<FriendHomeListBean> {
    public FriendHomeAdapter(List<FriendHomeListBean> mdatas, Activity context, int resLayout) {
        // The base CommonAdapter takes the context, layout and list in that order, unlike this
        // constructor.
        super(context, resLayout, mdatas);
    }

    private OnClickView onClickView;
    @Override
    public void convert(ViewHolder helper, FriendHomeListBean item) {

        if (item == null) {
            return;
        }
        GlideApp
                .with(mContext)
                .load(item.getHeadPortraitUrl())
                .transform(new GlideRoundTransform(30))
                .into((ImageView)helper.getView(R.id.image_head));

        // Without a badge URL, an empty-string load is still issued to the badge view, so Glide
        // replaces whatever request that view held before.
        if (!TextUtils.isEmpty(item.getAvatarMarkUrl())) {
            GlideApp
                    .with(mContext)
                    .load(item.getAvatarMarkUrl())
                    .into((ImageView)helper.getView(R.id.image_head_identity));
        } else {
            GlideApp
                    .with(mContext)
                    .load("")
                    .into((ImageView)helper.getView(R.id.image_head_identity));
        }
        helper.setText(R.id.text_name,item.getNickName());
        helper.setText(R.id.text_content,DateUtil.timedateSeconds(Long.valueOf(item.getCreateTime())));
        // Only the gender values "0" and "1" set an icon; any other value leaves the icon view as
        // it was.
        if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())){
            ((ImageView)helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        } else if (!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())) {
            ((ImageView)helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        }
        helper.getView(R.id.image_friend_delete).setOnClickListener(l -> {
            onClickView.OnClickView(item);
        });
        helper.itemView.setOnClickListener(l -> {
            // The friend id is parsed into an Integer for the QTid extra.
            mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class).putExtra("QTid",Integer.valueOf(item.getFriendId())).putExtra("sign","3"));
        });
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }


    public interface OnClickView{
        void OnClickView(FriendHomeListBean item);
    }
}
