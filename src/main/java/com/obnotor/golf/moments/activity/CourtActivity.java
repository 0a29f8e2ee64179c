/*
 * Shows a list screen backed by a ListView whose adapter renders the data list with the
 * item_court_list row layout. onCreate runs the parent setup, then the back-navigation setup, and
 * only then builds the adapter and attaches it.
 */
package com.obnotor.golf.moments.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.moments.bean.FunsBean;

import java.util.ArrayList;
import java.util.List;

public class CourtActivity extends ObnoTorActivity {
    @Override
    protected int attachLayoutRes() {
        // Layout resource for this screen, supplied to the ObnoTorActivity base through this
        // override.
        return R.layout.activity_court;
    }
    @BindView(R.id.lv_court)
    ListView lv_court;
    CommonlyAdapter courtAdapter;
    List<FunsBean> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
    }

    private void initData() {
        // The adapter gets the data list and this activity as context; convert is called with a
        // row helper, the item and its position.
        courtAdapter = new CommonlyAdapter<FunsBean>(data,this,R.layout.item_court_list) {
            @Override
            public void convert(ViewHolderHelper helper, FunsBean item, int position) {

            }
        };
        lv_court.setAdapter(courtAdapter);
    }
}
