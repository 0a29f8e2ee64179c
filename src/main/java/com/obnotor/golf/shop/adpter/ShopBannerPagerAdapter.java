/*
 * Supplies a ViewPager with a fixed page count. Each page inflates one banner layout and loads its
 * thumbnail with Glide. The page position is taken modulo the banner count, so the list repeats
 * across all pages. destroyItem removes the page view. getItemPosition returning POSITION_NONE
 * makes every page rebuild on notifyDataSetChanged.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.shop.bean.ShopBannerBean;

import java.util.List;

/**
 * 商城首页广告轮播：页数给一个很大的固定值模拟无限循环，每页按位置取模显示一张广告图
 */
public class ShopBannerPagerAdapter extends PagerAdapter {

    /** 模拟轮播的最大值 */
    public static final int FAKE_BANNER_SIZE = 10000;

    /**
     * Kept by reference, so the caller's later edits show once notifyDataSetChanged rebuilds the
     * pages.
     */
    private List<ShopBannerBean> banners;
    private Context mContext;

    public ShopBannerPagerAdapter(Context context, List<ShopBannerBean> banners) {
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
        // If CollectionUtil reports the list empty, no view is added and null is returned as the
        // page object.
        if (CollectionUtil.isEmpty(banners))
            return null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
        // Wraps the page position onto the list: with 3 banners, page 7 shows banner 1.
        ShopBannerBean bean = banners.get(position % banners.size());
        GlideApp.with(mContext)
                .load(bean.getThumbnail())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager every existing page is stale, so all pages are recreated
        // after a data change.
        return POSITION_NONE;
    }
}
