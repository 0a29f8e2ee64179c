/*
 * Pages item groups in a larger layout, where each page splits its group into rows of five across
 * two stacked RecyclerViews. instantiateItem inflates the page and gets the row chunks from
 * initData. It then gives chunk i to RecyclerView i, each with its own five-column grid adapter.
 * The page holds only two RecyclerViews, so a group is expected to hold at most ten items.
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
import com.obnotor.golf.home.bean.HomeBaseBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollBigAdapter  extends PagerAdapter {

    private Context context;
    private List<List<HomeBaseBean>> maps;

    public HorizontalScrollBigAdapter(Context context, List<List<HomeBaseBean>> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_scroll_big,null);


        RecyclerView[] recyclerViews = new RecyclerView[]{
                view.findViewById(R.id.rv_recommend_top),
                view.findViewById(R.id.rv_recommend_button)
        };

        // An empty group gives no chunks, so neither RecyclerView gets a layout manager or an
        // adapter.
        List<List<HomeBaseBean>> taskList = initData(maps.get(position));
        //拆分两个RecycleView填数据（Grid不能在同一个rv里交叉排序）
        for (int i = 0; i < taskList.size(); i++) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
            recyclerViews[i].setLayoutManager(gridLayoutManager);
            GuideNewAdapter adapter = new GuideNewAdapter(context, R.layout.item_home_page_demo_guid_new_big, taskList.get(i),true);
            recyclerViews[i].setAdapter(adapter);
        }
        container.addView(view);
        return view;
    }

    /**
     * //拆分两个RecycleView填数据（Grid不能在同一个rv里交叉排序）
     * @param homeBaseBeans 所有的任务
     * @return 分类好的两个RecycleView {rv1,rv2}
     */
    private List<List<HomeBaseBean>> initData(List<HomeBaseBean> homeBaseBeans) {
        // index counts the items in the current chunk. A full chunk of five is copied into its own
        // list and temp is cleared for reuse. A shorter last chunk is found when the chunk count
        // times five plus index equals the total, which only happens at the final item, so temp
        // itself is added. For 7 items, the first chunk holds items 1–5 after item 5; at item 7,
        // 1*5+2 = 7, so items 6–7 form the second chunk. Exactly 5 or 10 items end on the
        // full-chunk branch and add no extra list.
        List<HomeBaseBean> temp = new ArrayList<>();
        List<List<HomeBaseBean>> taskList = new ArrayList<>();
        int index=0;
        for(int i=0;i<homeBaseBeans.size();i++){
            index++;
            temp.add(homeBaseBeans.get(i));
            if(index==5) {
                List<HomeBaseBean> separate = new ArrayList<>();
                separate.addAll(temp);
                taskList.add(separate);
                temp.clear();
                index=0;
            }else if(taskList.size()*5+index==homeBaseBeans.size()){//获取全部数据时跳出标识
                taskList.add(temp);
            }
        }
        return taskList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view==object;
    }

}
