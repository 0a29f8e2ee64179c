/*
 * Supplies pager tabs from a title-to-type map, creating a new CircleFragment for each position
 * with its code stored under "type" and using the key as the tab title. Keys are copied in the
 * map's iteration order, so each label's index matches its page index.
 */
package com.obnotor.golf.moments.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.moments.fragment.CircleFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MomentsTableAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the page labels by position and is filled once, in the constructor.
     */
    List<String> titles = new ArrayList<String>();
    Map<String, Integer> datas = new LinkedHashMap<String, Integer>();

    public MomentsTableAdapter(FragmentManager fragmentManager, Map<String, Integer> list) {
        super(fragmentManager);
        // With a null or empty map, getCount returns 0.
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
     * Ignoring the saved state means pages are recreated fresh from their arguments.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    public Fragment getItem(int position) {
        // Any other position returns null instead of a fragment.
        if (position >= 0 && position <= datas.size() - 1) {
            Fragment fragment = new CircleFragment();
            // Unboxing throws NullPointerException if the key maps to null.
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
