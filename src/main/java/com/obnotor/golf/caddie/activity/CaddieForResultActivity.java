/*
 * Lets the user search for a golf club by name and returns the chosen one to the screen that
 * started it. Each edit of the search box and each Enter key press sends the text to the
 * presenter's getBallParkSeach. The result arrives in onBallParkListSuc, which refills mData, the
 * list that backs mCommonlyAdapter. Tapping a row ends the activity with RESULT_OK and a
 * "caddieChang" extra holding that row's item. The coach course callback does nothing on this
 * screen.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.presenter.impl.BallAndClassSearchPresenterImpl;
import com.obnotor.golf.caddie.view.BallAndClassSearView;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CaddieForResultActivity extends ObnoTorActivity<BallAndClassSearView, BallAndClassSearchPresenterImpl> implements BallAndClassSearView {
    @BindView(R.id.qc_searchView)
    ClearEditText cetSearch;
    @BindView(R.id.pl_search_qc)
    PullToRefreshListView pl_search_qc;
    CommonlyAdapter mCommonlyAdapter;
    /**
     * The list backing mCommonlyAdapter. It is changed in place and never replaced, so the adapter
     * keeps seeing the current data.
     */
    List<CaddieChang> mData;
    /**
     * Used only to hide the soft keyboard when Enter is pressed.
     */
    InputMethodManager manager;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_for_result;
    }

    @Override
    protected void createPresenter() {
        presenter = new BallAndClassSearchPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads cetSearch and pl_search_qc, so they must already be bound when it runs.
        initData();
        initGoBack();
    }

    private void initData() {
        settitle("球会搜索");
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mData = new ArrayList<>();
        cetSearch.setHint("请输入");
        cetSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one press searches once rather than
                // on both down and up. The search runs even when the text is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(cetSearch.getApplicationWindowToken(), 0);
                    }
                    String charSequence = cetSearch.getText().toString();
                    presenter.getBallParkSeach(charSequence);
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // normal Enter handling.
                return false;
            }
        });
        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Each non-empty change starts a new search. Empty text sends no request; it
                // clears the list on screen instead.
                if (!TextUtils.isEmpty(search)) {
                    presenter.getBallParkSeach(search);
                } else {
                    mData.clear();
                    // mCommonlyAdapter is only assigned further down in initData; this works
                    // because the watcher runs only on later edits, after initData has finished.
                    mCommonlyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each row shows the item's nickName. Its click listener is set again on every bind, so a
        // recycled row always returns the item it currently shows.
        mCommonlyAdapter = new CommonlyAdapter<CaddieChang>(mData, getApplicationContext(), R.layout.item_city_picker) {
            @Override
            public void convert(ViewHolderHelper helper, final CaddieChang item, int position) {
                helper.setText(R.id.tv_item_city_picker, item.getNickName());
                View textView = helper.getView(R.id.tv_item_city_picker);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("caddieChang", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }

        };
        pl_search_qc.setAdapter(mCommonlyAdapter);
    }
    @Override
    public void onBallParkListSuc(List<CaddieChang> list) {
        // Each response replaces the whole list; an empty result leaves the list cleared.
        mData.clear();
        if(!CollectionUtil.isEmpty(list)){
            mData.addAll(list);
        }
        mCommonlyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCoachClassListSuc(List<CoachCourse> list) {

    }
}
