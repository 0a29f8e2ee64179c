/*
 * Lists the games for a player count chosen with three tabs and starts the setup flow for the
 * tapped game. Each tab restyles the tabs through getUpdateView and asks the presenter for games
 * with count "2", "3" or "4". The presenter answers through getGameList, which refills playList. A
 * two-player game opens PlayInstallActivity, while three- and four-player games open
 * RuleScoringActivity directly after checking the intent extras num and type. When either screen
 * returns RESULT_OK with data, this screen finishes too.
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
import com.obnotor.golf.scoring.presenter.impl.PlayScoringImpl;
import com.obnotor.golf.scoring.presenter.view.PlayScoringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 计分---安装玩法
 */

public class PlayScoringActivity extends ObnoTorActivity<PlayScoringView, PlayScoringImpl> implements PlayScoringView {
    /**
     * Shared request code for both PlayInstallActivity and RuleScoringActivity, so
     * onActivityResult treats a result from either the same way.
     */
    private static final int REQ_CODE_PLAY_FINISH = 0x9989;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    PlayScoringAdapter playScoringAdapter;

    List<PlayScoringBean> playList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and status-bar flag must be set before super.onCreate. The title bar
        // is then padded by the status bar height so its content starts below the bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);  //获取状态栏高度
        rlCommonTitle.setPadding(0, height, 0, 0);

        //二人游戏
        presenter.getGameList("2");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        // The adapter wraps playList itself, so getGameList must change that list in place for the
        // view to see new games.
        playScoringAdapter = new PlayScoringAdapter(this, R.layout.item_play_scoring, playList);
        rvPersonnel.setAdapter(playScoringAdapter);
        playScoringAdapter.setOnClickView(new PlayScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PlayScoringBean playScoringBean) {
                // The num extra must be a numeric string. For example, num "2" passes the
                // two-player check, but the same value on a four-player game shows the shortage
                // toast and launches nothing.
                if (playScoringBean.getNumber().equals("2")) {
                    if (Integer.valueOf(getIntent().getStringExtra("num")) < 2) {
                        toast("人数不足2人");
                        return;
                    }
                    startActivityForResult(new Intent(PlayScoringActivity.this, PlayInstallActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", "0").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);
                } else if (playScoringBean.getNumber().equals("3")) {
                    // A type extra of "1" blocks starting another three- or four-player game. This
                    // screen always sends type "0" onward.
                    if (getIntent().getStringExtra("type").equals("1")) {
                        toast("已存在多人游戏");
                        return;
                    }
                    if (Integer.valueOf(getIntent().getStringExtra("num")) < 3) {
                        toast("人数不足3人");
                        return;
                    }
                    startActivityForResult(new Intent(PlayScoringActivity.this, RuleScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("number", playScoringBean.getNumber()).putExtra("type", "0").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);
                } else if (playScoringBean.getNumber().equals("4")) {
                    // Same checks as the three-player branch with a limit of 4. Any other game
                    // number matches no branch, and the tap does nothing.
                    if (getIntent().getStringExtra("type").equals("1")) {
                        toast("已存在多人游戏");
                        return;
                    }
                    if (Integer.valueOf(getIntent().getStringExtra("num")) < 4) {
                        toast("人数不足4人");
                        return;
                    }
                    startActivityForResult(new Intent(PlayScoringActivity.this, RuleScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("number", playScoringBean.getNumber()).putExtra("type", "0").putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_FINISH);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_PLAY_FINISH) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A result without data, or any non-OK result, leaves this screen open.
                    finish();
                }
            }
        }
    }

    @Override
    public void getGameList(List<PlayScoringBean> intentBean) {
        // Clearing and refilling keeps the adapter's list reference while discarding the previous
        // tab's games.
        playList.clear();
        playList.addAll(intentBean);
        playScoringAdapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_play;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PlayScoringImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right, R.id.tv_left, R.id.tv_in, R.id.tv_right})
    public void onViewClicked(View view) {
        // tv_common_right is bound to this method but has no case, so its clicks do nothing here.
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_left:
                getUpdateView(tvLeft);
                //二人游戏
                presenter.getGameList("2");
                break;
            case R.id.tv_in:
                getUpdateView(tvIn);
                //三人游戏
                presenter.getGameList("3");
                break;
            case R.id.tv_right:
                getUpdateView(tvRight);
                //四人游戏
                presenter.getGameList("4");
                break;
        }
    }

    /**
     * Resets all three tabs to their unselected drawables and green text, then highlights the
     * passed view, matched by reference. A view that is none of the three leaves every tab
     * unselected.
     */
    public void getUpdateView(TextView playScoringlistBean) {
        tvLeft.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_left_false));
        tvIn.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_in_false));
        tvRight.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_right_false));
        tvLeft.setTextColor(Color.parseColor("#00b783"));
        tvIn.setTextColor(Color.parseColor("#00b783"));
        tvRight.setTextColor(Color.parseColor("#00b783"));
        if (playScoringlistBean == tvLeft) {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_left_true));
            tvLeft.setTextColor(Color.parseColor("#ffffff"));
        } else if (playScoringlistBean == tvIn) {
            tvIn.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_in_true));
            tvIn.setTextColor(Color.parseColor("#ffffff"));
        } else if (playScoringlistBean == tvRight) {
            tvRight.setBackground(getResources().getDrawable(R.drawable.bg_scoring_play_record_right_true));
            tvRight.setTextColor(Color.parseColor("#ffffff"));
        }

        // The adapter is refreshed even though playList has not changed at this point.
        playScoringAdapter.notifyDataSetChanged();
    }

}
