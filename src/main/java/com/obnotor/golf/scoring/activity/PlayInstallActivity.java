/*
 * Shows every two-player pairing of a match's players for one chosen two-player game, lets each
 * pairing's rule be edited, and submits the selected pairings. The game bean arrives in the intent
 * extra resultDate. When its number is "2", the adapter is built over twoBean and the presenter is
 * asked for the match details, and its callback getMatchDetail fills twoBean. Tapping a row opens
 * RuleScoringActivity, and onActivityResult writes the edited pairing back at the remembered
 * position. The right title button serializes the selected pairings and hands them to the
 * presenter, and the success callback closes the screen with RESULT_OK.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.PlayInstallAdapter;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.TwoBean;
import com.obnotor.golf.scoring.presenter.impl.PlayInstallImpl;
import com.obnotor.golf.scoring.presenter.view.PlayInstallView;

import java.util.ArrayList;
import java.util.List;

/**
 * 计分---安装玩法----玩法
 */

public class PlayInstallActivity extends ObnoTorActivity<PlayInstallView, PlayInstallImpl> implements PlayInstallView {
    /**
     * Request code that onActivityResult checks to recognize a return from RuleScoringActivity.
     */
    private static final int REQ_CODE_PLAY_TO_RULE = 0x9996;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    PlayInstallAdapter playInstallAdapter;
    PlayScoringBean PlayBean;
    //存储二人游戏的所有组合
    List<TwoBean> twoBean=new ArrayList<>();
    /**
     * Index of the row most recently tapped. onActivityResult replaces the item at this index, so
     * it must be set before the rule screen is launched.
     */
    int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so it comes before
        // super.onCreate. With a translucent status bar, the title bar is then padded down by the
        // status bar height.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);  //获取状态栏高度
        rlCommonTitle.setPadding(0, height, 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        PlayBean = (PlayScoringBean) getIntent().getSerializableExtra("resultDate");
        if (PlayBean!=null){
            tvCommonTitle.setText(PlayBean.getName());
            // Only a two-player game builds the adapter and requests details. For any other number
            // the list is left without an adapter.
            if (PlayBean.getNumber().equals("2")){
                playInstallAdapter = new PlayInstallAdapter(this, R.layout.item_play_install_scoring, twoBean);
                rvPersonnel.setAdapter(playInstallAdapter);
                //获取二人玩法详情
                presenter.getMatchDetail(getIntent().getStringExtra("id"));
                playInstallAdapter.setOnClickView(new PlayInstallAdapter.OnClickView() {
                    @Override
                    public void OnClickView(TwoBean playScoringBean, int i) {
                        position=i;
                        // The tapped pairing goes to the rule screen as resultDate, together with
                        // this game's number and the type extra passed through from the caller.
                        startActivityForResult(new Intent(PlayInstallActivity.this, RuleScoringActivity.class).putExtra("number", PlayBean.getNumber()).putExtra("type", getIntent().getStringExtra("type")).putExtra("resultDate", playScoringBean), REQ_CODE_PLAY_TO_RULE);
                    }
                });
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==REQ_CODE_PLAY_TO_RULE){
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The returned TwoBean replaces the original object rather than updating it,
                    // and only the changed row is redrawn.
                    twoBean.set(position,(TwoBean) data.getSerializableExtra("resultDate"));
                    playInstallAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void getMatchDetail(IntentBean intentBean) {
        // Starting j at i and skipping i == j yields each unordered pair once, with the
        // lower-index player first. For 3 players the pairs are (0,1), (0,2) and (1,2); in general
        // n players give n(n-1)/2 pairings.
        for (int i = 0; i <intentBean.getPlayerList().size() ; i++) {
            for (int j=i;j<intentBean.getPlayerList().size();j++){
               if (i!=j){
                   TwoBean twoBean1 = new TwoBean();
                   twoBean1.setCreateTime(intentBean.getCreateTime());
                   twoBean1.setCreateUser(intentBean.getCreateUser());
                   // Every pairing refers to the same PlayBean object, and the submit step later
                   // reads rule and toMy from it.
                   twoBean1.setPlayScoringBean(PlayBean);
                   twoBean1.setMatchId(intentBean.getMatchId());
                   twoBean1.setMorengzId(PlayBean.getMorengzId());
                   twoBean1.setModifyTime(intentBean.getModifyTime());
                   twoBean1.setModifyUser(intentBean.getModifyUser());
                   TwoBean.GamePlayerListBean gamePlayerListBean = new TwoBean.GamePlayerListBean();
                   gamePlayerListBean.setCreateTime(intentBean.getPlayerList().get(i).getCreateTime());
                   gamePlayerListBean.setCreateUser(intentBean.getPlayerList().get(i).getCreateUser());
                   gamePlayerListBean.setModifyTime(intentBean.getPlayerList().get(i).getModifyTime());
                   gamePlayerListBean.setModifyUser(intentBean.getPlayerList().get(i).getModifyUser());
                   gamePlayerListBean.setName(intentBean.getPlayerList().get(i).getRealname());
                   gamePlayerListBean.setUrl(intentBean.getPlayerList().get(i).getHeadPortraitUrl());
                   gamePlayerListBean.setPlayerId(intentBean.getPlayerList().get(i).getPlayerId());
                   twoBean1.getGamePlayerList().add(gamePlayerListBean);
                   TwoBean.GamePlayerListBean gamePlayerListBean1 = new TwoBean.GamePlayerListBean();
                   gamePlayerListBean1.setCreateTime(intentBean.getPlayerList().get(j).getCreateTime());
                   gamePlayerListBean1.setCreateUser(intentBean.getPlayerList().get(j).getCreateUser());
                   gamePlayerListBean1.setModifyTime(intentBean.getPlayerList().get(j).getModifyTime());
                   gamePlayerListBean1.setModifyUser(intentBean.getPlayerList().get(j).getModifyUser());
                   gamePlayerListBean1.setPlayerId(intentBean.getPlayerList().get(j).getPlayerId());
                   gamePlayerListBean1.setName(intentBean.getPlayerList().get(j).getRealname());
                   gamePlayerListBean1.setUrl(intentBean.getPlayerList().get(j).getHeadPortraitUrl());
                   twoBean1.getGamePlayerList().add(gamePlayerListBean1);
                   // Each new pairing starts selected, so submitting without changes sends them
                   // all.
                   twoBean1.setBoo(true);
                   // Pairings are appended to the existing list, which is the same list the
                   // adapter displays.
                   twoBean.add(twoBean1);
               }
            }
        }

        playInstallAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCreateMatchGame(String intentBean) {
        toast("创建成功");
        // A non-null result Intent is set because the calling PlayScoringActivity only finishes
        // itself when data is not null.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_play_install_scoring;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PlayInstallImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                List list=new ArrayList();
                for (int i = 0; i <twoBean.size() ; i++) {
                    // Only pairings whose isBoo flag is set are sent, after copying their game
                    // bean's rule and toMy onto the pairing itself.
                    if (twoBean.get(i).isBoo){
                        twoBean.get(i).setRule(twoBean.get(i).getPlayScoringBean().getRuleVO());
                        twoBean.get(i).setToMy(twoBean.get(i).getPlayScoringBean().getToMy());
                        list.add(twoBean.get(i));
                    }
                }

                if (list.size()==0){
                    toast("请选择");
                    return;
                }
                Gson gson = new GsonBuilder().create();
                // The key renaming is a plain string replace over the whole JSON text, so any key
                // or value containing ruleVO or playScoringBean is rewritten too. For example, a
                // field named playScoringBean becomes refList.
                presenter.getCreateMatchGame(getIntent().getStringExtra("id"),gson.toJson(list).replace("ruleVO","rule").replace("playScoringBean","refList"));
                break;
        }
    }
}
