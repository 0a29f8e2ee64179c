/*
 * Lets the user prestore money. After a login check, onCreate shows a full-screen chooser that
 * sets RechargeType to single ("1") or cumulative ("2"), and asks the presenter for prestore
 * options for the intent's "type". The BalanceView callbacks fill the page: onBalanceYucunSuc sets
 * the description and builds a grid of preset amounts, and a tap on a tile copies its amount into
 * edMoney. The recharge button sends the amount, teamId, RechargeType and type to
 * ObnoTorRechargeActivity. From onCreate to onDestroy the activity is registered on the event bus,
 * and a recharge-success event opens a dialog that closes this screen.
 */
package com.obnotor.golf.mine.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.LimitedTimeBean;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.BalancePresenterImpl;
import com.obnotor.golf.mine.view.BalanceView;
import com.obnotor.golf.order.activity.ObnoTorRechargeActivity;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Prestore screen. A full-screen dialog first makes the user pick single or cumulative recharge.
 * The amount is then typed or picked from the grid and passed on to ObnoTorRechargeActivity.
 */
public class BalanceRechargeActivity extends ObnoTorActivity<BalanceView, BalancePresenterImpl>
        implements BalanceView {
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Read from the launching intent's "teamId" extra and passed unchanged to the recharge screen.
     */
    String teamId;

    /**
     * The intent's "type" extra, 0 when absent; sent to the presenter as a string and forwarded as
     * an int extra.
     */
    int type;

    @BindView(R.id.ed_money)
    EditText edMoney;

    @BindView(R.id.gvMoney)
    NoScrollGridView gvMoney;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Sent to the recharge screen as the string extra "isCumulativeRecharge"; the chooser dialog
     * overwrites it before the form can be used.
     */
    String RechargeType ="1";  //1是单笔，2累计


    @Override
    protected void createPresenter() {
        presenter = new BalancePresenterImpl();
    }


    @Override
    protected int attachLayoutRes() {
        // Same layout as BalanceRechargeNewActivity, so both screens bind the same view ids.
        return R.layout.act_recharge;
    }

    String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("预存");
        // Paired with the unregister in onDestroy; until then every posted EventNoticeBean reaches
        // Event.
        EventBusUtil.register(this);

        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
            toast("您还未登录，请先登录");
            // If the Login_Activity preference is already true, onCreate stops here: LoginActivity
            // is not started again, and the chooser dialog, intent extras and presenter request
            // are all skipped.
            boolean loginActivityFlag = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false);
            if (loginActivityFlag) {
                return;
            }
            // LoginActivity is started without finishing this screen, so execution continues below
            // and the chooser dialog is still shown on this activity.
            startActivity(new Intent(BalanceRechargeActivity.this, LoginActivity.class));
        }
        showBottomDialog();

        teamId = getIntent().getStringExtra("teamId");
        type = getIntent().getIntExtra("type", 0);

        EditTextUtils.afterDotTwo(edMoney);

        // String concatenation turns the int into text, so a missing extra sends "0".
        presenter.balanceYuCunData(type + "");

    }



    /**
     * Builds a chooser that must be answered before the form is usable. Outside taps don't cancel
     * it. Back or the back icon closes both the dialog and the activity. Each of the two images
     * sets RechargeType and dismisses only the dialog.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        final View inflate = View.inflate(this, R.layout.dialog_chongshi_xuanxiang, null);

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        //窗口的宽高充满全屏
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();

        // Only the first Back press (repeat count 0) is consumed, and it finishes the activity.
        // Held-key repeats and all other keys return false and get default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    BalanceRechargeActivity.this.finish();
                    return true;
                } else {
                    return false;
                }
            }
        });



        inflate.findViewById(R.id.iv_common_back).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        TextView tv_common_title = inflate.findViewById(R.id.tv_common_title);
        tv_common_title.setText("预存");

        inflate.findViewById(R.id.image_danbi).setOnClickListener(v->{
            //累积充值 1为单笔 2为累计
            RechargeType ="1";
            dialog.dismiss();
        });

        inflate.findViewById(R.id.image_duobi).setOnClickListener(v->{
            RechargeType ="2";
            dialog.dismiss();
        });


    }


    /**
     * The button's single case. The amount goes on as the raw EditText string; nothing parses it
     * as a number.
     */
    @OnClick(R.id.btn_recharge)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Only empty text and the exact strings "0", "0.0" and "0.00" are rejected with a
                // prompt. Any other text, such as "00", passes this check.
                if (StringUtil.isEmpty(edMoney.getText().toString()) || edMoney.getText().toString().equals("0") || edMoney.getText().toString().equals("0.0") || edMoney.getText().toString().equals("0.00")) {
                    toast("请输入充值金额");
                } else {
                    Intent intent = new Intent(this, ObnoTorRechargeActivity.class);
                    intent.putExtra("rechargeMoney", edMoney.getText().toString());
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("isCumulativeRecharge", RechargeType);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Runs on the main thread for each EventNoticeBean posted while registered. Only type id
     * 262165 is handled; other ids do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean entity) {
        switch (entity.getTypeId()) {
            case 262165://充值成功通知
                showCustomizeDialog();
                break;
        }
    }

    /**
     * Non-cancelable success dialog. Back does not close it and the search key is swallowed. Its
     * only exit is tv_success, which dismisses it and finishes this activity.
     */
    private void showCustomizeDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_success, null);
        customizeDialog.setCancelable(false);
        customizeDialog.setView(dialogView);
        AlertDialog alertDialog = customizeDialog.show();

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截搜索键
                if ((keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialogView.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onBalanceSuc(CollectionBean msg) {

    }

    /**
     * isClicks holds one flag per preset amount, all false, so no tile starts selected. The flags
     * are local to this call, so each response builds a fresh adapter with a fresh selection.
     */
    @Override
    public void onBalanceYucunSuc(PrestoreBean msg) {
        content.setText(msg.getActivity());

        final List<Boolean> isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < msg.getMoney().size(); i++) {
            isClicks.add(false);
        }
        CommonlyAdapter<String> hotCityAdapter = new CommonlyAdapter<String>(msg.getMoney(), this, R.layout.item_hotcity) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, final int position) {


                helper.setText(R.id.tv_item_hotcity, item);
                FrameLayout llRecharge = (FrameLayout) helper.getView(R.id.ll_recharge);
                TextView hotcity = (TextView) helper.getView(R.id.tv_item_hotcity);
                hotcity.setText(item);
                ImageView iv_recharge = (ImageView) helper.getView(R.id.iv_recharge);
                llRecharge.setVisibility(View.VISIBLE);
                // Each branch sets the text state, the background and the icon, so a cell shows
                // exactly what isClicks says, whatever it showed before.
                if (isClicks.get(position)) {
                    hotcity.setSelected(true);
                    llRecharge.setBackgroundResource(R.drawable.bg_hotcity_selected_true);
                    GlideApp.with(context).load(R.mipmap.image_recharge_fluse).into(iv_recharge);
                } else {
                    hotcity.setSelected(false);
                    llRecharge.setBackgroundResource(R.drawable.bg_hotcity_normal);
                    GlideApp.with(context).load(R.mipmap.image_recharge_true).into(iv_recharge);
                }
                // Clearing every flag and then setting this one keeps at most one tile selected.
                // For example, tapping position 2 after position 0 leaves only index 2 true. After
                // the redraw, the tile's text goes into edMoney with the cursor at its end.
                helper.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i, false);
                        }
                        isClicks.set(position, true);
                        notifyDataSetChanged();
                        edMoney.setText(item);
                        edMoney.setSelection(edMoney.getText().toString().length());
                    }
                });
            }
        };
        gvMoney.setAdapter(hotCityAdapter);
    }

    @Override
    public void findActivityById(LimitedTimeBean msg) {
        // Overwrites the amount and the description with the activity's values. Nothing in this
        // screen calls presenter.findActivityById.
        edMoney.setText(msg.getMoney());
        content.setText(msg.getContent());
    }

    @Override
    public void onUserInfo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later success events from opening a dialog on a destroyed activity.
        EventBusUtil.unregister(this);
    }
}
