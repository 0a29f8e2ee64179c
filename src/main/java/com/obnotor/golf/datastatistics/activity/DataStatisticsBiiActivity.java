/*
 * Shows one match bill as per-person columns and lets the first person's ball, tip, meal and
 * outside amounts be edited before saving. onResume asks the presenter for the bill, and its
 * getMatchBillTotal callback keeps the result in hotBeans and refills the bean list. That same
 * list was handed to all three adapters, so it is cleared and refilled in place rather than
 * replaced. Fee edits write into hotBeans' first entry, recompute its total and refresh the
 * adapters. Saving sends bean as JSON once the wechat amounts balance, and the updateBill callback
 * fetches the bill again.
 */
package com.obnotor.golf.datastatistics.activity;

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
import com.obnotor.golf.datastatistics.adapter.DataBillTopAdapter;
import com.obnotor.golf.scoring.adapter.BillBottomAdapter;
import com.obnotor.golf.scoring.adapter.BillTopAdapter;
import com.obnotor.golf.scoring.bean.BillTotalBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.presenter.impl.BiiRecordImpl;
import com.obnotor.golf.scoring.presenter.view.BiiRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单记录
 */
public class DataStatisticsBiiActivity extends ObnoTorActivity<BiiRecordView, BiiRecordImpl> implements BiiRecordView {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.chs_top)
    CustomHScrollView chsTop;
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

    BillTopAdapter billTopAdapter;
    DataBillTopAdapter dataBillTopAdapter;
    BillBottomAdapter billBottomAdapter;
    /**
     * The same list instance goes to all three adapter constructors. After getMatchBillTotal its
     * elements are the very objects in hotBeans' person list, so edits made through hotBeans end
     * up in the JSON saved from bean.
     */
    List<BillTotalBean.PersonBillVOListBean> bean=new ArrayList<>();
    /**
     * The latest bill from the presenter; index 0 of its person list is the only entry the four
     * fee fields edit.
     */
    BillTotalBean hotBeans;

    /**
     * Sets up the window, links the two scroll rows, attaches the shared adapters and installs the
     * fee watchers. The watchers read hotBeans, so they ignore edits until getMatchBillTotal has
     * run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so these two calls run
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // FLAG_TRANSLUCENT_STATUS lets the layout extend under the status bar, so the title row is
        // pushed down by the status bar's height.
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        // Each scroll view mirrors its offset onto the other, so header and body columns stay
        // lined up whichever one the user drags.
        chsBottom.AddOnScrollChangedListener(new OnScrollChangedListenerImp(chsTop));
        chsTop.AddOnScrollChangedListener(new OnScrollChangedListenerImp(chsBottom));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DataStatisticsBiiActivity.this);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rvTop.setLayoutManager(linearLayoutManager);


        // A separate layout manager is needed because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(DataStatisticsBiiActivity.this);

        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rwBottom.setLayoutManager(linearLayoutManagers);

        billTopAdapter=new BillTopAdapter(DataStatisticsBiiActivity.this,R.layout.adapter_bill_top,bean,getIntent().getStringExtra("id"));
        dataBillTopAdapter=new DataBillTopAdapter(DataStatisticsBiiActivity.this,R.layout.adapter_data_bill_top,bean,getIntent().getStringExtra("id"));
        // A "type" extra of "1" puts BillTopAdapter on rvTop; any other value puts
        // DataBillTopAdapter there, whose OnClickView callback below recomputes every total. Both
        // adapters are still built and refreshed.
        if(getIntent().getStringExtra("type").equals("1")){
            rvTop.setAdapter(billTopAdapter);
        }else{
            rvTop.setAdapter(dataBillTopAdapter);
        }

        billBottomAdapter=new BillBottomAdapter(DataStatisticsBiiActivity.this,R.layout.adapter_bill_bottom,bean);
        rwBottom.setAdapter(billBottomAdapter);

        EditTextUtils.afterDotTwo(etBall);
        etBall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(hotBeans==null){
                    return;
                }
                // Sign rule shared by the ball, meal and tip fields: a positive entry is stored
                // negated (typing 150 stores "-150"), and zero or negative entries are stored as
                // typed. An empty field or a lone "-" is stored as "0", so the Double.valueOf
                // calls in the total never get that text.
                if(!TextUtils.isEmpty(charSequence.toString())){
                    if(charSequence.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setPlayMoney("0");
                    }else if(Double.valueOf(charSequence.toString())>0){
                        hotBeans.getPersonBillVOList().get(0).setPlayMoney("-"+charSequence.toString());
                    }else{
                        hotBeans.getPersonBillVOList().get(0).setPlayMoney(charSequence.toString());
                    }
                }else{
                    hotBeans.getPersonBillVOList().get(0).setPlayMoney("0");
                }
                //矿点+微信+球车费+餐费+场外+小费

                double ds=0.00;
                // The person total is the sum of six amounts, rounded to cents by
                // Math.round(ds*100)/100.0. For example 12.456 becomes 1245.6, rounds to 1246 and
                // is stored as "12.46". All six fields must hold text that Double.valueOf can
                // parse.
                ds=ds+ Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());;
               hotBeans.getPersonBillVOList().get(0).setBillMoney(""+Math.round(ds*100)/100.0);
                // All three adapters are refreshed, including the top adapter that is not attached
                // to rvTop.
                dataBillTopAdapter.notifyDataSetChanged();
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same sign rule and total as the ball field, applied to the meal amount.
        EditTextUtils.afterDotTwo(etMeal);
        etMeal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(hotBeans==null){
                    return;
                }
                if(!TextUtils.isEmpty(charSequence.toString())){
                    if(charSequence.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setEatMoney("0");
                    }else if(Double.valueOf(charSequence.toString())>0){
                        hotBeans.getPersonBillVOList().get(0).setEatMoney("-"+charSequence.toString());
                    }else{
                        hotBeans.getPersonBillVOList().get(0).setEatMoney(charSequence.toString());
                    }
                }else{
                    hotBeans.getPersonBillVOList().get(0).setEatMoney("0");
                }
                //矿点+微信+球车费+餐费+场外+小费

                double ds=0.00;
                ds=ds+ Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());;
                hotBeans.getPersonBillVOList().get(0).setBillMoney(""+Math.round(ds*100)/100.0);
                dataBillTopAdapter.notifyDataSetChanged();
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Unlike the other three fields, the outside amount keeps the sign as typed, so 80 stays
        // "80"; only an empty field or a lone "-" becomes "0".
        EditTextUtils.afterDotTwo(etOutside);
        etOutside.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(hotBeans==null){
                    return;
                }
                if(!TextUtils.isEmpty(charSequence.toString())){
                    if(charSequence.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setOutMoney("0");
                    }else{
                        hotBeans.getPersonBillVOList().get(0).setOutMoney(charSequence.toString());
                    }
                }else{
                    hotBeans.getPersonBillVOList().get(0).setOutMoney("0");
                }
                //矿点+微信+球车费+餐费+场外+小费

                double ds=0.00;
                ds=ds+ Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());;
                hotBeans.getPersonBillVOList().get(0).setBillMoney(""+Math.round(ds*100)/100.0);
                dataBillTopAdapter.notifyDataSetChanged();
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same handling as the ball field, but the value goes to the tip.
        EditTextUtils.afterDotTwo(etSmall);
        etSmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(hotBeans==null){
                    return;
                }
                if(!TextUtils.isEmpty(charSequence.toString())){
                    if(charSequence.toString().equals("-")){
                        hotBeans.getPersonBillVOList().get(0).setTip("0");
                    }else if(Double.valueOf(charSequence.toString())>0){
                        hotBeans.getPersonBillVOList().get(0).setTip("-"+charSequence.toString());
                    }else{
                        hotBeans.getPersonBillVOList().get(0).setTip(charSequence.toString());
                    }
                }else{
                    hotBeans.getPersonBillVOList().get(0).setTip("0");
                }

                double ds=0.00;
                ds=ds+ Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPersonMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getWeMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getPlayMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getEatMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getOutMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(0).getTip());;
                hotBeans.getPersonBillVOList().get(0).setBillMoney(""+Math.round(ds*100)/100.0);
                dataBillTopAdapter.notifyDataSetChanged();
                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Called back by DataBillTopAdapter. It recomputes the total of every person, not just the
        // first, with the same six-amount formula, then refreshes the other two adapters. It reads
        // hotBeans, so it relies on a bill having been loaded.
        dataBillTopAdapter.setOnClickView(new DataBillTopAdapter.OnClickView() {
            @Override
            public void OnClickView() {


                for(int i=0;i<hotBeans.getPersonBillVOList().size();i++){
                    double ds=0.00;
                    ds=ds+ Double.valueOf(hotBeans.getPersonBillVOList().get(i).getPersonMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getWeMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getPlayMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getEatMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getOutMoney())+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getTip());;
                    hotBeans.getPersonBillVOList().get(i).setBillMoney(""+Math.round(ds*100)/100.0);
                }

                billTopAdapter.notifyDataSetChanged();
                billBottomAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Listener that forwards each offset reported by the view it is attached to onto
     * mScrollViewArg through smoothScrollTo.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener
    {
        CustomHScrollView mScrollViewArg = null;//操作原件
        public OnScrollChangedListenerImp(CustomHScrollView scrollView)
        {
            mScrollViewArg = scrollView;
        }
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }
    /**
     * The back icon closes the screen; the right title text tries to save the bill.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                //判断账单是否已经平了
                double ds=0;
                // The bill counts as balanced only when the wechat amounts across all persons add
                // up to 0 when compared in cents. Otherwise saving is refused.
                for(int i=0;i<hotBeans.getPersonBillVOList().size();i++){
                    ds=ds+Double.valueOf(hotBeans.getPersonBillVOList().get(i).getWeMoney());
                }

                // Comparing in cents absorbs float residue. Wechat amounts of 100.1, -50.05 and
                // -50.05 sum to zero or to a tiny remainder that rounds to 0, so saving goes
                // ahead. A sum of 0.01 rounds to 1 and blocks saving.
                if(Math.round(ds*100)!=0){
                    toast("请把账调平");
                }else {
                    // Sends the bean list, whose entries carry the edits made through hotBeans, as
                    // Gson JSON under the match id from the intent.
                    presenter.updateBill(getIntent().getStringExtra("id"),new GsonBuilder().create().toJson(bean));
                }

                break;
        }
    }

    /**
     * hotBeans is assigned before the setText calls, so each setText fires its fee watcher, which
     * applies the sign rule and recomputes person 0's total. A stored play amount of "150"
     * therefore appears as 150 in the field but is saved back as "-150". The person list needs at
     * least one entry.
     */
    @Override
    public void getMatchBillTotal(BillTotalBean billTotalBean) {
        this.hotBeans=billTotalBean;
        bean.clear();
        bean.addAll(billTotalBean.getPersonBillVOList());
        etBall.setText(billTotalBean.getPersonBillVOList().get(0).getPlayMoney());
        etSmall.setText(billTotalBean.getPersonBillVOList().get(0).getTip());
        etMeal.setText(billTotalBean.getPersonBillVOList().get(0).getEatMoney());
        etOutside.setText(billTotalBean.getPersonBillVOList().get(0).getOutMoney());
        billTopAdapter.notifyDataSetChanged();
        dataBillTopAdapter.notifyDataSetChanged();
        billBottomAdapter.notifyDataSetChanged();

    }

    @Override
    public void updateBill(String s) {
        toast("修改成功");
        // Reloads through the presenter, so the screen shows the bill as it is after the update.
        presenter.getMatchBillTotal(getIntent().getStringExtra("id"),getIntent().getStringExtra("billId"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the bill, using the "id" and "billId"
        // extras, each time the screen comes back to the foreground.
        presenter.getMatchBillTotal(getIntent().getStringExtra("id"),getIntent().getStringExtra("billId"));
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Supplies the presenter that handles both loading and saving for this view.
        presenter = new BiiRecordImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_data_bill_record;
    }
}
