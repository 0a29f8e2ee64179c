/*
 * Binds each MomentsNewBean into a reusable list row through CommonAdapter's convert callback. The
 * row shows an avatar and a badge, region and playing-years text with a placeholder, online
 * status, distance, a gender icon, a user-type label and the nickname. Tapping the row opens the
 * appointment detail screen for that user. Both images are sized inside View.post so that each
 * view's laid-out width is known before its height is set to match it.
 */
package com.obnotor.golf.moments.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.moments.bean.MomentsNewBean;

import java.util.List;

/**
 * description:附近的球友列表
 */
public class MomentNewAdapter extends CommonAdapter<MomentsNewBean> {
    /**
     * The arguments reach CommonAdapter in a different order (activity, layout id, list) than this
     * constructor takes them.
     */
    public MomentNewAdapter(List<MomentsNewBean> datas, Activity activity, int mlayoutId) {
        super(activity, mlayoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MomentsNewBean data) {
        // A null bean binds nothing, so the reused view keeps whatever it showed before.
        if (data == null) {
            return;
        }
        ImageView ivCoach = holder.getView(R.id.iv_coach);
        ImageView ivCoachIdentity = holder.getView(R.id.iv_coach_identity);//球国服务标签
        FrameLayout mFragLayout = holder.getView(R.id.fragme_layout);
        // The posted runnable runs after layout, so getWidth returns the real width, and the
        // height is set to that width. For example, a 300 px wide view becomes 300x300 before
        // Glide loads into it.
        ivCoach.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = ivCoach.getLayoutParams();
                params.width = ivCoach.getWidth();
                params.height = ivCoach.getWidth();
                ivCoach.setLayoutParams(params);
                // CenterCrop first fills the square, then RoundedCorners(20) rounds the cropped
                // bitmap's corners by 20 px.
                GlideApp.with(mContext).load(data.getHeadPortraitUrl()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default)
                        .apply(RequestOptions.bitmapTransform(
                                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))).into(ivCoach);
            }
        });
        ivCoachIdentity.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = ivCoachIdentity.getLayoutParams();
                params.width = ivCoachIdentity.getWidth();
                params.height = ivCoachIdentity.getWidth();
                ivCoachIdentity.setLayoutParams(params);
                // Both branches start a Glide request into the badge view, so a reused row's
                // earlier request is replaced either way.
                if (!TextUtils.isEmpty(data.getAvatarMarkUrl())) {
                    GlideApp.with(mContext).load(data.getAvatarMarkUrl()).into(ivCoachIdentity);
                }else {
                    GlideApp.with(mContext).load("").into(ivCoachIdentity);
                }
            }
        });
        // Region and playing years each fall back to the same placeholder text when empty; playing
        // years is wrapped in its label and year suffix, e.g. 5 gives "球龄:5年".
        if (!StringUtil.isEmpty(data.getBelong())) {
            holder.setText(R.id.text_address, data.getBelong());
        } else {
            holder.setText(R.id.text_address, "暂  无");
        }
        if (!StringUtil.isEmpty(data.getBallAge())) {
            holder.setText(R.id.text_ball_age, "球龄:" + data.getBallAge() + "年");
        } else {
            holder.setText(R.id.text_ball_age, "暂  无");
        }
        holder.setText(R.id.text_time, data.getOnlineStatus());
        // Distance is shown as given with a km suffix; no rounding happens here.
        holder.setText(R.id.jl_qc, data.getDistance() + "km");
        // Only "0" and "1" choose an icon; any other value leaves the image view untouched.
        if (!StringUtil.isEmpty(data.getGender()) && "0".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        } else if (!StringUtil.isEmpty(data.getGender()) && "1".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        }
        EntityUtil.userTypeTv(mContext, data.getUserType(), (TextView) holder.getView(R.id.iv_caddie));
        holder.setText(R.id.jl_name, data.getNickname());
        // Integer.valueOf runs at tap time and throws NumberFormatException if the user id is not
        // numeric.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext,CaddieAppointDetailActivity.class)
        .putExtra("QTid",Integer.valueOf(data.getUserId())).putExtra("sign","3")));
    }
}
