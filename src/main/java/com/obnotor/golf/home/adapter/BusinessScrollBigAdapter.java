/*
 * Pages popular merchants in a ViewPager. Each page shows one inner list from maps, inflated from
 * item_business_scroll and laid out as a three-column vertical grid through
 * PopularMerchantsAdapter. The page count is the size of the outer list. The inflated root view is
 * itself the page key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.golf.R;
import com.obnotor.golf.home.bean.NewHomeBean;

import java.util.List;

public class BusinessScrollBigAdapter extends PagerAdapter {
    private Context context;
    /**
     * The outer index is the page position and each inner list feeds one page's grid, so an outer
     * list holding three inner lists gives three pages.
     */
    private List<List<NewHomeBean.homePopularMserchantsBean>> maps;

    public BusinessScrollBigAdapter(Context context, List<List<NewHomeBean.homePopularMserchantsBean>> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so the container.addView call below is what attaches it;
        // the same view is returned as the page key.
        View views = LayoutInflater.from(context).inflate(R.layout.item_business_scroll, null);
        RecyclerView recommendButtonLayout = (RecyclerView) views.findViewById(R.id.rv_recommend_button);
        recommendButtonLayout.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recommendButtonLayout.setAdapter(new PopularMerchantsAdapter(context, R.layout.item_hemo_page_popular_merchants, maps.get(position)));
        container.addView(views);
        return views;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
