/*
 * Pages MineListFragment instances over an ordered title-to-TypeBean map. getItem looks up the
 * TypeBean for the title at position i and passes its type as coachType and its value as
 * orderState. Page titles mirror the map keys in insertion order. Page lifecycle comes from
 * FragmentStatePagerAdapter, with isViewFromObject overridden to compare against the fragment's
 * root view.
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
import com.obnotor.golf.mine.fragment.MineListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkTabAdapter extends FragmentStatePagerAdapter {

    List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager = null;
    private FragmentTransaction mCurTransaction = null;
    /**
     * Insertion order must match titles, since every lookup goes through titles.get(i).
     */
    Map<String, TabUtils.TypeBean> datas = new LinkedHashMap<>();

    Map<String, Fragment> fragments = new HashMap<>();

    public WorkTabAdapter(FragmentManager fm, Map<String, TabUtils.TypeBean> datas) {
        super(fm);
        fragmentManager=fm;
        // An empty map leaves no pages, so getCount returns 0.
        if(!CollectionUtil.isEmpty(datas)){
            this.datas.clear();
            this.datas.putAll(datas);
            for (String s : datas.keySet()) {
                titles.add(s);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        if (i>=0&&i<=datas.size()-1) {
            Fragment fragment = new MineListFragment();
            // A TypeBean with type 2 and value 3 yields the arguments coachType=2 and
            // orderState=3.
            int type = datas.get(titles.get(i)).getType();
            int value = datas.get(titles.get(i)).getValue();
            Bundle bundle = new Bundle();
            bundle.putInt("coachType", type);
            bundle.putInt("orderState", value);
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
        // A position outside the titles list throws IndexOutOfBoundsException from ArrayList.
        return titles.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view belongs to a page only when it is that fragment's root view.
        return view == ((Fragment) object).getView();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
          Fragment fragment = (Fragment)object;
    }



}
