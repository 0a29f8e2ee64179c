/*
 * Sets up a new scoring match: the user picks a court, a start time, a privacy option and the
 * players, then submits them through the presenter. Each choice either comes back from another
 * screen into onActivityResult or is edited in place through the date picker and two bottom
 * dialogs. The shared player list backs the RecyclerView adapter, so any change to it is followed
 * by notifyDataSetChanged. Platforms load for the chosen court through presenter.getPlatform and
 * arrive in getPlatform, which fills dateBean and re-adds the logged-in user. Players can only be
 * added after that, because new players take dateBean's first entry. A successful insert arrives
 * in getInsert(IntentBean), which opens the record screen and closes this one.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obnotor.golf.scoring.presenter.impl.IntentScoringImpl;
import com.obnotor.golf.scoring.presenter.view.IntentScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentScoringActivity extends ObnoTorActivity<IntentScoringView, IntentScoringImpl>
        implements IntentScoringView {
    /**
     * Request codes tell the three screen results apart in onActivityResult, so they must stay
     * distinct from each other.
     */
    private static final int REQ_CODE_INTENT_TO_PRIVACY = 4369;
    private static final int REQ_CODE_INTENT_TO_COURT = 4370;
    private static final int REQ_CODE_INTENT_TO_GOLFERS = 4372;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_court)
    TextView etCourt;
    @BindView(R.id.et_privacy)
    TextView etPrivacy;
    @BindView(R.id.et_time)
    TextView etTime;
    /**
     * The same instance is handed to the adapter, so rows are changed by editing this list and
     * then notifying the adapter. Its toString output is what getInsert sends as the player data.
     */
    List<PersonnelBean> list = new ArrayList<>();
    /**
     * Platforms of the current court, in server order. Entry 0 is the default for new players, and
     * the platform dialog's adapter reads this same list.
     */
    List<PlatformBean> dateBean = new ArrayList<>();
    IntentScoringAdapter intentScoringAdapter;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * Starts as the default set in onCreate and is replaced by a result from the privacy screen.
     */
    PrivacyBean privacyBean;
    /**
     * Both halves come from the court result and must be present when getInsert reads their half
     * ids.
     */
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Stays null until a court result arrives; the player button and getInsert both check it.
     */
    String seitID;
    String seitName;
    private CustomDatePicker mTimerPicker;
    UserInfoBean userInfo;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_intent_scoring;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set, so both window calls come
        // before super.onCreate. Bound views such as rlCommonTitle are used only after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Pad the title bar below the translucent status bar
        Resources res = getResources();
        // The status bar height is looked up by name in the platform's own resources and read in
        // pixels.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int result = res.getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, result, 0, 0);

        // The picker setup also fills etTime with the current date, so the time check in getInsert
        // passes unless the text is cleared.
        initTimerPicker();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        // An empty court id is requested before any court is chosen. If the reply holds platforms,
        // the logged-in user becomes the first row.
        presenter.getPlatform("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager);
        intentScoringAdapter = new IntentScoringAdapter(this, R.layout.item_intent_scoring, list);
        rvPersonnel.setAdapter(intentScoringAdapter);
        intentScoringAdapter.setOnClickView(new IntentScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean data, String id) {
                // The adapter reports which part of a row was tapped: "1" opens the platform
                // dialog and "2" opens the rule dialog.
                if (id.equals("1")) {
                    showBottomDialog(data);
                } else if (id.equals("2")) {
                    showRuleDialog(data);
                }

            }
        });
        // Privacy starts with id "0" so that getInsert has a value even if the privacy screen is
        // never opened.
        privacyBean = new PrivacyBean("0", "\u516c\u5f00", false);
        etPrivacy.setText(privacyBean.getName());

    }

    @OnClick({R.id.iv_common_back, R.id.ll_court, R.id.ll_time, R.id.ll_privacy,
            R.id.ll_intent, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_court:
                startActivityForResult(new Intent(this, CourtScoringActivity.class), REQ_CODE_INTENT_TO_COURT);
                break;
            case R.id.ll_time:
                mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                break;
            case R.id.ll_privacy:
                startActivityForResult(new Intent(this, PrivacyScoringActivity.class), REQ_CODE_INTENT_TO_PRIVACY);
                break;
            case R.id.ll_intent:
                // Players get their default platform from dateBean, which is loaded for the chosen
                // court. Without a court, or for one without platforms, the player screen is not
                // opened.
                if (seitID==null || dateBean.isEmpty()){
                    toast("\u8bf7\u5148\u9009\u62e9\u7403\u573a");
                    return;
                }
                // The current players go along so that screen can show them. The cast works
                // because list is an ArrayList.
                startActivityForResult(new Intent(this, GolfersScoringActivity.class).putExtra("resultDate", (Serializable) list) ,REQ_CODE_INTENT_TO_GOLFERS);
                break;
            case R.id.tv_next_step:
                getInsert();
                break;
        }
    }
    /**
     * The picker range runs from the current date to the same calendar day one year later. For a
     * year string Y, Integer.valueOf gives Y+1, and the end becomes "Y+1-" plus the date part plus
     * " 00:59".
     */
    private void initTimerPicker() {
        String beginTime   = DateUtil.getCurrentDate();
        etTime.setText(beginTime);
        String currentDateYYYY = DateUtil.getCurrentDateYYYY();
        int currentDateYYYY1 = Integer.valueOf(currentDateYYYY) + 1;
        String endTime = currentDateYYYY1 + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 00:59";
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen time is written back as text, and getInsert sends that text
                // unchanged.
                etTime.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(true);
    }

    @Override
    public void getPlatform(List<PlatformBean> list) {
        // A court without platforms leaves dateBean empty and the user unlisted, since a row needs
        // a platform's colours.
        dateBean.clear();
        dateBean.addAll(list);
        if (list.size() != 0) {
            // Drops the logged-in user's entry, matched by user id, before a fresh one is appended.
            for (int i = 0; i < this.list.size(); i++) {
                if (userInfo.getUserId().equals(this.list.get(i).getUserId())) {
                    this.list.remove(i);
                }
            }
            PersonnelBean personnelBean = new PersonnelBean();

            personnelBean.setGolfersId(userInfo.getGolfersId());
            personnelBean.setIdentity("0");
            personnelBean.setName(userInfo.getNickName());
            personnelBean.setUrl(userInfo.getHeadPortraitUrl());
            personnelBean.setUserId(userInfo.getUserId());
            // The user's row takes the first platform's id, name and both colours, the same
            // default that onActivityResult gives to added players.
            personnelBean.setTtId(list.get(0).getTtId());
            personnelBean.setT_name(list.get(0).getName());
            personnelBean.setFontRgb(list.get(0).getFontRgb());
            personnelBean.setImgRgb(list.get(0).getImgRgb());

            this.list.add(personnelBean);
        }
        // The adapter is notified even when no platforms came back, so any rows removed earlier
        // disappear from the screen.
        intentScoringAdapter.notifyDataSetChanged();
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns without
     * calling the presenter.
     */
    public void getInsert() {

        if (seitID==null){
            toast("\u8bf7\u9009\u62e9\u8d5b\u4e8b\u7403\u573a");
            return;
        }
        if (privacyBean==null){
            toast("\u8bf7\u9009\u62e9\u8d5b\u4e8b\u9690\u79c1\u65b9\u5f0f");
            return;
        }
        if (list.size()==0){
            toast("\u8bf7\u6dfb\u52a0\u8d5b\u4e8b\u4eba\u5458");
            return;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())){
            toast("\u8bf7\u9009\u62e9\u8d5b\u4e8b\u65f6\u95f4");
            return;
        }
        // Exactly two halves are sent, front first and then after, as the toString text of the
        // list.
        List<HalfListBean> halfListBeans = new ArrayList<>();
        halfListBeans.add(new HalfListBean(fieldBeanFront.getHalfId()));
        halfListBeans.add(new HalfListBean(fieldBeanAfter.getHalfId()));
        // A typed name wins. Otherwise the players' names are joined with commas and no trailing
        // comma, so players A, B and C give "A,B,C".
        String allName="";
        if (TextUtils.isEmpty(etName.getText().toString())){
            for (int i = 0; i < list.size(); i++) {
                if(i==list.size()-1){
                    allName+=list.get(i).getName();
                }else{
                    allName+=list.get(i).getName()+",";
                }
            }
        }else{
            allName=etName.getText().toString();
        }

        presenter.getInsert(seitName, halfListBeans.toString(), allName, privacyBean.getId(),list.toString(), etTime.getText().toString(), seitID);
    }

    @Override
    public void getInsert(IntentBean intentBean) {
        // The new match id travels as "id". finish removes this setup screen, so going back does
        // not return to it.
        startActivity(new Intent(this,RecordScoringActivity.class).putExtra("id",intentBean.getMatchId()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch needs RESULT_OK and non-null data, so a cancelled screen leaves the current
        // choices untouched.
        if (requestCode == REQ_CODE_INTENT_TO_PRIVACY && resultCode == RESULT_OK && data != null) {
            privacyBean = (PrivacyBean) data.getSerializableExtra("resultDate");
            etPrivacy.setText(privacyBean.getName());
        } else if (requestCode == REQ_CODE_INTENT_TO_COURT && resultCode == RESULT_OK && data != null) {

            // The user's old row is dropped because its platform belongs to the previous court.
            // getPlatform re-adds the row with the new court's first platform.
            for (int i = 0; i < list.size(); i++) {
                if (userInfo.getUserId().equals(list.get(i).getUserId())) {
                    list.remove(i);
                }
            }
            seitID = data.getStringExtra("resultDate");
            seitName = data.getStringExtra("resultDateName");
            fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
            fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
            // The reply replaces dateBean, so any platforms from the previous court are no longer
            // offered.
            presenter.getPlatform(seitID);
            etCourt.setText(seitName);
        } else if (requestCode == REQ_CODE_INTENT_TO_GOLFERS && resultCode == RESULT_OK && data != null) {
            // The returned players replace the whole list, and every one of them is given
            // dateBean's first platform. The player button opens that screen only when dateBean is
            // not empty.
            list.clear();
            List<PersonnelBean> resuList = (List<PersonnelBean>) data.getSerializableExtra("resultDate");
            for (int i = 0; i < resuList.size(); i++) {
                resuList.get(i).setTtId(dateBean.get(0).getTtId());
                resuList.get(i).setT_name(dateBean.get(0).getName());
                resuList.get(i).setFontRgb(dateBean.get(0).getFontRgb());
                resuList.get(i).setImgRgb(dateBean.get(0).getImgRgb());
            }
            list.addAll(resuList);
            intentScoringAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens a bottom dialog with the court's platforms in a horizontal row. Picking one copies its
     * id, name and colours onto the tapped player and refreshes the list.
     */
    private void showBottomDialog(PersonnelBean data) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View view = View.inflate(this, R.layout.dialog_t_station_scoring, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The dialog fills the full width and wraps its content height, anchored at the bottom
        // with the menu animation.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        RecyclerView rvPersonnel = view.findViewById(R.id.rv_personnel);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonnel.setLayoutManager(manager);
        TStationScoringAdapter adapter = new TStationScoringAdapter(this, R.layout.item_t_station_scoring, dateBean);
        rvPersonnel.setAdapter(adapter);

        adapter.setOnClickView(new TStationScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PlatformBean bean) {
                data.setTtId(bean.getTtId());
                data.setT_name(bean.getName());
                data.setFontRgb(bean.getFontRgb());
                data.setImgRgb(bean.getImgRgb());
                intentScoringAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a bottom dialog in which three options set the tapped player's rule to "0", "1" or
     * "2". Cancel closes it and leaves the rule as it was.
     */
    private void showRuleDialog(PersonnelBean data) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View view = View.inflate(this, R.layout.dialog_rule_scoring, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        view.findViewById(R.id.tv_court).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setRule("0");
                intentScoringAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_large).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setRule("1");
                intentScoringAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setRule("2");
                intentScoringAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentScoringAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The base hook runs first, then presenter is set to this screen's implementation, which
        // onCreate uses right after super.onCreate.
        presenter = new IntentScoringImpl();
    }
}
