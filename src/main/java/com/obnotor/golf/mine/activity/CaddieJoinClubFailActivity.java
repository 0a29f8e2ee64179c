/*
 * Shows a rejected caddie certification. The title and message come from the query parameters of
 * the intent's data URI when one is present, and from fixed default texts otherwise.
 */
package com.obnotor.golf.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

/**
 * 球童认证失败界面
 */
public class CaddieJoinClubFailActivity  extends ObnoTorActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("球童认证失败");
        Uri uri = getIntent().getData();
        if (uri!=null){
            // If the URI lacks a parameter, getQueryParameter returns null, and the TextView then
            // shows empty text.
            textTitle.setText(uri.getQueryParameter("title"));
            textContent.setText(uri.getQueryParameter("content"));
        }else {
            // These default texts are used only when the intent carries no data URI.
            textTitle.setText("球童认证失败");
            textContent.setText("您球童认证申请被驳回。");
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_caddir_join_club_fail;
    }
}
