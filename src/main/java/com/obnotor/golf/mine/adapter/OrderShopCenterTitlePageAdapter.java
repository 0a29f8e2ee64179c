/*
 * Turns a map of tab titles to type ids into ViewPager pages, creating one OrderShopCenterFragment
 * per entry on demand. The constructor copies each entry into an OrderCenterBean and keeps the
 * map's iteration order as page order. getItem, getItemId and getPageTitle then read that list by
 * position. setPrimaryItem records the page the pager is showing, so callers can reach it through
 * getCurrentFragment.
 */
package com.obnotor.golf.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.bean.OrderCenterBean;
import com.obnotor.golf.mine.fragment.OrderShopCenterFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单模块顶部切换FragmentPagerAdapter
 */
public class OrderShopCenterTitlePageAdapter extends FragmentPagerAdapter {

    /**
     * One bean per tab, with the id from the map value and the title from the key; the list stays
     * empty when CollectionUtil.isEmpty reports the map empty.
     */
    List<OrderCenterBean> datas = new ArrayList<>();
    OrderShopCenterFragment currentFragment;

    public OrderShopCenterTitlePageAdapter(FragmentManager fm, Map<String, Integer> datas) {
        super(fm);
        if (!CollectionUtil.isEmpty(datas)) {
            this.datas.clear();
            Iterator<Map.Entry<String, Integer>> iterator = datas.entrySet().iterator();
            while (iterator.hasNext()) {
                OrderCenterBean orderCenterBean = new OrderCenterBean();
                Map.Entry<String, Integer> next = iterator.next();
                orderCenterBean.setId(next.getValue());
                orderCenterBean.setTitle(next.getKey());
                this.datas.add(orderCenterBean);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to size-1; with a two-tab map, positions 0 and 1 each get a
        // fresh fragment whose "type" argument is that tab's id.
        if (position >= 0 && position <= datas.size() - 1) {
            OrderShopCenterFragment orderShopCenterFragment = new OrderShopCenterFragment();
            int type = datas.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("orderType", 8);
            orderShopCenterFragment.setArguments(bundle);
            return orderShopCenterFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Returning the tab's id instead of the position makes FragmentPagerAdapter tag and reuse
        // each fragment by its type id.
        return datas.get(position).getId();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem creates only OrderShopCenterFragment pages; the field
        // stays null until the pager first sets a primary item.
        currentFragment = (OrderShopCenterFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public OrderShopCenterFragment getCurrentFragment() {
        return currentFragment;
    }
}
