/*
 * Shows a generic result page after a submission, filling its title, tip and button text from
 * intent extras. The confirm button opens the activity class named by an extra, falling back to
 * the home activity. The home button returns through the base class's home intent. Both buttons
 * close this page.
 */
package com.obnotor.golf.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;

/**
 * Description:通用的提交成功或失败之后显示的页面
 */
public class CommonResultActivity extends ObnoTorActivity {
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_home)
    TextView tvHome;

    /**
     * Extras read in onCreate; a null or empty text leaves the layout's own default text in place.
     */
    String strSuc;
    String strTip;
    String strOk;
    String strOkClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        strSuc = intent.getStringExtra("strSuc");
        strTip = intent.getStringExtra("strTip");
        strOk = intent.getStringExtra("strOk");
        strOkClick = intent.getStringExtra("strOkClick");
        if (!TextUtils.isEmpty(strSuc))
            tvSuc.setText(strSuc);
        if (!TextUtils.isEmpty(strTip))
            tvTip.setText(strTip);
        if (!TextUtils.isEmpty(strOk))
            tvOk.setText(strOk);
        // Without a target, the confirm button opens the home activity by name, but without the
        // clear-top flags that the home button uses.
        if (TextUtils.isEmpty(strOkClick)) {
            strOkClick="com.obnotor.golf.home.activity.HomeActivity";
        }
        tvOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_suf_border));

    }


    @OnClick({R.id.tv_home, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                Intent intent = new Intent();
                // setClassName resolves the name in this app's package, so strOkClick must be a
                // fully qualified activity class name.
                intent.setClassName(this, strOkClick);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_home:
                startActivity(getBackHomeIntent());
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_common_result;
    }


}
