/*
 * Lets the user search for people and add one to a list handed in by the calling screen. Each edit
 * of the search box asks the presenter for matching users, and the presenter answers through
 * getFindAppUser, which refills listBean (the adapter's data) and refreshes the list. Tapping a
 * result checks the incoming list for an entry with the same name and identity: a match shows a
 * toast and keeps the screen open, otherwise the person is appended and the whole list goes back
 * as "resultDate" with RESULT_OK. onCreate relies on createPresenter having set presenter before
 * the first keystroke.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.GolfersListScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.presenter.impl.PeopleScoringImpl;
import com.obnotor.golf.scoring.presenter.view.PeopleScoringView;
import com.obnotor.golf.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoringPeopleActivity extends ObnoTorActivity<PeopleScoringView, PeopleScoringImpl> implements PeopleScoringView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    GolfersListScoringAdapter golfersListScoringAdapter;


    /**
     * Search results shown by the adapter; getFindAppUser refills this same instance in place,
     * since the adapter was built from it.
     */
    List<PersonnelBean> listBean = new ArrayList<>();
    /**
     * People already chosen by the caller; the empty default is replaced in onCreate by the
     * incoming extra.
     */
    List<PersonnelBean> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unchecked cast: the caller must put a serializable list of PersonnelBean under the key
        // "resultDate".
        list = (List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every change, including deletions; clearing the box queries with an
                // empty string.
                presenter.getFindAppUser(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // 列表初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rvPersonnel.setLayoutManager(linearLayoutManager);

        golfersListScoringAdapter = new GolfersListScoringAdapter(ScoringPeopleActivity.this, R.layout.item_people_list_scoring, listBean);

        rvPersonnel.setAdapter(golfersListScoringAdapter);

        golfersListScoringAdapter.setOnClickView(new GolfersListScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean bean, int position) {

                for (int i = 0; i < list.size(); i++) {
                    // Both fields must match to count as a duplicate; for example, the same name
                    // with a different identity is still added.
                    if (list.get(i).getName().equals(bean.getName()) && list.get(i).getIdentity().equals(bean.getIdentity())) {

                        toast("当前人员以存在");
                        return;
                    }
                }

                // Appends to the caller's list, so the result holds every earlier person plus this
                // one.
                list.add(bean);

                Intent intent = new Intent();
                // Same key as the incoming extra, so the caller reads the updated list back under
                // "resultDate".
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK, intent);

                finish();

            }
        });

        // 返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives the default cancelled result and keeps
                // its old list.
                finish();
            }
        });

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_people_search;
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();

        // The text watcher and search callbacks use this presenter.
        presenter = new PeopleScoringImpl();
    }

    @Override
    public void getFindAppUser(List<PersonnelBean> listBeans) {

        // Clearing first means each search shows only its own results rather than adding to the
        // previous ones.
        listBean.clear();
        listBean.addAll(listBeans);

        golfersListScoringAdapter.notifyDataSetChanged();


    }
}
