/*
 * Shows the games attached to a match, whose id arrives as the "id" intent extra, and lets the
 * user delete a game or open related screens. Each onResume asks AddScoringImpl for the game list.
 * getMatchGameList then refills listBean, copies each player's display fields, shows the first
 * hole and donation mode, and recomputes type. A confirmed delete ends in getDeleteGame, which
 * reloads the list, and type plus the id and num extras are forwarded to the next screens.
 */
package com.obnotor.golf.scoring.activity;

import android.content.DialogInterface;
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

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.AddListAdapter;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.presenter.impl.AddScoringImpl;
import com.obnotor.golf.scoring.presenter.view.AddScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGameActivity extends ObnoTorActivity<AddScoringView, AddScoringImpl> implements AddScoringView {

    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.et_donate_the_pot)
    TextView etDonateThePot;
    @BindView(R.id.et_jump_hole)
    TextView etJumpHole;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    AddListAdapter addListAdapter;
    AddListBean hotBeans;
    /**
     * "1" when any loaded game has number "3" or "4", otherwise "0". It is forwarded to
     * CommonlyUsedActivity and PlayScoringActivity.
     */
    String type = "0";
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    List<AddListBean.RefListBean> listBean = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, because requestWindowFeature must run
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout starts underneath it, so the title bar is
        // padded down by the system status_bar_height dimension.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, height, 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        addListAdapter = new AddListAdapter(this, R.layout.item_scoring_add_list, listBean);
        rvPersonnel.setAdapter(addListAdapter);
        addListAdapter.setOnClickView(new AddListAdapter.OnClickView() {
            @Override
            public void OnClickView(AddListBean.RefListBean data, int position) {
                CommonNoticeDialog dialog = new CommonNoticeDialog(AddGameActivity.this);
                dialog.setTitle("删除游戏");
                dialog.setMessage("您确定要删除游戏么？");
                dialog.setNegText("取消");
                dialog.setPosiText("确定");
                dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletes by the match id from the intent plus the game's refId. The list
                        // is refreshed only when the presenter calls back getDeleteGame.
                        presenter.getDeleteGame(getIntent().getStringExtra("id"), data.getRefId());
                    }
                });
                dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void getMatchGameList(AddListBean hotBeans) {
        listBean.clear();
        this.hotBeans = hotBeans;
        listBean.addAll(hotBeans.getRefList());

        // Copies each player's realname into name and headPortraitUrl into url, so the item layout
        // can show them.
        for (int i = 0; i < listBean.size(); i++) {
            for (int i1 = 0; i1 < listBean.get(i).getGamePlayerList().size(); i1++) {
                listBean.get(i).getGamePlayerList().get(i1).setName(listBean.get(i).getGamePlayerList().get(i1).getRealname());
                listBean.get(i).getGamePlayerList().get(i1).setUrl(listBean.get(i).getGamePlayerList().get(i1).getHeadPortraitUrl());
            }
        }
        etStart.setText(hotBeans.getFristholeName());
        // juan is a JSON string whose "fangshi" value "0", "1" or "2" picks the donation label.
        // Any other value leaves the previous text, and a missing key or malformed JSON is only
        // logged.
        if (hotBeans.getJuan() != null) {
            try {
                JSONObject jsonObject = new JSONObject(hotBeans.getJuan());
                if (jsonObject.get("fangshi").toString().equals("0")) {
                    etDonateThePot.setText("全捐（捐满为止）");
                } else if (jsonObject.get("fangshi").toString().equals("1")) {
                    etDonateThePot.setText("每洞捐一点");

                } else if (jsonObject.get("fangshi").toString().equals("2")) {
                    etDonateThePot.setText("每洞捐一个游戏单位");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        addListAdapter.notifyDataSetChanged();
        // An empty list gives "0"; for a non-empty list, the loop below decides.
        if (listBean.size() == 0) {

            type = "0";
        }
        // Stops with "1" at the first game numbered "4" or "3"; if none matches, every pass leaves
        // "0". For example, numbers "2","3" set "0", then "1", and break.
        for (int i = 0; i < listBean.size(); i++) {
            if (listBean.get(i).getNumber().equals("4")||listBean.get(i).getNumber().equals("3")) {
                type = "1";
                break;
            }else{
                type = "0";
            }

        }

    }

    @Override
    public void getDeleteGame(String result) {
        presenter.getMatchGameList(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right, R.id.tv_next_step, R.id.ll_start, R.id.ll_donate_the_pot, R.id.ll_jump_hole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // num is prefixed with "", so a missing extra is forwarded as the text "null"
                // rather than as null.
                startActivity(new Intent(this, CommonlyUsedActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", type).putExtra("num",""+getIntent().getStringExtra("num")));
                break;
            case R.id.tv_next_step:
                startActivity(new Intent(this, PlayScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", type).putExtra("num",""+getIntent().getStringExtra("num")));
                break;
            case R.id.ll_start:
                // hotBeans stays null until the first list arrives, so taps on start or jump hole
                // before then do nothing.
                if (hotBeans == null) {
                    return;
                }
                // The hole list is cast to Serializable for the extra; if its runtime type does
                // not implement Serializable, the cast throws.
                startActivity(new Intent(this, JumpHoleActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("resultDate", (Serializable) hotBeans.getHoleList()));

                break;
            case R.id.ll_donate_the_pot:
                // Donation setup needs at least one game in the list.
                if (listBean.size() == 0) {
                    toast("请先添加游戏");
                    return;
                }
                startActivity(new Intent(this, DonateThePotActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.ll_jump_hole:
                if (hotBeans == null) {
                    return;
                }
                startActivity(new Intent(this, CavePrefaceActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("resultDate", (Serializable) hotBeans.getHoleList()));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from any screen started by this
        // activity.
        presenter.getMatchGameList(getIntent().getStringExtra("id"));
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new AddScoringImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return (R.layout.activity_add_game_scoring);
    }
}
