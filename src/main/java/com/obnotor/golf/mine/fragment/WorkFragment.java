/*
 * Hosts a ViewPager of work tabs linked to a TabLayout, with the tab entries built by TabUtils
 * from the fragment arguments "coachType" and "userType". The root view is inflated once and kept
 * in a field. On later onCreateView calls it is detached from its old parent and returned again,
 * so initView and init run only after the first inflation.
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
import com.obnotor.golf.mine.adapter.WorkTabAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkFragment extends Fragment {

    View rootView;
    ViewPager momentVp;
    TabLayout circleHomeTl;
    /**
     * Replaced in init by the map TabUtils.getWorkTabTitle returns, which is then handed to the
     * adapter.
     */
    Map<String,TabUtils.TypeBean> datas=new LinkedHashMap<>();
    private WorkTabAdapter tableAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the cached view when the fragment's view is recreated, so the pager and tabs are
        // not built twice.
        if ( rootView == null) {
            rootView = inflater.inflate(R.layout.frag_work_tab, null);
            initView(rootView);
        } else {
            // A View can have only one parent, and returning it still attached to the previous
            // container would make the framework throw when it adds the view again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView(View view) {
        momentVp=(ViewPager) view.findViewById(R.id.vp_work);
        circleHomeTl=(TabLayout) view.findViewById(R.id.tl_work);
        init();
    }

    protected void init() {
        // Requires arguments to have been set; a missing "coachType" reads as 0 and a missing
        // "userType" as null.
        int coachType=getArguments().getInt("coachType");
        String userType=getArguments().getString("userType");
        datas= TabUtils.getWorkTabTitle(getActivity(),coachType,userType);
        tableAdapter=new WorkTabAdapter(getActivity().getSupportFragmentManager(),datas);
        momentVp.setAdapter(tableAdapter);
        circleHomeTl.setupWithViewPager(momentVp);
        circleHomeTl.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the indicator change runs on a later turn of the main thread, after
        // setupWithViewPager has created the tabs.
        circleHomeTl.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(circleHomeTl,DisplayUtil.dp2px(getActivity(), 3),DisplayUtil.dp2px(getActivity(), 3));
            }
        });
    }
}
