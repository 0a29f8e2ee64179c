/*
 * Shows a list of game types for a scoring session and, when one is tapped, checks the player
 * count from the launching Intent before opening a setup screen for that game. The presenter loads
 * the list with a filter code ("2", "3" or "4") on create and on each tab tap, then calls back
 * getGameListForUser, which refills the playList that the adapter displays. A game numbered "2"
 * opens PlayInstallActivity, while "3" or "4" opens RuleScoringActivity unless the launching
 * "type" is "1". Both are started for result, and a RESULT_OK reply with data closes this screen
 * as well.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.PlayScoringAdapter;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.presenter.impl.CommonlyUsedImpl;
import com.obnotor.golf.scoring.presenter.view.CommonlyUsedView;

import java.util.ArrayList;
import java.util.List;

public class CommonlyUsedActivity extends ObnoTorActivity<CommonlyUsedView, CommonlyUsedImpl>
        implements CommonlyUsedView {
    /**
     * The adapter is given this exact list instance at construction, so it is refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<PlayScoringBean> playList = new ArrayList<>();
    PlayScoringAdapter playScoringAdapter;

    /**
     * One request code covers both setup screens, so onActivityResult treats a result from either
     * of them the same way.
     */
    private static final int REQ_CODE_PLAY_FINISH = 0x9989;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_play;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CommonlyUsedImpl();
    }

    /**
     * requestWindowFeature only works before content is added, so the title and status bar flags
     * come before super.onCreate; bound views such as rlCommonTitle are only touched after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Reads the platform status_bar_height dimension and pads the title bar by that amount so
        // it sits below the translucent status bar; if the identifier is not found, getIdentifier
        // returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources()
                .getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // The first load uses code "2", the same code the tv_left tab requests.
        presenter.getGameListForUser("2");

        LinearLayoutManager layoutManager = new LinearLayoutManager(CommonlyUsedActivity.this);
        rvPersonnel.setLayoutManager(layoutManager);
        playScoringAdapter = new PlayScoringAdapter(this, R.layout.item_play_scoring, playList);
        rvPersonnel.setAdapter(playScoringAdapter);


        playScoringAdapter.setOnClickView(new PlayScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PlayScoringBean playScoringBean) {

                // The "num" extra is parsed with Integer.valueOf, so a missing or non-numeric
                // value throws. For example, num "3" with game "2" passes the 3 >= 2 check and
                // opens PlayInstallActivity with type "1".
                if (playScoringBean.getNumber().equals("2")) {
                    if (Integer.valueOf(getIntent().getStringExtra("num")) < 2) {
                        toast("人数不足2人");
                    } else {
                        // Forwards the caller's "id" extra and sends the whole tapped bean as
                        // "resultDate".
                        startActivityForResult(new Intent(CommonlyUsedActivity.this, PlayInstallActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", "1").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);

                    }
                } else if (playScoringBean.getNumber().equals("3")) {
                    // For three- and four-player games, a launching "type" of "1" blocks the game
                    // before the player count is checked; a missing "type" extra makes equals
                    // throw.
                    if (getIntent().getStringExtra("type").equals("1")) {
                        toast("已存在多人游戏");
                    } else {
                        // For example, num "2" fails the three-player check and only a toast is
                        // shown.
                        if (Integer.valueOf(getIntent().getStringExtra("num")) < 3) {
                            toast("人数不足3人");
                        } else {
                            startActivityForResult(new Intent(CommonlyUsedActivity.this, RuleScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("number", playScoringBean.getNumber()).putExtra("type", "1").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);
                        }
                    }
                } else if (playScoringBean.getNumber().equals("4")) {
                    if (getIntent().getStringExtra("type").equals("1")) {
                        toast("已存在多人游戏");
                    } else {
                        if (Integer.valueOf(getIntent().getStringExtra("num")) < 4) {
                            toast("人数不足4人");
                        } else {
                            startActivityForResult(new Intent(CommonlyUsedActivity.this, RuleScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("number", playScoringBean.getNumber()).putExtra("type", "1").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only a RESULT_OK reply carrying data closes this screen; a cancelled setup leaves it open so
     * another game can be chosen. No setResult is called, so the caller receives the default
     * RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_PLAY_FINISH && resultCode == RESULT_OK && data != null) {
            finish();
        }
    }

    /**
     * Presenter callback: replaces the list contents and marks every bean with setToMy("1") before
     * redrawing; an empty result simply leaves the list empty.
     */
    @Override
    public void getGameListForUser(List<PlayScoringBean> obtain) {
        playList.clear();
        playList.addAll(obtain);
        for (int i = 0; i < playList.size(); i++) {
            playList.get(i).setToMy("1");
        }
        playScoringAdapter.notifyDataSetChanged();
    }

    /**
     * tv_common_right is wired to this handler but its case does nothing.
     */
    @OnClick({R.id.tv_left, R.id.iv_common_back, R.id.tv_in, R.id.tv_right, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            // Each tab first highlights itself and then reloads the list with its own code: left
            // "2", in "3", right "4".
            case R.id.tv_left:
                getUpdateView(tvLeft);
                presenter.getGameListForUser("2");
                break;
            case R.id.tv_in:
                getUpdateView(tvIn);
                presenter.getGameListForUser("3");
                break;
            case R.id.tv_right:
                getUpdateView(tvRight);
                presenter.getGameListForUser("4");
                break;
            case R.id.tv_common_right:
                break;
        }
    }

    /**
     * Resets all three tabs to their unselected drawables and green text, then highlights only the
     * tab passed in; any other view leaves all three unselected. The list is redrawn with its
     * current data until the presenter's new list arrives.
     */
    public void getUpdateView(TextView textView) {
        tvLeft.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_left_false));
        tvIn.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_in_false));
        tvRight.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_right_false));
        tvLeft.setTextColor(Color.parseColor("#00b783"));
        tvIn.setTextColor(Color.parseColor("#00b783"));
        tvRight.setTextColor(Color.parseColor("#00b783"));
        if (textView == tvLeft) {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_left_true));
            tvLeft.setTextColor(Color.parseColor("#ffffff"));
        } else if (textView == tvIn) {
            tvIn.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_in_true));
            tvIn.setTextColor(Color.parseColor("#ffffff"));
        } else if (textView == tvRight) {
            tvRight.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_right_true));
            tvRight.setTextColor(Color.parseColor("#ffffff"));
        }
        playScoringAdapter.notifyDataSetChanged();
    }
}
