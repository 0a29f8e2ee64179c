/*
 * Lets the user pick one participant from a match and set a mode and a points value for them, then
 * saves that choice. onCreate asks the presenter for the match's list using the "id" intent extra,
 * and the answer arrives in getMatchGameList. That callback fills listBean, restores any saved
 * selection and calls getUpdateView. Three fields carry the state between taps, the text watcher
 * and the save button: listBean (also the adapter's data), refListBean (the chosen row) and
 * juanBean (fangshi as "0", "1", "2" or "" for none, plus dianshu). Saving sends the match id,
 * juanBean as JSON and the chosen refId to the presenter, and getChangeJuan then closes the
 * screen.
 */
package com.obnotor.golf.scoring.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.scoring.adapter.DonateAdapter;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.bean.JuanBean;
import com.obnotor.golf.scoring.presenter.impl.DonateScoringImpl;
import com.obnotor.golf.scoring.presenter.view.DonateScoringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own DonateScoringView, so the presenter's results come back through getMatchGameList
 * and getChangeJuan.
 */
public class DonateThePotActivity extends ObnoTorActivity<DonateScoringView, DonateScoringImpl> implements DonateScoringView{
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_an)
    TextView tvAn;
    @BindView(R.id.tv_spot)
    EditText tvSpot;
    /**
     * The adapter is built over this same list, so it is refilled in place with clear/addAll and
     * then notifyDataSetChanged is called; replacing the list object would leave the adapter
     * showing stale rows.
     */
    List<AddListBean.RefListBean> listBean = new ArrayList<>();
    /**
     * Null until the list loads or a row is tapped; save refuses to send while it is null.
     */
    AddListBean.RefListBean refListBean;
    DonateAdapter donateAdapter;
    /**
     * Serialized whole by Gson on save; fangshi must be non-null before getUpdateView or save
     * reads it, because both call equals on it.
     */
    JuanBean juanBean;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_donate_the_pot;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is added, so these window calls
        // stay ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // The translucent status flag lets the layout draw under the status bar, so the title bar
        // is padded down by the bar's own height.
        rlCommonTitle.setPadding(0,statusBarHeight1,0,0);
        // The list comes back later through getMatchGameList, which needs juanBean and
        // donateAdapter, both set up below.
        presenter.getMatchGameList(getIntent().getStringExtra("id"));
        juanBean = new JuanBean();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        donateAdapter = new DonateAdapter(this, R.layout.item_scoring_donate, listBean);
        rvPersonnel.setAdapter(donateAdapter);
        // A row tap clears the flag on every row, then flags only the tapped position p and
        // remembers that bean. For example, tapping row 2 while row 0 is flagged leaves only row 2
        // flagged.
        donateAdapter.setOnClickView(new DonateAdapter.OnClickView() {
            @Override
            public void OnClickView(AddListBean.RefListBean listBea, int p) {
                for (int i = 0; i < listBean.size(); i++) {
                    listBean.get(i).setaBoolean(false);
                }
                refListBean = listBea;
                listBean.get(p).setaBoolean(true);
                donateAdapter.notifyDataSetChanged();

            }
        });
        tvSpot.setEnabled(true);
        // Mirrors the field into dianshu while the user types. An empty field or a lone "-" stores
        // "0" because neither is a number yet, so typing "-" stores "0" and "-1.5" stores "-1.5".
        tvSpot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                if (!TextUtils.isEmpty(s.toString())) {

                    if (s.toString()
                            .equals("-")) {
                        juanBean.setDianshu("0");
                    } else {
                        juanBean.setDianshu(s.toString());
                    }

                } else {
                    juanBean.setDianshu("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        EditTextUtils.afterDotTwo(tvSpot);
    }

    @Override
    public void getMatchGameList(AddListBean bean) {
        listBean.clear();
        listBean.addAll(bean.getRefList());

        if (bean.getJuanRefId() != null) {
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i)
                        .getRefId()
                        .equals(bean.getJuanRefId())) {
                    refListBean = listBean.get(i);
                    listBean.get(i).setaBoolean(true);
                }
            }
            try {
                // If juan is not valid JSON or lacks either key, the exception is only printed,
                // juanBean keeps its earlier values, and getUpdateView still runs.
                JSONObject json = new JSONObject(bean.getJuan());
                juanBean.setFangshi(json.get("fangshi")
                        .toString());
                juanBean.setDianshu(json.get("dianshu")
                        .toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUpdateView();
        } else {
            refListBean = listBean.get(0);
            listBean.get(0).setaBoolean(true);
            // An empty fangshi ticks none of the three labels and blocks save until a mode row is
            // tapped.
            juanBean.setFangshi("");
            getUpdateView();
        }

        // Rows read their flags when redrawn, so the adapter is notified only after the flags are
        // set.
        donateAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChangeJuan(String s) {
        toast("保存成功");
        finish();
    }
    /**
     * Ticks one label for fangshi "0", "1" or "2"; any other value clears all three. It then
     * copies dianshu into the field.
     */
    public void getUpdateView() {
        if (juanBean.getFangshi()
                .equals("0")) {
            tvWhole.setText("√");
            tvSome.setText("");
            tvAn.setText("");
        }
        else if (juanBean.getFangshi()
                .equals("1")) {
            tvWhole.setText("");
            tvSome.setText("√");
            tvAn.setText("");
        }
        else if (juanBean.getFangshi()
                .equals("2")) {
            tvWhole.setText("");
            tvSome.setText("");
            tvAn.setText("√");
        }
        else {
            tvWhole.setText("");
            tvSome.setText("");
            tvAn.setText("");
        }
        // setText fires the text watcher, which stores the text back into dianshu. So a null or
        // empty dianshu shows an empty field and becomes "0".
        tvSpot.setText(juanBean.getDianshu());
    }
    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The base createPresenter runs first, then presenter is replaced with this screen's
        // implementation.
        presenter=new DonateScoringImpl();
    }

    /**
     * The back arrow closes without saving. Save checks mode, then dianshu, then person. The three
     * mode rows set fangshi and redraw.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_common_right,R.id.ll_whole, R.id.ll_some, R.id.ll_an})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                if (juanBean.getFangshi().equals("")) {
                    toast("请选择捐锅方式");
                    return;
                }
                // The field is read again at save time so the sent dianshu matches what is shown;
                // empty or a lone "-" sends "0".
                if (!TextUtils.isEmpty(tvSpot.getText().toString()) && !tvSpot.getText().toString().equals("-")) {
                    juanBean.setDianshu(tvSpot.getText().toString());
                } else {
                    juanBean.setDianshu("0");
                }

                // The person check comes after the mode check, so a missing mode is reported
                // first.
                if (refListBean == null) {
                    toast("请选择捐锅人员");
                    return;
                }
                // The result returns through getChangeJuan.
                presenter.getChangeJuan(getIntent().getStringExtra("id"),new GsonBuilder().create().toJson( juanBean),refListBean.getRefId());
                break;
            case R.id.ll_whole:
                juanBean.setFangshi("0");
                getUpdateView();
                break;
            case R.id.ll_some:
                juanBean.setFangshi("1");
                getUpdateView();
                break;
            case R.id.ll_an:
                juanBean.setFangshi("2");
                getUpdateView();
                break;
        }
    }
}
