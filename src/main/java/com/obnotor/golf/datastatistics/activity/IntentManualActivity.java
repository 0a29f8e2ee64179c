/*
 * Lets the user record a bill by hand: they choose a course, a set of golfers and a time, then
 * press add to send all three to the presenter's initBill. The course comes back from
 * CourtDataActivity and the golfers from GolfersScoringActivity, both through onActivityResult,
 * and the time comes from a date picker. The field list is shared with DataScoringAdapter and ends
 * with an empty PersonnelBean that is drawn as the add tile. Every copy sent elsewhere first drops
 * that last entry. On success the presenter calls initBill(String), which shows a toast and closes
 * the screen.
 */
package com.obnotor.golf.datastatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.datastatistics.adapter.DataScoringAdapter;
import com.obnotor.golf.datastatistics.presenter.impl.IntentManualImpl;
import com.obnotor.golf.datastatistics.presenter.view.IntentManualView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.GolfersScoringActivity;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentManualActivity extends ObnoTorActivity<IntentManualView, IntentManualImpl> implements IntentManualView {

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Same list object that DataScoringAdapter draws; its last entry is a blank PersonnelBean
     * whose null identity makes it the add tile.
     */
    List<PersonnelBean> list = new ArrayList<>();
    UserInfoBean userInfo;
    /**
     * Id of the chosen course as returned by CourtDataActivity; the empty string means no course
     * has been picked yet, which tv_add checks.
     */
    String resultDate = "";
    private CustomDatePicker mTimerPicker;
    /**
     * Request codes let onActivityResult tell the course result apart from the golfers result.
     */
    private final static int REQ_CODE_INTENT_TO_COURT = 0x1112;
    private final static int REQ_CODE_INTENT_TO_GOLFERS = 0x1114;
    DataScoringAdapter dataScoringAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_intent_manual;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window feature and flags are set before super.onCreate, because Android requires
        // requestWindowFeature before any content is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the content draws underneath it, so the title bar is
        // padded down by the platform's status_bar_height dimension.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        initTimerPicker();
        userInfo= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        // The logged-in user becomes the first entry; its non-null identity "0" makes the adapter
        // draw a person tile, and at position 0 it gets no delete button.
        PersonnelBean personnelBean = new PersonnelBean();
        personnelBean.setGolfersId(userInfo.getGolfersId());
        personnelBean.setIdentity("0");
        personnelBean.setName(userInfo.getNickName());
        personnelBean.setUrl(userInfo.getHeadPortraitUrl());
        personnelBean.setUserId(userInfo.getUserId());
        list.add(personnelBean);

        // Trailing blank entry, drawn as the add tile that opens the golfer chooser.
        list.add(new PersonnelBean());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonnel.setLayoutManager(mLayoutManager);
        dataScoringAdapter = new DataScoringAdapter(this, R.layout.item_data_intent_list_item, list);
        rvPersonnel.setAdapter(dataScoringAdapter);
        dataScoringAdapter.setOnClickView(new DataScoringAdapter.OnClickView() {
            @Override
            public void OnClickView() {
                // Sends the current picks without the add tile, for example [self, A, blank]
                // becomes [self, A], under the extra "resultDate" with type "0".
                List<PersonnelBean> list1 = new ArrayList<>();
                list1.addAll(list);
                list1.remove(list.size() - 1);
                startActivityForResult(new Intent(IntentManualActivity.this, GolfersScoringActivity.class).putExtra("resultDate", (Serializable) list1).putExtra("type", "0"), REQ_CODE_INTENT_TO_GOLFERS);
            }
        });
    }


    @OnClick({R.id.iv_common_back, R.id.ll_court, R.id.ll_time, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_court:
                startActivityForResult(new Intent(this, CourtDataActivity.class).putExtra("type", "1"), REQ_CODE_INTENT_TO_COURT);
                break;
            case R.id.ll_time:
                mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                break;
            case R.id.tv_add:

                // Checks run in this order: course, then people, then time. Each failure shows a
                // toast and returns before the presenter is called.
                if (resultDate.equals("")) {
                    toast("请选择球场");
                    return;
                }
                List<PersonnelBean> list1 = new ArrayList<>();
                list1.addAll(list);
                list1.remove(list.size() - 1);
                // This is only empty when list holds nothing but the add tile, for example after
                // the golfer chooser returns an empty list.
                if (list1.size() == 0) {
                    toast("请选择人员");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())){
                    toast("请选择时间");
                    return;
                }
                // Renames the url key that Gson writes to headPortraitUrl. This is a plain text
                // replace of the quoted key followed by its colon.
                presenter.initBill(resultDate, new GsonBuilder().create().toJson(list1).replace("\"url\":","\"headPortraitUrl\":"),tvTime.getText().toString());
                break;
        }
    }

    private void initTimerPicker() {
        // Picker range runs from ten years back at 00:00 to one year ahead at 23:59; for year Y
        // the begin year is Y-10 and the end year is Y+1.
        String beginTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY()) - 10) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " " + "00:00";
        String endTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY()) + 1) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " " + "23:59";
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The formatted text in tvTime is what tv_add later passes to initBill, unchanged.
                tvTime.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTime, endTime);
        mTimerPicker.setScrollLoop(false); // 不允许循环滚动
        mTimerPicker.setCanShowAnim(true); // 允许显示隐藏动画
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_INTENT_TO_COURT && resultCode == RESULT_OK && data != null) {
            // The visible course name comes from "resultDateName"; the id used for the request is
            // kept in the resultDate field.
            tvCourt.setText(data.getStringExtra("resultDateName"));
            resultDate = data.getStringExtra("resultDate");

        } else if (requestCode == REQ_CODE_INTENT_TO_GOLFERS && resultCode == RESULT_OK && data != null) {
            // The returned list replaces every entry, including the first one, and the add tile is
            // appended again so the strip keeps its last item.
            list.clear();
            List<PersonnelBean> resultDate = (List<PersonnelBean>) data.getSerializableExtra("resultDate");
            list.addAll(resultDate);
            list.add(new PersonnelBean());
            dataScoringAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initBill(String data) {
        toast("成功");
        finish();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base class's createPresenter has run.
        presenter = new IntentManualImpl();
    }
}
