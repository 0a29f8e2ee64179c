/*
 * Binds each BusinessBean into one list row, filling the title, the settle-item text and the head
 * portrait image. A tap on the row opens CaddiePayActivity for that merchant. The caller passes in
 * the row layout, so that layout must contain the four view ids used in convert.
 */
package com.obnotor.golf.business.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;

import java.util.List;

/**
 * 商家展示适配器
 */
public class BusinessAdapter extends CommonlyAdapter<BusinessBean> {

    public BusinessAdapter(List<BusinessBean> mDatas, Context context, int resId) {
        super(mDatas, context, resId);
    }

    /**
     * CommonlyAdapter calls this for each row it shows. Glide shows bg_default while the portrait
     * loads and also when the load fails, so a missing URL still leaves an image in place.
     */
    @Override
    public void convert(ViewHolderHelper helper, BusinessBean item, int position) {
        helper.setText(R.id.tv_home_item_title, item.getNickname());
        helper.setText(R.id.club_content,item.getSettleItem());
        ImageView imgView = helper.getView(R.id.iv_home_item);
        GlideApp.with(context)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(imgView);

        // The listener is set again on every bind, so a reused row opens the item it shows now.
        // The user id goes out as a String under "recipient", and the screen mode is fixed to
        // STORES.
        helper.getView(R.id.rl_home_horiz_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CaddiePayActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_WAYS,Coachconfig.STORES)
                        .putExtra("recipient",String.valueOf(item.getUserId()))
                        .putExtra("nickName",item.getNickname())
                        .putExtra("siteAddress",item.getSettleItem())
                        .putExtra("image",item.getHeadPortraitUrl()));
            }
        });
    }
}
