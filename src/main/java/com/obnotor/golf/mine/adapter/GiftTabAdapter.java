/*
 * Turns an ordered map of tab titles to type beans into the pages of a state-saving fragment
 * pager. The constructor copies the map and records its keys, in the same iteration order, as
 * titles. A page position therefore selects both its title and its bean. Each page is a new list
 * fragment whose arguments carry that bean's type and value.
 */
package com.obnotor.golf.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.fragment.GiftListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftTabAdapter extends FragmentStatePagerAdapter {
    List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager = null;
    private FragmentTransaction mCurTransaction = null;
    Map<String, TabUtils.TypeBean> datas = new LinkedHashMap<>();
    Map<String, Fragment> fragments = new HashMap<>();

    public GiftTabAdapter(FragmentManager fragmentManager, Map<String, TabUtils.TypeBean> datas) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        if (!CollectionUtil.isEmpty(datas)) {
            this.datas.clear();
            this.datas.putAll(datas);
            for (String key : datas.keySet()) {
                titles.add(key);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..size-1 yield null. For example, with three tabs, position 2 reads
        // the third key's bean and passes its type as coachType and its value as orderState.
        if (position >= 0 && position <= datas.size() - 1) {
            Fragment fragment = new GiftListFragment();
            int coachType=datas.get(titles.get(position)).getType();
            int orderState= datas.get(titles.get(position)).getValue();
            Bundle bundle = new Bundle();
            bundle.putInt("coachType", coachType);
            bundle.putInt("orderState", orderState);
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A view belongs to a page only when it is that fragment's own root view.
        return view == ((Fragment) o).getView();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        super.destroyItem(container, position, fragment);
    }

}
