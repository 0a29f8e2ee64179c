/*
 * Edits a personal signature of up to 50 characters and returns it to the caller. The flow is the
 * same as the introduction editor: initial text comes from "content", a counter shows the
 * remaining characters, a text watcher removes the character that goes over the limit, and the
 * finish button returns the text under "data". The result code here is
 * EditUserInfoActivity.SIGNATURE.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

/**
 * 功能描述：限制最大输入文字的Activity
 */
public class LimitEditActivity extends ObnoTorActivity {
    /**
     * Limit shared by the counter and the length check in afterTextChanged.
     */
    private static final int MAX_LENGTH = 50;
    @BindView(R.id.status_edit_text)
    EditText edText;
    @BindView(R.id.status_counter)
    TextView tvNum;

    /**
     * Set on each change; afterTextChanged compares its length with the limit.
     */
    CharSequence str;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("个性签名");
        initView();
        initGoBack();
    }

    private void initView() {
        String text = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(text)) {
            edText.setText(text);
            edText.setSelection(text.length());
            tvNum.setText(String.valueOf(MAX_LENGTH - text.length()));
        }
        enableRightButton(getString(R.string.common_finish),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = edText.getText().toString();
                        // An empty signature is refused with a toast, and the screen stays open.
                        if (TextUtils.isEmpty(content)) {
                            toast("请填写相关内容");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", content);
                        // The result code tells the caller which field was edited, because it is
                        // SIGNATURE rather than RESULT_OK.
                        setResult(EditUserInfoActivity.SIGNATURE, intent);
                        finish();
                    }
                }, true);


        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = edText.getText().toString();
                // Counter shows the limit minus the length, for example 50 − 7 = 43.
                tvNum.setText(String.valueOf(MAX_LENGTH - text.length()));
                str = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int start1 = edText.getSelectionStart();
                int end = edText.getSelectionEnd();
                // Over the limit, the character just typed is removed: with the cursor at 31 after
                // typing, the range 30 to 31 is deleted and the cursor goes back to 30. The nested
                // watcher pass caused by setText sees 50 characters and leaves the text alone.
                if (str.length() > MAX_LENGTH) {
                    s.delete(start1 - 1, end);
                    edText.setText(s);
                    start1 = start1 - 1;
                }
                // The cursor stays where the edit was made.
                edText.setSelection(start1);
                int start = edText.getSelectionStart();
            }
        });
        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 屏蔽回车换行
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consuming the Enter key event keeps the signature on a single line.
                    return true;
                }
                // Other actions go to default handling.
                return false;
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_edit_limit;
    }
}
