/*
 * Edits one short text value under a fixed character limit and returns it to the caller as the
 * "data" extra with a result code. The screen is prefilled from the "content" extra, a counter
 * shows the characters left, and a text watcher cuts input past the limit. The limit, the field
 * name and the result code come from three overridable methods, so a subclass can reuse the whole
 * flow for another field by overriding them.
 */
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

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

/**
 * 功能描述：编辑球童编号，结果以"data"返回给EditUserInfoActivity(WeChatEditActivity同样编辑微信号)
 */
public class CaddieNumberActivity extends ObnoTorActivity {
    @BindView(R.id.status_edit_text)
    EditText edText;
    @BindView(R.id.status_counter)
    TextView tvNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle(fieldName());
        initGoBack();
        initView();
    }

    private void initView() {
        // Prefills from the "content" extra and places the cursor at its end.
        String text = getIntent().getStringExtra("content");
        // The limit is read once here and captured by both the counter and the watcher, so
        // maxLength is expected to return a fixed value.
        final int limit = maxLength();
        tvNum.setText(String.valueOf(limit));
        if (!TextUtils.isEmpty(text)) {
            edText.setText(text);
            edText.setSelection(text.length());
            // The counter is set by hand here because the watcher is attached only below, after
            // the prefill.
            tvNum.setText(String.valueOf(limit - text.length()));
        }
        enableRightButton(getString(R.string.common_finish),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whitespace-only input trims to empty and is rejected with the same
                        // prompt, so an empty value is never returned.
                        String content = edText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            toast("请填写" + fieldName());
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", content);
                        setResult(resultCode(), intent);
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
                // Deleting inside afterTextChanged fires the watcher again; on that pass the
                // length equals the limit, so nothing more is cut. Example: with limit 20, pasting
                // 25 characters drops the last 5 and the counter shows 0.
                if (s.length() > limit) {
                    s.delete(limit, s.length());
                }
                tvNum.setText(String.valueOf(limit - s.length()));
            }
        });
    }

    /**
     * Character limit. The counter shows what is left.
     */
    protected int maxLength() {
        return 20;
    }

    protected String fieldName() {
        return "球童编号";
    }

    protected int resultCode() {
        return EditUserInfoActivity.CADDIENUMBER;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_edit_limit;
    }
}
