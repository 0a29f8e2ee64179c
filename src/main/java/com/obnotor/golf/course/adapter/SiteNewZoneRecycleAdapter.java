/*
 * Binds course rows for a RecyclerView: name, a formatted lowest price, an optional luxury price,
 * a rounded photo, stars and straight-line distance. The luxury TextView is restyled per row
 * according to LuxuryPriceShowStyle. So SiteZoneView records that view's layout background, text
 * colours and padding once at creation, and onBindViewHolder restores them before any branch
 * changes them. Row taps open CourseDetailActivity, luxury taps in style "2" open a link through
 * CommonUtil, and address taps show MapGuideUtil's popup anchored on the shared view v.
 */
package com.obnotor.golf.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MapGuideUtil;

import java.util.List;

public  class SiteNewZoneRecycleAdapter extends RecyclerView.Adapter<SiteNewZoneRecycleAdapter.SiteZoneView>{

    /**
     * The constructor keeps the caller's list itself, so edits to it show only after the adapter
     * is notified; positions index straight into it.
     */
    private List<CourseListBean> list;
    /**
     * Anchor view for the map popup, shared by every row.
     */
    private View v;
    /**
     * Used for resources, for starting activities and for the map popup, which casts it to
     * Activity.
     */
    private Context context;
    private boolean isWish;
    public SiteNewZoneRecycleAdapter(List<CourseListBean> list,View v,Context context,boolean isWish) {
        this.list = list;
        this.v = v;
        this.context = context;
        this.isWish=isWish;
    }

