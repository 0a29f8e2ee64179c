/*
 * Backs a fragment pager of order-list tabs, built from a map of titles to integer ids. The
 * constructor and updateData both turn the map's entries, in iteration order, into id/title beans.
 * Each id is the page's item id and also the type argument its fragment receives. Arguments are
 * rewritten in instantiateItem every time a page attaches. POSITION_NONE forces a full rebuild
 * after updateData. Fragment removals collect on a transaction owned by the adapter, which
 * finishUpdate commits.
 */
package com.obnotor.golf.mine.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.bean.OrderCenterBean;
import com.obnotor.golf.mine.fragment.OrderCenterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderCenterTitlePageAdapter extends FragmentPagerAdapter {

    List<OrderCenterBean> datas = new ArrayList<>();

    private FragmentManager fragmentManager = null;
    private FragmentTransaction mCurTransaction = null;

    OrderCenterFragment currentFragment;
    private int orderType;

    Map<String, Fragment> fragments;

    public OrderCenterTitlePageAdapter(FragmentManager fm, Map<String, Integer> mapStr) {
        super(fm);
        this.fragmentManager = fm;
        fragments = new HashMap<>();
        if (!CollectionUtil.isEmpty(mapStr)) {
            datas.clear();
            Set<Map.Entry<String, Integer>> entries = mapStr.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                OrderCenterBean orderCenterBean = new OrderCenterBean();
                Map.Entry<String, Integer> next = iterator.next();
                orderCenterBean.setId(next.getValue());
                orderCenterBean.setTitle(next.getKey());
                datas.add(orderCenterBean);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position <= datas.size() - 1) {
            // No arguments are set here; instantiateItem fills them in for both freshly created
            // and reattached fragments.
            return new OrderCenterFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment found under a tag derived from getItemId, so tabs with
        // equal ids map to the same fragment. Example: with entries iterated as A to 3 and then B
        // to 5, position 0 gets type 3, and orderType is 0 until updateData sets it.
        OrderCenterFragment fragment = (OrderCenterFragment) super.instantiateItem(container, position);
        int type = datas.get(position).getId();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // Beyond the superclass's detach, the fragment is queued for full removal. The removal
        // takes effect once finishUpdate commits.
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (mCurTransaction != null) {
            // This runs after the superclass has committed its own transaction. The field is reset
            // so the next removal starts a new transaction.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getId();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }

    /**
     * The transaction started here remains open until finishUpdate commits it. The new orderType
     * reaches every page instantiated from now on.
     */
    public void updateData(Map<String, Integer> mapStr, int orderType) {

        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        if (!CollectionUtil.isEmpty(fragments)) {
            for (Map.Entry<String, Fragment> entry : fragments.entrySet()) {
                mCurTransaction.remove(entry.getValue());
            }
            fragments.clear();
        }


        datas.clear();
        this.orderType = orderType;
        if (!CollectionUtil.isEmpty(mapStr)) {

            Set<Map.Entry<String, Integer>> entries = mapStr.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                OrderCenterBean orderCenterBean = new OrderCenterBean();
                Map.Entry<String, Integer> next = iterator.next();
                orderCenterBean.setId(next.getValue());
                orderCenterBean.setTitle(next.getKey());
                datas.add(orderCenterBean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
     // Reporting every page as gone makes each notifyDataSetChanged tear down all pages and
     // recreate them with the current list.
     return POSITION_NONE;
    }
}
