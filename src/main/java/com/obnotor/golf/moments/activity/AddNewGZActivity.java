/*
 * Lets the user find people to follow through a search box and a set of shortcut rows. Pressing
 * Enter in the box opens AddNewSearchActivity with the text sent as either a phone number or a
 * nickname. Each row opens another screen with a fixed extra: OursGuanZhuActivity with an "ourTag"
 * of 1, 2 or 3, AddCommenListActivity with a "type" of 5, 3, 2 or 11, or PhoneInfoActivity. The
 * FunsGzView callbacks are empty, so presenter results change nothing here.
 */
package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.impl.FunsGZPresenterImpl;
import com.obnotor.golf.moments.view.FunsGzView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 添加关注
 */

public class AddNewGZActivity extends ObnoTorActivity<FunsGzView, FunsGZPresenterImpl> implements FunsGzView {

    @BindView(R.id.addNew_searchView)
    ClearEditText addNewSearch;
    @BindView(R.id.my_fensi)
    TextView tv_fensi;
    @BindView(R.id.my_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.ll_golf_club)
    LinearLayout ll_golf_club;
    @BindView(R.id.ll_caddie)
    LinearLayout ll_caddie;
    @BindView(R.id.ll_coach)
    LinearLayout ll_coach;
    @BindView(R.id.ll_service_manager)
    LinearLayout ll_service_manager;
    @BindView(R.id.ll_nearby)
    LinearLayout ll_nearby;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;

    private static final int REQUEST_CODE = 0x1;

    /**
     * Both are set on each search so that exactly one is non-empty; the other is sent as an empty
     * string, not null.
     */
    String phone = null;
    String nickname = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_new_gz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();

    }

    @Override
    protected void createPresenter() {
        presenter = new FunsGZPresenterImpl();
    }

    private void initData() {

        String chart = getIntent().getStringExtra("chart");
        // The "chart" extra must be present, since equals on a null String throws
        // NullPointerException; only the exact value "chart" selects the first title, and anything
        // else gets the second.
        if (chart.equals("chart")) {
            settitle("查找好友");
        } else {
            settitle("加新关注");
        }


        // The search runs from onTextChanged whenever the text contains a newline, so the Enter
        // key acts as submit.
        addNewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入回车时按手机号或昵称搜索
                if (s.toString().contains("\n")) {
                    // Removes every newline, wherever it was typed or pasted. The trimmed text no
                    // longer contains one, so the setText below re-enters this callback without
                    // recursing.
                    String trim = s.toString().replace("\n", "");
                    addNewSearch.setText(trim);
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // trimmed text.
                    addNewSearch.setSelection(addNewSearch.getText().toString().length());
                    // A lone newline trims to empty: the newline is removed and no search starts.
                    if (!TextUtils.isEmpty(addNewSearch.getText().toString())) {
                        // All-digit text counts as a phone number: "12345" searches by phone,
                        // "tom1" by nickname.
                        if (isNumeric(addNewSearch.getText().toString())) {
                            phone = addNewSearch.getText().toString();
                            nickname = "";
                        } else {
                            nickname = addNewSearch.getText().toString();
                            phone = "";
                        }
                        startActivity(new Intent(AddNewGZActivity.this, AddNewSearchActivity.class)
                                .putExtra("phone", phone)
                                .putExtra("nickname", nickname));

                        // Clearing the box re-enters the callback once with empty text, which
                        // holds no newline and does nothing.
                        addNewSearch.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public static boolean isNumeric(String str) {
        // The * quantifier also matches an empty string, so "" counts as numeric; the caller
        // checks for empty text first. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @OnClick({R.id.my_fensi, R.id.my_guanzhu, R.id.ll_golf_club,
            R.id.ll_caddie, R.id.ll_coach, R.id.ll_service_manager
            , R.id.ll_nearby, R.id.ll_book})
    public void onClick(View v) {
        // Type values must match the switch in AddCommenListActivity, which titles 5, 3, 2 and 11;
        // OursGuanZhuActivity gets ourTag 1 from my_fensi, 2 from my_guanzhu and 3 from ll_nearby.
        switch (v.getId()) {
            case R.id.my_fensi:
                startActivity(new Intent(AddNewGZActivity.this, OursGuanZhuActivity.class).putExtra("ourTag", "1"));
                break;
            case R.id.my_guanzhu:
                //这里去到关注详情
                startActivity(new Intent(AddNewGZActivity.this, OursGuanZhuActivity.class).putExtra("ourTag", "2"));
                break;
            case R.id.ll_golf_club:
                //球会列表

                startActivity(new Intent(this, AddCommenListActivity.class).putExtra("type", "5"));
                break;
            case R.id.ll_caddie:
                //球童列表
                startActivity(new Intent(this, AddCommenListActivity.class).putExtra("type", "3"));
                break;
            case R.id.ll_coach:
                //教练列表
                startActivity(new Intent(this, AddCommenListActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_service_manager:
                //服务经理
                startActivity(new Intent(this, AddCommenListActivity.class).putExtra("type", "11"));
                break;
            case R.id.ll_nearby:
                //附近

                startActivity(new Intent(this, OursGuanZhuActivity.class).putExtra("ourTag", "3"));
                break;
            case R.id.ll_book:
                //通讯录
                startActivity(new Intent(this, PhoneInfoActivity.class));
                break;
        }
    }

    @Override
    public void onFunsGZData(List<FunsBean> funsBean) {

    }

    @Override
    public void onFunsCollect(CollectionBean collectionBean) {

    }

    @Override
    public void onNearAllList(List<FunsBean> funsBeanList) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * onReload, onLoadFinished and onLoadAll are left empty because this screen has no refreshable
     * list.
     */
    @Override
    public void onLoadAll() {

    }
}
