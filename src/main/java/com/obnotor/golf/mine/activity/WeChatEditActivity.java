package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

/**
 * 功能描述：编辑微信号，结果以"data"返回给EditUserInfoActivity
 */
public class WeChatEditActivity extends ObnoTorActivity {
    /**
     * Character limit. The counter shows what is left.
     */
    private static final int MAX_LENGTH = 30;
    EditText edText;
    TextView tvNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("微信号");
        initGoBack();
        edText = (EditText) findViewById(R.id.status_edit_text);
        tvNum = (TextView) findViewById(R.id.status_counter);
        initView();
    }

    private void initView() {
        // Prefills from the "content" extra and places the cursor at its end.
        String text = getIntent().getStringExtra("content");
        tvNum.setText(String.valueOf(MAX_LENGTH));
        if (!TextUtils.isEmpty(text)) {
            edText.setText(text);
            edText.setSelection(text.length());
            tvNum.setText(String.valueOf(MAX_LENGTH - text.length()));
        }
        enableRightButton(getString(R.string.common_finish),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = edText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            toast("请填写微信号");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", content);
                        setResult(EditUserInfoActivity.WECHAT, intent);
                        finish();
                    }
                }, true);
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, s.length());
                }
                tvNum.setText(String.valueOf(MAX_LENGTH - s.length()));
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_edit_limit;
    }
}
