/*
 * Hosts the CircleFragment feed inside a generic work layout. It switches from the bar_title
 * header to the common title bar and sets the title. It then passes type 0 in the fragment's
 * arguments and places the fragment into the fr_work container with a replace transaction.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.moments.fragment.CircleFragment;

public class NearbyActivity extends ObnoTorActivity {
    @BindViews({R.id.bar_title, R.id.rl_common_title})
    LinearLayout[] titles;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_work;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        initGoBack();
        settitle("圈子动态");
        // Index order follows the @BindViews list: index 0 is bar_title, which is hidden, and
        // index 1 is rl_common_title, which is shown.
        titles[0].setVisibility(View.GONE);
        titles[1].setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        Fragment mineorderFragment = new CircleFragment();
        mineorderFragment.setArguments(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // Using replace rather than add means the container ends up holding only this fragment.
        fm.replace(R.id.fr_work, mineorderFragment);
        fm.commit();
    }
}
