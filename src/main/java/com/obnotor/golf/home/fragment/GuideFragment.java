/*
 * Shows a list of guide entries in a four-column grid that does not scroll on its own. newInstance
 * puts the list in the fragment's arguments under the key "list". init reads the list back, builds
 * a GuideAdapter with the item_home_guid layout, and attaches it through a MyGridLayoutManager
 * whose scrolling is turned off.
 */
package com.obnotor.golf.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.home.adapter.GuideAdapter;
import com.obnotor.golf.home.bean.FirstGuidBean;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.view.MyGridLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 * A simple {@link ObnoTorFragment} subclass.
 */
public class GuideFragment extends ObnoTorFragment {
    @BindView(R.id.grid_list)
    RecyclerView rVGride;
    private GuideAdapter gridAdapter = null;
    private List<HomeBaseBean> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_guid;
    }

    public GuideFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GuideFragment.
     */
    public static GuideFragment newInstance(List<FirstGuidBean> list) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException when the given List implementation is not
        // Serializable, and the elements must be serializable too once the arguments bundle is
        // saved.
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        super.init();
        Bundle bun = getArguments();
        // With no arguments, data stays null and the adapter is built with null.
        if (bun != null) {
            // The list is stored as FirstGuidBean items but read back as HomeBaseBean; because
            // generics are erased, this cast checks nothing when it runs.
            this.data = (List<HomeBaseBean>) bun.getSerializable("list");
        }
        gridAdapter = new GuideAdapter(getActivity(), R.layout.item_home_guid, data);
        // The 4 sets the column count, so for example eight entries fill two rows.
        MyGridLayoutManager mygridManage = new MyGridLayoutManager(getActivity(), 4);
        // With scrolling off, the grid does not scroll its own items.
        mygridManage.setScrollEnabled(false);
        rVGride.setLayoutManager(mygridManage);
        rVGride.setAdapter(gridAdapter);
    }
}