    @NonNull
    @Override
    public SiteZoneView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This local v is the inflated row; it shadows the v field only inside this method.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_site_new,parent,false);
        return new SiteZoneView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteZoneView holder, int position) {
        final CourseListBean course = list.get(position);
        holder.tvName.setText(course.getSiteName());
        SpannableString priceSpan;
        SpannableString haoPriceSpan;
        // The saved style is restored first because a recycled holder may still carry the style
        // "2" badge background, colours or padding from an earlier course.
        holder.tvHaoPrice.setBackground(holder.haoBackground);
        holder.tvHaoPrice.setTextColor(holder.haoTextColors);
        holder.tvHaoPrice.setPadding(holder.haoPadLeft,holder.haoPadTop,holder.haoPadRight,holder.haoPadBottom);
        try {
            // throws when the minimum price is not a number
            Double.valueOf(course.getMinPrice());
            // Example: "380" becomes "¥380起". Index 0 is dp_13, "380" over indices 1 to 4 is bold
            // dp_14, and the last character is dp_9.
            String priceText = "¥"+course.getMinPrice()+"起";
            priceSpan = new SpannableString(priceText);
            priceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_13)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_14)),1,priceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD),1,priceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_9)),priceSpan.length()-1,priceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Style "1" needs a non-empty name and a luxury price above zero. A non-numeric luxury
            // price throws, and the catch then replaces the built main price with the fallback.
            if (!TextUtils.isEmpty(course.getLuxuryPriceShowStyle()) && course.getLuxuryPriceShowStyle().equals("1") && !TextUtils.isEmpty(course.getLuxuryFriendsMinPriceName()) && !TextUtils.isEmpty(course.getLuxuryFriendsMinPrice()) && Double.valueOf(course.getLuxuryFriendsMinPrice()) > 0) {
                String minHaoPrice = course.getLuxuryFriendsMinPriceName()+"\n¥";
                // Example: name "Club" and price "200" give "Club\n¥200c起". Indices 0 to 6 get
                // dp_11, red runs from index 5 (the ¥) to the end, "200" at 6 to 9 is bold dp_16,
                // and the last character is dp_9.
                String haoPriceText = minHaoPrice + course.getLuxuryFriendsMinPrice()+"起";
                holder.tvHaoPrice.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                holder.tvHaoPrice.setBackgroundResource(R.drawable.bg_00ffffff_10);
                holder.tvHaoPrice.setTextColor(Color.parseColor("#AC6D3D"));
                haoPriceSpan = new SpannableString(haoPriceText);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_11)),0,minHaoPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1714")),minHaoPrice.length()-1,haoPriceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_16)),minHaoPrice.length(),haoPriceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new StyleSpan(Typeface.BOLD),minHaoPrice.length(),haoPriceSpan.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                haoPriceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_9)),haoPriceSpan.length()-1,haoPriceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(!TextUtils.isEmpty(course.getLuxuryPriceShowStyle())&&!TextUtils.isEmpty(course.getLuxuryFriendsMinPriceName()) && course.getLuxuryPriceShowStyle().equals("2")){
                String minHaoPrice = course.getLuxuryFriendsMinPriceName();
                haoPriceSpan=new SpannableString(minHaoPrice);
                holder.tvHaoPrice.setBackgroundResource(R.drawable.bg_ac6d3d_10);
                holder.tvHaoPrice.setTextColor(Color.parseColor("#F3E8CD"));
                holder.tvHaoPrice.setPadding(20,10,20,10);
            }else {
                haoPriceSpan = new SpannableString("");
            }
        } catch (Exception e) {
            // A null or empty minimum price shows the fixed text 暂不可订, and any other unparsable
            // value is shown as-is. The luxury text is empty in both cases.
            priceSpan = new SpannableString(TextUtils.isEmpty(course.getMinPrice())? "暂不可订" : course.getMinPrice());
            priceSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_12)),0,priceSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            haoPriceSpan = new SpannableString("");
        }
        holder.tvPrice.setText(priceSpan);
        holder.tvHaoPrice.setText(haoPriceSpan);
        // The listener is replaced on every bind, so it always reads the course now bound; taps on
        // rows in other styles do nothing.
        holder.tvHaoPrice.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(course.getLuxuryPriceShowStyle())&&course.getLuxuryPriceShowStyle().equals("2") && !TextUtils.isEmpty(course.getBuyLuxuryFriendsLinkUrl())){
                CommonUtil.startIntentUrl(context,course.getBuyLuxuryFriendsLinkUrl());
            }
        });
        GlideApp.with(context).load(course.getPicUrl()).transform(new GlideRoundTransform(6)).into(holder.img);
        holder.rbStar.setClickable(false);
        // Null stars draw as zero.
        Float flt = course.getStars() == null ? 0.0f : course.getStars().floatValue();
        holder.rbStar.setStar(flt);
        holder.tvDistance.setText("直线距离"+course.getDistance()+"km");
        holder.rlZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CourseDetailActivity.class)
                        .putExtra("siteId",course.getSiteID())
                        .putExtra("isWish",isWish)
                        .putExtra("course",course));
            }
        });
        holder.image_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with this so it reaches the field rather than the listener's own
                // parameter v.
                MapGuideUtil.getInstance((Activity) context).showPopupWindow(course.getLat(),course.getLon(),course.getSiteAddr(),SiteNewZoneRecycleAdapter.this.v);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's view lookups so binding skips findViewById, and keeps the luxury view's
     * initial style as read from the inflated layout.
     */
    public static class SiteZoneView extends RecyclerView.ViewHolder{
        ImageView img,image_address;
        TextView tvName,tvPrice,tvDistance,tvHaoPrice;
        RatingBar rbStar;
        LinearLayout rlZone,rlDistance;
        Drawable haoBackground;
        ColorStateList haoTextColors;
        int haoPadLeft,haoPadTop,haoPadRight,haoPadBottom;

        public SiteZoneView(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_site);
            image_address= (ImageView) itemView.findViewById(R.id.image_address);
            tvName = itemView.findViewById(R.id.tv_site_name);
            tvPrice = itemView.findViewById(R.id.tv_site_price);
            tvHaoPrice = itemView.findViewById(R.id.tv_site_hao_price);
            // Captured before any bind touches the view, so these are the layout's own values and
            // every later bind resets to them.
            haoBackground = tvHaoPrice.getBackground();
            haoTextColors = tvHaoPrice.getTextColors();
            haoPadLeft = tvHaoPrice.getPaddingLeft();
            haoPadTop = tvHaoPrice.getPaddingTop();
            haoPadRight = tvHaoPrice.getPaddingRight();
            haoPadBottom = tvHaoPrice.getPaddingBottom();
            tvDistance = itemView.findViewById(R.id.tv_distance);
            rbStar = itemView.findViewById(R.id.ratingBar);
            rlZone = itemView.findViewById(R.id.rl_zone);
            rlDistance = itemView.findViewById(R.id.rl_distance);
        }
    }
}
