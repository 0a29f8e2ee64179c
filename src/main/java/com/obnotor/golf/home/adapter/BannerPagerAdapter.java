/*
 * Reports a fixed page count of FAKE_BANNER_SIZE whatever the list holds, and maps each page to a
 * banner by position modulo the list size, so swiping keeps cycling through the list. Each page is
 * inflated in instantiateItem and removed in destroyItem.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

/**
 * 首页式的轮播（球队、赛事、球场、旅游首页）：页数给一个很大的固定值模拟无限循环，
 * 每页按位置取模显示一张banner图，点击打开它的链接
 */
public class BannerPagerAdapter extends PagerAdapter {

    /** 模拟轮播的最大值 */
    public static final int FAKE_BANNER_SIZE = 10000;

    private List<BannerBean> banners;
    private Context mContext;

    /**
     * 保留调用方的列表（不复制），列表变了notifyDataSetChanged即可
     */
    public BannerPagerAdapter(Context context, List<BannerBean> banners) {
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
        // When the list is empty, no page is inflated and nothing is added to the container.
        if (CollectionUtil.isEmpty(banners))
            return null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
        // Modulo maps the large page index onto the real list: with 3 banners, page 7 shows
        // banners.get(1).
        final BannerBean bean = banners.get(position % banners.size());
        GlideApp.with(mContext)
                .load(bean.getImage())
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner without a link does nothing when tapped.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    CommonUtil.startIntentUrl(mContext, bean.getUrl());
                }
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
        // Makes the pager drop and recreate every page on notifyDataSetChanged, so a changed list
        // shows at once.
        return POSITION_NONE;
    }
}
