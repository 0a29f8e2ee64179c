/*
 * Hosts the work-area tabs in one frame and swaps in the fragment behind the tab the user taps.
 * initView picks the tab set from the identity extra, or else from the logged-in user's type:
 * identity "2" shows five labelled tabs, and any other value hides all but tab 1. initData gives
 * the two WorkFragment instances their coachType and userType arguments, builds the fragment array
 * whose indexes match the tab rows, and shows the starting tab. onClick and tabChange keep the
 * frame content and the highlighted title at the same index.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.fragment.CustomerFragment;
import com.obnotor.golf.mine.fragment.IncomeFragment;
import com.obnotor.golf.mine.fragment.TeacherManagerFragment;
import com.obnotor.golf.mine.fragment.WorkFragment;
import com.obnotor.golf.mine.manager.UserInfoManager;

public class WorkTabActivity extends ObnoTorActivity {
    int type;

    @BindViews({R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups, R.id.rl_income, R.id.rl_customer})
    RelativeLayout[] rlTitles;
    @BindViews({R.id.comments, R.id.direct_messages, R.id.group_chat, R.id.income_chat, R.id.customer_chat})
    TextView[] tvTitles;
    @BindView(R.id.ll_bg)
    LinearLayout llTitle;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;


    /**
     * One WorkFragment class serves two tabs; the two instances differ only by the coachType
     * argument set in initData.
     */
    WorkFragment paceFragment = new WorkFragment(), teachFragment = new WorkFragment();
    CustomerFragment customerFragment = new CustomerFragment();
    TeacherManagerFragment managerFragment = new TeacherManagerFragment();
    IncomeFragment incomeFragment = new IncomeFragment();
    /**
     * Index i is the fragment behind rlTitles[i] and tvTitles[i]: 0 teachFragment, 1
     * managerFragment, 2 paceFragment, 3 incomeFragment and 4 customerFragment.
     */
    Fragment[] fragment;
    String identity;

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
        type = TabUtils.COACH_PACE;
        identity = getIntent().getStringExtra("identity");
        llTitle.setBackground(null);
        // An empty or missing extra falls back to the logged-in user's type, which must then be
        // non-null for the equals check below.
        if (TextUtils.isEmpty(identity))
            identity = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserType();
        if (identity.equals("2")) {

            tvTitles[2].setText("陪打");
            tvTitles[0].setText("课程");
            tvTitles[1].setText("管理");
            tvTitles[3].setText("收入");
            tvTitles[4].setText("客户");
            rlTitles[3].setVisibility(View.VISIBLE);
            tvTitles[0].setVisibility(View.VISIBLE);
            tvTitles[2].setVisibility(View.VISIBLE);
            tvTitles[3].setVisibility(View.VISIBLE);
            rlTitles[4].setVisibility(View.VISIBLE);
            tvTitles[4].setVisibility(View.VISIBLE);
        } else {
            // Other identities hide rows 0, 2, 3 and 4, leaving row 1 as the only tab.
            tvTitles[0].setVisibility(View.GONE);
            rlTitles[0].setVisibility(View.GONE);
            tvTitles[1].setText("工单");
            tvTitles[2].setVisibility(View.GONE);
            rlTitles[2].setVisibility(View.GONE);
            tvTitles[4].setVisibility(View.GONE);
            rlTitles[4].setVisibility(View.GONE);
            tvTitles[3].setVisibility(View.GONE);
            rlTitles[3].setVisibility(View.GONE);
            type = TabUtils.CADDIE_WORK;
        }

        initData();
    }

    private void initData() {
        Bundle bundle = new Bundle();
        // Arguments are set before any transaction adds these fragments.
        bundle.putInt("coachType", TabUtils.COACH_PACE);
        bundle.putString("userType", identity);
        paceFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("coachType", TabUtils.COACH_TEACH);
        bundle1.putString("userType", identity);
        teachFragment.setArguments(bundle1);
        fragment = new Fragment[]{teachFragment, managerFragment, paceFragment, incomeFragment, customerFragment};
        // A non-coach sees only index 1, "工单", which shows the work orders of teachFragment. The
        // identity decides it, as CADDIE_WORK and COACH_PACE have the same value.
        int start = identity.equals("2") ? 0 : 1;
        if (start == 1)
            fragment[1] = teachFragment;
        // The first commit puts fragment[start] into the frame, and tabChange highlights the same
        // index.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fr_work, fragment[start]);
        transaction.commit();
        tabChange(start);
    }

    @OnClick({R.id.iv_common_back, R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups, R.id.rl_income, R.id.rl_customer})
    public void onClick(View view) {
        // i stays 0 unless a tab row was tapped, in which case it is that row's index and picks
        // the fragment shown; for a non-coach only row 1 is visible, so index 1 is the one
        // reached.
        int i = 0;
        switch (view.getId()) {
            case R.id.rl_comments:
                i = 0;
                tabChange(0);
                break;
            case R.id.rl_conversation:
                i = 1;
                tabChange(1);
                break;
            case R.id.rl_groups:
                i = 2;
                tabChange(2);
                break;
            case R.id.rl_income:
                i = 3;
                tabChange(3);
                break;
            case R.id.rl_customer:
                i = 4;
                tabChange(4);
                break;
            case R.id.iv_common_back:
                finish();
                break;
        }
        // replace swaps out whatever is in fr_work, so only one tab's fragment is attached at a
        // time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fr_work, fragment[i]).commit();
    }

    /**
     * position must be from 0 to 4, the size of tvTitles; every other title turns light grey and
     * the chosen one dark, so exactly one title is highlighted.
     */
    public void tabChange(int position) {
        for (int i = 0; i < tvTitles.length; i++) {
            if (i != position) {
                tvTitles[i].setTextColor(getResources().getColor(R.color.txt_light_gray));
            }
        }
        tvTitles[position].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }


}
