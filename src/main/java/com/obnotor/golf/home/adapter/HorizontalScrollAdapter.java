/*
 * Pages a list of item groups, with each page being a new RecyclerView in a five-column vertical
 * grid. Each grid is filled by a GuideNewAdapter holding that page's group. instantiateItem builds
 * a page and destroyItem removes it. The object handed to the pager is the view itself.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.golf.R;
import com.obnotor.golf.home.bean.HomeBaseBean;

import java.util.List;

public class HorizontalScrollAdapter extends PagerAdapter {

    private Context context;
    private List<List<HomeBaseBean>> maps;


    public HorizontalScrollAdapter(Context context, List<List<HomeBaseBean>> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        // There is one page per inner list, so an empty outer list gives no pages.
        return maps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        RecyclerView recyclerView=new RecyclerView(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        GuideNewAdapter adapter = new GuideNewAdapter(context, R.layout.item_home_page_demo_guid_new, maps.get(position),false);
        recyclerView.setAdapter(adapter);

        container.addView(recyclerView);

        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        // Identity comparison works because instantiateItem returns the same RecyclerView it added
        // to the container.
        return view==object;
    }

}
