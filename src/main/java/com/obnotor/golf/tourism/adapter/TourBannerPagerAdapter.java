/*
 * Shows one center-cropped image per page of a ViewPager, loading each page's URL from the banners
 * list with GlideApp. Pages are created on demand and removed when the pager discards them.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

/**
 * Banner pages of a tour: one image a page.
 */
public class TourBannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> banners;

    public TourBannerPagerAdapter(Context context, List<String> banners) {
        this.context = context;
        // The caller's list is kept as is, not copied. Changing it requires notifyDataSetChanged,
        // or getCount and instantiateItem can disagree.
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned for a page is its ImageView, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The Glide load is asynchronous, so the image appears after the view has already been
        // added.
        GlideApp.with(context).load(banners.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes exactly the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
