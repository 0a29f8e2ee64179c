/*
 * Hosts a tabbed store browser. onCreate calls initGoBack and then initData. initData gets an
 * ordered title map from TabUtils, hands it to BusinessTitlePageAdapter as the ViewPager's page
 * source, and links the TabLayout to that pager so the tabs follow the pages. Tapping the search
 * box opens SearchActivity in shop-search mode and passes keyWords along.
 */
package com.obnotor.golf.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.business.adpter.BusinessTitlePageAdapter;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.mine.TabUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BusinessStoreActivity extends ObnoTorActivity {
    @BindView(R.id.tb_business)
    TabLayout mTablayout;
    @BindView(R.id.vp_business)
    ViewPager businessVp;
    @BindView(R.id.tv_searchView)
     TextView tvSearch;
    /**
     * LinkedHashMap keeps insertion order, so the tab order matches the map order; initData
     * replaces this instance with the map TabUtils returns.
     */
    Map<String, Integer> mBusinessData = new LinkedHashMap<>();
    BusinessTitlePageAdapter businessTitlePageAdapter;
    String keyWords;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // initData dereferences the bound mTablayout and businessVp, so it must come after the
        // step that fills them; calling it earlier would throw NullPointerException.
        initData();
    }

    public void initData() {
        mBusinessData= TabUtils.getBusinessTitle(activity);
        businessTitlePageAdapter=new BusinessTitlePageAdapter(getSupportFragmentManager(),mBusinessData);
        businessVp.setAdapter(businessTitlePageAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter has to be
        // attached first, as on the line above.
        mTablayout.setupWithViewPager(businessVp);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The indicator change is posted so it runs after the TabLayout has been laid out; both
        // values are 3dp converted to pixels for this screen's density.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(mTablayout, DisplayUtil.dp2px(activity, 3), DisplayUtil.dp2px(activity, 3));
            }
        });
    }

    @OnClick(R.id.tv_searchView)
    public void onClick(View view){
        // The type extra HomeUtil.SEARCH_SHOP tells SearchActivity which kind of search to run,
        // and keyWords travels under the "keywords" key.
        startActivity(new Intent(activity,SearchActivity.class).putExtra("keywords",keyWords).putExtra("type", HomeUtil.SEARCH_SHOP));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
