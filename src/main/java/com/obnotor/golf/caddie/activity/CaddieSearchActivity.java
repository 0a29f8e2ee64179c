/*
 * A screen that searches caddies by course, caddie name and caddie code, and opens
 * CaddieQuickSearchActivity with those values as intent extras. The course comes from
 * CaddieForResultActivity through onActivityResult, which stores it in mCurrChang and shows its
 * nickname. Each search with a non-empty name adds that name to mCaddieName. This history is
 * loaded as JSON from SharedPreferences in initView and written back in onResume. The grid shows
 * the history with duplicate names removed, and tapping a name in it runs a search for that name.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Context;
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
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.bean.CaddieName;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CaddieSearchActivity extends ObnoTorActivity {
    @BindView(R.id.tv_cadding_search_name)
    EditText nameTv;

    @BindView(R.id.tv_cadding_search_chang)
    TextView changTv;

    @BindView(R.id.et_caddie_search_ma)
    EditText name_Ma ;//球童专属码

    @BindView(R.id.ll_caddie_search_btn)
    LinearLayout btn_search;

    @BindView(R.id.gv_listView)
    GridView gridView ;//最近搜索球童记录

    @BindView(R.id.isVisible)
    TextView title ;//是否展示最近搜索球童记录

    @BindView(R.id.change_name)
    TextView change_name ;

    @BindView(R.id.change_ma)
    TextView change_ma ;

    /**
     * Course chosen in the picker; stays null until onActivityResult delivers one, and while it is
     * null a search needs a name or a code.
     */
    private CaddieChang mCurrChang;
    List<CaddieName> mCaddieName ;//球童  保存
    /**
     * Rebuilt in both initView and onResume from removeDuplicate(mCaddieName), so its items are
     * plain name strings, not CaddieName objects.
     */
    CommonlyAdapter CoddieNameAdapter ;

    /**
     * Request code given to startActivityForResult for the course picker and checked in
     * onActivityResult to tell that reply apart from others.
     */
    private final static int REQ_CODE_CADDING_CHANG = 0x1001;

    /**
     * Sent as the COACH extra with every search launch, from both the button and history taps.
     */
    String coach ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        nameTv.setHint("请输入球童名字");
        change_name.setText("球童名字");
        change_ma.setText("球童专属码");
        name_Ma.setHint("球童编码");
        settitle("搜索球童");
        initGoBack();
        // mCurrChang is still null when initView runs from onCreate, so this call returns at once;
        // the course label changes only after onActivityResult.
        setCaddieChang(mCurrChang);

        // The saved history must be read before the visibility check and adapter below; loadList
        // returns an empty list rather than null when nothing was stored.
        mCaddieName = loadList();

        // Label and grid are shown only when at least one saved name exists; a saved list holding
        // three copies of one name still shows a grid, with one cell.
        if (mCaddieName != null && !mCaddieName.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
        // Each cell shows one distinct name; tapping it runs the same search as the button, but
        // QTName is the tapped name, not the name field's text.
        CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), this, R.layout.item_hotcity_new) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RootActivity.activity, CaddieQuickSearchActivity.class);

                        intent.putExtra("QCName", changTv.getText().toString().trim())
                                .putExtra("QTName", item)
                                .putExtra("QTCode", name_Ma.getText().toString().trim())
                                .putExtra("COACH", coach);
                        CaddieName name = new CaddieName();
                        // The tapped name joins the history only when the name field has text, and
                        // it is added even if it is already there; duplicates are dropped only for
                        // display.
                        if (!StringUtil.isEmpty(nameTv.getText().toString().trim())){
                            name.setName(item);
                            mCaddieName.add(name);
                        }

                        startActivity(intent);


                    }
                });
            }
        };
        gridView.setAdapter(CoddieNameAdapter);


    }

    private void setCaddieChang(CaddieChang chang) {
        if (chang == null) {
            return;
        }
        mCurrChang = chang;
        String nickname = mCurrChang.getNickName();
        changTv.setText(nickname);
    }

    /**
     * Both bound views route here through the generated binding, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.tv_cadding_search_chang, R.id.ll_caddie_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cadding_search_chang://选择球场
                Intent intent = new Intent(activity, CaddieForResultActivity.class);
                // Passes the current course, possibly null, so the picker can start from it; the
                // reply comes back under the same key in onActivityResult.
                intent.putExtra("caddieChang", mCurrChang);
                startActivityForResult(intent, REQ_CODE_CADDING_CHANG);
                break;
            case R.id.ll_caddie_search_btn://点击搜索
                // The toast appears only when all three inputs are missing: no course, an empty
                // name and an empty code. For example, a code alone, with no course or name,
                // passes and launches the search.
                if ((mCurrChang == null && StringUtil.isEmpty(nameTv.getText().toString().trim()))
                        && StringUtil.isEmpty(name_Ma.getText().toString().trim())) {
                    toast("请至少选择一项");
                    return;
                }
                intent = new Intent(activity, CaddieQuickSearchActivity.class);

                // QCName is the course label's text, which stays empty until a course is picked;
                // the name and code are trimmed.
                intent.putExtra("QCName", changTv.getText().toString().trim())
                        .putExtra("QTName", nameTv.getText().toString().trim())
                        .putExtra("QTCode", name_Ma.getText().toString().trim())
                        .putExtra("COACH", coach);
                CaddieName name = new CaddieName();
                // Only non-empty names join the history; the list reaches storage later, in
                // onResume, not here.
                if (!StringUtil.isEmpty(nameTv.getText().toString().trim())){
                    name.setName(nameTv.getText().toString().trim());
                    mCaddieName.add(name);
                }

                startActivity(intent);

                break;
        }
    }
    //去除重复
  public List removeDuplicate(List<CaddieName> list) {
        List listTemp = new ArrayList();
        for(int i = 0; i < list.size(); i++){
            if(!listTemp.contains(list.get(i).getName())){
                listTemp.add(list.get(i).getName());
            }
        }
        return listTemp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and missing data leave the current course
        // unchanged; a null extra is also ignored by setCaddieChang.
        if (requestCode == REQ_CODE_CADDING_CHANG && resultCode == RESULT_OK) {
            if (data != null) {
                CaddieChang caddieChang = (CaddieChang) data.getSerializableExtra("caddieChang");
                setCaddieChang(caddieChang);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume(){//刷新界面

        super.onResume();
        if (mCaddieName != null && !mCaddieName.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
        CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), this, R.layout.item_hotcity_new) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RootActivity.activity, CaddieQuickSearchActivity.class);

                                intent.putExtra("QCName", changTv.getText().toString().trim())
                                        .putExtra("QTName", item)
                                        .putExtra("QTCode", name_Ma.getText().toString().trim())
                                        .putExtra("COACH", coach);
                                CaddieName name = new CaddieName();
                                if (!StringUtil.isEmpty(nameTv.getText().toString().trim())){
                                    name.setName(item);
                                    mCaddieName.add(name);
                                }

                                startActivity(intent);


                            }
                        });
            }
        };
        // Saves the full history, duplicates included, every time the screen resumes, so loadList
        // in a later instance sees each name added by searches in this one.
        saveList(mCaddieName);
        gridView.setAdapter(CoddieNameAdapter);

    }
    /**保存list*/
    public void saveList(List<CaddieName> list) {
        SharedPreferences preferences = getSharedPreferences("Caddie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CaddieList", JSONUtil.objectToJSON(list));
        editor.apply();
    }
    /**获取list*/
    public List<CaddieName> loadList() {
        SharedPreferences preferences = getSharedPreferences("Caddie", Context.MODE_PRIVATE);
        String listJson = preferences.getString("CaddieList", null);
        if (listJson != null) {
            List<CaddieName> list = (List<CaddieName>) JSONUtil.jsonToObject(listJson, new TypeReference<List<CaddieName>>() {
            }.getType());
            return list;
        }
        return new ArrayList<>();
    }
}
