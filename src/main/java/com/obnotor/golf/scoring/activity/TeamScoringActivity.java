/*
 * Lets the user pick team golfers for a scoring session and hands the picks back to the caller.
 * The caller passes its current PersonnelBean list under "resultDate". When the team list arrives
 * through getTeamGolfers, golfers already in that list with identity "0" are shown ticked. Each
 * tap on a row toggles both the row's flag and that golfer's entry in the list. Confirming returns
 * the edited list under the same key with RESULT_OK.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.TeamScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.bean.TeamBean;
import com.obnotor.golf.scoring.presenter.impl.TeamScoringImpl;
import com.obnotor.golf.scoring.presenter.view.TeamScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择球队球员
 */
public class TeamScoringActivity extends ObnoTorActivity<TeamScoringView, TeamScoringImpl> implements TeamScoringView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    TeamScoringAdapter teamScoringAdapter;
    /**
     * Rows shown by the adapter, which is built over this instance, so getTeamGolfers refills it
     * in place.
     */
    List<TeamBean> hotBeans = new ArrayList<>();
    /**
     * Replaced in onCreate by the caller's list, so entries of other identities pass through
     * untouched and are returned.
     */
    List<PersonnelBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 透明状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The status bar is translucent, so the title bar is padded down by the platform status
        // bar height to keep it clear.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, dimensionPixelSize, 0, 0);
        presenter.getTeamGolfers();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        teamScoringAdapter = new TeamScoringAdapter(this, R.layout.item_team_scoring, hotBeans);
        rvPersonnel.setAdapter(teamScoringAdapter);
        list = (List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");
        teamScoringAdapter.setOnClickView((position) -> {
            // Deselect: clears the flag and drops the golfer's identity "0" entries, matched by
            // userId.
            if (hotBeans.get(position).isBooPrivacy()) {
                hotBeans.get(position).setBooPrivacy(false);
                for (int i = 0; i < list.size(); i++) {
                    if ((list.get(i).getIdentity().equals("0")) && (list.get(i).getUserId().equals(hotBeans.get(position).getUserId()))) {
                        list.remove(i);
                    }
                }
            } else {
                // Select: appends an entry built from the golfer's ids, name and portrait, with
                // identity and rule both "0", so a later getTeamGolfers pass ticks this row again.
                hotBeans.get(position).setBooPrivacy(true);
                PersonnelBean personnelBean = new PersonnelBean();
                personnelBean.setIdentity("0");
                personnelBean.setRule("0");
                personnelBean.setUserId(hotBeans.get(position).getUserId());
                personnelBean.setGolfersId(hotBeans.get(position).getGolfersId());
                personnelBean.setName(hotBeans.get(position).getRealname());
                personnelBean.setUrl(hotBeans.get(position).getHeadPortraitUrl());
                list.add(personnelBean);
            }
            teamScoringAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getTeamGolfers(List<TeamBean> hotBeans) {
        // Clear plus addAll keeps the list object the adapter holds, and addAll copies references,
        // so the flags set below show in the adapter.
        this.hotBeans.clear();
        this.hotBeans.addAll(hotBeans);
        // Example: a passed entry with identity "0" and userId "7" ticks the golfer whose userId
        // is "7"; entries of other identities never tick a row.
        for (int i = 0; i < hotBeans.size(); i++) {
            for (int i1 = 0; i1 < list.size(); i1++) {
                if (list.get(i1).getIdentity().equals("0") && list.get(i1).getUserId().equals(hotBeans.get(i).getUserId())) {
                    hotBeans.get(i).setBooPrivacy(true);
                }
            }
        }
        teamScoringAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // An empty selection is refused with a toast, and the screen stays open.
                if (list.size() == 0) {
                    toast("请选择球队球员");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_team;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TeamScoringImpl();
    }
}
