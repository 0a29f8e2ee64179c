/*
 * Binds each listing to a row showing its title, a browse line, and an image with rounded corners.
 * The browse line is the look count plus how long ago the item was created. The image is loaded
 * through Glide, with a default image as placeholder and on error. Tapping a row opens
 * ButlerDetailsActivity, and only the item's id goes into the intent, under the "id" extra. dip2px
 * turns the 10 dp corner radius into pixels for the current screen.
 */
package com.obnotor.golf.housekeep.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.butler_details.activity.ButlerDetailsActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class FindListByCategoryIdAdapter extends CommonAdapter<FindListByCategoryIdBean> {
    /**
     * Parses createTime in the device's default time zone. The server string must match this
     * pattern exactly, or the browse line shows the look count without the time.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public FindListByCategoryIdAdapter(Context context, int layoutId, List<FindListByCategoryIdBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, FindListByCategoryIdBean item) {
        holder.setText(R.id.text_name, item.getTitle());
        try {
            // The span is measured from the current time, so a createTime three hours old reads as
            // a phrase like "3 hours ago" in the device language.
            holder.setText(R.id.text_browse,item.getLookNum() + " 浏览" + "  " + DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(item.getCreateTime()).getTime()).toString());
        } catch (ParseException e) {
            // On a parse failure only the look count is written, so text_browse never keeps
            // what this row last showed.
            holder.setText(R.id.text_browse, item.getLookNum() + " 浏览");
            e.printStackTrace();
        }
        ImageView image_category = holder.getView(R.id.image_category);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_category_default);
        //加载圆角图片
        int radius= dip2px(mContext,10);
        RequestOptions requestOption1 = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        // Loading is tied to the application rather than to the row's activity. Calling into()
        // again on the same ImageView replaces any earlier request, so a recycled row does not end
        // up showing an old image.
        GlideApp
                .with(MApplication.getInstance())
                .load(item.getImgs())
                .centerCrop()
                .apply(requestOption1)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(image_category);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ButlerDetailsActivity.class).putExtra("id",item.getId()));
            }
        });
    }
    public static  int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
