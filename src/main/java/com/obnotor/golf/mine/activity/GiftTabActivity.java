/*
 * Shows two tabs, labeled 电子卡 and 实体卡, over one container (fr_work) that holds a GiftFragment for
 * the chosen tab. Each fragment receives a different "coachType" argument. The Intent's "type"
 * extra picks the tab shown first. After that, each tab tap swaps the matching fragment into
 * fr_work and recolors the tab titles.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.fragment.GiftFragment;

public class GiftTabActivity extends ObnoTorActivity {

    @BindViews({R.id.rl_comments, R.id.rl_conversation})
    RelativeLayout[] rlTitles;
    @BindViews({R.id.comments, R.id.direct_messages})
    TextView[] tvTitles;
    @BindView(R.id.ll_bg)
    LinearLayout llTitle;

    /**
     * Index i holds the fragment for tab i: 0 is teachFragment and 1 is paceFragment. This order
     * must match the order of tvTitles and rlTitles.
     */
    Fragment[] fragment;
    GiftFragment paceFragment = new GiftFragment();
    GiftFragment teachFragment = new GiftFragment();

    int type;
    String identity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initGoBack();
        type = TabUtils.COACH_PACE;
        identity = getIntent().getStringExtra("identity");
        llTitle.setBackground(null);
        tvTitles[0].setText("电子卡");
        tvTitles[1].setText("实体卡");
        initData();
    }

    private void initData() {

        // Used directly as an index with default 0. Any value other than 0 or 1 makes fragment[i]
        // throw ArrayIndexOutOfBoundsException.
        int i = getIntent().getIntExtra("type", 0);

        Bundle paceBundle = new Bundle();
        paceBundle.putInt("coachType", 29);
        paceFragment.setArguments(paceBundle);
        Bundle teachBundle = new Bundle();
        teachBundle.putInt("coachType", 28);
        teachFragment.setArguments(teachBundle);

        // For example, type 1 shows paceFragment, which was given coachType 29, and highlights the
        // second title.
        fragment = new Fragment[]{teachFragment, paceFragment,};
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.replace(R.id.fr_work, fragment[i]);
        mTransaction.commit();
        tabChange(i);
    }

    @OnClick({R.id.rl_comments, R.id.rl_conversation, R.id.iv_common_back})
    public void onClick(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.rl_comments:
                i = 0;
                tabChange(i);
                break;
            case R.id.rl_conversation:
                i = 1;
                tabChange(i);
                break;
            case R.id.iv_common_back:
                this.finish();
                break;
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        // A tap on the tab that is already shown still replaces fr_work with the same fragment
        // instance.
        mTransaction.replace(R.id.fr_work, fragment[i]).commit();
    }

    /**
     * position must be a valid tvTitles index. Every other title turns txt_light_gray and the
     * chosen one turns colorPrimaryDark. With 2 titles and position 1, title 0 goes gray.
     */
    public void tabChange(int position) {
        for (int i = 0; i < tvTitles.length; i++) {

            if (i != position)
                tvTitles[i].setTextColor(getResources().getColor(R.color.txt_light_gray));

        }
        tvTitles[position].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_tab;
    }
}
