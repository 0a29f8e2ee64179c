/*
 * Lets the user narrow a passed-in list of match members by typing and tick members, then hands
 * the ticked ones back to the screen that opened it. The full list arrives in the "members" extra
 * and is copied into members once in onCreate. Each text change rebuilds searchMembers, the list
 * the adapter draws, and each row click toggles that member and appends it to resultMembers. The
 * finish button puts resultMembers in the "resultMembers" extra and closes the screen.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.adapter.MatchSelectPlayerAdapter;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchSearchPlayerActivity extends ObnoTorActivity {
    @BindView(R.id.ed_search_player)
    ClearEditText edSearch;
    @BindView(R.id.lv_player)
    ListView lvPlayer;
    MatchSelectPlayerAdapter matchSelectPlayerAdapter;
    /**
     * Full member list copied from the intent; nothing changes it after onCreate, and every search
     * reads from it.
     */
    List<MatchScoreMembers.MembersBean> members;
    /**
     * This is the adapter's own backing list, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter drawing the old one.
     */
    List<MatchScoreMembers.MembersBean> searchMembers;
    /**
     * Grows on every row click, whether the click checks or unchecks the row; nothing here removes
     * entries.
     */
    List<MatchScoreMembers.MembersBean> resultMembers;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        members = new ArrayList<>();
        searchMembers = new ArrayList<>();
        resultMembers = new ArrayList<>();
        // The copy happens only when CollectionUtil reports a non-empty list; otherwise members
        // stays empty and every search shows nothing.
        List<MatchScoreMembers.MembersBean> membersBeans = (List<MatchScoreMembers.MembersBean>) getIntent().getSerializableExtra("members");
        if (!CollectionUtil.isEmpty(membersBeans)) {
            members.addAll(membersBeans);

        }

        // Must run before the text listener is added, because the listener's callbacks call
        // notifyDataSetChanged on the adapter made in initView.
        initView();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box empties the visible list rather than showing all members again.
                if (!TextUtils.isEmpty(s)) {
                    initData(s.toString());
                }else {
                    searchMembers.clear();
                    matchSelectPlayerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick(R.id.tv_finish)
    public void onClick() {
        Intent intent = new Intent();
        // ArrayList is Serializable, so the cast holds for the list built in onCreate.
        intent.putExtra("resultMembers", (Serializable) resultMembers);
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    private void initView() {
        matchSelectPlayerAdapter = new MatchSelectPlayerAdapter(searchMembers, this, R.layout.item_match_select_player);
        lvPlayer.setAdapter(matchSelectPlayerAdapter);
        lvPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A set flag is dropped before check is toggled, so after a click the row's
                // selected state rests on check alone.
                if (searchMembers.get(position).isFlag()) {
                    searchMembers.get(position).setFlag(false);
                }
                searchMembers.get(position).setCheck(!searchMembers.get(position).isCheck());
                resultMembers.add(searchMembers.get(position));
                matchSelectPlayerAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initData(String s) {
        searchMembers.clear();
        for (MatchScoreMembers.MembersBean membersBean : members) {
            // The name must contain the text exactly as typed, while pinyin is compared with both
            // sides lower-cased; typing "ZH" matches a pinyin of "zhang" but not a name holding
            // only "zh".
            if (membersBean.getMemberName().contains(s)||membersBean.getPinyin().toLowerCase().contains(s.toLowerCase())) {
                searchMembers.add(membersBean);
            }
        }
        matchSelectPlayerAdapter.notifyDataSetChanged();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_search_player;
    }
}
