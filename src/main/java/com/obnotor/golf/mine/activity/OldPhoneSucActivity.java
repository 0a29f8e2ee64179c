/*
 * Confirmation screen opened after the full old number is typed correctly in OldPhoneTwoActivity.
 * Its image, message and button text are all set in code. The button opens NewPhoneActivity to
 * bind the new number, and the screen registers with AppManager like the other steps of the phone
 * change.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;

public class OldPhoneSucActivity extends ObnoTorActivity {


    @BindView(R.id.img_suc)
    ImageView imgSuc;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.btn_suc)
    Button btnSuc;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        AppManager.getAppManager().addActivity(this);
        settitle("手机号码");
        // All three views get this step's content here; the layout itself is act_modify_phone_suc.
        imgSuc.setImageResource(R.mipmap.ic_suc_old_phone);
        tvSuc.setText("验证成功，请直接绑定新号码");
        btnSuc.setText("绑定新号码");
        btnSuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OldPhoneSucActivity.this,NewPhoneActivity.class));
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_modify_phone_suc;
    }
}
