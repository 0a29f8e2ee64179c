/*
 * Builds one WishListFragment page per entry of a title-to-type map, in the map's insertion order.
 * Each fragment gets the entry's integer under the "type" argument. Page titles are the map keys,
 * kept in a parallel list so a position index can find its key.
 */
package com.obnotor.golf.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.fragment.WishListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WishTabAdapter extends FragmentPagerAdapter {
    List<String> titles = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so titles.get(i) lines up with the i-th entry.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();
    public WishTabAdapter(FragmentManager fm, Map<String, Integer> datas) {
        super(fm);
        // With an empty map both collections stay empty and getCount returns 0.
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
        // Returns a fresh fragment for each valid index and null for any index outside 0 to size -
        // 1.
        if (i>=0&&i<=datas.size()-1) {
            Fragment fragment = new WishListFragment();
            // Looks up the type through the title at the same position, e.g. the second key's
            // value for i = 1.
            int type = datas.get(titles.get(i));
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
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
}
