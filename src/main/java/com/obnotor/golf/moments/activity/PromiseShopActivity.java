package com.obnotor.golf.moments.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.moments.MomentConfig;

import java.math.BigDecimal;

/**
 * Collects a per-person amount and text for a wish, stores them in MomentConfig.publishbean, and
 * returns to PublishActivity.
 */
public class PromiseShopActivity extends ObnoTorActivity {
    @BindView(R.id.hopeMoney)
    EditText hopeMoney;
    @BindView(R.id.hopeContent)
    EditText hopeContent;
    UnrealizedHopeBean hopeBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_promise_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("许愿");
        hopeBean=new UnrealizedHopeBean();
        // The extra replaces the fresh bean. If "hope" is absent, hopeBean is null and saving
        // below fails inside the try, which only logs.
        hopeBean= (UnrealizedHopeBean) getIntent().getSerializableExtra("hope");
        EditTextUtils.afterDotTwo(hopeMoney);
    }

    @OnClick({R.id.besure_hope})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.besure_hope:
                try {


                    // Rejects an empty amount and any amount equal to zero, such as "0", "00" or
                    // "0.".
                    if (StringUtil.isEmpty(hopeMoney.getText().toString())
                            ||isZeroAmount(hopeMoney.getText().toString())) {
                        toast("请输入您每人支持的金额");
                    } else {
                        hopeBean.setHopeContent(hopeContent.getText().toString());
                        // The amount is stored as the raw text, not as a parsed number.
                        hopeBean.setEveryHopeMoney(hopeMoney.getText().toString());
                        MomentConfig.publishbean = hopeBean;
                        // Brings PublishActivity back to the front before this screen finishes.
                        AppManager.getAppManager().returnToActivity(PublishActivity.class);
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    private boolean isZeroAmount(String text) {
        try {
            return new BigDecimal(text.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
