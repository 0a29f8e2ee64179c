/*
 * Lets the user edit the reward settings of a scoring rule passed in by the caller, then hands the
 * edited object back. The rule arrives as the "resultDate" extra. onCreate picks the multiply or
 * add option and shows or hides the double-reward and reward-scope sections, and getUpdateView
 * redraws every value from the object. A click does one of three things: it switches the rule,
 * which copies preset values from the cheng or jia groups; it opens a DialogScoringView whose
 * chosen id is written into one field; or it sets the scope. Every change is made on the same
 * object, and the confirm button returns it with RESULT_OK.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;
import com.obnotor.golf.scoring.plug_in_unit.DialogScoringView;

import java.util.ArrayList;
import java.util.List;

public class RewardScoringActivity extends ObnoTorActivity {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.iv_check_multiplication)
    ImageView ivCheckMultiplication;
    @BindView(R.id.iv_check_addition)
    ImageView ivCheckAddition;
    @BindView(R.id.tv_double_bogey)
    TextView tvDoubleBogey;
    @BindView(R.id.tv_bogey)
    TextView tvBogey;
    @BindView(R.id.tv_par)
    TextView tvPar;
    @BindView(R.id.tv_birdie)
    TextView tvBirdie;
    @BindView(R.id.tv_eagie)
    TextView tvEagie;
    @BindView(R.id.tv_hlo)
    TextView tvHlo;
    @BindView(R.id.tv_par_par)
    TextView tvParPar;
    @BindView(R.id.tv_birdie_par)
    TextView tvBirdiePar;
    @BindView(R.id.tv_eagie_par)
    TextView tvEagiePar;
    @BindView(R.id.tv_birdie_birdie)
    TextView tvBirdieBirdie;
    @BindView(R.id.tv_eagie_birdie)
    TextView tvEagieBirdie;
    @BindView(R.id.tv_eagie_eagie)
    TextView tvEagieEagie;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_an)
    TextView tvAn;
    @BindView(R.id.ll_jiangli)
    LinearLayout llJiangli;
    @BindView(R.id.ll_shuangjiang)
    LinearLayout llShuangjiang;
    /**
     * The rule object read from the launching intent. All edits are made on it in place, and it is
     * the object returned on confirm.
     */
    PlayScoringBean.RuleVOBean playBean;
    /**
     * True while the multiply option is selected, mirroring guize "1". getCompany reads it to
     * choose the × or ＋ prefix, so it must change before getUpdateView runs.
     */
    boolean booRule = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature and translucent status bar are requested before super.onCreate,
        // because Android rejects requestWindowFeature after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = getResources().getDimensionPixelSize(resourceId);
        // With a translucent status bar the layout draws underneath it, so the title bar is pushed
        // down by the status bar's height.
        rlCommonTitle.setPadding(0, dimensionPixelSize, 0, 0);

        // The edited object is returned under this same key when the user confirms.
        playBean = (PlayScoringBean.RuleVOBean) getIntent().getSerializableExtra("resultDate");

        // Only guize "1" selects multiply; any other value is shown as add. Here only the check
        // images are set, and no preset values are copied, so the stored values stay as received.
        if (playBean.getJiangli().getGuize().equals("1")) {
            booRule = true;
            GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(ivCheckMultiplication);
            GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(ivCheckAddition);
        } else {
            booRule = false;
            GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(ivCheckAddition);
            GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(ivCheckMultiplication);
        }
        // The double-reward section exists only when doublejiangli is "1". The rule switch and
        // getUpdateView likewise touch the six paired fields only in that case.
        if (playBean.getJiangli().getDoublejiangli().equals("1")) {
            llShuangjiang.setVisibility(View.VISIBLE);
        } else {
            llShuangjiang.setVisibility(View.GONE);
        }
        // The scope section is shown only if a scope value was received, and its visibility is set
        // only here.
        if (playBean.getJiangli().getWhatjiangli() != null) {
            llJiangli.setVisibility(View.VISIBLE);
        } else {
            llJiangli.setVisibility(View.GONE);
        }
        getUpdateView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_reward_scoring;
    }

    @OnClick({R.id.ll_multiplication, R.id.ll_addition, R.id.ll_double_bogey, R.id.ll_bogey, R.id.ll_par, R.id.ll_par_par, R.id.ll_birdie, R.id.ll_eagie,
            R.id.ll_hlo, R.id.ll_birdie_par, R.id.ll_eagie_par, R.id.ll_eagie_eagie, R.id.ll_eagie_birdie, R.id.ll_birdie_birdie, R.id.tv_common_right,
            R.id.ll_whole, R.id.ll_some, R.id.ll_an,R.id.iv_common_back})
    public void onViewClicked(View view) {
        // One handler serves every view listed in @OnClick, dispatching on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_multiplication:
                // Re-tapping the rule that is already selected returns early, so values picked
                // through dialogs are not overwritten by the presets.
                if (booRule == true) {
                    return;
                }
                booRule = true;
                GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(ivCheckMultiplication);
                GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(ivCheckAddition);
                // Switching to multiply replaces the six single-result values with the cheng
                // presets. The six paired values come from shuangcheng only when double rewards
                // are on.
                playBean.getJiangli().setPar(playBean.getJiangli().getCheng().getPar());
                playBean.getJiangli().setBirdie(playBean.getJiangli().getCheng().getBirdie());
                playBean.getJiangli().setBogey(playBean.getJiangli().getCheng().getBogey());
                playBean.getJiangli().setDoubleBogey(playBean.getJiangli().getCheng().getDoubleBogey());
                playBean.getJiangli().setEagle(playBean.getJiangli().getCheng().getEagle());
                playBean.getJiangli().setHIO(playBean.getJiangli().getCheng().getHIO());
                if (playBean.getJiangli().getDoublejiangli().equals("1")) {
                    playBean.getJiangli().setEagleEagle(playBean.getJiangli().getShuangcheng().getEagleEagle());
                    playBean.getJiangli().setEagleBirdie(playBean.getJiangli().getShuangcheng().getEagleBirdie());
                    playBean.getJiangli().setEaglePar(playBean.getJiangli().getShuangcheng().getEaglePar());
                    playBean.getJiangli().setBirdiePar(playBean.getJiangli().getShuangcheng().getBirdiePar());
                    playBean.getJiangli().setBirdieBirdie(playBean.getJiangli().getShuangcheng().getBirdieBirdie());
                    playBean.getJiangli().setParPar(playBean.getJiangli().getShuangcheng().getParPar());
                }
                // guize is written so the returned object records the choice; booRule was already
                // updated above for getCompany.
                playBean.getJiangli().setGuize("1");
                getUpdateView();
                break;
            case R.id.ll_addition:
                if (booRule == false) {
                    return;
                }
                booRule = false;
                GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_ture).into(ivCheckAddition);
                GlideApp.with(RewardScoringActivity.this).load(R.mipmap.image_reward_scoring_false).into(ivCheckMultiplication);
                // This mirrors the multiply branch: single values come from jia, paired ones from
                // shuangjia, and guize becomes "0".
                playBean.getJiangli().setPar(playBean.getJiangli().getJia().getPar());
                playBean.getJiangli().setBirdie(playBean.getJiangli().getJia().getBirdie());
                playBean.getJiangli().setBogey(playBean.getJiangli().getJia().getBogey());
                playBean.getJiangli().setDoubleBogey(playBean.getJiangli().getJia().getDoubleBogey());
                playBean.getJiangli().setEagle(playBean.getJiangli().getJia().getEagle());
                playBean.getJiangli().setHIO(playBean.getJiangli().getJia().getHIO());
                if (playBean.getJiangli().getDoublejiangli().equals("1")) {
                    playBean.getJiangli().setEagleEagle(playBean.getJiangli().getShuangjia().getEagleEagle());
                    playBean.getJiangli().setEagleBirdie(playBean.getJiangli().getShuangjia().getEagleBirdie());
                    playBean.getJiangli().setEaglePar(playBean.getJiangli().getShuangjia().getEaglePar());
                    playBean.getJiangli().setBirdiePar(playBean.getJiangli().getShuangjia().getBirdiePar());
                    playBean.getJiangli().setBirdieBirdie(playBean.getJiangli().getShuangjia().getBirdieBirdie());
                    playBean.getJiangli().setParPar(playBean.getJiangli().getShuangjia().getParPar());
                }
                playBean.getJiangli().setGuize("0");
                getUpdateView();

                break;
            case R.id.ll_double_bogey:
                //双倍
                getDialog(view, "DoubleBogey");
                break;
            // Each value row opens the same option dialog. The row's own view, passed along,
            // decides which field is written on confirm, and the string is handed to the dialog
            // together with the options.
            case R.id.ll_bogey:
                getDialog(view, "Bogey");
                break;
            case R.id.ll_par:
                getDialog(view, "par");
                break;
            case R.id.ll_par_par:
                getDialog(view, "Par+Par");
                break;
            case R.id.ll_birdie:
                getDialog(view, "Birdie");
                break;
            case R.id.ll_eagie:
                getDialog(view, "Eagle");
                break;
            case R.id.ll_hlo:
                getDialog(view, "HIO");
                break;
            case R.id.ll_birdie_par:
                getDialog(view, "Birdie+Par");
                break;
            case R.id.ll_eagie_par:
                getDialog(view, "Eagle+Par");
                break;
            case R.id.ll_eagie_eagie:
                getDialog(view, "Eagle+Eagie");
                break;
            case R.id.ll_eagie_birdie:
                getDialog(view, "Eagle+Birdie");
                break;
            case R.id.ll_birdie_birdie:
                getDialog(view, "Birdie+Birdie");
                break;
            // Confirm returns the edited object as a Serializable extra with RESULT_OK, while the
            // back button above finishes without setting a result.
            case R.id.tv_common_right:
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("resultDate", playBean);
                //设置返回数据
                setResult(RESULT_OK, intent);
                //关闭Activity
                finish();
                break;
            // The scope codes are "0", "1" and "2" for the whole, some and an rows, and
            // getUpdateView puts the check mark on the matching row.
            case R.id.ll_whole:
                playBean.getJiangli().setWhatjiangli("0");
                getUpdateView();
                break;
            case R.id.ll_some:
                playBean.getJiangli().setWhatjiangli("1");
                getUpdateView();
                break;
            case R.id.ll_an:
                playBean.getJiangli().setWhatjiangli("2");
                getUpdateView();
                break;

        }

    }

    /**
     * Shows the option list for one reward field. The clicked row is captured as final so that the
     * positive callback knows which field to set.
     */
    public void getDialog(final View view, String content) {
        final DialogScoringView dialogView = new DialogScoringView(RewardScoringActivity.this);
        dialogView.getDialog(getList(), content);
        dialogView.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialog, PrivacyBean bean) {
                // The chosen option's id, a string from "0" to "10", becomes the field value. A
                // view id with no matching case changes nothing, but the view is still refreshed
                // and the dialog dismissed.
                switch (view.getId()) {
                    case R.id.ll_birdie:
                        //抢鸟
                        playBean.getJiangli().setBirdie(bean.getId());
                        break;
                    case R.id.ll_birdie_birdie:
                        playBean.getJiangli().setBirdieBirdie(bean.getId());
                        break;
                    case R.id.ll_birdie_par:
                        playBean.getJiangli().setBirdiePar(bean.getId());
                        break;
                    case R.id.ll_bogey:
                        playBean.getJiangli().setBogey(bean.getId());
                        break;
                    case R.id.ll_double_bogey:
                        playBean.getJiangli().setDoubleBogey(bean.getId());
                        break;
                    case R.id.ll_eagie:
                        playBean.getJiangli().setEagle(bean.getId());
                        break;
                    case R.id.ll_eagie_birdie:
                        playBean.getJiangli().setEagleBirdie(bean.getId());
                        break;
                    case R.id.ll_eagie_eagie:
                        playBean.getJiangli().setEagleEagle(bean.getId());
                        break;
                    case R.id.ll_eagie_par:
                        playBean.getJiangli().setEaglePar(bean.getId());
                        break;
                    case R.id.ll_hlo:
                        playBean.getJiangli().setHIO(bean.getId());
                        break;
                    case R.id.ll_par:
                        playBean.getJiangli().setPar(bean.getId());
                        break;
                    case R.id.ll_par_par:
                        playBean.getJiangli().setParPar(bean.getId());
                        break;

                }
                getUpdateView();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick(DialogScoringView dialog) {
                dialog.dismiss();

            }
        });
        dialogView.show();

    }

    /**
     * Builds a new list on each call, with ids "0" to "10". Id "0" carries the no-reward label,
     * matching the "0" case in getValue, and every other id shows its own number.
     */
    public List<PrivacyBean> getList() {
        List<PrivacyBean> list = new ArrayList<>();
        list.add(new PrivacyBean("0", "无奖励", false));
        list.add(new PrivacyBean("1", "1", false));
        list.add(new PrivacyBean("2", "2", false));
        list.add(new PrivacyBean("3", "3", false));
        list.add(new PrivacyBean("4", "4", false));
        list.add(new PrivacyBean("5", "5", false));
        list.add(new PrivacyBean("6", "6", false));
        list.add(new PrivacyBean("7", "7", false));
        list.add(new PrivacyBean("8", "8", false));
        list.add(new PrivacyBean("9", "9", false));
        list.add(new PrivacyBean("10", "10", false));
        return list;
    }

    /**
     * Redraws every value label from playBean. For example, DoubleBogey "3" under multiply with
     * smallType "1" shows the prefix "杆差×" followed by 3. The paired labels are refreshed only
     * when double rewards are on, and ParPar is passed "1" so it is shown without a prefix.
     */
    public void getUpdateView() {
        tvDoubleBogey.setText(getValue(playBean.getJiangli().getDoubleBogey(), "2"));
        tvBogey.setText(getValue(playBean.getJiangli().getBogey(), "2"));
        tvPar.setText(getValue(playBean.getJiangli().getPar(), "2"));
        tvBirdie.setText(getValue(playBean.getJiangli().getBirdie(), "2"));
        tvEagie.setText(getValue(playBean.getJiangli().getEagle(), "2"));
        tvHlo.setText(getValue(playBean.getJiangli().getHIO(), "2"));
        if (playBean.getJiangli().getDoublejiangli().equals("1")) {
            tvParPar.setText(getValue(playBean.getJiangli().getParPar(), "1"));
            tvBirdiePar.setText(getValue(playBean.getJiangli().getBirdiePar(), "2"));
            tvEagiePar.setText(getValue(playBean.getJiangli().getEaglePar(), "2"));
            tvBirdieBirdie.setText(getValue(playBean.getJiangli().getBirdieBirdie(), "2"));
            tvEagieBirdie.setText(getValue(playBean.getJiangli().getEagleBirdie(), "2"));
            tvEagieEagie.setText(getValue(playBean.getJiangli().getEagleEagle(), "2"));
        }
        // No check mark changes when the scope is null or is a code other than "0" to "2".
        if (playBean.getJiangli().getWhatjiangli() != null) {
            if (playBean.getJiangli().getWhatjiangli().equals("0")) {
                tvWhole.setText("√");
                tvSome.setText("");
                tvAn.setText("");
            } else if (playBean.getJiangli().getWhatjiangli().equals("1")) {
                tvWhole.setText("");
                tvSome.setText("√");
                tvAn.setText("");
            } else if (playBean.getJiangli().getWhatjiangli().equals("2")) {
                tvWhole.setText("");
                tvSome.setText("");
                tvAn.setText("√");
            }
        }


    }

    /**
     * Returns the no-reward label for "0". Otherwise it returns the value alone when intCompany is
     * "1", or else the getCompany prefix plus the value; for example, "5" with "2" under add and
     * smallType "2" gives "游戏基本单位＋5". vlaue must be non-null, since equals is called on it.
     */
    public String getValue(String vlaue, String intCompany) {
        String text;
        if (vlaue.equals("0")) {
            text = "无奖励";
        } else {
            if (intCompany.equals("1")) {
                text = vlaue;
            } else {
                text = getCompany() + vlaue;
            }
        }
        return text;
    }

    /**
     * smallType "1" selects the first pair of prefixes below and any other value the second pair,
     * and booRule picks the × form within the pair. Because the prefix depends on booRule, a rule
     * switch relabels every value on the next getUpdateView.
     */
    public String getCompany() {
        String str;
        if (playBean.getSmallType().equals("1")) {
            //杆数  " 杆差＋ "，" 杆差× "
            if (booRule == true) {
                str = "杆差×";
            } else {
                str = "杆差＋";
            }
        } else {
            //游戏基本单位 "游戏基本单位＋"，"游戏基本单位×"
            if (booRule == true) {
                str = "游戏基本单位×";
            } else {
                str = "游戏基本单位＋";
            }
        }
        return str;
    }
}
