/*
 * Edits the chirou settings of a rule object that arrives as the "resultDate" intent extra. Five
 * score rows each open a picker with ids "0" to "7" and store the chosen id in the matching chirou
 * field; three option rows set roudezhi to "0", "1" or "2" directly. After each change
 * getUpdateView redraws the ticks and values from playBean. Confirming returns the edited object
 * under the same key with RESULT_OK, while the back arrow finishes without setting a result.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;
import com.obnotor.golf.scoring.plug_in_unit.DialogScoringView;

import java.util.ArrayList;
import java.util.List;

public class EatMeatScoringActivity extends ObnoTorActivity {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_bogey_plus)
    TextView tvBogeyPlus;
    @BindView(R.id.tv_bogey)
    TextView tvBogey;
    @BindView(R.id.tv_par)
    TextView tvPar;
    @BindView(R.id.tv_birdie)
    TextView tvBirdie;
    @BindView(R.id.tv_eagie)
    TextView tvEagie;
    @BindView(R.id.tv_without)
    TextView tvWithout;
    @BindView(R.id.tv_contain)
    TextView tvContain;
    @BindView(R.id.tv_some)
    TextView tvSome;
    /**
     * Every edit on this screen goes into this bean's chirou, and the whole bean is what is handed
     * back.
     */
    PlayScoringBean.RuleVOBean playBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_eat_meat_scoring;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0,statusBarHeight1,0,0);
        // getUpdateView right after this needs the extra present, with non-null chirou and
        // non-null field values.
        playBean = (PlayScoringBean.RuleVOBean) getIntent().getSerializableExtra("resultDate");
        getUpdateView();
    }
    @OnClick({R.id.iv_common_back, R.id.tv_common_right,R.id.ll_bogey_plus, R.id.ll_bogey, R.id.ll_par, R.id.ll_birdie, R.id.ll_eagie, R.id.ll_without, R.id.ll_contain, R.id.ll_some})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // Using the same "resultDate" key lets the caller read the reply the same way it
                // sent the request.
                Intent intent = new Intent();
                intent.putExtra("resultDate", playBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_bogey_plus:
                // The clicked view is passed along so the dialog callback knows which field to
                // write; the string is the dialog's title text.
                getDialog(view, "Bogey+");
                break;
            case R.id.ll_bogey:
                getDialog(view, "Bogey");
                break;
            case R.id.ll_par:
                getDialog(view, "par");
                break;
            case R.id.ll_birdie:
                getDialog(view, "Birdie");
                break;
            case R.id.ll_eagie:
                getDialog(view, "Eagie");
                break;
            case R.id.ll_without:
                // The three option rows need no dialog and redraw at once.
                playBean.getChirou().setRoudezhi("0");
                getUpdateView();
                break;
            case R.id.ll_contain:
                playBean.getChirou().setRoudezhi("1");
                getUpdateView();
                break;
            case R.id.ll_some:
                playBean.getChirou().setRoudezhi("2");
                getUpdateView();
                break;
        }
    }

    /**
     * Opens a new picker each call with getList's options. On confirm it stores the chosen
     * option's id, not its label, in the field chosen by the clicked row, then redraws and
     * dismisses. Cancel only dismisses. For example, choosing the last entry stores "7", which
     * getValue turns back into that entry's label.
     */
    public void getDialog(final View view, String s) {
        DialogScoringView dialog = new DialogScoringView(this);
        dialog.getDialog(getList(), s);
        dialog.setOnClickBottomListener(new DialogScoringView.OnClickBottomListener() {
            @Override
            public void onPositiveClick(DialogScoringView dialog, PrivacyBean privacyBean) {
                // The view must be final so the anonymous listener can capture it for this switch.
                switch (view.getId()) {
                    case R.id.ll_bogey_plus:
                        playBean.getChirou().setBogeyPlus(privacyBean.getId());
                        break;
                    case R.id.ll_bogey:
                        playBean.getChirou().setBogey(privacyBean.getId());
                        break;
                    case R.id.ll_par:
                        playBean.getChirou().setPar(privacyBean.getId());
                        break;
                    case R.id.ll_birdie:
                        playBean.getChirou().setBirdie(privacyBean.getId());
                        break;
                    case R.id.ll_eagie:
                        playBean.getChirou().setEagle(privacyBean.getId());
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
        dialog.show();
    }

    /**
     * If roudezhi is not "0", "1" or "2", the three ticks are left as they were, since there is no
     * else branch. The five score labels are always rewritten.
     */
    public void getUpdateView() {
        if (playBean.getChirou().getRoudezhi().equals("0")) {
            tvWithout.setText("√");
            tvContain.setText("");
            tvSome.setText("");
        } else if (playBean.getChirou().getRoudezhi().equals("1")) {
            tvWithout.setText("");
            tvContain.setText("√");
            tvSome.setText("");
        } else if (playBean.getChirou().getRoudezhi().equals("2")) {
            tvWithout.setText("");
            tvContain.setText("");
            tvSome.setText("√");
        }
        tvBogeyPlus.setText(getValue(playBean.getChirou().getBogeyPlus(), "2"));
        tvBogey.setText(getValue(playBean.getChirou().getBogey(), "2"));
        tvPar.setText(getValue(playBean.getChirou().getPar(), "2"));
        tvBirdie.setText(getValue(playBean.getChirou().getBirdie(), "2"));
        tvEagie.setText(getValue(playBean.getChirou().getEagle(), "2"));
    }

    /**
     * Shows "7" with the same label as the last picker entry and every other value unchanged, so
     * "3" shows "3". A null s throws.
     */
    public String getValue(String s, String s1) {
        return s.equals("7") ? "全吃" : s;
    }

    /**
     * A new list of eight options on each call. Ids and labels match for "0" to "6"; id "7"
     * carries a text label, the one getValue also uses.
     */
    public List<PrivacyBean> getList() {
        List<PrivacyBean> list = new ArrayList<>();
        list.add(new PrivacyBean("0", "0", false));
        list.add(new PrivacyBean("1", "1", false));
        list.add(new PrivacyBean("2", "2", false));
        list.add(new PrivacyBean("3", "3", false));
        list.add(new PrivacyBean("4", "4", false));
        list.add(new PrivacyBean("5", "5", false));
        list.add(new PrivacyBean("6", "6", false));
        list.add(new PrivacyBean("7", "全吃", false));

        return list;
    }


}
