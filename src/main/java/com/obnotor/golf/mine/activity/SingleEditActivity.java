/*
 * Single-line text editor screen: the "type" extra picks the title, the hint and, for the level
 * type, a digits-only keyboard, and the "content" extra pre-fills the field with the cursor placed
 * at its end. Finish trims the text and rejects it if empty. For most types it then hands the text
 * straight back to the caller. For the exclusive-code type it only starts a presenter request, and
 * the screen closes later, in bandInvitationCodeSuc, once that request succeeds.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.presenter.impl.SingleEditPresenterImpl;
import com.obnotor.golf.mine.view.SingleEditView;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * 功能描述：单行文字编辑。"type"既是标题的依据也是调用方的请求码，"content"为初始文字；
 * 完成后文字以"data"返回。type为2001（修改专属码）时先向服务器绑定，成功后以"exclusiveNo"返回
 */
public class SingleEditActivity extends ObnoTorActivity<SingleEditView, SingleEditPresenterImpl> implements SingleEditView {

    /** 等级、昵称（EditUserInfoActivity / DataActivity） */
    public static final int TYPE_LEVEL = 1003, TYPE_NICKNAME = 1004;
    /** 举报内容、备注名、打球人姓名 */
    public static final int TYPE_REPORT = 0x1001, TYPE_BACK_NAME = 0x1111, TYPE_PLAYER_NAME = 0x1112;
    /** 专属码（SettingActivity） */
    public static final int TYPE_EXCLUSIVE_CODE = 2001;

    EditText edContent;
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // A missing "type" extra reads as 0, which matches no constant, so the screen shows the
        // generic "编辑" title and the "请填写" hint.
        type = getIntent().getIntExtra("type", 0);
        edContent = (EditText) findViewById(R.id.ed_single_content);
        settitle(getTitleText(type));
        edContent.setHint(getHintText(type));
        // Only the level type gets a digits-only keyboard; every other type accepts any text.
        if (type == TYPE_LEVEL) {
            edContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        String text = getIntent().getStringExtra("content");
        // Pre-filled text puts the cursor at its end; for example, "Tom" gives a selection at 3.
        // Null or empty content leaves the field blank.
        if (!TextUtils.isEmpty(text)) {
            edContent.setText(text);
            edContent.setSelection(text.length());
        }
        enableRightButton(getString(R.string.common_finish), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty and is refused
                // with a toast.
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请填写相关内容");
                    return;
                }
                hideSoftKeyboard();
                // For the exclusive code, no result is set here; the screen stays open until the
                // presenter calls bandInvitationCodeSuc.
                if (type == TYPE_EXCLUSIVE_CODE) {
                    presenter.bandInvitationCode(content);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, true);
    }

    /**
     * Maps each type constant to its screen title; any other value falls back to "编辑".
     */
    private String getTitleText(int type) {
        switch (type) {
            case TYPE_LEVEL:
                return "等级";
            case TYPE_NICKNAME:
                return "昵称";
            case TYPE_REPORT:
                return "举报";
            case TYPE_BACK_NAME:
                return "备注名";
            case TYPE_PLAYER_NAME:
                return "姓名";
            case TYPE_EXCLUSIVE_CODE:
                return "专属码";
            default:
                return "编辑";
        }
    }

    /**
     * Only the report and exclusive-code types have their own hint; all other types share "请填写".
     */
    private String getHintText(int type) {
        switch (type) {
            case TYPE_REPORT:
                return "请填写举报内容";
            case TYPE_EXCLUSIVE_CODE:
                return "请输入专属码";
            default:
                return "请填写";
        }
    }

    @Override
    public void bandInvitationCodeSuc(CollectionBean collectionBean) {
        Intent intent = new Intent();
        // The code returned is read again from the field when the callback runs, trimmed the same
        // way as when it was sent.
        intent.putExtra("exclusiveNo", edContent.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void createPresenter() {
        presenter = new SingleEditPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_single_edit;
    }
}
