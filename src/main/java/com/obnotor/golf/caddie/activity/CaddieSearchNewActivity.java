/*
 * The same search screen as CaddieSearchActivity, sharing its layout and view ids, but it opens
 * CaddieForResultNewActivity for the course and CaddieQuickSearchNewActivity for results. History
 * lives only in memory: initView starts mCaddieName as a new empty list, and each button search
 * with a non-empty name adds to it. onResume shows the distinct names in a grid that uses the
 * item_hotcity cell layout. Nothing is read from or written to storage, so the history starts
 * empty each time the activity is created.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.bean.CaddieName;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class CaddieSearchNewActivity extends ObnoTorActivity {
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
     * Null until the picker returns a course; while it is null, a search needs a name or a code.
     */
    private CaddieChang mCurrChang;
    List<CaddieName> mCaddieName ;//球童  保存
    /**
     * Built only in onResume, once the list exists, from the deduplicated name strings.
     */
    CommonlyAdapter CoddieNameAdapter ;

    /**
     * Matched in onActivityResult to pick out the course picker's reply.
     */
    private final static int REQ_CODE_CADDING_CHANG = 0x1001;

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
        // Returns at once because mCurrChang is still null at this point.
        setCaddieChang(mCurrChang);

        // Must be set before onResume, which reads it and passes it to removeDuplicate; onCreate
        // runs first, so the grid starts hidden.
        mCaddieName = new ArrayList<>();


    }

    private void setCaddieChang(CaddieChang chang) {
        if (chang == null) {
            return;
        }
        mCurrChang = chang;
        String nickname = mCurrChang.getNickName();
        changTv.setText(nickname);
    }

    @OnClick({R.id.tv_cadding_search_chang, R.id.ll_caddie_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cadding_search_chang://选择球场
                Intent intent = new Intent(activity, CaddieForResultNewActivity.class);
                intent.putExtra("caddieChang", mCurrChang);
                startActivityForResult(intent, REQ_CODE_CADDING_CHANG);
                break;
            case R.id.ll_caddie_search_btn://点击搜索
                // A search is refused only when course, name and code are all absent; any one of
                // them is enough.
                if ((mCurrChang == null && StringUtil.isEmpty(nameTv.getText().toString().trim()))
                        && StringUtil.isEmpty(name_Ma.getText().toString().trim())) {
                    toast("请至少选择一项");
                    return;
                }
                intent = new Intent(activity, CaddieQuickSearchNewActivity.class);

                intent.putExtra("QCName", changTv.getText().toString().trim())
                        .putExtra("QTName", nameTv.getText().toString().trim())
                        .putExtra("QTCode", name_Ma.getText().toString().trim())
                        .putExtra("COACH", coach);
                CaddieName name = new CaddieName();
                // Only a non-empty name is recorded, and repeats stay in the list; the grid hides
                // them through removeDuplicate.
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
        // A cancelled pick or another request code keeps the previous course.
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
        CoddieNameAdapter = new CommonlyAdapter<String>(removeDuplicate(mCaddieName), this, R.layout.item_hotcity) {
            @Override
            public void convert(ViewHolderHelper helper, final String item, int position) {
                helper.setText(R.id.tv_item_hotcity, item);
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // History taps open CaddieQuickSearchNewActivity, the same screen
                                // the search button opens.
                                Intent intent = new Intent(RootActivity.activity, CaddieQuickSearchNewActivity.class);

                                intent.putExtra("QCName", changTv.getText().toString().trim())
                                        .putExtra("QTName", item)
                                        .putExtra("QTCode", name_Ma.getText().toString().trim())
                                        .putExtra("COACH", coach);
                                CaddieName name = new CaddieName();
                                // The tapped name is added to the history only when the name field
                                // is non-empty.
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

}
