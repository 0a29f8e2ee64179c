/*
 * Binds each gift card template to a row with a rounded, centre-cropped image and three tap
 * targets, all passing giftCardTemplateId as an extra. A tap on the row opens GiftDetailsActivity.
 * The two buttons open GiftBuyActivity with type "1" or "2", but only when UserInfoManager reports
 * a logged-in user; otherwise they send an "UnLogin" broadcast instead. dip2px turns the 10dp
 * corner radius into pixels for the current screen.
 */
package com.obnotor.golf.gift_card.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.gift_card.activity.GiftBuyActivity;
import com.obnotor.golf.gift_card.activity.GiftDetailsActivity;
import com.obnotor.golf.gift_card.bean.GiftListHomeBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.text.SimpleDateFormat;
import java.util.List;

public class GiftListHomeAdapter extends CommonAdapter<GiftListHomeBean> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public GiftListHomeAdapter(Context context, int layoutId, List<GiftListHomeBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, GiftListHomeBean bean) {
        // RoundedCorners takes pixels, so the 10dp radius is converted first with dip2px.
        ImageView topImage = holder.getView(R.id.image_category);
        //占位图设置
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_category_default);
        //设置圆角
        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 10)));
        // Glide is given the application instance, so the load follows the application's lifecycle
        // rather than mContext's. The default image is used both while loading and when the load
        // fails.
        GlideApp.with(MApplication.getInstance())
                .load(bean.getImgUrl())
                .centerCrop()
                .apply(option)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(topImage);
        holder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, GiftDetailsActivity.class).putExtra("giftCardTemplateId", bean.getGiftCardTemplateId()));
        });
        // The text_electronics button opens the buy screen with type "1". The text_entity handler
        // below is identical except that it sends "2".
        holder.getView(R.id.text_electronics).setOnClickListener(view -> {
            // Login is checked at tap time, not at bind time, so a login made after the list was
            // shown takes effect. With no user, the "UnLogin" broadcast is sent and the return
            // skips navigation.
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                Intent intent = new Intent();
                intent.setAction("UnLogin");
                mContext.sendBroadcast(intent);
                return;
            }
            mContext.startActivity(new Intent(mContext, GiftBuyActivity.class).putExtra("giftCardTemplateId", bean.getGiftCardTemplateId()).putExtra("type", "1"));
        });
        holder.getView(R.id.text_entity).setOnClickListener(view -> {
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                Intent intent = new Intent();
                intent.setAction("UnLogin");
                mContext.sendBroadcast(intent);
                return;
            }
            mContext.startActivity(new Intent(mContext, GiftBuyActivity.class).putExtra("giftCardTemplateId", bean.getGiftCardTemplateId()).putExtra("type", "2"));
        });
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
        // values to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which becomes 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
