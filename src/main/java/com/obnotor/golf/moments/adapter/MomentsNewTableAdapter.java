/*
 * Builds ViewPager pages from a map of tab title to type code. Each page is a new
 * CircleNewFragment that receives its code as the "type" argument, and the map key becomes the tab
 * label. The map is copied into a LinkedHashMap and its keys are read in the same pass, so titles
 * and datas line up by position.
 */
package com.obnotor.golf.moments.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.moments.fragment.CircleNewFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description:朋友圈类别
 */
public class MomentsNewTableAdapter extends FragmentStatePagerAdapter {
    /**
     * Entry i is the label of page i; the list is filled only by the constructor.
     */
    List<String> titles = new ArrayList<String>();
    Map<String, Integer> datas = new LinkedHashMap<String, Integer>();

    public MomentsNewTableAdapter(FragmentManager fragmentManager, Map<String, Integer> list) {
        super(fragmentManager);
        // A null or empty map yields zero pages.
        if (!CollectionUtil.isEmpty(list)) {
            datas.clear();
            datas.putAll(list);
            Set<String> set = list.keySet();
            for (String o : set) {
                titles.add(o);
            }
        }

    }

    /**
     * This empty override discards saved page states, so after a restore every page is built again
     * from its arguments.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    public Fragment getItem(int position) {
        // Positions outside 0..size-1 return null.
        if (position >= 0 && position <= datas.size() - 1) {
            Fragment fragment = new CircleNewFragment();
            // A null type value in the map throws NullPointerException when it is unboxed.
            int type = datas.get(titles.get(position));
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    public int getCount() {
        return datas.size();
    }

    //获得标题
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
