/*
 * Binds each quick-service provider row with a nickname, a settle-item line and an avatar loaded
 * through Glide. Tapping the row container opens CaddiePayActivity in the STORES mode. It passes
 * the provider's user id as a string plus the nickname, settle item and avatar URL so the payment
 * screen can show them.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class HomeQuickAdapter extends CommonAdapter<BusinessBean> {

    public HomeQuickAdapter(Context context, int layoutId, List<BusinessBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final BusinessBean item) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_home_item_title, item.getNickname());
        holder.setText(R.id.club_content, item.getSettleItem());

        ImageView iv_home_item = holder.getView(R.id.iv_home_item);
        GlideApp.with(mContext)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_home_item);
        // The listener is set on the rl_home_horiz_container view, so only that container responds
        // to taps.
        holder.getView(R.id.rl_home_horiz_container)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The settle item is sent under the key "siteAddress" and the
                                // avatar URL under "image". The receiving screen reads these keys,
                                // so they must match.
                                mContext.startActivity(
                                        new Intent(mContext, CaddiePayActivity.class)
                                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                                .putExtra("recipient", String.valueOf(item.getUserId()))
                                                .putExtra("nickName", item.getNickname())
                                                .putExtra("siteAddress", item.getSettleItem())
                                                .putExtra("image", item.getHeadPortraitUrl()));
                            }
                        });
    }
}
