/*
 * Prestore screen with two modes, chosen by the launching intent's data URI. With a URI, its "id"
 * query parameter names an activity for the presenter to look up. The grid and its title are then
 * hidden and edMoney is disabled, so the amount comes only from findActivityById. Without a URI,
 * the preset amounts are loaded and the amount can be typed or picked. Either way, the recharge
 * button forwards the amount, teamId, the activity id and type to ObnoTorRechargeActivity. A
 * recharge-success event on the bus opens a dialog that can lead on to TicketNewActivity.
 */
package com.obnotor.golf.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

public class BalanceRechargeNewActivity extends ObnoTorActivity<BalanceView, BalancePresenterImpl>
        implements BalanceView {
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Taken from the intent's "teamId" extra and forwarded unchanged.
     */
    String teamId;

    /**
     * The intent's "type" extra, 0 when absent; used for the preset request and forwarded as an
     * int.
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

    @Override
    protected void createPresenter() {
        presenter = new BalancePresenterImpl();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_recharge;
    }

    /**
     * Sent as "activityId". It stays "0" in grid mode and is replaced by the URI's "id" parameter
     * in URI mode; Uri.getQueryParameter returns null when that parameter is absent.
     */
    String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("预存");
        // Paired with the unregister in onDestroy, so success events are delivered for the whole
        // life of the screen.
        EventBusUtil.register(this);

        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
            toast("您还未登录，请先登录");
            // A true Login_Activity preference makes onCreate return here, so neither mode is set
            // up and no presenter request is made.
            boolean loginActivityFlag = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false);
            if (loginActivityFlag) {
                return;
            }
            // LoginActivity is started without finishing this screen, so the mode setup below
            // still runs.
            startActivity(new Intent(BalanceRechargeNewActivity.this, LoginActivity.class));
        }

        Uri mUri = getIntent().getData();
        teamId = getIntent().getStringExtra("teamId");
        type = getIntent().getIntExtra("type", 0);

        EditTextUtils.afterDotTwo(edMoney);

        // A URI names a specific activity with a fixed amount. The preset grid and its title are
        // hidden and the amount field is disabled; findActivityById supplies the value.
        if (mUri != null) {
            id = mUri.getQueryParameter("id");
            presenter.findActivityById(id);
            gvMoney.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);

            edMoney.setEnabled(false);
        } else {
            // Both branches set grid, title and field state explicitly, so the mode alone decides
            // them.
            gvMoney.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
            edMoney.setEnabled(true);
            presenter.balanceYuCunData(type + "");
        }
    }


    /**
     * Same empty and zero check as the single-or-cumulative screen. Instead of a cumulative flag
     * it sends activityId, which is "0" in grid mode.
     */
    @OnClick(R.id.btn_recharge)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                if (StringUtil.isEmpty(edMoney.getText().toString()) || edMoney.getText().toString().equals("0") || edMoney.getText().toString().equals("0.0") || edMoney.getText().toString().equals("0.00")) {
                    toast("请输入充值金额");
                } else {
                    Intent intent = new Intent(this, ObnoTorRechargeActivity.class);
                    intent.putExtra("rechargeMoney", edMoney.getText().toString());
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("activityId", id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Main-thread handler; only type id 262165 opens the success dialog, and other ids are
     * ignored.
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
     * The key listener is set on the builder before show(), so the search key is swallowed from
     * the start. setCancelable(false) makes the two text views the only exits.
     */
    private void showCustomizeDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog__new_success, null);
        customizeDialog.setCancelable(false);
        customizeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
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
        customizeDialog.setView(dialogView);
        final AlertDialog alertDialog = customizeDialog.show();

        dialogView.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                alertDialog.dismiss();
            }
        });

        // Second exit: opens TicketNewActivity with an empty "id" extra, then dismisses the dialog
        // and finishes this screen.
        dialogView.findViewById(R.id.text_query).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                  Intent intent=new Intent();
                 intent.setClass(BalanceRechargeNewActivity.this,TicketNewActivity.class).putExtra("id","");
                 startActivity(intent);
                 alertDialog.dismiss();
                 finish();
                 }
        });
    }

    @Override
    public void onBalanceSuc(CollectionBean msg) {

    }

    /**
     * Requested only in grid mode. One false flag per amount means no tile starts selected.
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
                // Both states set the text state, background and icon, so a cell always matches
                // its flag.
                if (isClicks.get(position)) {
                    hotcity.setSelected(true);
                    llRecharge.setBackgroundResource(R.drawable.bg_hotcity_selected_true);
                    GlideApp.with(context).load(R.mipmap.image_recharge_fluse).into(iv_recharge);
                } else {
                    hotcity.setSelected(false);
                    llRecharge.setBackgroundResource(R.drawable.bg_hotcity_normal);
                    GlideApp.with(context).load(R.mipmap.image_recharge_true).into(iv_recharge);
                }
                // Resets all flags, then marks this tile, so at most one stays selected. Its
                // amount is copied into edMoney with the cursor placed at the end.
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

    /**
     * In URI mode this is the only source of the amount. setText still writes to the disabled
     * EditText, so the user sees but cannot edit it.
     */
    @Override
    public void findActivityById(LimitedTimeBean msg) {
        edMoney.setText(msg.getMoney());
        content.setText(msg.getContent());
    }

    @Override
    public void onUserInfo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops success events from reaching a destroyed activity.
        EventBusUtil.unregister(this);
    }
}
