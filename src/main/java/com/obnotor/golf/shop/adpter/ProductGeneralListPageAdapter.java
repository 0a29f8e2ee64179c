/*
 * Pages one ProductGeneralListFragment per ShopBrandListBean entry, each titled with that entry's
 * name. The constructor copies the entries and builds a parallel title list, so titles and datas
 * keep the same length and order; a null or empty input gives zero pages. getItem builds each
 * fragment with the entry's cat_id as "type", plus the shared cost, plandId and isWish values, as
 * arguments.
 */
package com.obnotor.golf.shop.adpter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.fragment.ProductGeneralListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductGeneralListPageAdapter extends FragmentPagerAdapter {
    List<String> titles = new ArrayList<>();
    List<ShopBrandListBean> datas = new ArrayList<>();
    private FragmentManager fm;
    private String cost;
    private String plandId;
    boolean isWish;

    public ProductGeneralListPageAdapter(FragmentManager fm, List<ShopBrandListBean> dataf, String cost, String plandId, boolean isWish) {
        super(fm);
        this.fm = fm;
        this.isWish = isWish;
        this.plandId = plandId;
        this.cost = cost;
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
        // Out-of-range positions return null rather than throwing.
        if (position < 0 || (position) > datas.size() - 1) {
            return null;
        } else {
            // FragmentPagerAdapter calls getItem only for a page its fragment manager does not
            // already hold, so a fresh fragment is built just for such pages.
            Fragment fragment = new ProductGeneralListFragment();
            int type = datas.get(position).getCat_id();
            Bundle data = new Bundle();
            data.putInt("type", type);
            data.putString("cost", cost);
            data.putString("plandId", plandId);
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
        // There is no bounds check here; titles has an entry for every page index that getCount
        // allows.
        return titles.get(position);
    }


}
