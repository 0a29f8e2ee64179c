/*
 * Binds course cells from NewHomeBean.homeHotBean. A cell shows a picture with 10 dp rounded
 * corners and a banner placeholder, the site name, and a star value parsed from getScore into the
 * custom RatingBar. A tap opens CourseDetailActivity with only the site id and isWish false.
 * dip2px turns the corner radius from dp into whole pixels.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.home.bean.NewHomeBean;

import java.util.List;

/**
 * 首页球场热度列表
 */
public class HomeHotNewAdapter extends CommonAdapter<NewHomeBean.homeHotBean> {

    public HomeHotNewAdapter(Context context, int layoutId,
                             List<NewHomeBean.homeHotBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final NewHomeBean.homeHotBean item) {
        ImageView img_guid = holder.getView(R.id.img_guid);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);

        // The radius is converted per bind: 10 dp at density 3.0 gives a 30 px corner.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 10)));
        // Bound to the application instance rather than mContext, so the request follows the
        // application's lifecycle, not the hosting screen's.
        GlideApp.with(MApplication.getInstance())
                .load(item.getPicUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(img_guid);

        holder.setText(R.id.text_name, item.getSiteName());

        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // Float.valueOf throws on a null or non-numeric score.
        ratingBar.setStar(Float.valueOf(item.getScore()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                        .putExtra("siteId", item.getSiteID())
                        .putExtra("isWish", false)
                        );
            }
        });
    }

    /**
     * Multiplies by display density and adds 0.5 before the int cast, which rounds to the nearest
     * pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
