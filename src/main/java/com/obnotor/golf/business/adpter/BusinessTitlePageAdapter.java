/*
 * Turns a map of tab title to id into pager pages, one BusinessFragment per entry. Each fragment
 * gets its entry's id as the "type" argument. Tab order follows the map's own iteration order, so
 * a LinkedHashMap keeps insertion order and a HashMap need not.
 */
package com.obnotor.golf.business.adpter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.business.fragment.BusinessFragment;
import com.obnotor.golf.mine.bean.OrderCenterBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BusinessTitlePageAdapter extends FragmentPagerAdapter {
    /**
     * Holds one OrderCenterBean per tab. It is filled only in the constructor, so the page count
     * is fixed once the adapter is built.
     */
    private List<OrderCenterBean> datas = new ArrayList<>();

    public BusinessTitlePageAdapter(FragmentManager fm, Map<String,Integer> maps) {
        super(fm);
        //集合非空
        if (!CollectionUtil.isEmpty(maps)) {
            // An empty map skips this block and leaves zero pages.
            datas.clear();
            Iterator<Map.Entry<String, Integer>> iterator = maps.entrySet().iterator();
            while (iterator.hasNext()){
                OrderCenterBean bean = new OrderCenterBean();
                Map.Entry<String, Integer> next = iterator.next();
                bean.setId(next.getValue());
                bean.setTitle(next.getKey());
                datas.add(bean);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 returns null instead of throwing.
        if (position < 0 || position > datas.size() - 1)
            return null;
        // FragmentPagerAdapter calls getItem only when no fragment is attached for that position
        // yet, so a new fragment here is expected.
        Fragment fragment = new BusinessFragment();
        int id = datas.get(position).getId();
        Bundle bundle = new Bundle();
        // BusinessFragment.init reads this "type" key and uses it as the list type for every
        // request it makes.
        bundle.putInt("type",id);
        fragment.setArguments(bundle);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }
}
