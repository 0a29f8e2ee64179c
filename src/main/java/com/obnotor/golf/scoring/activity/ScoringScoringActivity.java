/*
 * Shows and edits the score of one player on one hole of a match. onCreate asks the presenter for
 * the match by the intent's "id", and the reply arrives in getMatchDetail, which picks the
 * starting player and hole from intent extras. After that, the wheel changes the player and the
 * upper and lower buttons change the hole, each calling updateView to refill the widgets from the
 * cached results. Stroke, fairway and detail edits stay local until save, which getAchievement()
 * sends to the presenter. The getAchievement(ScoringBean) callback then writes the reply back into
 * the cache. Editing is refused once the match has ended and for users who are neither players nor
 * the match creator.
 */
package com.obnotor.golf.scoring.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.ScoringBean;
import com.obnotor.golf.scoring.plug_in_unit.MyTextViewScoring;
import com.obnotor.golf.scoring.plug_in_unit.OnWheelChangedListener;
import com.obnotor.golf.scoring.plug_in_unit.ScoringNumberView;
import com.obnotor.golf.scoring.plug_in_unit.WheelView;
import com.obnotor.golf.scoring.presenter.impl.ScoringScoringImpl;
import com.obnotor.golf.scoring.presenter.view.ScoringScoringView;

