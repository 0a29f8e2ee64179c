/*
 * Edits the court and halves of an existing match. onCreate asks the presenter for the halves of
 * the match's current site and for the match detail by id. getHalf fills the front and back
 * pickers, and getMatchDetail turns the match's players into PersonnelBean entries and preselects
 * its stored halves. The user may tap one half in each picker, or choose another court; that
 * choice comes back through onActivityResult, clears both halves and reloads the pickers. The next
 * button runs getInsert, which submits the match through the presenter, and getUpdateInsert then
 * toasts and closes the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.FieldScoringAdapter;
import com.obnotor.golf.scoring.bean.CourtBean;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.HalfListBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.presenter.impl.UpdateFieldScoringImpl;
import com.obnotor.golf.scoring.presenter.view.UpdateFieldScoringView;

import java.util.ArrayList;
import java.util.List;

public class UpdateCourtActivity extends ObnoTorActivity<UpdateFieldScoringView, UpdateFieldScoringImpl> implements UpdateFieldScoringView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.et_court)
    TextView etCourt;
    @BindView(R.id.rv_personnel_front)
    RecyclerView rvPersonnelFront;
    @BindView(R.id.rv_personnel_after)
    RecyclerView rvPersonnelAfter;
    /**
     * Front and back pickers are filled from the same half list in getHalf, and each has its own
     * adapter. The back picker holds copies, so each keeps its own selection flags.
     */
    List<FieldBean> hotBeanFront = new ArrayList<>();
    List<FieldBean> hotBeanAfter = new ArrayList<>();
    List<PersonnelBean> list = new ArrayList<>();
    FieldScoringAdapter fieldScoringFront;
    FieldScoringAdapter fieldScoringAfter;
    /**
     * The chosen halves are seeded from the match detail and replaced by picker taps. Choosing a
     * new court sets them to null, and getInsert rejects that until both are chosen again.
     */
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;
    /**
     * Match detail. It is null until getMatchDetail arrives, and getInsert does nothing while it
     * is null.
     */
    IntentBean hotBeans;

    /**
     * Set only when the user picks a new court. While it is null, getInsert submits the match's
     * own site.
     */
    CourtBean courtBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 透明状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, dimensionPixelSize, 0, 0);
        // The extras used are matchSiteId for the halves, name for the court label and id for the
        // match, which getInsert also submits.
        presenter.getHalf(getIntent().getStringExtra("matchSiteId"));
        etCourt.setText(getIntent().getStringExtra("name"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPersonnelFront.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvPersonnelAfter.setLayoutManager(linearLayoutManager2);
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
        fieldScoringFront = new FieldScoringAdapter(this, R.layout.item_privacy_scoring, hotBeanFront);
        fieldScoringAfter = new FieldScoringAdapter(this, R.layout.item_privacy_scoring, hotBeanAfter);
        rvPersonnelFront.setAdapter(fieldScoringFront);
        rvPersonnelAfter.setAdapter(fieldScoringAfter);
        // Each picker is single-select: every flag in its list is cleared before the tapped row is
        // set, and the tapped bean becomes that side's choice.
        fieldScoringFront.setOnClickView((hotBeans, position) -> {
            for (int i = 0; i < hotBeanFront.size(); i++) {
                hotBeanFront.get(i).setBooPrivacy(false);
            }
            hotBeanFront.get(position).setBooPrivacy(true);
            fieldBeanFront = hotBeans;
            fieldScoringFront.notifyDataSetChanged();
        });
        fieldScoringAfter.setOnClickView((hotBeans, position) -> {
            for (int i = 0; i < hotBeanAfter.size(); i++) {
                hotBeanAfter.get(i).setBooPrivacy(false);
            }
            hotBeanAfter.get(position).setBooPrivacy(true);
            fieldBeanAfter = hotBeans;
            fieldScoringAfter.notifyDataSetChanged();
        });
    }

    @Override
    public void getMatchDetail(IntentBean hotBeans) {
        this.hotBeans = hotBeans;
        // Copies each player's fields into a PersonnelBean. The entries go into list, which
        // getInsert submits as the match's players.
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
            personnelBean.setPlayerId(hotBeans.getPlayerList().get(i).getPlayerId());
            personnelBean.setUserId(hotBeans.getPlayerList().get(i).getUserId());
            list.add(personnelBean);
        }
        // Seeds both choices with the match's stored halves, so submitting without touching a
        // picker keeps them. The half list must hold at least two entries, or get(1) throws.
        fieldBeanFront = new FieldBean();
        fieldBeanFront.setHalfId(hotBeans.getHalfList().get(0).getHalfId());
        fieldBeanAfter = new FieldBean();
        fieldBeanAfter.setHalfId(hotBeans.getHalfList().get(1).getHalfId());
    }

    @Override
    public void getHalf(List<FieldBean> fieldBeans) {
        // The front picker shows the presenter's beans themselves, so its taps set flags on them.
        hotBeanFront.clear();
        hotBeanFront.addAll(fieldBeans);
        hotBeanAfter.clear();
        for (FieldBean fieldBean : fieldBeans) {
            FieldBean after = new FieldBean();
            after.setHalfId(fieldBean.getHalfId());
            after.setHalfName(fieldBean.getHalfName());
            hotBeanAfter.add(after);
        }
        fieldScoringFront.notifyDataSetChanged();
        fieldScoringAfter.notifyDataSetChanged();
    }

    @Override
    public void getUpdateInsert(IntentBean hotBeans) {
        toast("修改成功");
        finish();
    }

    @OnClick({R.id.iv_common_back, R.id.ll_court, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_court:
                startActivityForResult(new Intent(this, CourtScoringActivity.class).putExtra("type", "1"), REQ_CODE_INTENT_TO_COURT);
                break;
            case R.id.tv_next_step:
                getInsert();
                break;
            default:
                break;
        }
    }

    public void getInsert() {
        if (hotBeans == null) {
            return;
        }
        // These checks only apply after a new court was picked; without one, the seeded halves are
        // still in place.
        if (courtBean != null) {
            if (fieldBeanFront == null) {
                toast("请选择前半场");
                return;
            }
            if (fieldBeanAfter == null) {
                toast("请选择后半场");
                return;
            }
        }
        // The front half goes first and the back half second.
        List<HalfListBean> halfList = new ArrayList<>();
        halfList.add(new HalfListBean(fieldBeanFront.getHalfId()));
        halfList.add(new HalfListBean(fieldBeanAfter.getHalfId()));
        if (courtBean != null) {
            // The court name and id come from the picked court. Match name, privacy flag and time
            // are resent from the detail; Long.valueOf throws if matchTime is not a number.
            presenter.getUpdateInsert(getIntent().getStringExtra("id"), "0",
                    courtBean.getSiteName(), halfList.toString(), hotBeans.getMatchName(), hotBeans.getMatchConceal(), list.toString(), DateUtil.timedateSeconds(Long.valueOf(hotBeans.getMatchTime())), courtBean.getSiteID());
        } else {
            presenter.getUpdateInsert(getIntent().getStringExtra("id"), "0",
                    hotBeans.getSiteName(), halfList.toString(),hotBeans.getMatchName(), hotBeans.getMatchConceal() ,list.toString(), DateUtil.timedateSeconds(Long.valueOf(hotBeans.getMatchTime())), hotBeans.getMatchSiteId());
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_field_scoring;
    }

    /**
     * Request code that marks the court picker's result in onActivityResult.
     */
    private static final int REQ_CODE_INTENT_TO_COURT = 0x1112;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_INTENT_TO_COURT && resultCode == RESULT_OK) {
            if (null != data) {
                // The court screen hands back the site's id and name as strings, not a CourtBean.
                courtBean = new CourtBean();
                courtBean.setSiteID(data.getStringExtra("resultDate"));
                courtBean.setSiteName(data.getStringExtra("resultDateName"));
                // Halves of the old site do not belong to the new one, so both choices are dropped
                // and the pickers are reloaded for the new site id.
                fieldBeanFront = null;
                fieldBeanAfter = null;
                etCourt.setText(courtBean.getSiteName());
                presenter.getHalf(courtBean.getSiteID());
            }
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new UpdateFieldScoringImpl();
    }
}
