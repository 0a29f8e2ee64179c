/*
 * Supplies a two-page pager of CityPickerFragment instances, passing each fragment its page index
 * as "type" together with the courseHome string given to the constructor.
 */
package com.obnotor.golf.course.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnotor.golf.course.fragment.CityPickerFragment;

/**
 * 城市选择器Tab适配器
 */
public class CityPickerTabAdapter extends FragmentPagerAdapter {

    private String courseHome;

    public CityPickerTabAdapter(FragmentManager fm,String courseHome1) {
        super(fm);
        courseHome = courseHome1;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call. FragmentPagerAdapter calls getItem only when no
        // fragment exists yet for that position, so the first page gets type 0 and the second type
        // 1.
        CityPickerFragment fragment = new CityPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putString("courseHome",courseHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }


}
