/*
 * Shows one team member's profile, fetched by the "memberId" extra. The presenter delivers the
 * bean to onPersonInfo, which keeps it in infoBean and fills the texts, gender icon, round avatar
 * and up to eight album thumbnails. The "编辑" right button, controlled by the "isEdit" extra, opens
 * EditTeamPersonInfoActivity with infoBean. Tapping the photo row opens MyPhotoActivity with the
 * album and a flag saying whether the viewer is this member. An event of type 262169 on the bus
 * closes the screen.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamPersonInfoPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamPersonInfoView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.activity.MyPhotoActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CommonItem;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamPersonInfoActivity extends ObnoTorActivity<TeamPersonInfoView,TeamPersonInfoPresenterImpl> implements TeamPersonInfoView{

    @BindView(R.id.iv_teamIcon)
    ImageView ivTeamIcon;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_member_job)
    TextView tvMemberJob;
    @BindView(R.id.rl_item_team_member)
    RelativeLayout rlItemTeamMember;
    @BindView(R.id.tv_member_age)
    TextView tvMemberAge;
    @BindView(R.id.tv_member_personsign)
    TextView tvMemberPersonsign;
    @BindView(R.id.tv_team_person_city)
    CommonItem tvTeamPersonCity;
    @BindView(R.id.tv_team_person_phone)
    CommonItem tvTeamPersonPhone;
    @BindView(R.id.tv_team_person_chadian)
    CommonItem tvTeamPersonChadian;
    @BindView(R.id.ll_photoAbi)
    LinearLayout llPhotoAbi;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_item_photo)
    RelativeLayout rlItemPhoto;
    @BindView(R.id.tv_team_person_rongyu)
    CommonItem tvTeamPersonRongyu;
    @BindView(R.id.tv_team_person_other)
    CommonItem tvTeamPersonOther;
    @BindView(R.id.tv_honer)
    TextView tvHoner;
    @BindView(R.id.tv_other)
    TextView tvOther;

    String memberId;
    /**
     * Null until onPersonInfo runs; the photo click returns early while it is null.
     */
    TeamMemberUserInfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        initGoBack();
        settitle("详细资料");
        memberId=getIntent().getStringExtra("memberId");
        // Defaults to false when the extra is absent and becomes the third argument of
        // enableRightButton.
        boolean isManager = getIntent().getBooleanExtra("isEdit", false);
        enableRightButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TeamPersonInfoActivity.this,EditTeamPersonInfoActivity.class).putExtra("teamPersonInfo",infoBean));
            }
        },isManager);
        presenter.getPersonInfoData(memberId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_person_info;
    }

    @Override
    protected void createPresenter() {
        presenter=new TeamPersonInfoPresenterImpl();
    }

    @Override
    public void onPersonInfo(TeamMemberUserInfoBean data) {
        infoBean=data;

        tvMemberName.setText(data.getName());
        // Only 1 and 0 choose an icon; any other value leaves ivGender as the layout set it.
        if(data.getGender()==1){
            ivGender.setImageResource(R.mipmap.icon_boy);
        }else if(data.getGender()==0){
            ivGender.setImageResource(R.mipmap.icon_girl);
        }
        // ic_head is shown while loading and on failure, and the image is drawn with
        // CircleCornerTransform(30).
        GlideApp.with(this).load(data.getHeadimg()).placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).transform(new CircleCornerTransform(30)).into(ivTeamIcon);
        tvMemberJob.setText(data.getShenfenName());
        tvMemberAge.setText("年龄："+data.getAge());
        tvMemberPersonsign.setText(data.getSignature());
        tvTeamPersonCity.rightText.setText(data.getCity());
        tvTeamPersonPhone.rightText.setText(data.getPhone());
        // String.valueOf yields text; a bare int passed to setText would be taken as a resource
        // ID.
        tvTeamPersonChadian.rightText.setText(String.valueOf(data.getChadian()));

        // 相册
        if(!CollectionUtil.isEmpty(data.getPhotoAlbum())){
            // One LayoutParams, 100dp square, is shared by every thumbnail; setMargins takes
            // pixels, so the 7 is not scaled by density.
            LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(DisplayUtil.dp2px(this,100),DisplayUtil.dp2px(this,100));
            lp.setMargins(7, 7, 7, 7);
            // Clears earlier thumbnails so that a repeated onPersonInfo call does not append a
            // second set.
            llPhotoAbi.removeAllViews();
            // Caps the count at eight: an album of 12 shows 8, an album of 5 shows 5.
            int nums = data.getPhotoAlbum().size()>8?8:data.getPhotoAlbum().size();
            for (int i = 0; i < nums; i++) {
                ImageView iv =new ImageView(this);
                iv.setLayoutParams(lp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The application context keeps these loads independent of this activity's
                // lifecycle.
                GlideApp.with(getApplicationContext()).load(data.getPhotoAlbum().get(i).getPhotoUrl()).error(R.mipmap.bg_default).override(90,90).into(iv);
                llPhotoAbi.addView(iv);
            }
        }
        // Honor and other go to the plain TextViews tvHoner and tvOther; the CommonItem rows
        // tvTeamPersonRongyu and tvTeamPersonOther are bound but not written here.
        tvHoner.setText(data.getHonor());
        tvOther.setText(data.getOther());


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if(eventNoticeBean!=null){
            // The same event type makes TeamJurisdictionActivity reload its list; here it finishes
            // the screen.
            if(eventNoticeBean.getTypeId()==262169){
                baseFinish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters before the base onDestroy runs, so no event is delivered during teardown.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.rl_item_photo)
    public void onClick(View view) {
        if(infoBean==null){
            return;
        }
        // True only when the member's user id, as a string, is non-empty and equals the logged-in
        // user's id. For example, 42 against "42" gives true, and 42 against "7" gives false.
        boolean isEdit=!StringUtil.isEmpty(String.valueOf(infoBean.getUserId()))
                && UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId().equals(String.valueOf(infoBean.getUserId()));
        // The album list is cast to Serializable so that the putExtra(String, Serializable)
        // overload carries it.
        startActivity(new Intent(this,MyPhotoActivity.class).putExtra("isEdit",isEdit).putExtra("photo", (Serializable) infoBean.getPhotoAlbum()));
    }
}
