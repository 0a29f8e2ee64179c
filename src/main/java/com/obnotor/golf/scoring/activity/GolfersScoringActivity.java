/*
 * Builds the set of golfers chosen for scoring and hands it back to the calling screen. `list`
 * holds the chosen players, shown in a horizontal strip. `listBean` holds the players loaded by
 * the presenter, shown in a vertical list where the booPrivacy flag marks rows that are already
 * chosen. Tapping either list keeps the two in step, and the five pick buttons open other screens
 * whose results replace or extend `list`. After each return the flags are re-marked and the
 * presenter reloads `listBean`.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obnotor.golf.scoring.adapter.GolfersListScoringAdapter;
import com.obnotor.golf.scoring.adapter.GolfersScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.presenter.impl.GolfersScoringImpl;
import com.obnotor.golf.scoring.presenter.view.GolfersScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GolfersScoringActivity extends ObnoTorActivity<GolfersScoringView, GolfersScoringImpl> implements GolfersScoringView {
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.rv_personnel_often)
    RecyclerView rvPersonnelOften;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    GolfersScoringAdapter golfersScoringAdapter;
    GolfersListScoringAdapter golfersListScoringAdapter;
    /**
     * Replaced in onCreate by the list passed in as "resultDate"; that same instance backs the
     * strip adapter and is what confirm returns.
     */
    List<PersonnelBean> list = new ArrayList<>();
    /**
     * This instance is given to the lower adapter, so it is refilled with clear/addAll and never
     * reassigned; reassigning it would leave the adapter showing a stale list.
     */
    List<PersonnelBean> listBean = new ArrayList<>();

    /**
     * Request codes let onActivityResult tell apart which picker screen is returning.
     */
    private static final int REQ_CODE_GOLFERS_TO_FICTITIOUS = 4373;
    private static final int REQ_CODE_GOLFERS_TO_MAILLIST = 4374;
    private static final int REQ_CODE_GOLFERS_TO_TEAM = 4375;
    private static final int REQ_CODE_GOLFERS_TO_WECHAT = 4376;
    private static final int REQ_CODE_GOLFERS_TO_PEOPLE = 4400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so both window calls
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        // Reads the platform's status bar height and pads the title by that amount, so the title
        // is not drawn under the translucent status bar.
        int height = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, height, 0, 0);

        // Results come back through getGolfers(List), which fills listBean and marks rows already
        // present in list.
        presenter.getGolfers();

        //设置add challenger的列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonnel.setLayoutManager(layoutManager);

        // The strip adapter below is built on this exact instance, so later add and remove calls
        // on list appear after a notifyDataSetChanged.
        list = (List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");
        golfersScoringAdapter = new GolfersScoringAdapter(this, R.layout.item_golfers_scoring, list);
        rvPersonnel.setAdapter(golfersScoringAdapter);
        // A tap on a chosen player clears the flag on every matching lower-list row: either the
        // same object (added by the lower-list toggle) or a row with equal identity and real name.
        golfersScoringAdapter.setOnClickView(new GolfersScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean p, int position) {
                for (int i = 0; i < listBean.size(); i++) {
                    if (p == listBean.get(i)) {
                        listBean.get(i).setBooPrivacy(false);
                        golfersListScoringAdapter.notifyDataSetChanged();
                        golfersScoringAdapter.notifyDataSetChanged();
                    }
                    if (p.getIdentity().equals(listBean.get(i).getIdentity())) {
                        if (p.getRealname().equals(listBean.get(i).getRealname())) {
                            listBean.get(i).setBooPrivacy(false);
                            golfersListScoringAdapter.notifyDataSetChanged();
                            golfersScoringAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // Passes the caller's "type" extra through to the strip adapter.
        golfersScoringAdapter.getType(getIntent().getStringExtra("type"));

        LinearLayoutManager layoutManagerOften = new LinearLayoutManager(this);
        rvPersonnelOften.setLayoutManager(layoutManagerOften);
        golfersListScoringAdapter = new GolfersListScoringAdapter(this, R.layout.item_golfers_list_scoring, listBean);
        rvPersonnelOften.setAdapter(golfersListScoringAdapter);
        // Toggles a row: a flagged row is unflagged and every entry in list with the same identity
        // and real name is removed, while an unflagged row is flagged and appended to list.
        golfersListScoringAdapter.setOnClickView(new GolfersListScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean p, int position) {
                //比较是否有重复的选手
                if (p.isBooPrivacy()) {
                    listBean.get(position).setBooPrivacy(false);
                    // Walks backwards so removing index i does not shift the entries still to be
                    // checked; with three entries, removing index 2 leaves indexes 1 and 0 where
                    // they were.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getIdentity().equals(listBean.get(position).getIdentity())) {
                            if (list.get(i).getRealname().equals(listBean.get(position).getRealname())) {
                                list.remove(i);
                            }
                        }
                    }

                } else {
                    listBean.get(position).setBooPrivacy(true);
                    // Adds the row object itself, so the strip and the lower list share that
                    // instance and the reference check in the strip handler can match it.
                    list.add(p);
                }
                // Both adapters are refreshed because the flag and list may both have changed.
                golfersListScoringAdapter.notifyDataSetChanged();
                golfersScoringAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_golfers_scoring;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GolfersScoringImpl();
    }

    /**
     * Handles the back, confirm and search buttons and the four picker rows.
     */
    @OnClick({R.id.ll_fictitious, R.id.ll_maillist, R.id.ll_team, R.id.ll_qrcode, R.id.ll_back, R.id.tv_confirm, R.id.ce_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // The cast relies on list's runtime type being serializable, as ArrayList is.
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ce_search:
                hideSoftKeyboard();
                // The search screen gets the current selection and returns a full replacement
                // list.
                startActivityForResult(new Intent(this, ScoringPeopleActivity.class).putExtra("resultDate", (Serializable) list), REQ_CODE_GOLFERS_TO_PEOPLE);
                break;
            case R.id.ll_fictitious:
                // This picker gets no current selection, and its result is appended to list rather
                // than replacing it.
                startActivityForResult(new Intent(this, FictitiousSroringActivity.class), REQ_CODE_GOLFERS_TO_FICTITIOUS);
                break;
            case R.id.ll_maillist:
                startActivityForResult(new Intent(this, MaillistScoringActivity.class).putExtra("resultDate", (Serializable) list), REQ_CODE_GOLFERS_TO_MAILLIST);
                break;
            case R.id.ll_team:
                startActivityForResult(new Intent(this, TeamScoringActivity.class).putExtra("resultDate", (Serializable) list), REQ_CODE_GOLFERS_TO_TEAM);
                break;
            case R.id.ll_qrcode:
                startActivityForResult(new Intent(this, WeChatScoringActivity.class).putExtra("resultDate", (Serializable) list), REQ_CODE_GOLFERS_TO_WECHAT);
                break;
        }
    }

    /**
     * Presenter callback that refills listBean and flags rows already chosen. Rows with identity
     * "0" match a chosen player by userId, all others by real name, and both also need equal
     * identity. For example, a chosen {identity "0", userId "7"} flags a result {identity "0",
     * userId "7"}. Flags are set on the result objects, which are the same references just added
     * to listBean. Rows with a null identity are never flagged.
     */
    @Override
    public void getGolfers(List<PersonnelBean> results) {
        listBean.clear();
        listBean.addAll(results);

        for (int i = 0; i < results.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (results.get(i).getIdentity() != null) {
                    if (results.get(i).getIdentity().equals("0")) {
                        if (list.get(j).getUserId().equals(results.get(i).getUserId())) {
                            if (list.get(j).getIdentity().equals(results.get(i).getIdentity())) {
                                results.get(i).setBooPrivacy(true);
                            }
                        }
                    } else {
                        if (list.get(j).getRealname().equals(results.get(i).getRealname())) {
                            if (list.get(j).getIdentity().equals(results.get(i).getIdentity())) {
                                results.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
            }
        }
        golfersListScoringAdapter.notifyDataSetChanged();
    }

    /**
     * The fictitious picker appends to list, while every other picker replaces it. Each branch
     * then flags listBean rows whose real name and identity match a chosen player. Flags are only
     * ever set here, never cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_GOLFERS_TO_FICTITIOUS && resultCode == RESULT_OK && data != null) {
            list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int i = 0; i < listBean.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getRealname().equals(listBean.get(i).getRealname())) {
                        if (list.get(j).getIdentity().equals(listBean.get(i).getIdentity())) {
                            listBean.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
            golfersScoringAdapter.notifyDataSetChanged();
            golfersListScoringAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_CODE_GOLFERS_TO_MAILLIST && resultCode == RESULT_OK && data != null) {
            list.clear();
            list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int i = 0; i < listBean.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getRealname().equals(listBean.get(i).getRealname())) {
                        if (list.get(j).getIdentity().equals(listBean.get(i).getIdentity())) {
                            listBean.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
            golfersScoringAdapter.notifyDataSetChanged();
            golfersListScoringAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_CODE_GOLFERS_TO_TEAM && resultCode == RESULT_OK && data != null) {
            list.clear();
            list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int i = 0; i < listBean.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getRealname().equals(listBean.get(i).getRealname())) {
                        if (list.get(j).getIdentity().equals(listBean.get(i).getIdentity())) {
                            listBean.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
            golfersScoringAdapter.notifyDataSetChanged();
            golfersListScoringAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_CODE_GOLFERS_TO_WECHAT && resultCode == RESULT_OK && data != null) {
            list.clear();
            list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int i = 0; i < listBean.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getRealname().equals(listBean.get(i).getRealname())) {
                        if (list.get(j).getIdentity().equals(listBean.get(i).getIdentity())) {
                            listBean.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
            golfersScoringAdapter.notifyDataSetChanged();
            golfersListScoringAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_CODE_GOLFERS_TO_PEOPLE && resultCode == RESULT_OK && data != null) {
            list.clear();
            list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int i = 0; i < listBean.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getRealname().equals(listBean.get(i).getRealname())) {
                        if (list.get(j).getIdentity().equals(listBean.get(i).getIdentity())) {
                            listBean.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
            golfersScoringAdapter.notifyDataSetChanged();
            golfersListScoringAdapter.notifyDataSetChanged();
        }
        // Runs for every request, including cancelled ones, so listBean is reloaded and its flags
        // recomputed from list by getGolfers.
        presenter.getGolfers();
    }
}