public class ScoringScoringActivity extends ObnoTorActivity<ScoringScoringView, ScoringScoringImpl>
        implements ScoringScoringView {
    @BindView(R.id.ll_goin)
    LinearLayout llGoin;
    @BindView(R.id.wheel3d)
    WheelView wheel3d;
    @BindView(R.id.iv_fairway_left)
    ImageView ivFairwayLeft;
    @BindView(R.id.iv_fairway_in)
    ImageView ivFairwayIn;
    @BindView(R.id.iv_fairway_right)
    ImageView ivFairwayRight;
    @BindView(R.id.tv_par)
    TextView tvPar;
    @BindView(R.id.iv_serve)
    MyTextViewScoring ivServe;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Index into the match's hole list. Each player's results list is read with the same index, so
     * both lists must be in the same hole order.
     */
    int page = 0;
    /**
     * The loaded match; null until getMatchDetail runs, and every handler that reads it depends on
     * that.
     */
    IntentBean hotBeans;
    /**
     * Pending fairway code for the shown result. updateView resets it from the cache, and the
     * fairway buttons overwrite it before save.
     */
    String openBall = "";
    @BindView(R.id.tv_holepar)
    TextView tvHolepar;
    /**
     * Player index taken from the "transverse" intent extra.
     */
    int transverse;
    IntentBean.PlayerListBean playerListBean;
    IntentBean.HoleListBean holeListBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_putter_par)
    ScoringNumberView tvPutterPar;
    @BindView(R.id.tv_penalty_par)
    ScoringNumberView tvPenaltyPar;
    @BindView(R.id.tv_bunker_par)
    ScoringNumberView tvBunkerPar;
    @BindView(R.id.tv_cutting_rod_par)
    ScoringNumberView tvCuttingRodPar;
    @BindView(R.id.tv_standardbunker)
    TextView tvStandardbunker;
    /**
     * Value shown in tvPar and changed by the plus and minus buttons. It is loaded from the
     * result's rodsCha and sent as the total on save.
     */
    int strPar = 0;
    UserInfoBean userInfo;
    /**
     * Hole index taken from the "vertical" intent extra.
     */
    int vertical;
    /**
     * True when the logged-in user is one of the match's players; set once in getMatchDetail.
     */
    boolean booUser = false;
    /**
     * Player and list index of the result last sent for saving.
     */
    IntentBean.PlayerListBean savePlayer;
    /**
     * Results index that goes with savePlayer; kept apart from page so a hole change made while
     * saving does not move the write-back.
     */
    int savePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The match arrives later through getMatchDetail(IntentBean), which reads userInfo,
        // assigned at the end of this method.
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
        wheel3d.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Choosing another player reloads the widgets from that player's cached result at
                // the same hole, so unsaved edits are dropped.
                playerListBean = (IntentBean.PlayerListBean) wheel3d.getItem(newValue);
                updateView();
            }
        });
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);

    }

    @Override
    public void getMatchDetail(IntentBean bean) {
        this.hotBeans = bean;
        wheel3d.setEntries(bean.getPlayerList());
        // Both extras must be decimal strings; Integer.valueOf throws NumberFormatException on
        // null or non-numeric text.
        transverse = Integer.valueOf(getIntent().getStringExtra("transverse"));
        vertical = Integer.valueOf(getIntent().getStringExtra("vertical"));
        // transverse indexes the player list and vertical the hole list, so each must be below
        // that list's size or get() throws.
        wheel3d.setCurrentIndex(transverse);
        page = vertical;
        playerListBean = bean.getPlayerList().get(transverse);
        holeListBean = bean.getHoleList().get(page);
        updateView();
        // No break after a match, so the loop scans every player; a player list with the same user
        // twice still gives true.
        for (int i = 0; i < bean.getPlayerList().size(); i++) {
            if (bean.getPlayerList().get(i).getUserId().equals(userInfo.getUserId())) {
                booUser = true;
            }
        }
        // Each detail counter receives the same permission flag and match.
        tvPutterPar.getBoolent(booUser, bean);
        tvPenaltyPar.getBoolent(booUser, bean);
        tvBunkerPar.getBoolent(booUser, bean);
        tvCuttingRodPar.getBoolent(booUser, bean);
        // Only players of the match and its creator may edit scores
        if (!booUser && !bean.getCreateUser().equals(userInfo.getUserId())) {
            llGoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAchievement(ScoringBean bean) {
        toast("修改成功");
        // Copies the saved result into the cached one of the player and hole that were sent for
        // saving, so moving between holes later shows the saved values without reloading
        // the match.
        savePlayer.getResults().get(savePage).setResultId(bean.getResultId());
        savePlayer.getResults().get(savePage).setZongRods(bean.getZongRods());
        savePlayer.getResults().get(savePage).setRodsCha(bean.getRodsCha());
        savePlayer.getResults().get(savePage).setHoleId(bean.getHoleId());
        savePlayer.getResults().get(savePage).setFaRods(bean.getFaRods());
        savePlayer.getResults().get(savePage).setCreateUser(bean.getCreateUser());
        savePlayer.getResults().get(savePage).setCreateTime(bean.getCreateTime());
        savePlayer.getResults().get(savePage).setTuiRods(bean.getTuiRods());
        savePlayer.getResults().get(savePage).setQiejiaRods(bean.getQiejiaRods());
        savePlayer.getResults().get(savePage).setPlayerId(bean.getPlayerId());
        savePlayer.getResults().get(savePage).setOpenBall(bean.getOpenBall());
        savePlayer.getResults().get(savePage).setModifyUser(bean.getModifyUser());
        savePlayer.getResults().get(savePage).setModifyTime(bean.getModifyTime());
        savePlayer.getResults().get(savePage).setShakengfaRods(bean.getShakengfaRods());
        savePlayer.getResults().get(savePage).setMatchId(bean.getMatchId());

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new ScoringScoringImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_scoring;
    }

    /**
     * Refills every widget from playerListBean's result at index page and the hole at page. Any
     * unsaved edits to strPar, openBall or the detail counters are replaced.
     */
    public void updateView() {
        // rodsCha, tuiRods, faRods, shakengfaRods and qiejiaRods must all be numeric strings, or
        // Integer.valueOf throws.
        strPar = Integer.valueOf(playerListBean.getResults().get(page).getRodsCha());
        tvPar.setText(strPar + "");
        tvPutterPar.par = Integer.valueOf(playerListBean.getResults().get(page).getTuiRods());
        // A count of 0 is shown as blank text, and getAchievement() reads blank as not filled in.
        // For example, tuiRods "0" gives par 0 and text "".
        tvPutterPar.tvPar.setText(tvPutterPar.par == 0 ? "" : tvPutterPar.par + "");
        tvPenaltyPar.par = Integer.valueOf(playerListBean.getResults().get(page).getFaRods());
        tvPenaltyPar.tvPar.setText(tvPenaltyPar.par == 0 ? "" : tvPenaltyPar.par + "");
        tvBunkerPar.par = Integer.valueOf(playerListBean.getResults().get(page).getShakengfaRods());
        tvBunkerPar.tvPar.setText(tvBunkerPar.par == 0 ? "" : tvBunkerPar.par + "");
        tvCuttingRodPar.par = Integer.valueOf(playerListBean.getResults().get(page).getQiejiaRods());
        tvCuttingRodPar.tvPar.setText(tvCuttingRodPar.par == 0 ? "" : tvCuttingRodPar.par + "");
        // A null fairway code becomes "", which selects the all-unselected images below.
        openBall = playerListBean.getResults().get(page).getOpenBall() == null ? "" : playerListBean.getResults().get(page).getOpenBall();
        switch (openBall == null ? "" : openBall) {
            // Stored code "0" highlights the middle image.
            case "0":
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_false).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_true).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_falsr).into(ivFairwayRight);
                break;
            // Stored code "1" highlights the right image.
            case "1":
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_false).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_false).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_true).into(ivFairwayRight);
                break;
            // Stored code "-1" highlights the left image.
            case "-1":
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_true).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_false).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_falsr).into(ivFairwayRight);
                break;
            // Any code outside the four cases matches nothing, and the fairway images keep what
            // they showed before.
            case "":
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_false).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_false).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_falsr).into(ivFairwayRight);
        }
        tvTitle.setText(hotBeans.getHoleList().get(page).getHoleName());
        tvHolepar.setText(hotBeans.getHoleList().get(page).getHolePar());
        // The player's colour string must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        ivServe.setBackgroundColor(Color.parseColor(playerListBean.getImgRgb()));
        ivServe.setTextColor(Color.parseColor(playerListBean.getImgRgb()));
        tvStandardbunker.setText(playerListBean.getResults().get(page).getStandardBunker());

    }

    @OnClick({R.id.iv_fairway_left, R.id.iv_fairway_right, R.id.ll_plus, R.id.ll_reduce, R.id.tv_preservation
            , R.id.iv_fairway_in, R.id.ll_upper, R.id.ll_lower, R.id.iv_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Moves to the hole whose playSort is one higher than the current one, searched by
            // value, because hole-list order need not follow play order.
            case R.id.ll_lower:
                // playSort "18" is treated as the last hole. If no hole with the next playSort is
                // found, nothing changes.
                if (holeListBean.getPlaySort().equals("18")) {
                    toast("当前已是最后一洞");
                } else {
                    for (int i = 0; i < hotBeans.getHoleList().size(); i++) {
                        // For example, playSort "7" matches the hole with playSort "8"; page
                        // becomes that hole's list index, and the same index is used for the
                        // player's results.
                        if (Integer.valueOf(holeListBean.getPlaySort()) + 1 == Integer.valueOf(hotBeans.getHoleList().get(i).getPlaySort())) {
                            holeListBean = hotBeans.getHoleList().get(i);
                            page = i;
                            updateView();
                            return;
                        }
                    }
                }
                break;
            case R.id.iv_common_back:
                finish();
                break;
            // Mirror of the lower case: searches for playSort minus one and stops at "1".
            case R.id.ll_upper:
                if (holeListBean.getPlaySort().equals("1")) {
                    toast("当前已是第一洞");
                } else {
                    for (int i = 0; i < hotBeans.getHoleList().size(); i++) {
                        if (Integer.valueOf(holeListBean.getPlaySort()) - 1 == Integer.valueOf(hotBeans.getHoleList().get(i).getPlaySort())) {
                            holeListBean = hotBeans.getHoleList().get(i);
                            page = i;
                            updateView();
                            return;
                        }
                    }
                }
                break;
            // Each edit button first rejects an ended match (status "2") and then a user who is
            // neither a player nor the creator, before touching any state.
            case R.id.iv_fairway_in:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                // Middle sets code "2", right sets "3" and left sets "1". Only openBall and the
                // images change, and the code is sent at the next save.
                openBall = 2 + "";
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_false).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_true).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_falsr).into(ivFairwayRight);
                break;
            case R.id.iv_fairway_right:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                openBall = 3 + "";
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_false).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_false).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_true).into(ivFairwayRight);
                break;
            case R.id.iv_fairway_left:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                openBall = 1 + "";
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_left_true).into(ivFairwayLeft);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_in_false).into(ivFairwayIn);
                GlideApp.with(this).load(R.mipmap.image_scoring_fairway_right_falsr).into(ivFairwayRight);
                break;
            case R.id.ll_plus:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                // No upper or lower bound is applied to the stroke value.
                strPar = strPar + 1;
                tvPar.setText(strPar + "");
                break;
            case R.id.ll_reduce:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                strPar = strPar - 1;
                tvPar.setText(strPar + "");
                break;
            case R.id.tv_preservation:
                // The empty-text check runs before the match-status and permission checks.
                if (TextUtils.isEmpty(tvPar.getText().toString())) {
                    toast("请加减杆数");
                    return;
                }
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    Toast.makeText(this, "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
                    return;
                }
                getAchievement();
                break;
        }
    }

    /**
     * Sends the shown player's result at the current hole to the presenter. The reply comes back
     * in getAchievement(ScoringBean).
     */
    public void getAchievement() {
        String resultId = playerListBean.getResults().get(page).getResultId();
        String holeId = playerListBean.getResults().get(page).getHoleId();
        String matchId = playerListBean.getResults().get(page).getMatchId();
        String playerId = playerListBean.getResults().get(page).getPlayerId();
        // Records which player and which index are being saved, so the reply is written into this
        // result even if the user switches player or hole first.
        savePlayer = playerListBean;
        savePage = page;

        // The shown value is sent as the total. rodsCha adds the hole's par to it; for example,
        // strPar -1 with hole par "4" sends total "-1" and rodsCha "3".
        String total = strPar + "";
        // The hole's par must be a numeric string, or Integer.valueOf throws.
        String rodsCha = Integer.valueOf(total).intValue() + Integer.valueOf(hotBeans.getHoleList().get(page).getHolePar()).intValue() + "";
        // These counts are read from the detail views' text, so a count shown as 0 is sent as "".
        String faRods = tvPenaltyPar.tvPar.getText().toString();
        String tuiRods = tvPutterPar.tvPar.getText().toString();
        String shakengfaRods = tvBunkerPar.tvPar.getText().toString();
        String qiejiaRods = tvCuttingRodPar.tvPar.getText().toString();
        // Send the detailed result when any detail is filled in, otherwise only the stroke counts
        if (!TextUtils.isEmpty(tuiRods)) {
            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total, openBall, tuiRods, faRods, shakengfaRods, qiejiaRods);
            return;
        } else if (! TextUtils.isEmpty(faRods)) {
            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total, openBall, tuiRods, faRods, shakengfaRods, qiejiaRods);
            return;
        } else if (! TextUtils.isEmpty(shakengfaRods)) {

            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total, openBall, tuiRods, faRods, shakengfaRods, qiejiaRods);
            return;
        } else if (!openBall.equals("")) {
            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total, openBall, tuiRods, faRods, shakengfaRods, qiejiaRods);
            return;
        }
        if (! TextUtils.isEmpty(qiejiaRods)) {
            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total, openBall, tuiRods, faRods, shakengfaRods, qiejiaRods);

        } else {
            // Reached only when all four detail texts and openBall are empty, such as a hole whose
            // cached fairway code was null and whose counts are all 0.
            presenter.getAchievement(resultId, holeId, matchId, playerId, rodsCha, total);
        }
    }
}
