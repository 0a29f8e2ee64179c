/*
 * Binds a caddie list row with name, club, formatted score and stars, a gender icon and a circular
 * avatar. Each row has three actions: the row and the booking button both open the appointment
 * detail, and the tip button starts a payment. Tipping requires a logged-in user, sends anyone
 * else to the login screen, and refuses when users would tip themselves. updataCaddieList swaps in
 * a new list and redraws.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

public class CaddieListAdapter extends CommonlyAdapter<CaddieListBean> {

    public CaddieListAdapter(List<CaddieListBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final CaddieListBean item, int position) {
        helper.setText(R.id.qt_name, item.getNickName());
        ImageView imageHead = helper.getView(R.id.iv_caddie);
        if (!StringUtil.isEmpty(item.getQiuHuiName())) {
            helper.setText(R.id.qt_club, item.getQiuHuiName());
        } else {
            helper.setText(R.id.qt_club, "暂  无");
        }
        ImageView sex = helper.getView(R.id.iv_sex);
        // The score text and stars are set only when a score exists. For an empty score this
        // method leaves both views as they were.
        if (!StringUtil.isEmpty(item.getScore())) {
            //保留两位小数
            String score = String.format("%.2f", Float.valueOf(item.getScore()));
            // For a score of "4.5" the mark reads "4.50分". String.format uses the default locale,
            // so the decimal separator can differ between devices.
            helper.setText(R.id.mark, score + "分");
            RatingBar mRatingBar  = helper.getView(R.id.ratingBar);
            mRatingBar.setClickable(false);
            // The stars get the unrounded value, while the text shows the two-decimal one.
            mRatingBar.setStar(Float.valueOf(item.getScore()));
        }
        // Only "0" and "1" pick an icon. Anything else clears it, so a reused row shows no old
        // icon.
        if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())) {//性别0 代表女1代表男
            sex.setImageResource(R.mipmap.icon_girl);
        }else if(!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())){
            sex.setImageResource(R.mipmap.icon_boy);
        }else {
            sex.setImageDrawable(null);
        }
        GlideApp.with(context)
                .load(item.getHeadPortraitUrl())
                .centerCrop()
                .transform(new CircleCornerTransform(55))
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(imageHead);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row opens the detail screen with sign "3", while the booking button below
                // opens the same screen without a sign extra.
                context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(item.getUserId())).putExtra("sign","3"));
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a logged-in user, a toast asks the user to log in, the login screen
                // opens, and the click ends there.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context)==null){
                    Toast.makeText(context,"请先登录！",Toast.LENGTH_SHORT).show();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The current user is looked up again, and matching ids stop caddies from tipping
                // themselves.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId().equals(item.getUserId())){
                    CToast.showShort(context,"您不能打赏自己");
                }else {
                    // The pay screen receives the caddie mode, the recipient's user id, nickname
                    // and exclusive number.
                    context.startActivity(new Intent(context, CaddiePayActivity.class).putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.CADDIE).putExtra("recipient", item.getUserId())
                            .putExtra("nickName", item.getNickName())
                            .putExtra("exclusiveNo", item.getExclusiveNo()));
                }
            }
        };
        //打赏
        helper.getView(R.id.daShang).setOnClickListener(listener);
        helper.getView(R.id.yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).putExtra("QTid",Integer.valueOf(item.getUserId())));
            }
        });

    }

    public void updataCaddieList(List<CaddieListBean> mDatas) {
        // The adapter keeps the given list reference rather than a copy, so later edits by the
        // caller appear on the next redraw.
        this.mDates = mDatas;
        this.notifyDataSetChanged();
    }
}
