/*
 * Pages banner thumbnails over a fixed page count, mapping each page to a banner by modulo and
 * loading it with Glide. Tapping an image starts ImagePagerActivity. The activity receives every
 * thumbnail URL, a "type" of "1", and the tapped banner's index within the list. Pages are removed
 * in destroyItem, and POSITION_NONE forces a full rebuild on notifyDataSetChanged.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.shop.bean.ShopBannerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的图片轮播：无限循环，点击一张图打开大图浏览，可翻看全部图片
 */
public class ShopHotBannerPagerAdapter extends PagerAdapter {

    /** 模拟轮播的最大值 */
    public static final int FAKE_BANNER_SIZE = 10000;

    /**
     * Held by reference; the click handler reads it again on each tap.
     */
    private List<ShopBannerBean> banners;
    private Context mContext;

    public ShopHotBannerPagerAdapter(Context context, List<ShopBannerBean> banners) {
        mContext = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return FAKE_BANNER_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If CollectionUtil reports the list empty, no view is added and null is returned.
        if (CollectionUtil.isEmpty(banners))
            return null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
        // Index within the list: with 4 banners, page 9 gives 1. It is final so the click listener
        // can capture it.
        final int realPosition = position % banners.size();
        GlideApp.with(mContext)
                .load(banners.get(realPosition).getThumbnail())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is built at click time, so it reflects the banners the adapter
                // holds then, in list order.
                ArrayList<String> urls = new ArrayList<>();
                for (ShopBannerBean bean : banners) {
                    urls.add(bean.getThumbnail());
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("type", "1");
                // The cast picks the Serializable overload of putExtra; ArrayList implements
                // Serializable.
                intent.putExtra("urls", (Serializable) urls);
                // Passes the list index, not the pager page, so it points into urls: page 9 with 4
                // banners passes 1.
                intent.putExtra("position", realPosition);
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so ViewPager recreates all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
