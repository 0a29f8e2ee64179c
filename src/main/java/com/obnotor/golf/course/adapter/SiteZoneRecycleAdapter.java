/*
 * Binds a list of CourseListBean entries to item_zone_site rows in a RecyclerView. Each row shows
 * the site name, a styled price, a rounded image loaded with Glide, a star rating and the
 * distance. onBindViewHolder attaches two click handlers per row. The row opens
 * CourseDetailActivity with the site id, the isWish flag and the bean. The distance area opens the
 * MapGuideUtil popup anchored on the view passed to the constructor, which casts the context to
 * Activity, so the context must be an Activity.
 */
package com.obnotor.golf.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.util.MapGuideUtil;

import java.util.List;

public class SiteZoneRecycleAdapter extends RecyclerView.Adapter<SiteZoneRecycleAdapter.SiteZoneView> {

    /**
     * Used for dimension resources, Glide, starting the detail screen and, cast to Activity, for
     * MapGuideUtil.
     */
    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show after the next notify call.
     */
    private List<CourseListBean> list;
    private boolean isWish;
    /**
     * Anchor view for the map popup; the click listener's own parameter is also named v, hence the
     * qualified SiteZoneRecycleAdapter.this.v below.
     */
    private View v;

    //构造方法用来接收传递过来的数据
    public SiteZoneRecycleAdapter(List<CourseListBean> list, View v, Context context, boolean isWish) {
        this.list = list;
        this.v = v;
        this.context = context;
        this.isWish = isWish;
    }

    @NonNull
    @Override
    public SiteZoneView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_site, parent, false);
        return new SiteZoneView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SiteZoneView holder, int position) {
        final CourseListBean item = list.get(position);
        //访问实体类中定义的get方法，用来显示position位置的UI数据
        holder.tvName.setText(item.getSiteName());//设置列表场地名

        SpannableStringBuilder priceString;
        try {
            // 价格不是数字时走下面的分支
            Double.valueOf(item.getMinPrice());
            // Example: minPrice "380" gives "¥380起" of length 5, so index 0 gets sp_13, indices 1
            // to 4 ("380") get sp_14 and bold, and index 4 to 5 gets sp_9.
            priceString = new SpannableStringBuilder("¥" + item.getMinPrice() + "起");
            priceString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_13)), 0,
                    1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 1,
                    priceString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new StyleSpan(Typeface.BOLD), 1, priceString.length() - 1
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_9)), priceString.length() - 1, priceString.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // TextUtils.isEmpty covers both null and "", which show the fixed placeholder; any
            // other non-numeric text is shown as received, all in sp_9.
            priceString = new SpannableStringBuilder(TextUtils.isEmpty(item.getMinPrice()) ? "暂不可订" : item.getMinPrice());
            priceString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_9)), 0,
                    priceString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvPrice.setText(priceString);
        GlideApp.with(context).load(item.getPicUrl()).transform(new GlideRoundTransform(6)).into(holder.img);
        // A missing star value shows as zero stars instead of failing on unboxing.
        holder.rbStar.setRating(item.getStars() == null ? 0.0F : item.getStars().floatValue());
        holder.tvDistance.setText("直线距离" + item.getDistance() + "km");
        // item is final so the listener can capture it; rebinding a recycled holder replaces the
        // previous listener, so clicks always refer to the current position's bean.
        holder.rlZone.setOnClickListener(new View.OnClickListener() {  //item点击事件
            @Override
            public void onClick(View v) {
                // The whole bean travels under "course" alongside its id and the isWish flag taken
                // from this adapter.
                context.startActivity(new Intent(context, CourseDetailActivity.class)
                        .putExtra("siteId", item.getSiteID())
                        .putExtra("isWish", isWish)
                        .putExtra("course", item));
            }
        });
        holder.rlDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the context passed to the constructor to be an Activity;
                // another Context type throws ClassCastException on this click.
                MapGuideUtil.getInstance((Activity) context).showPopupWindow(item.getLat(), item.getLon(), item
                        .getSiteAddress(), SiteZoneRecycleAdapter.this.v);
            }
        });
    }

    @Override
    public int getItemCount() {
        //有多少个内容
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row so onBindViewHolder only sets values.
     */
    public static class SiteZoneView extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName;
        TextView tvPrice;
        TextView tvDistance;
        RatingBar rbStar;
        RelativeLayout rlZone;
        RelativeLayout rlDistance;

        public SiteZoneView(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img_site);
            tvName = (TextView) view.findViewById(R.id.tv_site_name);//球场名
            tvPrice = (TextView) view.findViewById(R.id.tv_site_price);//球场价格
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);//球场距离
            rbStar = (RatingBar) view.findViewById(R.id.rb_site);
            // rlZone is the tap target for opening details and rlDistance the tap target for the
            // map popup.
            rlZone = (RelativeLayout) view.findViewById(R.id.rl_zone);
            rlDistance = (RelativeLayout) view.findViewById(R.id.rl_distance);
        }
    }


}
