/*
 * Edits a team's name, logo, city, introduction and two switch settings, and saves them through
 * the presenter. onCreate reads the team and the current user's membership from the intent, shows
 * or hides items according to that membership's permissions, and seeds the fields from the team.
 * The logo path sent on save is held in avatar. A background download of the current logo into
 * Glide's cache fills it only while it is still empty, and a picked gallery image always replaces
 * it. After a successful save the screen closes, Glide's disk cache and the picker's cache files
 * are cleared, and an event with the team id is posted.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamSettingPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamSettingView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class TeamSettingActivity extends ObnoTorActivity<TeamSettingView, TeamSettingPresenterImpl> implements TeamSettingView {

    @BindView(R.id.ed_team_name)
    CommonEditTextItem edTeamName;  //球队名
    @BindView(R.id.rls_avatar)
    RelativeLayout rls_avatar;
    @BindView(R.id.img_edit_avatar)
    ImageView imgEditAvatar; //球队头像
    @BindView(R.id.item_city)
    CommonItem itemCity;     //城市
    @BindView(R.id.ed_introduce)
    EditText edIntroduce;    //球队介绍
    @BindView(R.id.tip)
    TextView tip;    //球队介绍
    @BindView(R.id.title_introduce)
    CommonItem title_introduce;    //球队介绍
    @BindView(R.id.tv_conscribe)
    CommonItem tvConscribe;         //球队招募
    @BindView(R.id.tv_member_manager)
    CommonItem tvMemberManager;    //成员管理
    @BindView(R.id.member_visible)
    CommonItem memberVisible;      //成员可见
    @BindView(R.id.tv_set_Jurisdiction)
    CommonItem tvSetJurisdiction;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_setting;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamSettingPresenterImpl();
    }

    /**
     * Images chosen in the picker; passed back to the picker as the preselection, and index 0
     * supplies the new logo.
     */
    List<LocalMedia> selectList;
    /**
     * Reused by every save, which overwrites the same eight keys each time.
     */
    Map<String, String> map;
//    是否允许对外招募
    String ConscribeSwitch;
