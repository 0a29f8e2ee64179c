/*
 * Shows the scoring rule carried in a PlayScoringBean.RuleVOBean and lets the user edit it before
 * handing it back to the launching screen. The bean arrives in the "resultDate" extra and lives in
 * playBean for the whole screen. gerGone shows each rule row and sets its label from the bean.
 * Capping and top-hole are edited in place through single-choice dialogs. Reward, eat-meat and
 * bao-dong are edited on other screens, which return a replacement bean. Edits reach the caller
 * only when the save button returns playBean; leaving any other way discards them.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.PrivacyScoringAdapter;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;

import java.util.ArrayList;
import java.util.List;

//选择规则
public class ChoiceRuleScoring extends ObnoTorActivity {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_capping)
    TextView tvCapping;//封顶
    @BindView(R.id.tv_reward)
    TextView tvReward;//奖励描述
    @BindView(R.id.et_remarks)
    EditText etRemarks;//备注
    @BindView(R.id.ll_capping)
    LinearLayout llCapping;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_eat_meat)
    TextView tvEatMeat;
    @BindView(R.id.ll_eat_meat)
    LinearLayout llEatMeat;
    @BindView(R.id.tv_top_hole)
    TextView tvTopHole;
    @BindView(R.id.ll_top_hole)
    LinearLayout llTopHole;
    @BindView(R.id.tv_bao_dong)
    TextView tvBaoDong;
    @BindView(R.id.ll_bao_dong)
    LinearLayout llBaoDong;

    /**
     * Every edit is kept here: the dialogs mutate it in place and onActivityResult replaces it
     * whole, so gerGone and the save button always see the latest state.
     */
    PlayScoringBean.RuleVOBean playBean;//规则
    /**
     * Each sub-screen launch uses its own request code. onActivityResult accepts a returned bean
     * only for these three codes.
     */
    private static final int REQ_CODE_CHOICE_TO_REWARD = 39321;
    private static final int REQ_CODE_CHOICE_TO_EATMEAT = 39320;
    private static final int REQ_CODE_CHOICE_TO_BAODONG = 39319;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_choice_rule_scoring;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws underneath it. Padding the title bar by
        // the platform's status_bar_height dimen pushes the title below the bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, height, 0, 0);
        // gerGone dereferences playBean straight away, so the launching intent must carry a
        // RuleVOBean under "resultDate".
        playBean = (PlayScoringBean.RuleVOBean) getIntent().getSerializableExtra("resultDate");
        gerGone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each sub-screen sends back its edited copy of the whole rule under "resultDate", which
        // replaces playBean before the rows are redrawn. A cancelled result or missing data leaves
        // playBean as it was.
        if (requestCode == REQ_CODE_CHOICE_TO_REWARD && resultCode == RESULT_OK && data != null) {
            playBean = (PlayScoringBean.RuleVOBean) data.getSerializableExtra("resultDate");
            gerGone();
        } else if (requestCode == REQ_CODE_CHOICE_TO_EATMEAT && resultCode == RESULT_OK && data != null) {
            playBean = (PlayScoringBean.RuleVOBean) data.getSerializableExtra("resultDate");
            gerGone();
        } else if (requestCode == REQ_CODE_CHOICE_TO_BAODONG && resultCode == RESULT_OK && data != null) {
            playBean = (PlayScoringBean.RuleVOBean) data.getSerializableExtra("resultDate");
            gerGone();
        }
    }

    @OnClick({R.id.iv_common_back, R.id.ll_capping, R.id.ll_reward, R.id.ll_eat_meat, R.id.ll_top_hole, R.id.ll_bao_dong, R.id.tv_preservation_rule})
    public void onViewClicked(View view) {
        // Capping and top-hole are edited here in dialogs. Reward, eat-meat and bao-dong are each
        // sent to another screen together with the current bean.
        switch (view.getId()) {
            case R.id.iv_common_back:
                // The back button sets no result, so the caller receives RESULT_CANCELED and none
                // of the edits.
                finish();
                break;
            case R.id.ll_capping: //封顶
                showBottomDialog();
                break;
            case R.id.ll_reward://奖励
                startActivityForResult(new Intent(this, RewardScoringActivity.class).putExtra("resultDate", playBean), REQ_CODE_CHOICE_TO_REWARD);
                break;
            case R.id.ll_eat_meat://吃肉
                startActivityForResult(new Intent(this, EatMeatScoringActivity.class).putExtra("resultDate", playBean), REQ_CODE_CHOICE_TO_EATMEAT);
                break;
            case R.id.ll_top_hole://顶洞
                showDialogTopHole();
                break;
            case R.id.ll_bao_dong://包洞
                startActivityForResult(new Intent(this, BaoDongScoring.class).putExtra("resultDate", playBean), REQ_CODE_CHOICE_TO_BAODONG);
                break;
            case R.id.tv_preservation_rule://保存规则
                // The only exit that returns the edited rule: RESULT_OK with playBean under the
                // same "resultDate" key it arrived with.
                Intent intent = new Intent();
                intent.putExtra("resultDate", playBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * A row is hidden when its part of the rule is null, and shown with its label otherwise. This
     * runs on create and again after each returned sub-screen result.
     */
    public void gerGone() {
        if (playBean.getJiangli() == null) {
            llReward.setVisibility(View.GONE);
        } else {
            llReward.setVisibility(View.VISIBLE);
            tvReward.setText(playBean.getJiangli().getText());
        }
        if (playBean.getFengding() == null) {
            llCapping.setVisibility(View.GONE);
        } else {
            llCapping.setVisibility(View.VISIBLE);
            getMatchConceal();
        }
        if (playBean.getChirou() == null) {
            llEatMeat.setVisibility(View.GONE);
        } else {
            llEatMeat.setVisibility(View.VISIBLE);
            tvEatMeat.setText(playBean.getChirou().getText());
        }
        if (playBean.getDingdong() == null) {
            llTopHole.setVisibility(View.GONE);
        } else {
            llTopHole.setVisibility(View.VISIBLE);
            // A dingdong value other than "1" or "0" shows the row but leaves its text unchanged.
            if (playBean.getDingdong().equals("1")) {
                tvTopHole.setText("无交易即为顶洞");
            } else if (playBean.getDingdong().equals("0")) {
                tvTopHole.setText("无顶洞");
            }
        }
        if (playBean.getBaodong() == null) {
            llBaoDong.setVisibility(View.GONE);
        } else {
            llBaoDong.setVisibility(View.VISIBLE);
            // Only the bd string of the baodong object selects the label. As with dingdong, values
            // other than "1" or "0" keep the previous text.
            if (playBean.getBaodong().getBd().equals("1")) {
                tvBaoDong.setText("包洞");
            } else if (playBean.getBaodong().getBd().equals("0")) {
                tvBaoDong.setText("不包洞");
            }
        }
    }

    /**
     * Maps the fengding code to its label, for example "3" gives "双帕+2封顶". These codes and labels
     * match the list in showBottomDialog. A code outside "0" to "6" leaves tvCapping unchanged.
     */
    public void getMatchConceal() {
        //封顶
        switch (playBean.getFengding()) {
            case "0":
                tvCapping.setText("不封顶");
                break;
            case "1":
                tvCapping.setText("双帕封顶");
                break;
            case "2":
                tvCapping.setText("双帕+1封顶");
                break;
            case "3":
                tvCapping.setText("双帕+2封顶");
                break;
            case "4":
                tvCapping.setText("帕+4封顶");
                break;
            case "5":
                tvCapping.setText("帕+5封顶");
                break;
            case "6":
                tvCapping.setText("帕+6封顶");
                break;
        }
    }

    //顶洞
    private void showDialogTopHole() {
        // Opens a centered single-choice dialog with two options whose ids are the dingdong codes
        // that gerGone understands.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_choice_rule_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        RecyclerView rvPersonnel = view.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        final List<PrivacyBean> bean = new ArrayList<>();
        bean.add(new PrivacyBean("0", "无顶洞", false));
        bean.add(new PrivacyBean("1", "无交易即为顶洞", false));
        // Pre-ticks the option whose id equals the current dingdong. If nothing matches, including
        // when dingdong is null, no option is ticked.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getId().equals(playBean.getDingdong())) {
                bean.get(i).setBooPrivacy(true);
            }
        }
        final PrivacyScoringAdapter privacyScoringAdapter = new PrivacyScoringAdapter(this, R.layout.item_privacy_scoring, bean);
        rvPersonnel.setAdapter(privacyScoringAdapter);
        privacyScoringAdapter.setOnClickView(new PrivacyScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PrivacyBean privacyBean, int position) {
                // Clears every flag before setting the tapped one, so exactly one option stays
                // ticked.
                for (int i = 0; i < bean.size(); i++) {
                    bean.get(i).setBooPrivacy(false);
                }
                bean.get(position).setBooPrivacy(true);
                privacyScoringAdapter.notifyDataSetChanged();
                tvTopHole.setText(bean.get(position).getName());
                // Writes the chosen id into playBean, so that a later save returns it. The label
                // is set directly here rather than through gerGone.
                playBean.setDingdong(bean.get(position).getId());
                dialog.dismiss();
            }
        });
    }

    //弹出封顶窗口
    private void showBottomDialog() {
        // Shares the dialog layout and the single-choice handling of showDialogTopHole, but offers
        // the seven fengding codes "0" to "6".
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_choice_rule_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        RecyclerView rvPersonnel = view.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        final List<PrivacyBean> bean = new ArrayList<>();
        bean.add(new PrivacyBean("0", "不封顶", false));
        bean.add(new PrivacyBean("1", "双帕封顶", false));
        bean.add(new PrivacyBean("2", "双帕+1封顶", false));
        bean.add(new PrivacyBean("3", "双帕+2封顶", false));
        bean.add(new PrivacyBean("4", "帕+4封顶", false));
        bean.add(new PrivacyBean("5", "帕+5封顶", false));
        bean.add(new PrivacyBean("6", "帕+6封顶", false));
        // Pre-ticks the option for the current fengding. For example, fengding "2" ticks the third
        // row, "双帕+1封顶".
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getId().equals(playBean.getFengding())) {
                bean.get(i).setBooPrivacy(true);
            }
        }
        final PrivacyScoringAdapter privacyScoringAdapter = new PrivacyScoringAdapter(this, R.layout.item_privacy_scoring, bean);
        rvPersonnel.setAdapter(privacyScoringAdapter);
        privacyScoringAdapter.setOnClickView(new PrivacyScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PrivacyBean privacyBean, int position) {
                for (int i = 0; i < bean.size(); i++) {
                    bean.get(i).setBooPrivacy(false);
                }
                bean.get(position).setBooPrivacy(true);
                privacyScoringAdapter.notifyDataSetChanged();
                tvCapping.setText(bean.get(position).getName());
                // Tapping position 4 stores "4" and shows "帕+4封顶", the same text getMatchConceal
                // would produce for that code.
                playBean.setFengding(bean.get(position).getId());
                dialog.dismiss();
            }
        });
    }
}
