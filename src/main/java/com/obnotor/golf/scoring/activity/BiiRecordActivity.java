/*
 * Shows one bill as two horizontally scrolling tables of per-person rows kept in step, plus four
 * money fields that edit the first person's entry and recompute that person's total. The presenter
 * loads the bill on every resume and again after updateBill reports a save. getMatchBillTotal then
 * stores the result, refills the shared row list and writes the first entry's amounts into the
 * fields. Each field's watcher normalizes the typed value, writes it into the first entry, sums
 * its six amounts into the bill total and refreshes both adapters. The save button sends every row
 * as JSON.
 */
package com.obnotor.golf.scoring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.scoring.adapter.BillBottomAdapter;
import com.obnotor.golf.scoring.adapter.BillTopAdapter;
import com.obnotor.golf.scoring.bean.BillTotalBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.presenter.impl.BiiRecordImpl;
import com.obnotor.golf.scoring.presenter.view.BiiRecordView;

import java.util.ArrayList;
import java.util.List;

public class BiiRecordActivity extends ObnoTorActivity<BiiRecordView, BiiRecordImpl> implements BiiRecordView {

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.chs_top)
    CustomHScrollView chsTop;
    @BindView(R.id.isl_top)
    InterceptScrollLinearLayout islTop;
    @BindView(R.id.et_ball)
    EditText etBall;
    @BindView(R.id.et_small)
    EditText etSmall;
    @BindView(R.id.et_meal)
    EditText etMeal;
    @BindView(R.id.et_outside)
    EditText etOutside;
    @BindView(R.id.rw_bottom)
    RecyclerView rwBottom;
    @BindView(R.id.chs_bottom)
    CustomHScrollView chsBottom;
    @BindView(R.id.isl_bottom)
    InterceptScrollLinearLayout islBottom;

    BillTopAdapter billTopAdapter;
    BillBottomAdapter billBottomAdapter;
    /**
     * Last bill passed to getMatchBillTotal; the watchers edit its first person entry in place.
     */
    BillTotalBean hotBeans;
    /**
     * Row list shared by both adapters and serialized by the save button; it is cleared and
     * refilled in place, never replaced, so both adapters keep seeing the current rows.
     */
    List<BillTotalBean.PersonBillVOListBean> bean = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_bill_record;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BiiRecordImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so this and the
        // translucent status flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws beneath it, so the title bar is padded
        // down by the system's status bar height, e.g. a 72 px bar gives 72 px of top padding.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // Each scroll view gets a listener that moves the other one to the same offset, so the top
        // and bottom tables scroll horizontally as one.
        chsBottom.AddOnScrollChangedListener(new OnScrollChangedListenerImp(chsTop));
        chsTop.AddOnScrollChangedListener(new OnScrollChangedListenerImp(chsBottom));

        // A LayoutManager can serve only one RecyclerView, so each list gets its own horizontal
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rwBottom.setLayoutManager(linearLayoutManager1);

        // Both adapters wrap the same bean list, so one refill plus two notify calls update both
        // tables; only the top adapter also receives the id extra.
        billTopAdapter = new BillTopAdapter(this, R.layout.adapter_bill_top,  bean, getIntent().getStringExtra("id"));
        rvTop.setAdapter(billTopAdapter);
        billBottomAdapter = new BillBottomAdapter(this, R.layout.adapter_bill_bottom,  bean);
        rwBottom.setAdapter(billBottomAdapter);

        // Each watcher below reads and writes hotBeans. Until it is set, an edit of these fields
        // is ignored.
        EditTextUtils.afterDotTwo(etBall);
        etBall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hotBeans == null) {
                    return;
                }
                // A lone minus cannot be parsed yet, so it is stored as 0, as is an empty field; a
                // positive amount is stored negated (120 becomes -120), while zero or an already
                // negative value is kept as typed.
                if (!TextUtils.isEmpty(s.toString())){
                    if (s.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setPlayMoney("0");
                    } else {
                        if (Double.valueOf(s.toString()) > 0){
                            hotBeans.getPersonBillVOList().get(0).setPlayMoney("-" + s.toString());
                        } else {
                            hotBeans.getPersonBillVOList().get(0).setPlayMoney(s.toString());
                        }
                    }
                } else {
                    hotBeans.getPersonBillVOList().get(0).setPlayMoney("0");
                }
                // The bill total is the sum of six amounts of the first entry, rounded to two
                // decimals: a sum of -150.456 gives Math.round(-15045.6) = -15046, divided by
                // 100.0 gives -150.46, stored as the string "-150.46". Every one of these getters
                // must hold a parseable number, or Double.valueOf throws.
                double sum = Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney()) + 0 +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());
                hotBeans.getPersonBillVOList().get(0).setBillMoney(Math.round(sum * 100) / 100.0 + "");
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditTextUtils.afterDotTwo(etMeal);
        etMeal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hotBeans == null) {
                    return;
                }
                // Same rules as the ball field, applied to the eat amount: a positive entry is
                // stored negated.
                if (!TextUtils.isEmpty(s.toString())){
                    if (s.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setEatMoney("0");
                    } else {
                        if (Double.valueOf(s.toString()) > 0){
                            hotBeans.getPersonBillVOList().get(0).setEatMoney("-" + s.toString());
                        } else {
                            hotBeans.getPersonBillVOList().get(0).setEatMoney(s.toString());
                        }
                    }
                } else {
                    hotBeans.getPersonBillVOList().get(0).setEatMoney("0");
                }
                // Recomputed exactly as in the ball watcher, so the total picks up the new eat
                // amount.
                double sum = Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney()) + 0 +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());
                hotBeans.getPersonBillVOList().get(0).setBillMoney(Math.round(sum * 100) / 100.0 + "");
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditTextUtils.afterDotTwo(etOutside);
        etOutside.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hotBeans == null) {
                    return;
                }
                // Unlike the other three fields, a positive outside amount is stored as typed, not
                // negated; only a lone minus or an empty field becomes 0.
                if (!TextUtils.isEmpty(s.toString())){
                    if (s.toString().equals("-")) {
                        hotBeans.getPersonBillVOList().get(0).setOutMoney("0");
                    } else {
                        hotBeans.getPersonBillVOList().get(0).setOutMoney(s.toString());
                    }
                } else {
                    hotBeans.getPersonBillVOList().get(0).setOutMoney("0");
                }
                double sum = Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney()) + 0 +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());
                hotBeans.getPersonBillVOList().get(0).setBillMoney(Math.round(sum * 100) / 100.0 + "");
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //小费
        EditTextUtils.afterDotTwo(etSmall);
        etSmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hotBeans == null) {
                    return;
                }
                // Tip follows the ball field's rules: a positive entry is stored negated.
                if (!TextUtils.isEmpty(s.toString())){
                    if (s.toString().equals("-")) {
                        hotBeans.getPersonBillVOList().get(0).setTip("0");
                    } else {
                        if (Double.valueOf(s.toString()) > 0){
                            hotBeans.getPersonBillVOList().get(0).setTip("-" + s.toString());
                        } else {
                            hotBeans.getPersonBillVOList().get(0).setTip(s.toString());
                        }
                    }
                } else {
                    hotBeans.getPersonBillVOList().get(0).setTip("0");
                }
                double sum = Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney()) + 0 +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney()) +
                        Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());
                hotBeans.getPersonBillVOList().get(0).setBillMoney(Math.round(sum * 100) / 100.0 + "");
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies one scroll view's offsets onto the partner view given at construction.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {

        CustomHScrollView mScrollViewArg;


        public OnScrollChangedListenerImp(CustomHScrollView scrollView) {
            mScrollViewArg = scrollView;

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Both the horizontal and the vertical offset are passed on, and the partner animates
            // to them rather than jumping.
            mScrollViewArg.smoothScrollTo(l, t);
        }

    }

    @Override
    public void getMatchBillTotal(BillTotalBean result) {
        // hotBeans is set before the fields are filled, so the setText calls below fire the
        // watchers, which re-apply their sign rules and recompute the first entry's bill total; a
        // stored play amount of 50 would come back as -50.
        hotBeans = result;
        bean.clear();
        // addAll copies references, so bean holds the same entry objects as the result's list, and
        // edits made through hotBeans show in the tables and in the saved JSON. The result list
        // needs at least one entry, or get(0) below throws.
        bean.addAll(result.getPersonBillVOList());
        etBall.setText(result.getPersonBillVOList().get(0).getPlayMoney());
        etSmall.setText(result.getPersonBillVOList().get(0).getTip());
        etMeal.setText(result.getPersonBillVOList().get(0).getEatMoney());
        etOutside.setText(result.getPersonBillVOList().get(0).getOutMoney());
        billTopAdapter.notifyDataSetChanged();
        billBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateBill(String result) {
        toast("修改成功");
        // Fetching again after a save makes the fields and tables show the values as stored.
        presenter.getMatchBillTotal(getIntent().getStringExtra("id"), getIntent().getStringExtra("billId"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the bill when the user returns from another screen,
        // not only on first start.
        presenter.getMatchBillTotal(getIntent().getStringExtra("id"), getIntent().getStringExtra("billId"));
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back: finish(); break;
            // Saves every row in bean, not only the first entry, as one JSON array sent with the
            // id extra.
            case R.id.tv_common_right: presenter.updateBill(getIntent().getStringExtra("id"),
                    new GsonBuilder().create().toJson(bean)); break;
        }
    }
}
