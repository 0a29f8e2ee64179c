/*
 * Shows one player's share of a bill and lets the user edit and save its detail lines. onCreate
 * pads the title below the translucent status bar, attaches an adapter to the shared list bean,
 * and asks the presenter for the detail using thirteen string extras from the launching Intent.
 * The presenter answers through myPersonBillDetail, which fills the header and refills bean in
 * place. Whenever the adapter fires its click callback, the total is recomputed from bean. The
 * right title button serializes bean to JSON and sends it with the id and billId extras, and
 * changePersonDetail confirms with a toast.
 */
package com.obnotor.golf.datastatistics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.datastatistics.adapter.DataStatisticsBillAdapter;
import com.obnotor.golf.datastatistics.presenter.impl.DataStatisticsBillImpl;
import com.obnotor.golf.datastatistics.presenter.view.DataStatisticsBillView;
import com.obnotor.golf.scoring.bean.SmallBillBean;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsBillActivity extends ObnoTorActivity<DataStatisticsBillView, DataStatisticsBillImpl> implements DataStatisticsBillView {

    /**
     * Created in onCreate around bean; its OnClickView callback triggers the recomputation of the
     * total shown in tvCollective.
     */
    DataStatisticsBillAdapter smallBillAdapter;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_collective)
    TextView tvCollective;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;

    /**
     * Holds the detail lines for the adapter and for the JSON payload on save. It is cleared and
     * refilled in place and never reassigned, so the list object handed to the adapter stays the
     * one being updated.
     */
    List<SmallBillBean.DetailListBean> bean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because Android requires
        // requestWindowFeature to run before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏title标题
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  // 透明状态栏
        super.onCreate(savedInstanceState);

        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // Top padding equal to the status bar height keeps the title below the translucent status
        // bar. getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then
        // throws.
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);

        //垂直
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayout.VERTICAL);
        rvPersonnel.setLayoutManager(ms);
        smallBillAdapter = new DataStatisticsBillAdapter(this, R.layout.adapter_data_statistics_bill, bean);
        rvPersonnel.setAdapter(smallBillAdapter);

        // Every argument is a string extra; getStringExtra yields null for any key the caller did
        // not put.
        presenter.myPersonBillDetail(
                getIntent().getStringExtra("id"), getIntent().getStringExtra("billId"),
                getIntent().getStringExtra("billMoney"), getIntent().getStringExtra("personMoney"),
                getIntent().getStringExtra("weMoney"), getIntent().getStringExtra("playMoney"),
                getIntent().getStringExtra("eatMoney"), getIntent().getStringExtra("outMoney"),
                getIntent().getStringExtra("tip"), getIntent().getStringExtra("billPlayerId"),
                getIntent().getStringExtra("golfersId"), getIntent().getStringExtra("headPortraitUrl"),
                getIntent().getStringExtra("realname")
        );

        smallBillAdapter.setOnClickView(new DataStatisticsBillAdapter.OnClickView() {
            @Override
            public void OnClickView() {
                // Adds up the negated money of every detail. For example, money values "30" and
                // "-20" give -30 + 20 = -10.0. A non-numeric value makes Double.valueOf throw
                // NumberFormatException.
                double rec = 0;
                for (int i = 0; i < bean.size(); i++) {
                    rec -= Double.valueOf(bean.get(i).getMoney());
                }
                // Concatenating with an empty string shows the double in its default form, so a
                // whole number appears with a trailing .0.
                tvCollective.setText(rec + "");
            }
        });
    }


    @Override
    public void myPersonBillDetail(SmallBillBean bean) {
        // Loads the avatar rounded by CircleCornerTransform(50), and shows the default banner
        // image while loading and on error.
        GlideApp.with(this)
                .load(bean.getBillVO().getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(ivPicture);
        tvName.setText(bean.getBillVO().getRealname());
        // The header total starts as the server's personMoney and is overwritten by the sum once
        // the adapter's callback fires.
        tvCollective.setText(bean.getBillVO().getPersonMoney());

        // The parameter shadows the field, so this.bean is needed to refill the list the adapter
        // was given.
        this.bean.clear();
        this.bean.addAll(bean.getDetailList());
        smallBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void changePersonDetail(String s) {
        toast("修改成功");
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                Gson gson = new GsonBuilder().create();
                // Serializes the detail list as it stands at the moment of the click.
                String strJson = gson.toJson(bean);
                presenter.changePersonDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("billId"), strJson);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever super.createPresenter left in presenter with the bill presenter.
        presenter = new DataStatisticsBillImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_data_statistics_bill;
    }
}
