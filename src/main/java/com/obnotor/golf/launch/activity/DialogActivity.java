/*
 * onCreate hides the floating view, reads the DialogBean from the intent, and only then loads its
 * image and sets both click handlers, so neither handler exists when the bean is missing. The
 * layout comes from attachLayoutRes.
 */
package com.obnotor.golf.launch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.util.CommonUtil;

/**
 * 活动弹窗(如注册后登录成功时)：显示 intent 里 "dialog" 的弹窗图，点图打开它的链接，点关闭退出
 */
public class DialogActivity extends ObnoTorActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_dialog)
    ImageView imgDialog;

    private DialogBean dialogBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The floating view from the base class is hidden so it does not sit over this dialog.
        floatingDragger.floatingView.setVisibility(View.GONE);
        dialogBean = (DialogBean) getIntent().getSerializableExtra("dialog");
        // Returning right after finish keeps the image load and the click handlers from running
        // against a null bean.
        if (dialogBean == null) {
            finish();
            return;
        }
        GlideApp.with(this).load(dialogBean.getIndexImageUrl()).into(imgDialog);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An image without a link does nothing and the dialog stays.
        imgDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at tap time, not at setup, and dialogBean cannot be null here
                // because onCreate returned early otherwise.
                if (!StringUtil.isEmpty(dialogBean.getNextUrl())) {
                    CommonUtil.startIntentUrl(DialogActivity.this, dialogBean.getNextUrl());
                    finish();
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_dialog;
    }
}
