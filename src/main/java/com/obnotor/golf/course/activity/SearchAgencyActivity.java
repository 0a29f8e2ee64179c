/*
 * Searches agencies by user name or phone number and returns the chosen one to the caller. The
 * keyboard action or the search button sends the field text to the presenter, whose answer arrives
 * in getByUserName and refills the list. Tapping a row sets that row as the "resultDate" extra
 * with RESULT_OK and closes the screen.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.adapter.SrarchAgencyAdapter;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.course.presenter.impl.SearchAgencyImpl;
import com.obnotor.golf.course.view.ISearchAgencyView;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchAgencyActivity extends ObnoTorActivity<ISearchAgencyView, SearchAgencyImpl> implements ISearchAgencyView {

    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.rv_list)
    RecyclerView lv;

    /**
     * Shared with the adapter, so results are written into this same list instead of replacing it.
     */
    List<SearchAgencyBean> beanList = new ArrayList<>();


    SrarchAgencyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        lv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SrarchAgencyAdapter(beanList, SearchAgencyActivity.this, R.layout.item_search_agency);
        lv.setAdapter(adapter);


        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field becomes empty, for example after it is cleared, the presenter is
                // queried again with the empty text.
                if (TextUtils.isEmpty(s.toString())){
                    initDate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action; empty text only shows a prompt. Returning false
                // leaves the default handling of the action in place.
                if (TextUtils.isEmpty(ceSearch.getText().toString())){
                    toast("请输入用户名称或手机号");
                }else {
                    initDate();
                }

                return false;
            }
        });

        SearchAgencyActivity activity = this;
        // A tapped row becomes the activity result and ends the screen.
        adapter.setOnClickView(new SrarchAgencyAdapter.OnClickView() {
            @Override
            public void OnClickView(SearchAgencyBean bean) {
                Intent intent = new Intent();
                intent.putExtra("resultDate",bean);
                activity.setResult(RESULT_OK,intent);
                activity.finish();
            }
        });

    }

    public void initDate(){
        presenter.getByUserName(ceSearch.getText().toString());
    }

    /**
     * Hides the soft keyboard before closing, which covers the exits that go through finish(),
     * such as the back image and row taps.
     */
    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_search_agency;
    }

    @Override
    protected void createPresenter() {
        // The base setup runs first, then the presenter is set to the agency search
        // implementation.
        super.createPresenter();

        presenter = new SearchAgencyImpl();
    }

    @OnClick({R.id.img_back, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:

                // The search button applies the same empty check as the keyboard action.
                if (TextUtils.isEmpty(ceSearch.getText().toString())){
                    toast("请输入用户名称或手机号");
                }else {
                    initDate();
                }
                break;
        }
    }


    @Override
    public void getByUserName(List<SearchAgencyBean> list) {
        // Replaces the contents in place and notifies the adapter, which holds this same list;
        // assigning a new list here would leave the adapter showing the old rows.
        beanList.clear();
        beanList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
