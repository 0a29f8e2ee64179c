/*
 * Pages one ProductListFragment per mall category, each titled by category name, and remembers
 * which page's fragment is currently shown. The constructor copies the categories and builds
 * matching titles; a null or empty input gives no pages. Each fragment gets the category id as
 * "type", the category's both value, and the isWish flag as arguments.
 */
package com.obnotor.golf.shop.adpter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.shop.bean.MallCatBean;
import com.obnotor.golf.shop.fragment.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductListPageAdapter extends FragmentPagerAdapter {
    /**
     * Null until the pager first calls setPrimaryItem, so callers of getCurrentFragment must
     * handle null.
     */
    ProductListFragment currentFragment;

    List<String> titles = new ArrayList<>();
    List<MallCatBean> datas = new ArrayList<>();
    boolean isWish;

    public ProductListPageAdapter(FragmentManager fm, List<MallCatBean> dataf, boolean isWish) {
        super(fm);
        this.isWish = isWish;
        if (!CollectionUtil.isEmpty(dataf)) {
            datas.clear();
            datas.addAll(dataf);
            for (int i = 0; i < datas.size(); i++) {
                titles.add(dataf.get(i).getName());
            }

        }


    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of a fragment.
        if (position < 0 || (position) > datas.size() - 1) {
            return null;
        } else {
            Fragment fragment = new ProductListFragment();
            int type = datas.get(position).getCatId();
            String both = datas.get(position).getBoth();
            Bundle data = new Bundle();
            data.putInt("type", type);
            data.putString("both", both);
            data.putBoolean("isWish", isWish);
            fragment.setArguments(data);
            return fragment;
        }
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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the object from instantiateItem, which is a fragment made by getItem
        // here, so the cast to ProductListFragment holds.
        currentFragment= (ProductListFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public ProductListFragment getCurrentFragment() {
        return currentFragment;
    }
}
