/*
 * Supplies a ViewPager with banner pages that repeat the given image URLs across a fixed large
 * page count, so swiping keeps cycling through them. Each page is inflated, Glide loads its image
 * from the URL at the page position modulo the list size, and a tap opens ImagePagerActivity on
 * the full list at that index. The page view itself is the key object that isViewFromObject
 * compares and destroyItem removes.
 */
package com.obnotor.golf.coach.adapter;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

     private List<String> banners = new ArrayList<>();
     private Context mContext;

     /** 模拟轮播的最大值 */
     public static final int FAKE_BANNER_SIZE = 10000;

     public BannerPagerAdapter(Context context, final List<String> urls) {
          mContext = context;
          this.banners = urls;
     }

     @Override
     public int getCount() {
          // Reports the fixed fake size rather than the URL count; instantiateItem folds each
          // position back onto the real list.
          return FAKE_BANNER_SIZE;
     }

     @Override
     public boolean isViewFromObject(View view, Object object) {
          // The identity check works because instantiateItem returns the inflated page view itself
          // as the key.
          return view == object;
     }

     @Override
     public Object instantiateItem(ViewGroup container, int position) {
          if (CollectionUtil.isEmpty(banners))
               return null;
          View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_banner, container, false);
          ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);

          // Maps the fake position onto the list: with 3 URLs, page 7 gives 7 % 3 = 1, the second
          // URL.
          final int realPosition = position % banners.size();
          GlideApp.with(mContext)
                  .load(banners.get(realPosition))
                  .placeholder(R.mipmap.bg_banner_default)
                  .error(R.mipmap.bg_banner_default)
                  .into(imageView);

          imageView.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("type", "1");
                    // Passes the whole URL list plus the folded index, so the preview starts on
                    // the tapped banner.
                    intent.putExtra("urls", (Serializable) banners);
                    // 图片索引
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
}
