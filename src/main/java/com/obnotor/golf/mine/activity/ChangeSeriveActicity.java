/*
 * Screen for switching the server root address. It shows the current address and four preset
 * addresses from SetConfig. Each of the first four buttons stores its preset through
 * SetConfig.setRootServer, and the last button stores whatever address is typed in the edit field.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.SetConfig;

public class ChangeSeriveActicity extends ObnoTorActivity {
    @BindViews({R.id.btn_server,R.id.btn_local_chao,R.id.btn_local_yin,R.id.btn_server_test,R.id.btn_other})
    Button[]    btns;
    @BindView(R.id.ed_other)
    EditText    edOther;

    @BindViews({R.id.tv_now, R.id.tv_server,R.id.tv_local_chao,R.id.tv_local_yin,R.id.tv_server_test})
    TextView[]    tvs;

    /**
     * The order here must match tvs[1..4] and btns[0..3]. btns has a fifth entry, btn_other, which
     * the loop never reaches and onClick handles instead.
     */
    String[]    apis={SetConfig.ServerApi,SetConfig.ChaoServerApi,SetConfig.YinServerApi
            ,SetConfig.ServerApiTest};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("修改服务器地址");

        // Set only once here, so after a change it still shows the old address until the screen is
        // opened again.
        tvs[0].setText("现在的地址："+SetConfig.getRootServer());

        for (int i = 0; i < apis.length; i++) {
            tvs[i+1].setText(apis[i]);
            // Copied into a final local so the anonymous listener captures the index of this
            // iteration.
            final int finalI = i;
            btns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetConfig.setRootServer(apis[finalI]);
                    toast("修改完成");
                }
            });
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_service;
    }

    @OnClick({R.id.btn_other})
    public void onClick(View view) {
        String ret=edOther.getText().toString();
        // Only emptiness is checked; any other text is stored as the root address unchanged.
        if(TextUtils.isEmpty(ret)){
            toast("请填写地址");
        }else{
            SetConfig.setRootServer(ret);
            toast("修改完成");
        }
    }
}