//    成员是否可见
    String memberSawInner;

    MyTeamBean teamBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("设置");
        initGoBack();

        selectList = new ArrayList<>();
        map = new HashMap<>();
        teamBean = (MyTeamBean) getIntent().getSerializableExtra("teamBean");
        userInTeamMsg = (TeamMemberListBean) getIntent().getSerializableExtra("userInTeamMsg");
        // Everyday permission decides whether the team-detail editors, the introduction and both
        // switches are shown at all.
        if (userInTeamMsg.isEverydayPermission()){
            edTeamName.setVisibility(View.VISIBLE);
            rls_avatar.setVisibility(View.VISIBLE);
            itemCity.setVisibility(View.VISIBLE);
            edIntroduce.setVisibility(View.VISIBLE);
            tvConscribe.setVisibility(View.VISIBLE);
            tvMemberManager.setVisibility(View.VISIBLE);
            tip.setVisibility(View.VISIBLE);
            memberVisible.setVisibility(View.VISIBLE);
            title_introduce.setVisibility(View.VISIBLE);
        }else{
            edTeamName.setVisibility(View.GONE);
            rls_avatar.setVisibility(View.GONE);
            itemCity.setVisibility(View.GONE);
            edIntroduce.setVisibility(View.GONE);
            tvConscribe.setVisibility(View.GONE);
            tvMemberManager.setVisibility(View.GONE);
            memberVisible.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
            title_introduce.setVisibility(View.GONE);
        }
        // Runs after the permission block, so the member-manager entry's visibility depends only
        // on the removal flag being 1, overriding what the block above set.
        if(userInTeamMsg.getRemoveLetinMember()==1){
            tvMemberManager.setVisibility(View.VISIBLE);
        }else{  //移除球员没有权限
            tvMemberManager.setVisibility(View.GONE);
        }
        // Only the two leader role names get the entry to the per-member permission screen.
        if(userInTeamMsg.getShenfenName().equals("队长")||userInTeamMsg.getShenfenName().equals("会长")){
            tvSetJurisdiction.setVisibility(View.VISIBLE);
        }else{
            tvSetJurisdiction.setVisibility(View.GONE);
        }
        // The switch fields hold the strings 1 for on and 2 for off, mirroring the team bean's
        // integer flags; any bean value other than 1 counts as off.
        if (teamBean.getRecruit() == 1) { //对外招募
            tvConscribe.switchBtn.setChecked(true);
            ConscribeSwitch = "1";
        } else {
            ConscribeSwitch = "2";
            tvConscribe.switchBtn.setChecked(false);
        }
        if (teamBean.getMemberSawInner() == 1) { //成员可见  member_visible
            memberVisible.switchBtn.setChecked(true);
            memberSawInner = "1";
        } else {
            memberVisible.switchBtn.setChecked(false);
            memberSawInner = "2";
        }
        tvConscribe.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ConscribeSwitch = "1";
                } else {
                    ConscribeSwitch = "2";
                }
            }
        });
        memberVisible.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    memberSawInner = "1";
                } else {
                    memberSawInner = "2";
                }
            }
        });

        enableRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only introduction stops the save with a toast; no other
                // field is checked.
                if (TextUtils.isEmpty(edIntroduce.getText().toString().trim())){
                    toast("球队简介不能为空");
                    return;
                }

                map.put("userId", UserInfoManager.sharedInstance()
                        .getCurrentLoginUserInfo(TeamSettingActivity.this).getUserId());
                map.put("teamId", String.valueOf(teamBean.getTeamId()));
                map.put("teamName", edTeamName.editText.getText().toString());//球队名字
                map.put("city", itemCity.rightText.getText().toString());  //城市
                map.put("introduce", edIntroduce.getText().toString());//球队简介
                map.put("recruit", ConscribeSwitch);  //是否对外招募
                map.put("memberSawInner", memberSawInner);  //成员是否可见
                // Competition visibility has no control on this screen, so the team's current
                // value is sent back unchanged.
                map.put("competitionSawInner", String.valueOf(teamBean.getCompetitionSawInner())); //约球是否外延参加

                // avatar is still null here if no image was picked and the background logo
                // download hasn't finished or has failed.
                presenter.getTeamSettingCommitInfoData(map,avatar);


            }
        }, true);

        edTeamName.editText.setText(teamBean.getTeamName());


        // Runs on its own thread because getImagePathFormCache blocks on Glide's download future,
        // which must not wait on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getImagePathFormCache(teamBean.getLogo());
            }
        }).start();
        GlideApp.with(this)
                .load(teamBean.getLogo())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgEditAvatar);
        itemCity.rightText.setText(teamBean.getTeamCity());
        edIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the post-edit text so that afterTextChanged can check its length.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = edIntroduce.getSelectionStart();
                int selectionEnd = edIntroduce.getSelectionEnd();
                try {
                    // Above 100 characters, deletes the one character before the cursor and moves
                    // the cursor back. Example: typing a 101st character at the end leaves the
                    // cursor at 101, so the range 100 to 101 is removed and the cursor lands at
                    // 100.
                    if (lastText.length() > 100) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart;
                        edIntroduce.setSelection(tempSelection - 1);
                        toast("最多输入100字");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edIntroduce.setText(teamBean.getIntroduce());
        // Puts the cursor at the end of the loaded introduction.
        edIntroduce.setSelection(edIntroduce.getText().length());


    }
    /**
     * Local file path of the logo to upload. It is volatile because the download thread writes it
     * and the main thread reads it on save.
     */
    volatile String avatar;
    /**
     * Blocks until Glide has the image at the URL in its cache at a 50 by 50 target size. It
     * stores the cache file path in avatar only if nothing has set it yet, so a logo picked in the
     * meantime is not replaced. Returns the path, or null if the wait is interrupted or the
     * download fails.
     */
    private String getImagePathFormCache(String url) {
        FutureTarget<File> futureTarget = GlideApp
                .with(TeamSettingActivity.this)
                .load(url)
                .downloadOnly(50, 50);
        try {
            File cacheFile = futureTarget.get();
            synchronized (this) {
                if (avatar == null) {
                    avatar = cacheFile.getAbsolutePath();
                }
            }
            return cacheFile.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Request code for the city picker; the gallery uses 188.
     */
    private int CITY_CODE = 1;
    CharSequence lastText;

    /**
     * Last chosen city, passed to the picker as the current value and replaced by the picker's
     * result.
     */
    CityBean cityBean = new CityBean();
    TeamMemberListBean userInTeamMsg;

    @OnClick({R.id.img_edit_avatar, R.id.item_city, R.id.tv_member_manager,R.id.tv_set_Jurisdiction})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the gallery for one image, cropped to a square and compressed; the result
            // returns to onActivityResult under code 188.
            case R.id.img_edit_avatar:
                // 头像设置
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .isGif(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .isDragFrame(false)
                        .forResult(188);
                break;
            case R.id.item_city:
                hideSoftKeyboard();
                Intent intent = new Intent(this, CityPickerActivity.class);
                intent.putExtra("courseHome", "2");
                intent.putExtra("city", cityBean);
                startActivityForResult(intent, CITY_CODE);
                break;

            case R.id.tv_set_Jurisdiction:  //设置成员权限
                Intent jurisdictionIntent = new Intent(this,TeamJurisdictionActivity.class)
                        .putExtra("teamId",String.valueOf(teamBean.getTeamId()));
                startActivity(jurisdictionIntent);
                break;
            case R.id.tv_member_manager:
                Intent intentManager = new Intent(this, TeamMemberManagerActivity.class)
                        .putExtra("teamId", String.valueOf(teamBean.getTeamId()));
                startActivity(intentManager);
                break;
        }
    }


    @Override
    public void onSettingList(String data) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null picker result is used. The compressed file is shown as the preview, while
        // the cropped file becomes the upload path, replacing any downloaded logo path under the
        // same lock.
        if (requestCode == 188 && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            GlideApp.with(TeamSettingActivity.this).load(selectList.get(0).getCompressPath()).error(R.mipmap.ic_apks).transform(new CircleCornerTransform(25)).into(imgEditAvatar);
            synchronized (this) {
                avatar = selectList.get(0).getCutPath();
            }

        }
        // A city result is applied only when the picker returns OK with data. Its name goes into
        // the city item, and that text is what the save sends.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK && data != null) {
            cityBean = (CityBean) data.getSerializableExtra("city");
            itemCity.rightText.setText(cityBean.getName());
        }
    }

    @Override
    public void onCityData(CityListResponseBean data) {

    }


    /**
     * Glide's clearDiskCache has to run off the main thread, hence the extra thread; it also
     * removes the logo file this screen downloaded into the cache.
     */
    @Override
    public void onupsuccessful() {
        baseFinish();
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(TeamSettingActivity.this).clearDiskCache();
            }
        }).start();
        EventBusUtil.post(new EventNoticeBean(262169, String.valueOf(teamBean.getTeamId())));
        PictureFileUtils.deleteCacheDirFile(this);

    }
}
