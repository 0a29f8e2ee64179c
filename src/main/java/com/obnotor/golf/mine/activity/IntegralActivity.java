/*
 * Lets a member convert points into account balance. onCreate limits the amount field to digits
 * and asks the presenter for exchange info, which comes back through exchange_info; that method
 * stores the bean, fills the labels and builds a grid of preset amounts that copy into the field
 * when tapped. The button handler checks the typed amount against the stored bean and, after a
 * confirm dialog, calls presenter.exchange. The exchange callback then shows a toast and asks for
 * the info again, so the labels reload.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.mine.bean.IntegralBean;
import com.obnotor.golf.mine.presenter.impl.IntegralPresneterImpl;
import com.obnotor.golf.mine.view.IntegralView;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分转余额
 *
 */
public class IntegralActivity extends ObnoTorActivity<IntegralView, IntegralPresneterImpl> implements IntegralView {
    @BindView(R.id.item_integral)
    CommonItem itemIntegral;
    @BindView(R.id.item_available_integral)
    CommonItem itemAvailableIntegral;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.tixianContent)
    TextView tixianContent;
    @BindView(R.id.gvMoney)
    NoScrollGridView gvMoney;
    /**
     * Latest info from the presenter; it stays null until the first exchange_info call, and until
     * then the button does nothing.
     */
    IntegralBean bean;
    /**
     * Last amount parsed from the field; the confirm dialog's listener reads it when tapped, so it
     * sends the amount that passed the checks.
     */
    int Money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("积分转余额");
        // Only the ten digits are accepted, so signs, spaces and separators cannot be typed and
        // the text parses as a non-negative int unless it is too long.
        editAmount.setKeyListener(new NumberKeyListener() {
            @Override
            @NonNull
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                // The phone input class brings up a numeric keypad instead of the full keyboard.
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // The response arrives asynchronously in exchange_info; the views stay empty until then.
        presenter.exchange_info();
    }

    @Override
    public void exchange_info(final IntegralBean bean) {
        this.bean = bean;
        itemIntegral.rightText.setText(bean.getMemberIntegral());
        itemAvailableIntegral.rightText.setText(bean.getMemberWithdrawableIntegral());
        tixianContent.setText("最低兑换额为" + bean.getIntegralExchangeBalanceLeastLimit() + "积分，填写积分额必须为" + bean.getIntegralExchangeBalanceBase() + "的倍数");
        // One selection flag per preset amount, indexed like the adapter positions; all start
        // false, so no preset is highlighted at first.
        List<Boolean> isClicks = new ArrayList<>();
        for (int i = 0; i < bean.getGradientLIst().size(); i++) {
            isClicks.add(false);
        }
        CommonlyAdapter adapter = new CommonlyAdapter<String>(bean.getGradientLIst(), this, R.layout.item_integral) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, final int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                final FrameLayout layout = (FrameLayout) helper.getView(R.id.ll_recharge);
                final TextView textView = (TextView) helper.getView(R.id.tv_item_hotcity);
                textView.setText(item);
                ImageView imgTop = (ImageView) helper.getView(R.id.iv_recharge);
                layout.setVisibility(View.VISIBLE);
                // Selection state and background are reset on every bind because grid cells are
                // recycled and would otherwise keep a stale highlight.
                if (isClicks.get(position)) {
                    textView.setSelected(true);
                    layout.setBackgroundResource(R.drawable.bg_hotcity_selected_true);
                } else {
                    textView.setSelected(false);
                    layout.setBackgroundResource(R.drawable.bg_hotcity_normal);
                }
                helper.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: every flag is cleared and then only the tapped one is
                        // set. For example, tapping position 2 after position 0 leaves only flag 2
                        // true, and notifyDataSetChanged redraws both cells.
                        for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i, false);
                        }
                        isClicks.set(position, true);
                        notifyDataSetChanged();
                        // The preset value is copied into the field, and the cursor is moved to
                        // its end so further typing appends.
                        editAmount.setText(item);
                        editAmount.setSelection(editAmount.getText().toString().length());
                    }
                });
            }
        };
        gvMoney.setAdapter(adapter);
    }

    @Override
    public void exchange(String msg) {
        toast("兑换成功");
        // The info is reloaded so the labels show the balances after the exchange.
        presenter.exchange_info();
    }

    @Override
    protected void createPresenter() {
        presenter = new IntegralPresneterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_integral;
    }

    @OnClick(R.id.btn_Money)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Money:
                // The checks run in order and the first failure shows a toast and stops, so the
                // dialog only opens for an amount that passes all of them.
                String amount = editAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    toast("请输入需要兑换的积分数");
                    return;
                }
                try {
                    // Only digits can be typed, so a NumberFormatException here means the value is
                    // above int range (over 2147483647), and it is reported as an excess amount.
                    Money = Integer.valueOf(amount);
                } catch (NumberFormatException e) {
                    toast("兑换积分超额，请修改后确认兑换。");
                    return;
                }
                if (bean == null) return;
                // Amounts above the withdrawable points are rejected; an amount equal to them is
                // allowed.
                if (Integer.valueOf(bean.getMemberWithdrawableIntegral()) < Money) {
                    toast("兑换积分超额，请修改后确认兑换。");
                    return;
                }
                // Amounts below the minimum are rejected; an amount equal to the minimum passes.
                if (Money < Integer.valueOf(bean.getIntegralExchangeBalanceLeastLimit())) {
                    toast("最低兑换积分不得小于" + bean.getIntegralExchangeBalanceLeastLimit());
                    return;
                }
                // The amount must be an exact multiple of the base: with a base of 100, 250 leaves
                // 50 and is rejected, while 300 passes.
                if ((Money % Integer.valueOf(bean.getIntegralExchangeBalanceBase())) != 0) {
                    toast("兑换积分必须为" + bean.getIntegralExchangeBalanceBase() + "的倍数" + "\n请修改后确认兑换");
                    return;
                }
                // The balance shown is Money divided by the base as a double, so 300 points with a
                // base of 100 reads 3.0. The request is sent only from the confirm button, as a
                // string.
                dialogShowRemind(0, "温馨提示", "您的" + Money + "可兑换积分\n将兑换为余额" + Money / Double.valueOf(bean.getIntegralExchangeBalanceBase()) + "元", getString(R.string.common_confirm), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.exchange("" + Money);
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }

    }
}
