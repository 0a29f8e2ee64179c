/*
 * Lets the user edit an existing golf match. It loads the match named by the "id" extra through
 * the presenter and fills in the name, time, court, privacy and player list. Each of these can
 * then be changed before saving: through three child screens started for a result, the date
 * picker, or two bottom dialogs that edit one player's platform or rule. getMatchDetail seeds the
 * shared fields hotBeans, list, dateBean, privacyBean and the two FieldBeans, and getInsert reads
 * them. Saving validates, then calls presenter.getUpdateInsert, and the success callback closes
 * the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.IntentScoringAdapter;
import com.obnotor.golf.scoring.adapter.TStationScoringAdapter;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.HalfListBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.bean.PlatformBean;
import com.obnotor.golf.scoring.bean.PrivacyBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;
import com.obnotor.golf.scoring.presenter.impl.IntentUpdateScoringImpl;
import com.obnotor.golf.scoring.presenter.view.IntentUpdateScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改球局
 */
public class IntentUpadteScoringActivity extends ObnoTorActivity<IntentUpdateScoringView, IntentUpdateScoringImpl> implements IntentUpdateScoringView {
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_court)
    TextView etCourt;
    @BindView(R.id.et_privacy)
    TextView etPrivacy;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_court)
    LinearLayout llCourt;
    /**
     * Built once in initTimerPicker; its callback writes the picked time straight into etTime.
     */
    private CustomDatePicker mTimerPicker;
    //设置请求码
    /**
     * 意向隐私方式
     */
    private static final int REQ_CODE_INTENT_TO_PRIVACY = 0x1111;
    /**
     * 意向球场
     */
    private static final int REQ_CODE_INTENT_TO_COURT = 0x1112;
    /**
     * 添加球员
     */
    private static final int REQ_CODE_INTENT_TO_GOLFERS = 0x1114;
    /**
     * Holds the same list instance as the field below, so changes to list only show after
     * notifyDataSetChanged.
     */
    IntentScoringAdapter intentScoringAdapter;
    /**
     * Set from the loaded match by getMatchConceal or from the privacy screen's result; getInsert
     * refuses to save while it is null.
     */
    PrivacyBean privacyBean;
    IntentBean hotBeans;
    /**
     * Front and back half ids sent on save; set from halfList entries 0 and 1 of the loaded match,
     * or replaced by the court screen's result.
     */
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;
    /**
     * Non-null only after a court is picked on this screen; getInsert uses it to choose between
     * the picked court and the match's original site.
     */
    String seitID;
    String seitName;
    UserInfoBean userInfo;
    List<PersonnelBean> list = new ArrayList<>();
    /**
     * T台
     */
    List<PlatformBean> dateBean = new ArrayList<>();

    /**
     * requestWindowFeature has to run before super.onCreate, because Android rejects it once
     * content is set. With FLAG_TRANSLUCENT_STATUS the layout draws under the status bar, so the
     * title bar is padded by the system status_bar_height dimension to keep it below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        initTimerPicker();
        tvCommonTitle.setText("修改球局");
        tvNextStep.setText("保  存");
        // The detail response calls notifyDataSetChanged on intentScoringAdapter, which is only
        // created a few lines below, so the response must arrive after onCreate has finished.
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        //RecyclerView设置样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        //加载适配器
        intentScoringAdapter = new IntentScoringAdapter(this, R.layout.item_intent_scoring, list);
        rvPersonnel.setAdapter(intentScoringAdapter);
        // The adapter reports which control was tapped on a row: "1" opens the platform dialog and
        // "2" the rule dialog for that player; any other id is ignored.
        intentScoringAdapter.setOnClickView(new IntentScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean data, String id) {
                if (id.equals("1")) {
                    showBottomDialog(data);
                } else if (id.equals("2")) {
                    showRuleDialog(data);
                }
            }
        });
    }

    @OnClick({R.id.iv_common_back, R.id.ll_privacy, R.id.ll_time, R.id.tv_next_step, R.id.ll_court, R.id.ll_intent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_privacy:
                //意向隐私
                startActivityForResult(new Intent(IntentUpadteScoringActivity.this, PrivacyScoringActivity.class), REQ_CODE_INTENT_TO_PRIVACY);
                break;
            case R.id.ll_time:
                // Reopens the picker at a value built from the current date, whatever time is
                // already shown in etTime.
                mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                break;
            case R.id.ll_court:
                startActivityForResult(new Intent(this, CourtScoringActivity.class), REQ_CODE_INTENT_TO_COURT);
                break;
            case R.id.ll_intent:
                // Returned players get their platform from dateBean, so without one the player
                // screen is not opened.
                if (dateBean.isEmpty()) {
                    toast("\u8bf7\u5148\u9009\u62e9\u7403\u573a");
                    return;
                }
                // The current player list is sent along so the player screen can start from it;
                // its result replaces list in onActivityResult.
                startActivityForResult(new Intent(this, GolfersScoringActivity.class).putExtra("resultDate", ((Serializable) list)), REQ_CODE_INTENT_TO_GOLFERS);
                break;
            case R.id.tv_next_step:
                getInsert();
                break;
        }
    }

    /**
     * The selectable range runs from the current date to one year later at 00:59. etTime is
     * prefilled with the current date until getMatchDetail overwrites it with the match time.
     */
    private void initTimerPicker() {
        String beginTime = DateUtil.getCurrentDate();
        etTime.setText(beginTime);
        String endTime = (Integer.valueOf(DateUtil.getCurrentDateYYYY()) + 1) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 00:59";

        // 通过日期字符串初始化日期
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                etTime.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTime, endTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    @Override
    public void getMatchDetail(IntentBean hotBeans) {
        this.hotBeans = hotBeans;
        etName.setText(hotBeans.getMatchName());
        etTime.setText(DateUtil.timedateSeconds(Long.valueOf(hotBeans.getMatchTime())));
        etCourt.setText(hotBeans.getSiteName());
        getMatchConceal(hotBeans.getMatchConceal());
        for (int i = 0; i < hotBeans.getPlayerList().size(); i++) {
            PersonnelBean personnelBean = new PersonnelBean();
            personnelBean.setUrl(hotBeans.getPlayerList().get(i).getHeadPortraitUrl());
            personnelBean.setGolfersId(hotBeans.getPlayerList().get(i).getGolfersId());
            personnelBean.setPhone(hotBeans.getPlayerList().get(i).getPhone());
            personnelBean.setTtId(hotBeans.getPlayerList().get(i).getTtId());
            personnelBean.setRule(hotBeans.getPlayerList().get(i).getRule());
            personnelBean.setName(hotBeans.getPlayerList().get(i).getRealname());
            personnelBean.setIdentity(hotBeans.getPlayerList().get(i).getIdentity());
            personnelBean.setImgRgb(hotBeans.getPlayerList().get(i).getImgRgb());
            personnelBean.setFontRgb(hotBeans.getPlayerList().get(i).getFontRgb());
            personnelBean.setT_name(hotBeans.getPlayerList().get(i).getTtName());
            personnelBean.setMatchId(hotBeans.getPlayerList().get(i).getMatchId());
            personnelBean.setOpenId(hotBeans.getPlayerList().get(i).getOpenId());
            personnelBean.setUserId(hotBeans.getPlayerList().get(i).getUserId());
            personnelBean.setPlayerId(hotBeans.getPlayerList().get(i).getPlayerId());
            list.add(personnelBean);
        }
        dateBean.addAll(hotBeans.getPlatforms());
        intentScoringAdapter.notifyDataSetChanged();
        fieldBeanFront = new FieldBean();
        fieldBeanFront.setHalfId(hotBeans.getHalfList().get(0).getHalfId());
        fieldBeanAfter = new FieldBean();
        fieldBeanAfter.setHalfId(hotBeans.getHalfList().get(1).getHalfId());
    }

    /**
     * Checks run in order (privacy, at least one player, non-empty time), and the first failure
     * shows a toast and stops. Every player is then stamped with this match's id before the
     * request is built.
     */
    public void getInsert() {
        if (privacyBean == null) {
            toast("请选择赛事隐私方式");
            return;
        }
        if (list.size() == 0) {
            toast("请添加赛事人员");
            return;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())) {
            toast("请选择赛事时间");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setMatchId(getIntent().getStringExtra("id"));
        }
        // Always exactly two halves, front then back. Both FieldBeans must already be set by
        // getMatchDetail or the court result.
        List<HalfListBean> halfListBean = new ArrayList<>();
        halfListBean.add(new HalfListBean(fieldBeanFront.getHalfId()));
        halfListBean.add(new HalfListBean(fieldBeanAfter.getHalfId()));
        String name = "";
        // An empty name field falls back to the player names joined by commas. For players A, B
        // and C the loop adds "A," and "B," and then "C" alone, giving "A,B,C".
        if (TextUtils.isEmpty(etName.getText().toString())) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    name += list.get(i).getName();
                } else {
                    name += list.get(i).getName() + ",";
                }
            }
        } else {
            name = etName.getText().toString();
        }
        // A court picked on this screen wins; otherwise the loaded match's site name and site id
        // are sent. The halves and players go as the strings from their toString.
        if (seitID != null) {
            presenter.getUpdateInsert(getIntent().getStringExtra("id"), "0", seitName, halfListBean.toString(), name,
                    privacyBean.getId(), list.toString(), etTime.getText().toString(), seitID);
        } else {
            presenter.getUpdateInsert(getIntent().getStringExtra("id"), "0", hotBeans.getSiteName(), halfListBean.toString(), name,
                    privacyBean.getId(), list.toString(), etTime.getText().toString(), hotBeans.getMatchSiteId());
        }
    }

    @Override
    public void getUpdateInsert(IntentBean intentBean) {
        toast("修改成功");
        finish();
    }

    /**
     * 0 公开 1 所有球友 2 球队成员 3 粉丝可见 4 仅参赛人员  5 我的好友可见 6 我关注的人可见
     *
     * @param match_conceal
     */
    public void getMatchConceal(String match_conceal) {
        switch (match_conceal) {
            case "0":
                privacyBean = new PrivacyBean("0", "公开", false);
                break;
            case "1":
                privacyBean = new PrivacyBean("1", "所有球友", false);
                break;
            case "2":
                privacyBean = new PrivacyBean("2", "球队成员", false);
                break;
            case "3":
                privacyBean = new PrivacyBean("3", "粉丝可见", false);
                break;
            case "4":
                privacyBean = new PrivacyBean("4", "仅参赛人员", false);
                break;
            case "5":
                privacyBean = new PrivacyBean("5", "我的好友可见", false);
                break;
            case "6":
                privacyBean = new PrivacyBean("6", "我关注的人可见", false);
                break;
        }
        etPrivacy.setText(privacyBean.getName());
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new IntentUpdateScoringImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_intent_scoring;
    }

    /**
     * Each branch runs only for RESULT_OK with non-null data. Cancelled child screens leave every
     * field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_INTENT_TO_PRIVACY && resultCode == RESULT_OK && data != null) {
            privacyBean = (PrivacyBean) data.getSerializableExtra("resultDate");
            etPrivacy.setText(privacyBean.getName());
        } else if (requestCode == REQ_CODE_INTENT_TO_COURT && resultCode == RESULT_OK && data != null) {
            // The court screen returns the site id under "resultDate" and its name under
            // "resultDateName", plus the front and back halves.
            seitID = data.getStringExtra("resultDate");
            seitName = data.getStringExtra("resultDateName");
            fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
            fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
            etCourt.setText(seitName);
        } else if (requestCode == REQ_CODE_INTENT_TO_GOLFERS && resultCode == RESULT_OK && data != null) {
            // list is cleared and refilled rather than reassigned, because intentScoringAdapter
            // holds this same list instance.
            list.clear();
            List<PersonnelBean> resultDate = (List<PersonnelBean>) data.getSerializableExtra("resultDate");
            for (int i = 0; i < resultDate.size(); i++) {
                // Each returned player gets the first platform's id, name and colours. This is why
                // ll_intent refuses to open the player screen while dateBean is empty.
                resultDate.get(i).setTtId(dateBean.get(0).getTtId());
                resultDate.get(i).setT_name(dateBean.get(0).getName());
                resultDate.get(i).setFontRgb(dateBean.get(0).getFontRgb());
                resultDate.get(i).setImgRgb(dateBean.get(0).getImgRgb());
            }
            list.addAll(resultDate);
            intentScoringAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the platforms from dateBean in a horizontal list in a bottom sheet. Tapping one copies
     * its id, name and colours into the player bean the adapter handed over, refreshes the player
     * list and closes the sheet.
     */
    private void showBottomDialog(PersonnelBean data) {
        final Dialog dialogMain = new Dialog(this, R.style.DialogTheme);

        View root = View.inflate(this, R.layout.dialog_t_station_scoring, null);

        //初始化视图
        dialogMain.setContentView(root);
        Window dialogWindow = dialogMain.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  // 宽度铺满，高度自适应
        dialogMain.show();
        RecyclerView recyclerView = root.findViewById(R.id.rv_personnel);
        //RecyclerView设置样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //加载适配器
        TStationScoringAdapter tStationScoringAdapter = new TStationScoringAdapter(this, R.layout.item_t_station_scoring, dateBean);
        recyclerView.setAdapter(tStationScoringAdapter);
        tStationScoringAdapter.setOnClickView(new TStationScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PlatformBean data1) {
                data.setTtId(data1.getTtId());
                data.setT_name(data1.getName());
                data.setFontRgb(data1.getFontRgb());
                data.setImgRgb(data1.getImgRgb());
                intentScoringAdapter.notifyDataSetChanged();
                dialogMain.dismiss();
            }
        });

    }

    /**
     * Bottom sheet that sets the player's rule code: tv_court gives "0", tv_large gives "1" and
     * tv_small gives "2". tv_cancel only refreshes and closes without changing the rule.
     */
    private void showRuleDialog(PersonnelBean data) {
        final Dialog dialogMain = new Dialog(this, R.style.DialogTheme);

        View root = View.inflate(this, R.layout.dialog_rule_scoring, null);

        //初始化视图
        dialogMain.setContentView(root);
        Window dialogWindow = dialogMain.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  // 宽度铺满，高度自适应
        dialogMain.show();
        View court = root.findViewById(R.id.tv_court);
        court.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setRule("0");
                intentScoringAdapter.notifyDataSetChanged();
                dialogMain.dismiss();
            }
        });
        View large = root.findViewById(R.id.tv_large);
        large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setRule("1");
                intentScoringAdapter.notifyDataSetChanged();
                dialogMain.dismiss();
            }
        });
        View small = root.findViewById(R.id.tv_small);
        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setRule("2");
                intentScoringAdapter.notifyDataSetChanged();
                dialogMain.dismiss();
            }
        });
        View cancel = root.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentScoringAdapter.notifyDataSetChanged();
                dialogMain.dismiss();
            }
        });
    }
}
