/*
 * Shows the details of one transaction, fetched by the id in the starting intent. onCreate picks
 * one of two presenter requests, depending on whether an activity extra is present. The presenter
 * answers through getTeamTradingRecord or commissionRecordInfo, which fill the same views. Both
 * callbacks choose which optional rows to show from the record's type and then fill the common
 * fields. getState also relabels the time and mode captions, and getChannel turns a channel code
 * into a display name.
 */
package com.obnotor.golf.ballteam.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TransactionDetailsBean;
import com.obnotor.golf.ballteam.presenter.impl.TransactionDetailsImpl;
import com.obnotor.golf.ballteam.view.TeamDetailsView;
import com.obnotor.golf.common.ObnoTorActivity;

public class TransactionDetailsActivity extends ObnoTorActivity<TeamDetailsView, TransactionDetailsImpl> implements TeamDetailsView {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type_success)
    TextView tvTypeSuccess;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_odd_numbers)
    TextView tvOddNumbers;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_name_time)
    TextView tvNameTime;
    @BindView(R.id.tv_name_mode)
    TextView tvNameMode;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.ll_proportion)
    LinearLayout llProportion;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transaction_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and translucent status flag are set before super.onCreate, because
        // Android throws if requestWindowFeature is called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Push the title bar below the translucent status bar
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Only the top padding is set here, so any left, right or bottom padding from the layout
        // is replaced with 0.
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // Any non-null activity extra, whatever its value, selects the commission lookup; both
        // branches send the id extra as it is.
        if (getIntent().getStringExtra("activity") != null) {
            presenter.commissionRecordInfo(getIntent().getStringExtra("id"));
        } else {
            presenter.getDetail(getIntent().getStringExtra("id"));
        }

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TransactionDetailsImpl();
    }

    @Override
    public void getTeamTradingRecord(TransactionDetailsBean detailsBean) {
        // getState runs twice for the same bigType, and each call rewrites the two caption labels
        // with the same text.
        tvState.setText(getState(detailsBean.getBigType()));
        tvTypeSuccess.setText(getState(detailsBean.getBigType()));
        tvMoney.setText(detailsBean.getMoney());
        // Type 3 shows the commodity and payment rows. Type 31 shows the proportion and product
        // rows without payment. Any other type shows only the payment row. getType must not be
        // null here, since equals is called on it.
        if (detailsBean.getType().equals("3")) {
            llProportion.setVisibility(View.GONE);
            llCommodity.setVisibility(View.VISIBLE);
            llPayment.setVisibility(View.VISIBLE);
            llProduct.setVisibility(View.GONE);
            tvCommodity.setText(detailsBean.getGoods());
        } else if (detailsBean.getType().equals("31")) {
            llProportion.setVisibility(View.VISIBLE);
            llPayment.setVisibility(View.GONE);
            llProduct.setVisibility(View.VISIBLE);
            llCommodity.setVisibility(View.GONE);
            tvProportion.setText(detailsBean.getDistributionRemark());
        } else {
            llProportion.setVisibility(View.GONE);
            llPayment.setVisibility(View.VISIBLE);
            llProduct.setVisibility(View.GONE);
            llCommodity.setVisibility(View.GONE);

        }
        tvType.setText(detailsBean.getTypeText());
        tvRemarks.setText(detailsBean.getRemark());
        // createTime must be a decimal string that fits in a long, or Long.valueOf throws
        // NumberFormatException; concatenating an empty string turns the result into text.
        tvTime.setText(DateUtil.timedates(Long.valueOf(detailsBean.getCreateTime())) + "");
        tvOddNumbers.setText(detailsBean.getNo());
        tvProduct.setText(detailsBean.getUserGoods());
        // The channel must be non-null here, because getChannel switches on it.
        tvMode.setText(getChannel(detailsBean.getChannel()));

    }

    @Override
    public void commissionRecordInfo(TransactionDetailsBean detailsBean) {
        // The state text is shown as it arrives rather than mapped through getState, so this path
        // does not rewrite the caption labels.
        tvState.setText(detailsBean.getState());
        tvTypeSuccess.setText(detailsBean.getState());
        tvMoney.setText(detailsBean.getMoney());
        if (detailsBean.getType().equals("3")) {
            llProportion.setVisibility(View.GONE);
            llCommodity.setVisibility(View.VISIBLE);
            llProduct.setVisibility(View.GONE);
            llPayment.setVisibility(View.VISIBLE);
            tvCommodity.setText(detailsBean.getGoods());
        } else if (detailsBean.getType().equals("31")) {
            llProduct.setVisibility(View.VISIBLE);
            llPayment.setVisibility(View.GONE);
            llCommodity.setVisibility(View.GONE);
            // Within type 31, mode 1 hides the proportion row even though its text is still set;
            // any other mode shows it.
            if (detailsBean.getMode().equals("1")) {
                llProportion.setVisibility(View.GONE);
            } else {
                llProportion.setVisibility(View.VISIBLE);
            }
            tvProportion.setText(detailsBean.getDistributionRemark());
        } else {
            llProportion.setVisibility(View.GONE);
            llProduct.setVisibility(View.GONE);
            llPayment.setVisibility(View.VISIBLE);
            llCommodity.setVisibility(View.GONE);
        }
        tvType.setText(detailsBean.getTypeText());
        tvRemarks.setText(detailsBean.getRemark());
        tvTime.setText(DateUtil.timedates(Long.valueOf(detailsBean.getCreateTime())) + "");
        tvOddNumbers.setText(detailsBean.getNo());
        tvProduct.setText(detailsBean.getUserGoods());
        // A null channel shows empty text, because switching on a null String throws
        // NullPointerException.
        tvMode.setText(detailsBean.getChannel() == null ? "" : getChannel(detailsBean.getChannel()));

    }

    /**
     * Maps a payment channel code to its Chinese display name. balance and (balance)qyf give the
     * same name, and an unknown code returns an empty string.
     */
    public String getChannel(String tp) {
        String ttp = "";
        switch (tp) {
            case "wx":
                ttp = "微信";
                break;
            case "upacp":
                ttp = "银行卡";
                break;
            case "alipay":
                ttp = "支付宝";
                break;
            case "balance":
                ttp = "余额";
                break;
            case "(balance)qyf":
                ttp = "余额";
                break;
        }
        return ttp;
    }

    /**
     * Returns the success title for bigType 0 to 3 (payment, refund, deposit, withdrawal) and sets
     * the time and mode captions to match. For example, 1 gives the refund title and refund
     * captions. Any other value returns an empty string and leaves the captions unchanged.
     */
    public String getState(String type) {
        String title = "";
        switch (type) {
            case "0":
                title = "支付成功";
                tvNameTime.setText("支付时间");
                tvNameMode.setText("支付方式");
                break;
            case "1":
                title = "退款成功";
                tvNameTime.setText("退款时间");
                tvNameMode.setText("退款方式");
                break;
            case "2":
                title = "存入成功";
                tvNameTime.setText("存入时间");
                tvNameMode.setText("存入方式");
                break;
            case "3":
                title = "提现成功";
                tvNameTime.setText("提现时间");
                tvNameMode.setText("提现方式");
                break;
        }
        return title;
    }


    /**
     * Only the left title button is bound to this method, so any click arriving here finishes the
     * screen.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
