/*
 * Search form for coaches: the course is picked through CaddieForResultActivity and returned as a
 * CaddieChang, and the name and code are typed in. A search opens CoachQuickSearchActivity with
 * the QCName, CoachName and CoachCode extras. Names searched are added to mCaddieName, a history
 * kept in SharedPreferences as JSON. The history is loaded in initView, saved in onResume and
 * shown without duplicates in a grid. Tapping a history entry runs the same search with that name.
 * onResume rebuilds the grid adapter from the current list, so entries added during a search show
 * up when the user comes back.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieForResultActivity;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.bean.CaddieName;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachSearchActivity extends ObnoTorActivity {
    @BindView(R.id.ll_caddie_search_btn)
    LinearLayout btn_search;
    @BindView(R.id.tv_cadding_search_chang)
    TextView changTv;
    @BindView(R.id.tv_cadding_search_name)
    EditText nameTv;
    @BindView(R.id.change_name)
    TextView change_name;    @BindView(R.id.change_ma)
    TextView change_ma;
    @BindView(R.id.et_caddie_search_ma)
    EditText name_Ma;
    @BindView(R.id.gv_listView)
    GridView gridView;
    @BindView(R.id.isVisible)
    TextView title;
    /**
     * mCaddieName is the full history, which may contain duplicates. The adapter only ever sees
     * its deduplicated names.
     */
    CommonlyAdapter CoddieNameAdapter;
    List<CaddieName> mCaddieName;
    /**
     * Stays null until the course picker returns a result; the search check treats null as "no
     * course chosen".
     */
    private CaddieChang mCurrChang;
    String coach;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        settitle("搜索教练");
        nameTv.setHint("请输入教练名字");
        change_name.setText("教练名字");
        change_ma.setText("教练专属码");
        name_Ma.setHint("教练编码");
        initGoBack();
        // mCurrChang is still null at this point, so this call returns at once and the course text
        // is left as it was.
        setCaddieChang(mCurrChang);
        mCaddieName = loadList();
        // loadList returns an empty list when nothing is stored. The null check also covers a
        // stored value that parses to null. Either way the history title and grid are hidden.
        if (mCaddieName == null||mCaddieName.isEmpty()) {
            title.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
        // The grid gets only names, each kept once in first-seen order. For example, A, B, A
        // becomes A, B.
        CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), this, R.layout.item_hotcity_new) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The course and code are read from the form at the moment of the tap;
                        // only the name comes from the tapped entry.
                        startActivity(
                                new Intent(RootActivity.activity, CoachQuickSearchActivity.class).putExtra("QCName",
                                        changTv.getText().toString().trim()).putExtra("CoachName",
                                        item).putExtra("CoachCode",
                                        name_Ma.getText().toString().trim()));
                        CaddieName caddieName = new CaddieName();
                        // The tapped name goes into history only when the name field is not empty.
                        // It is saved and shown the next time onResume runs.
                        if (!StringUtil.isEmpty(nameTv.getText().toString().trim())) {

                            caddieName.setName(item);
                            mCaddieName.add(caddieName);
                        }
                    }
                });
            }
        };
        gridView.setAdapter(CoddieNameAdapter);

    }

    private void setCaddieChang(CaddieChang change) {
        // A null course is ignored, so the previous choice and its text stay in place.
        if (change == null) return;
        mCurrChang = change;
        String name = mCurrChang.getNickName();
        changTv.setText(name);
    }

    @OnClick({R.id.ll_caddie_search_btn, R.id.tv_cadding_search_chang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cadding_search_chang:
                startActivityForResult(new Intent(activity, CaddieForResultActivity.class).putExtra("caddieChang",
                        mCurrChang), REQ_CODE_CADDING_CHANG);
                break;
            case R.id.ll_caddie_search_btn:
                // Blocked only when all three inputs are missing: no course chosen, and both name
                // and code blank after trimming.
                if (mCurrChang == null && StringUtil.isEmpty(nameTv.getText().toString().trim()) && StringUtil.isEmpty(
                        name_Ma.getText().toString().trim())) {
                    toast("请至少选择一项");
                } else {
                    startActivity(new Intent(activity, CoachQuickSearchActivity.class)
                            .putExtra("QCName", changTv.getText().toString().trim()).putExtra("CoachName",
                                    nameTv.getText().toString().trim())
                            .putExtra("CoachCode", name_Ma.getText().toString().trim()));
                    CaddieName caddieName = new CaddieName();
                    // A blank name is not recorded, so a search by course or code alone adds
                    // nothing to the history.
                    if (!StringUtil.isEmpty(nameTv.getText().toString().trim())) {
                        caddieName.setName(nameTv.getText().toString().trim());
                        mCaddieName.add(caddieName);
                    }

                }

                break;
        }
    }

    /**
     * Request code sent to the course picker; onActivityResult accepts only results that carry it.
     */
    private static final int REQ_CODE_CADDING_CHANG = 0x1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data leaves the current course as it is.
        if (requestCode == REQ_CODE_CADDING_CHANG && resultCode == RESULT_OK && data != null) {
            CaddieChang change = (CaddieChang) data.getSerializableExtra("caddieChang");
            setCaddieChang(change);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the first occurrence of each name, using List.contains, so the cost grows with the
     * square of the history size. An empty history gives an empty list.
     */
    public List removeDuplicate(List<CaddieName> list) {
        List listTemp = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!listTemp.contains(list.get(i).getName())) {
                listTemp.add(list.get(i).getName());
            }
        }
        return listTemp;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_search;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCaddieName == null||mCaddieName.isEmpty()) {
            title.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
        // Rebuilt on every resume from the current history, so names added while launching a
        // search appear after returning from the result screen.
        CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), this,
                R.layout.item_hotcity_new) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(
                                new Intent(RootActivity.activity, CoachQuickSearchActivity.class).putExtra("QCName",
                                        changTv.getText().toString().trim()).putExtra("CoachName",
                                        item).putExtra("CoachCode", name_Ma.getText().toString().trim()));
                        CaddieName caddieName = new CaddieName();
                        if (!StringUtil.isEmpty(nameTv.getText().toString().trim())) {

                            caddieName.setName(item);
                            mCaddieName.add(caddieName);
                        }
                    }
                });
            }
        };
        // The full history, duplicates included, is written on each resume; duplicates are removed
        // only for display.
        saveList(mCaddieName);
        gridView.setAdapter(CoddieNameAdapter);
    }


    public void saveList(List<CaddieName> list
    ) {
        // Both saveList and loadList use the private "Caddie" preferences and the "CaddieList"
        // key; changing either one in only one place breaks the history.
        SharedPreferences shared = getSharedPreferences("Caddie", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        String list2Str = JSONUtil.objectToJSON(list
        );
        editor.putString("CaddieList", list2Str);
        // apply writes to disk asynchronously, so onResume is not held up by the save.
        editor.apply();
    }

    public List<CaddieName> loadList() {
        SharedPreferences shared = getSharedPreferences("Caddie", MODE_PRIVATE);
        // Null means nothing has been saved yet, and that case gives a new empty list.
        String city2Str = shared.getString("CaddieList", null);
        List<CaddieName> citys;
        if (city2Str != null) {
            citys = (List<CaddieName>) JSONUtil.jsonToObject(city2Str, new TypeReference<List<CaddieName>>() {
            }.getType());
        } else {
            citys = new ArrayList<>();
        }
        return citys;
    }
}
