/*
 * Binds coach rows in a list: nickname, price, teaching years, a star rating with a two-decimal
 * score, gender icon, club name and portrait. There are two click paths, and both depend on the
 * logged-in user held by UserInfoManager. Tapping the row opens the coach's appointment detail,
 * and tapping the settle button opens CaddiePayActivity for that coach. updataCaddieList swaps in
 * a new data list and redraws.
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

public class CoachListAdapter extends CommonlyAdapter<CaddieListBean> {
    public CoachListAdapter(List<CaddieListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final CaddieListBean item, int position) {
        helper.setText(R.id.jl_name, item.getNickName());
        ImageView header_img = (ImageView) helper.getView(R.id.iv_coach);
        helper.setText(R.id.jl_price, item.getUsePay());
        ImageView sex_img = (ImageView) helper.getView(R.id.iv_sex);
        // Empty teaching years show as 0年; otherwise the value is shown with 年 appended.
        if (StringUtil.isEmpty(item.getBallAge())) {
            helper.setText(R.id.jl_jiaoling, "0年");
        } else {
            helper.setText(R.id.jl_jiaoling, item.getBallAge() + "年");
        }
        RatingBar start_num = (RatingBar) helper.getView(R.id.ratingBar);
        // The score string drives both the stars and the label, so "4.5" becomes 4.5 stars and the
        // text 4.50分.
        if (StringUtil.isEmpty(item.getScore())) {
            start_num.setStar((float) 0.0);
            helper.setText(R.id.jl_mark, "0分");
        } else {
            start_num.setStar(Float.valueOf(item.getScore()));
            helper.setText(R.id.jl_mark, String.format("%.2f", Float.valueOf(item.getScore())) + "分");
        }
        // A gender other than "0" or "1" clears the image, so a recycled row shows no gender icon.
        if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())) {
            sex_img.setImageResource(R.mipmap.icon_girl);
        } else if (!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())) {
            sex_img.setImageResource(R.mipmap.icon_boy);
        } else {
            sex_img.setImageDrawable(null);
        }
        // The stars are for display only and do not take taps.
        start_num.setClickable(false);
        if (StringUtil.isEmpty(item.getQiuHuiName())) {
            helper.setText(R.id.jl_qc, "暂  无");
        } else {
            helper.setText(R.id.jl_qc, item.getQiuHuiName());
        }
        // Loads the portrait through CircleCornerTransform(55); ic_head shows while loading and
        // when the load fails.
        GlideApp.with(context)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .transform(new CircleCornerTransform(55))
                .into(header_img);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user, the stored Login_Activity flag decides: true ignores the
                // tap, while false (also the default when unset) opens LoginActivity.
                if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null){
                    boolean isLogin = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IMContants.Login_Activity, false);
                    if(isLogin){
                        return;
                    }else {
                        //还未登录，并且没有创建登录界面(创建登录界面false)
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }else {
                    // A logged-in user goes to the coach detail screen, keyed by the user id
                    // parsed as an int, with sign "2".
                    context.startActivity(new Intent(context, CaddieAppointDetailActivity.class)
                            .putExtra("QTid",Integer.valueOf(item.getUserId()))
                            .putExtra("sign","2"));
                }
            }
        });
        helper.getView(R.id.jl_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling needs a login: without one, a toast asks the user to sign in and
                // LoginActivity opens.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId().equals(item.getUserId())) {
                    // A user whose id matches the row's coach is blocked from settling with
                    // themselves.
                    CToast.showShort(context, "您不能给自己结算");
                } else {
                    // Otherwise the payment screen gets the coach mode flag, the coach's id as
                    // recipient, the nickname and the exclusive number.
                    context.startActivity(new Intent(context, CaddiePayActivity.class)
                            .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.COACH)
                            .putExtra("recipient", item.getUserId())
                            .putExtra("nickName",item.getNickName())
                            .putExtra("exclusiveNo", item.getExclusiveNo()));
                }
            }
        });
    }

    /**
     * Replaces the adapter's data with the given list and redraws every row.
     */
    public void updataCaddieList(List<CaddieListBean> caddieListBeans) {
        mDates = caddieListBeans;
        notifyDataSetChanged();
    }
}
