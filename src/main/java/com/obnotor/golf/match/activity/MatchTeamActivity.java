/*
 * Lists the teams of a match in two lists and returns the one the user picks to the screen that
 * opened it. onCreate asks the presenter for teams by matchId, and onListSuc splits the reply by
 * whether a team has a userId: teams with one go to the "our" list, the rest to the "other" list.
 * A pick in either list, or a pick passed back from the search screen, is returned as "MyTeamBean"
 * with RESULT_OK, and the screen closes.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.adapter.MatchTeamAdapter;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.match.presenter.impl.MatchTeamPresenterImpl;
import com.obnotor.golf.match.view.MatchTeamView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchTeamActivity extends ObnoTorActivity<MatchTeamView, MatchTeamPresenterImpl> implements MatchTeamView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.lv_myTeam)
    NoScrollListView lvMyTeam;
    @BindView(R.id.lv_otherTeam)
    NoScrollListView lvOtherTeam;
    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    private static final int SELECT_INTENT = 0x3003;
    MatchTeamAdapter lvMyTeamAdapter;
    MatchTeamAdapter lvOtherTeamAdapter;
    /**
     * Holds the full team list last received, which the search screen is given to search through.
     */
    List<MatchTeamBean.TeamListBean> teamListBeans = new ArrayList<>();
    List<MatchTeamBean.TeamListBean> YESTeam = new ArrayList<>();
    List<MatchTeamBean.TeamListBean> NOTeam = new ArrayList<>();
    TeamBean teamBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag is set before super.onCreate, and the title is then padded down by the
        // status bar height so it does not sit under the now translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // onListSuc uses the adapters built below, so the reply must arrive after onCreate
        // finishes.
        presenter.applyMessage(getIntent().getStringExtra("matchId"));
        teamBean = new TeamBean();
        lvMyTeamAdapter = new MatchTeamAdapter(YESTeam, this, R.layout.item_home_myteam,"our");
        lvOtherTeamAdapter = new MatchTeamAdapter(NOTeam, this, R.layout.item_home_myteam,"other");
        // Both lists' callbacks do the same thing: return the chosen team and close.
        lvMyTeamAdapter.setDeleteView(new MatchTeamAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(MatchTeamBean.TeamListBean teamListBean) {
                Intent intent = new Intent();
                intent.putExtra("MyTeamBean", teamListBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        lvOtherTeamAdapter.setDeleteView(new MatchTeamAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(MatchTeamBean.TeamListBean teamListBean) {
                Intent intent = new Intent();
                intent.putExtra("MyTeamBean", teamListBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_team;
    }

    @Override
    protected void createPresenter() {
        this.presenter = new MatchTeamPresenterImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.ce_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ce_search:
                // The keyboard is hidden before the search screen opens.
                hideSoftKeyboard();
                Intent intent = new Intent(this, MatchSearchActivity.class);
                intent.putExtra("teamListBeans", (Serializable) teamListBeans);
                startActivityForResult(intent, SELECT_INTENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data is passed on; otherwise this screen stays open.
        if (requestCode == SELECT_INTENT && resultCode == RESULT_OK && data != null) {
            MatchTeamBean.TeamListBean teamListBean = (MatchTeamBean.TeamListBean) data.getSerializableExtra("MyTeamBean");
            Intent intent = new Intent();
            intent.putExtra("MyTeamBean", teamListBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onListSuc(MatchTeamBean matchTeamBean) {
        teamListBeans.clear();
        // The clear acts on the previous list, and the field then points at the server's list,
        // which is what the search screen receives.
        teamListBeans = matchTeamBean.getTeamList();
        YESTeam.clear();
        NOTeam.clear();
        for (int i = 0; i < matchTeamBean.getTeamList().size(); i++) {
            // A non-null userId puts the team in the "our" list; null puts it in the "other" list.
            if (matchTeamBean.getTeamList().get(i).getUserId() != null) {
                YESTeam.add(matchTeamBean.getTeamList().get(i));
            } else {
                NOTeam.add(matchTeamBean.getTeamList().get(i));
            }
        }
        lvMyTeamAdapter.updataList(YESTeam);
        // The adapter is set again on each reply, after its list has been updated.
        lvMyTeam.setAdapter(lvMyTeamAdapter);
        lvMyTeamAdapter.notifyDataSetChanged();

        lvOtherTeamAdapter.updataList(NOTeam);
        lvOtherTeam.setAdapter(lvOtherTeamAdapter);
        lvOtherTeamAdapter.notifyDataSetChanged();

    }
}
