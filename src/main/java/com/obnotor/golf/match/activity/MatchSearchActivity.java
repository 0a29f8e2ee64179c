/*
 * Lets the user filter a team list passed in as "teamListBeans" and return one team to the caller.
 * On each text change, searchBeans is rebuilt with the teams whose name contains the typed text
 * and handed to the adapter; empty text shows the full list again. When the adapter reports a team
 * through its OnDeleteView callback, the activity returns it with RESULT_OK under "MyTeamBean" and
 * finishes. The back icon finishes without a result.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.adapter.MatchTeamAdapter;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class MatchSearchActivity  extends ObnoTorActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.lv_otherTeam)
    NoScrollListView lvOtherTeam;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;

    MatchTeamAdapter lvOtherTeamAdapter;
    /**
     * This empty list is replaced in onCreate by the list taken from the Intent.
     */
    List<MatchTeamBean.TeamListBean> teamListBeans=new ArrayList<>();
    /**
     * One buffer is reused for every search and cleared at each text change.
     */
    List<MatchTeamBean.TeamListBean> searchBeans=new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the extra must hold a list of TeamListBean.
        teamListBeans= (List<MatchTeamBean.TeamListBean>) getIntent().getSerializableExtra("teamListBeans");
        lvOtherTeamAdapter = new MatchTeamAdapter(teamListBeans, MatchSearchActivity.this, R.layout.item_home_myteam, "other");
        lvOtherTeamAdapter.setDeleteView(new MatchTeamAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(MatchTeamBean.TeamListBean myTeamBean) {
                // Despite the callback's name, this path returns the chosen team to the caller.
                Intent intent = new Intent();
                intent.putExtra("MyTeamBean", myTeamBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        lvOtherTeam.setAdapter(lvOtherTeamAdapter);

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter teams whose name contains the entered text
                searchBeans.clear();
                // Empty input skips the filter and restores the full list.
                if (TextUtils.isEmpty(s.toString())) {
                    lvOtherTeamAdapter.updataList(teamListBeans);
                    lvOtherTeamAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < teamListBeans.size(); i++) {
                        // indexOf != -1 is a case-sensitive substring test: typing "Ea" matches
                        // "East Lake" but not "east lake".
                        if (teamListBeans.get(i).getTeamName().indexOf(s.toString()) != -1) {
                            searchBeans.add(teamListBeans.get(i));
                        }
                    }
                    lvOtherTeamAdapter.updataList(searchBeans);
                    lvOtherTeamAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * The activity finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.iv_common_back)
    public void onViewClicked() {
        finish();
    }
}
