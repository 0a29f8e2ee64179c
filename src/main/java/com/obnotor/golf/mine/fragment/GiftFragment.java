/*
 * Hosts a tab strip over a ViewPager of gift pages. onCreateView inflates the layout once and
 * keeps it in rootView. initView finds the two views, and init builds the tabs from
 * TabUtils.getGiftTabTitle for the "coachType" argument. init then hands the tabs to
 * GiftTabAdapter, links the strip to the pager and, after layout, adjusts the tab indicator.
 */
package com.obnotor.golf.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.adapter.GiftTabAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class GiftFragment extends Fragment {


    ViewPager momentVp;
    TabLayout circleHomeTl;

    View rootView;

    private GiftTabAdapter tableAdapter;
    /**
     * init replaces this map with the one from TabUtils; tabs follow that map's iteration order.
     */
    Map<String, TabUtils.TypeBean> datas = new LinkedHashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_work_tab, null);
            initView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView(View rootView) {
        momentVp = (ViewPager) rootView.findViewById(R.id.vp_work);
        circleHomeTl = (TabLayout) rootView.findViewById(R.id.tl_work);
        init();
    }

    protected void init() {
        int coachType = getArguments().getInt("coachType");
        datas = TabUtils.getGiftTabTitle(getActivity(), coachType);
        // The adapter is given the activity's fragment manager, not this fragment's child manager.
        tableAdapter = new GiftTabAdapter(getActivity().getSupportFragmentManager(), datas);

        momentVp.setAdapter(tableAdapter);
        circleHomeTl.setupWithViewPager(momentVp);
        // MODE_FIXED spreads all tabs across the width with no scrolling.
        circleHomeTl.setTabMode(TabLayout.MODE_FIXED);

        // Posted so it runs after the tab strip has been laid out; both 3 dp values are converted
        // to pixels for the screen density.
        circleHomeTl.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(circleHomeTl, DisplayUtil.dp2px(getActivity(), 3), DisplayUtil.dp2px(getActivity(), 3));
            }
        });

    }


}
