/*
 * Reuses the parent moments fragment's header and pager and swaps in the newer tab set. Its init
 * hook runs the parent setup, installs a new tab adapter and selects the first tab.
 */
package com.obnotor.golf.moments.fragment;

import android.support.design.widget.TabLayout;

import com.obnotor.golf.moments.MomentsUtil;
import com.obnotor.golf.moments.adapter.MomentsNewTableAdapter;

/**
 * 首页的"圈子"标签：与MomentsFragment同样的头部（聊天、发布、未读），
 * 标签换成新版（精选、最新、附近、活跃、好友、关注），每页是一个CircleNewFragment
 */
public class MomentsNewFragment extends MomentsFragment {

    @Override
    protected void init() {
        super.init();
        // The adapter is set after the parent's init, so it is the one the pager finally keeps;
        // each tab title from the helper becomes one page.
        momentVp.setAdapter(new MomentsNewTableAdapter(getChildFragmentManager(),
                MomentsUtil.getMomentsNewTabTitle(activity)));
        // Selects the first tab explicitly, so the pager always opens there after the adapter
        // swap.
        momentVp.setCurrentItem(0);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll sideways,
        // so many tabs are not squeezed to fit the screen.
        circleHomeTl.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
