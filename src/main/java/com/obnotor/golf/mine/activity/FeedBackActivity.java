/*
 * Collects free text and submits it either as feedback or as a report on another user, chosen by
 * the "type" extra; the presenter's result callback shows the returned message and closes the
 * screen.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.presenter.impl.SettingImpl;
import com.obnotor.golf.mine.view.ISettingView;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * 反馈建议/球友主页--举报
 */
public class FeedBackActivity extends ObnoTorActivity<ISettingView, SettingImpl> implements ISettingView {

    @BindView(R.id.status_edit_text)
    EditText edContent;
    /**
     * 0, the default when the extra is missing, means feedback; any other value means a report and
     * also reads userId.
     */
    int type;
    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            settitle("反馈");
            edContent.setHint("输入反馈内容...");
        } else {
            settitle("举报");
            edContent.setHint("输入举报内容...");
            userId = getIntent().getStringExtra("userId");
        }
        initGoBack();
    }

    @OnClick(R.id.button_submit)
    public void onClick() {
        // Trimmed first so input of only whitespace counts as empty and is refused.
        String str = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            toast("请填写相关内容");
            return;
        }
        if (type == 0) {
            presenter.commitFeedBack(str);
        } else {
            presenter.report(userId, str);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_feedback;
    }

    @Override
    protected void createPresenter() {
        presenter = new SettingImpl();
    }

    /**
     * Handles the answer for both feedback and report submits.
     */
    @Override
    public void result(CollectionBean t) {
        toast(t.getMessage());
        finish();
    }

}
