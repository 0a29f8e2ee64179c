/*
 * Builds the coupon tabs for a ViewPager from a map of tab titles to type ids, creating one
 * TicketFragment per tab. Each fragment receives its tab's type id plus the sendId and
 * conponsVisible values given to the constructor, so all tabs share those two values. The
 * constructor fills the tab list in the map's iteration order, and setDatas can replace it later.
 */
package com.obnotor.golf.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.bean.OrderCenterBean;
import com.obnotor.golf.mine.fragment.TicketFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：优惠劵详情全部,立即使用,已过期,已使用tab切换页
 */

public class TicketTitlePageAdapter extends FragmentPagerAdapter {

    private String sendId;
    private List<OrderCenterBean> datas = new ArrayList<>();

    /**
     * Starts at 0, but the constructor always overwrites it with conponsVisible.
     */
    private int mConponsVisible=0;
    public TicketTitlePageAdapter(FragmentManager fm, Map<String, Integer> datas, String sendId,int conponsVisible) {
        super(fm);
        this.sendId = sendId;
        this.mConponsVisible=conponsVisible;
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
        // Example: with three tabs, positions 0 to 2 each get a new fragment carrying that tab's
        // id under "type".
        if (position >= 0 && position <= datas.size() - 1) {
            TicketFragment ticketFragment = new TicketFragment();
            int type = datas.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("sendId", sendId);
            bundle.putInt("conponsVisible", mConponsVisible);
            ticketFragment.setArguments(bundle);
            ticketFragment.setArguments(bundle);
            return ticketFragment;
        }
        return null;
    }

    public void setDatas(List<OrderCenterBean> datas) {
        // Entries are copied into the adapter's own list, so later changes to the passed list are
        // not seen; notifyDataSetChanged makes the pager re-read the count and titles.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }

}
