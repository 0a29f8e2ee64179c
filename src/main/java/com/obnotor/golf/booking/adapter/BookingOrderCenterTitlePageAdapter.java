/*
 * Drives a ViewPager of booking order pages. getItem and getCount read the fragment list,
 * getPageTitle reads the title list at the same index, and getTabItemView builds a custom tab from
 * that title plus a count. Both lists are kept by reference, so the title list needs at least as
 * many entries as the fragment list. The context is used only to inflate tab views.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;

import java.util.List;

/**
 * 球位订单顶部切换: one page a title, and a tab view with the title and its count badge.
 */
public class BookingOrderCenterTitlePageAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public BookingOrderCenterTitlePageAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments alone. If the title list is shorter, getPageTitle
        // and getTabItemView throw IndexOutOfBoundsException for the extra pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The tab of the given page; the badge shows count and is hidden when it is empty or "0".
     */
    public View getTabItemView(int position, String count) {
        // Each call inflates a new view with no parent and keeps nothing between calls, so
        // changing a badge later means building and setting a new tab view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_booking_order_tab, null);
        TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
        TextView badge = (TextView) view.findViewById(R.id.tv_tab_badge);
        title.setText(titles.get(position));
        // For example, a count of null, "" or "0" hides the badge with GONE so it takes no space,
        // while "3" shows it with 3. " 0" and "00" are still shown, because only the exact text
        // "0" is hidden.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count);
        }
        return view;
    }
}
