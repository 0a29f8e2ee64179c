/*
 * Fills a merchant row with a rounded thumbnail loaded through Glide, the name, the address, the
 * distance, a read-only star rating with its score text, and an optional two-tone line built from
 * the first discount entry. It wires two click targets. The navigation icon opens a map-guide
 * popup for the merchant's coordinates. The whole row opens the merchant's home page URL, or, when
 * that URL is empty, the in-app business detail screen keyed by the merchant's user id.
 */
package com.obnotor.golf.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MapGuideUtil;

import java.util.List;

public class FindMerchantListByCategoryIdAdapter extends CommonAdapter<FindMerchantListByCategoryIdBean> {

    public FindMerchantListByCategoryIdAdapter(Context context, int layoutId, List<FindMerchantListByCategoryIdBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final FindMerchantListByCategoryIdBean item) {
        ImageView imageView = holder.itemView.findViewById(R.id.view_image);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        /* 圆角  参数为圆角半径*/
        RequestOptions requestOptions1 = RequestOptions.
                bitmapTransform(new RoundedCorners(dip2px(mContext,10)));
        // The corner radius is 10dp converted by dip2px, so on a screen with density 3.0 the
        // corners are rounded by 30 pixels.
        GlideApp.with(MApplication.getInstance())
                .load(item.getHeadPortraitUrl())
                .apply(requestOptions1)
                .placeholder(R.mipmap.bg_banner_default)     //加载时的占位图
                .error(R.mipmap.bg_banner_default)          //当图片加载失败时，显示此图片。
                .into(imageView);
        holder.setText(R.id.text_name, item.getNickName());
        holder.setText(R.id.text_addresss, item.getAddress());
        // The distance value is inserted as given, with no rounding or unit conversion, between a
        // Chinese "distance from you" label and a "Km" suffix.
        holder.setText(R.id.text_distance, "距离您" + item.getDistance() + "Km");
        RatingBar ratingBar = (RatingBar) holder.itemView.findViewById(R.id.ratingBar);
        ratingBar.setClickable(false);

        // The score arrives as text. Float.valueOf throws NumberFormatException when it is not
        // numeric, and the same unparsed text is shown beside the stars.
        ratingBar.setStar(Float.valueOf(item.getScore()));
        holder.setText(R.id.tv_evaluate_attitude,item.getScore());
        TextView text_browse = holder.getView(R.id.text_browse);
        // Only the first discount entry is shown. A null or empty list hides the view, and that
        // matters because rows are recycled: without it, a previous merchant's discount would stay
        // visible.
        if(item.getDiscountDescriptionVOList() != null && item.getDiscountDescriptionVOList().size()>0){
            holder.setVisible(R.id.text_browse,true);
            // The description and the amount are joined by one space. For example, with
            // description "Off" and amount "20", characters 0 to 3 get 13dp brown text and " 20",
            // space included, gets 14dp red text.
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getDiscountDescriptionVOList().get(0).getDescription() + " " + item.getDiscountDescriptionVOList().get(0).getDiscountAmount());
            builder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_13), false), 0, item.getDiscountDescriptionVOList().get(0).getDescription().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#AC6D3D")), 0, item.getDiscountDescriptionVOList().get(0).getDescription().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.dp_14), false), item.getDiscountDescriptionVOList().get(0).getDescription().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1714")), item.getDiscountDescriptionVOList().get(0).getDescription().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_browse.setText(builder);

        }else{
            holder.setVisible(R.id.text_browse,false);
        }

        holder.getView(R.id.image_navigation).setOnClickListener(v -> {
            // The adapter's context is cast to Activity, so it has to be built with an Activity
            // context. Otherwise this click throws ClassCastException. The popup is anchored to
            // the navigation icon itself.
            MapGuideUtil.getInstance((Activity) mContext).showPopupWindow(item.getLat(), item.getLng(), item.getAddress(), holder.getView(R.id.image_navigation));
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike, so both open the detail screen with
                // the user id under the "merchantId" extra.
                if(TextUtils.isEmpty(item.getShopHomePageUrl())){
                    mContext.startActivity(new Intent(mContext, BusinessDetailActivity.class).putExtra("merchantId",item.getUserId()));
                }else {
                    CommonUtil.startIntentUrl(mContext,item.getShopHomePageUrl());
                }

            }
        });
    }

  /**
   * Multiplies by the display density and adds 0.5 before truncating, which rounds to the nearest
   * pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
   */
  public static int  dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
