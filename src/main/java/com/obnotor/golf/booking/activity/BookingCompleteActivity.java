/*
 * Shows the outcome of a booking step. Its heading and title bar text come from the title and
 * common_title extras, and it holds a resultDate bean to pass on. The payment button is hidden
 * when the title is 支付成功 or 修改成功. Otherwise it opens BookingPaymentActivity with the same bean and
 * closes this screen. The return button simply closes it.
 */
package com.obnotor.golf.booking.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingCompleteBean;

/**
 * 预定  结束
 * */
public class BookingCompleteActivity extends Activity  {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_return)
    TextView tvReturn;

    BookingCompleteBean hotBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_complete);
        // The class extends Activity directly, so views are bound by hand here, after
        // setContentView has created them.
        ButterKnife.bind(this);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // The bean is only forwarded to the payment screen; nothing in this class reads its
        // contents.
        hotBeans = (BookingCompleteBean) getIntent().getSerializableExtra("resultDate");
        tvTitle.setText(getIntent().getStringExtra("title"));

        // Both title checks call equals on the title extra, so the caller must always supply it.
        if(getIntent().getStringExtra("title").equals("支付成功")){
            tvPayment.setVisibility(View.GONE);
        }

        if(getIntent().getStringExtra("title").equals("修改成功")){
            tvPayment.setVisibility(View.GONE);
        }

        tvCommonTitle.setText(getIntent().getStringExtra("common_title"));

    }

    @OnClick({R.id.tv_payment, R.id.tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment:
                Intent intent = new Intent(this, BookingPaymentActivity.class);
                intent.putExtra("resultDate", hotBeans);
                startActivity(intent);
                // finish right after startActivity, so leaving the payment screen does not come
                // back here.
                finish();
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }
}
