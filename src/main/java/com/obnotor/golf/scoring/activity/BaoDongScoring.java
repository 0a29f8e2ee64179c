/*
 * Lets the user edit the baodong part of a scoring rule bean that arrives in the "resultDate"
 * extra. onCreate reads the bean and calls getUpdateView, which ticks one of two rows from the bd
 * flag. When bd is "1" it also shows the chengji and fangshi rows, filling in "0" for either when
 * it is missing. Tapping those rows opens picker dialogs that write the chosen id straight into
 * the same bean and update the label. The bean goes back with RESULT_OK only from the right title
 * button, and the back icon finishes without setting a result.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class BaoDongScoring extends ObnoTorActivity {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;/*标题栏*/
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.ll_bao_dong)
    LinearLayout llBaoDong;
    @BindView(R.id.tv_without)
    TextView tvWithout;
    @BindView(R.id.tv_contain)
    TextView tvContain;
    /**
     * Rule bean from the caller; every edit on this screen changes its baodong object in place and
     * this same instance is returned, so it and its baodong must be non-null before getUpdateView
     * runs.
     */
    PlayScoringBean.RuleVOBean playBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_bao_dong_scoring;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate because a window feature can only be
        // requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        //状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, height, 0, 0);

        // Must be read before getUpdateView, which dereferences it straight away.
        playBean = (PlayScoringBean.RuleVOBean) getIntent().getSerializableExtra("resultDate");

        getUpdateView();
    }


    /**
     * Six clickable views share this one handler, which dispatches on the view id.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_common_right, R.id.ll_without, R.id.ll_contain, R.id.ll_achievement,
            R.id.ll_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:

                // Finishes without setResult, so the caller receives RESULT_CANCELED with no data.
                finish();
                break;
            case R.id.tv_common_right:

                // Returns the edited bean under the same "resultDate" key it arrived with.
                Intent intent = new Intent();
                intent.putExtra("resultDate", playBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_without://不包洞

                // Changing bd reruns getUpdateView so that the tick marks and the visibility of
                // the detail rows follow the bean.
                playBean.getBaodong().setBd("0");
                getUpdateView();
                break;
            case R.id.ll_contain://包洞

                playBean.getBaodong().setBd("1");
                getUpdateView();
                break;
            case R.id.ll_achievement://包洞 成绩

                showDialogAchievement();
                break;
            case R.id.ll_mode://包洞 方式

                showDialogMode();
                break;
        }
    }

    /*根绝 bean 里面的数据 更新 页面布局*/
    public void getUpdateView() {

        // bd "0" ticks the first row and hides llBaoDong; bd "1" ticks the second row, shows
        // llBaoDong and fills in defaults; any other bd value leaves the views as they were.
        if (playBean.getBaodong().getBd().equals("0")) /*不包洞*/ {
            tvWithout.setText("√");
            tvContain.setText("");
            llBaoDong.setVisibility(View.GONE);
        } else if (playBean.getBaodong().getBd().equals("1")) /*包洞*/ {
            tvWithout.setText("");
            tvContain.setText("√");
            llBaoDong.setVisibility(View.VISIBLE);

            // A missing chengji is stored as "0", so the saved bean, the label and the achievement
            // dialog's preselection all agree.
            if (playBean.getBaodong().getChengji() == null) /*包洞成绩*/ {
                playBean.getBaodong().setChengji("0");//默认配置
                tvAchievement.setText("双帕包洞");
            } else {
                getSwich(playBean.getBaodong().getChengji());
            }
            // A null fangshi becomes "0"; only "1" gets the second label, and every other value,
            // for example "2", shows the same label as "0".
            if (playBean.getBaodong().getFangshi() == null)/*包洞方式*/ {
                playBean.getBaodong().setFangshi("0");
                tvMode.setText("包洞（含肉）");

            } else if (playBean.getBaodong().getFangshi().equals("1")) {
                tvMode.setText("包洞（不含肉）");

            } else {
                tvMode.setText("包洞（含肉）");
            }
        }
    }

    /**
     * Opens a centered two-option picker for fangshi whose ids "0" and "1" are the values
     * getUpdateView interprets.
     */
    private void showDialogMode() {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_choice_rule_scoring, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        RecyclerView rvPersonnel = (RecyclerView) inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        final List<PrivacyBean> bean = new ArrayList<>();
        bean.add(new PrivacyBean("0", "包洞（含肉）", false));
        bean.add(new PrivacyBean("1", "包洞（不含肉）", false));
        // Preselects the row whose id equals the current fangshi; if none match, no row is ticked.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getId().equals(playBean.getBaodong().getFangshi())) {
                bean.get(i).setBooPrivacy(true);
            }
        }
        final PrivacyScoringAdapter privacyScoringAdapter = new PrivacyScoringAdapter(this, R.layout
                .item_privacy_scoring, bean);
        rvPersonnel.setAdapter(privacyScoringAdapter);
        privacyScoringAdapter.setOnClickView(new PrivacyScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PrivacyBean dict, int position) {
                // Clears every tick and then ticks the tapped row, so exactly one row is marked;
                // the label and the bean field are set here directly rather than through
                // getUpdateView.
                for (int i = 0; i < bean.size(); i++) {
                    bean.get(i).setBooPrivacy(false);
                }
                bean.get(position).setBooPrivacy(true);
                privacyScoringAdapter.notifyDataSetChanged();
                tvMode.setText(bean.get(position).getName());
                playBean.getBaodong().setFangshi(bean.get(position).getId());
                dialog.dismiss();

            }
        });
    }

    /**
     * Uses the same picker layout for chengji with seven options, ids "0" to "6", whose labels
     * mirror those in getSwich; unlike the fangshi picker, it also sets the dialog title.
     */
    private void showDialogAchievement() {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_choice_rule_scoring, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setText("包洞设置");
        RecyclerView rvPersonnel = (RecyclerView) inflate.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        final List<PrivacyBean> bean = new ArrayList<>();
        bean.add(new PrivacyBean("0", "双帕包洞", false));
        bean.add(new PrivacyBean("1", "双帕+1包洞", false));
        bean.add(new PrivacyBean("2", "双帕+2包洞", false));
        bean.add(new PrivacyBean("3", "帕+3包洞", false));
        bean.add(new PrivacyBean("4", "帕+4包洞", false));
        bean.add(new PrivacyBean("5", "帕+5包洞", false));
        bean.add(new PrivacyBean("6", "帕+6包洞", false));

        // Same preselection rule as the fangshi picker, matched against chengji.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getId().equals(playBean.getBaodong().getChengji())) {
                bean.get(i).setBooPrivacy(true);
            }
        }

        final PrivacyScoringAdapter privacyScoringAdapter = new PrivacyScoringAdapter(this, R.layout
                .item_privacy_scoring, bean);
        rvPersonnel.setAdapter(privacyScoringAdapter);
        privacyScoringAdapter.setOnClickView(new PrivacyScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PrivacyBean dict, int position) {
                for (int i = 0; i < bean.size(); i++) {
                    bean.get(i).setBooPrivacy(false);
                }
                bean.get(position).setBooPrivacy(true);
                privacyScoringAdapter.notifyDataSetChanged();
                tvAchievement.setText(bean.get(position).getName());
                // Stores the id, not the label, in chengji; getSwich turns that id back into text
                // on later refreshes.
                playBean.getBaodong().setChengji(bean.get(position).getId());
                dialog.dismiss();

            }
        });

    }

    /*包洞成绩  0：双帕  1~2：双帕+N  3~6：帕+N*/
    public void getSwich(String string) {
        // Maps a chengji id to its label, and any value outside "0" to "6" leaves tvAchievement
        // unchanged. It is only reached from getUpdateView after a null check, since a switch on a
        // null String throws NullPointerException.
        switch (string) {
            case "0":
                tvAchievement.setText("双帕包洞");
                break;
            case "1":
                tvAchievement.setText("双帕+1包洞");
                break;
            case "2":
                tvAchievement.setText("双帕+2包洞");
                break;
            case "3":
                tvAchievement.setText("帕+3包洞");
                break;
            case "4":
                tvAchievement.setText("帕+4包洞");
                break;
            case "5":
                tvAchievement.setText("帕+5包洞");
                break;
            case "6":
                tvAchievement.setText("帕+6包洞");
                break;
        }
    }
}
