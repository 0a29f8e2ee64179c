/*
 * Lets a logged-in user fill in nickname, gender, avatar and region, then submits them through the
 * presenter's initUserInfo. initView prefills the form from the stored user info and starts a
 * staggered slide-in. Each push animation's start posts a delayed message to updateHandler, which
 * starts the next row's push, and each push's end runs a shake on its own row. The avatar comes
 * back from PictureSelector and the region from PickCityActivity, both through onActivityResult,
 * into the avatar and belong fields that the finish button checks. A successful submit arrives in
 * onValidCommitCode, which toasts and closes the screen.
 */
package com.obnotor.golf.mine.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the LoginView the presenter reports to; only onCityList and
 * onValidCommitCode do any work, the other view callbacks are empty.
 */
public class InitUserInfoActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    /**
     * Kept as fields because updateHandler starts them later, outside initView; push0 stays local
     * because initView starts it directly.
     */
    Animation push1;
    Animation push2;
    Animation push3;

    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;

    @BindView(R.id.ed_nickname)
    EditText edName;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    /**
     * Holds the last picker result; it is handed back to the picker as the preselection and read
     * at index 0 when the picker returns.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Either the stored profile URL, set in initView, or the local crop path from the picker;
     * while it is empty the finish button refuses to submit.
     */
    String avatar;
    /**
     * Region name, taken from the stored profile or from PickCityActivity's cityName extra; it
     * must be non-empty to submit.
     */
    String belong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        UserInfoBean info = null;
        // Without a logged-in user this returns before any prefill or listener setup, so no
        // animation runs and push1 to push3 stay null.
        if ((info = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)) == null)
            return;
        presenter.getAddressThree();
        if (!TextUtil.isEmpty(info.getNickName())) {
            edName.setText(info.getNickName());
            // Puts the caret after the prefilled name; for example, a four-character name leaves
            // the cursor at index 4.
            edName.setSelection(info.getNickName().length());
        }
        // With no stored avatar URL the placeholder text is shown and avatar stays null, so finish
        // will insist on a picked image.
        if (TextUtils.isEmpty(info.getHeadPortraitUrl())) {
            imgAvatar.setVisibility(View.GONE);
            tvAvatar.setVisibility(View.VISIBLE);
        } else {
            avatar = info.getHeadPortraitUrl();
            imgAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(info.getHeadPortraitUrl()).transform(new CircleCornerTransform(25)).into(imgAvatar);
            tvAvatar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getRegion())) {
            tvRegion.setText(info.getRegion());
            belong = info.getRegion();
            // The dark text colour is set only once a region is known, here and again when the
            // city picker returns.
            tvRegion.setTextColor(Color.parseColor("#333333"));
        }
        if (!TextUtil.isEmpty(info.getGender())) {
            // "0" selects female and "1" male; any other non-empty value leaves both unselected,
            // so finish will ask for a gender.
            tvFemale.setSelected(info.getGender().equals("0"));
            tvMale.setSelected(info.getGender().equals("1"));
        }
        //页面动画
        Animation push0 = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        // Each row gets its own push and shake instance so the overlapping animations run
        // independently.
        push1 = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        push2 = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        push3 = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        Animation shake1 = AnimationUtils.loadAnimation(InitUserInfoActivity.this, R.anim.shake);
        Animation shake2 = AnimationUtils.loadAnimation(InitUserInfoActivity.this, R.anim.shake);
        Animation shake3 = AnimationUtils.loadAnimation(InitUserInfoActivity.this, R.anim.shake);
        Animation shake4 = AnimationUtils.loadAnimation(InitUserInfoActivity.this, R.anim.shake);
        // The listener attached below still gets onAnimationStart, because the animation only
        // begins on the view's next draw.
        edName.startAnimation(push0);
        edName.setVisibility(View.VISIBLE);
        push0.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Message 1 starts the gender row's slide-in 50 ms after the nickname row starts.
                updateHandler.sendEmptyMessageDelayed(1, 50);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                edName.startAnimation(shake1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        push1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Message 2 starts the avatar row 100 ms after the gender row, so the rows enter
                // at roughly 0, 50, 150 and 250 ms.
                updateHandler.sendEmptyMessageDelayed(2, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llGender.startAnimation(shake2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        push2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Message 3 starts the region row, the last in the chain.
                updateHandler.sendEmptyMessageDelayed(3, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlAvatar.startAnimation(shake3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // push3 ends the chain, so its start posts nothing and only its end shakes the region row.
        push3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvRegion.startAnimation(shake4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Created on the main thread, so its messages run there. Only what codes 1 to 3 have an
     * effect, each starting one row's slide-in; other codes fall through to the default dispatch.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                llGender.startAnimation(push1);
                // The row is made visible together with its push, so it appears as the slide-in
                // begins.
                llGender.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                rlAvatar.startAnimation(push2);
                rlAvatar.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {
                tvRegion.startAnimation(push3);
                tvRegion.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * One handler serves every clickable view and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_male, R.id.rl_avatar, R.id.tv_region, R.id.tv_finish, R.id.tv_pass, R.id.rl_female})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_male:
                // The two gender rows are mutually exclusive through their selected state, and
                // that state is what the finish check reads.
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                break;
            case R.id.rl_female:
                tvFemale.setSelected(true);
                tvMale.setSelected(false);
                break;
            case R.id.rl_avatar:
                // Storage and camera permissions are requested together. On grant the image picker
                // opens; on denial a dialog is shown instead.
                requestPermission("xiangjixiangce", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] params) {
                        // Opens a single-image picker with a 1:1 crop and compression; the result
                        // returns to onActivityResult under request code 188.
                        PictureSelector.create(InitUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)// 主题样式
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(1)// 单选
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .withAspectRatio(1, 1)// int 裁剪比例
                                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                .isGif(false)// 是否显示gif图片
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropFrame(true)// 是否显示裁剪矩形边框
                                .selectionMedia(selectList)// 传入已选图片
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .synOrAsy(true)//同步true或异步false 压缩
                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                .forResult(188);
                    }

                    @Override
                    public void onUnPass(String[] params) {
                        // The dialog cannot be dismissed by tapping outside. Its positive button
                        // opens MallHomeWebActivity with the type extra "12"; its negative button
                        // only closes the dialog.
                        AlertDialog.newBuilder(InitUserInfoActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(InitUserInfoActivity.this, MallHomeWebActivity.class)
                                                        .putExtra("type", "12"));
                                                dialog.dismiss();
                                            }
                                        })
                                .setNegativeButton(R.string.permission_cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    }
                }, "开启存储、相机权限用于头像照片上传！");


                break;
            case R.id.tv_finish:
                // The checks run in order: nickname, gender, avatar, then region. The first empty
                // one shows its toast and returns, so only one prompt appears per tap.
                if (TextUtil.isEmpty(edName.getText().toString())) {
                    toast("请填写昵称");
                    return;
                }
                if (!tvFemale.isSelected() && !tvMale.isSelected()) {
                    toast("请选择性别");
                    return;
                }
                if (TextUtil.isEmpty(avatar)) {
                    toast("请上传头像");
                    return;
                }
                if (TextUtil.isEmpty(belong)) {
                    toast("请选择地区");
                    return;
                }
                // Reaching this line means one gender is selected, so anything other than female
                // maps to "1", matching the mapping in initView.
                String gender = tvFemale.isSelected() ? "0" : "1";
                // an already uploaded avatar is not sent again
                String uploadAvatar = avatar;
                if (avatar.startsWith("http")) {
                    uploadAvatar = null;
                }
                // Arguments are passed in the order region, gender, nickname, avatar.
                presenter.initUserInfo(belong, gender, edName.getText().toString(), uploadAvatar);
                break;
            case R.id.tv_region:
                // The region picker opens only when a current location is available; otherwise a
                // toast is shown and nothing else happens.
                if (ObnoTorUtils.getCurrLocation() == null){
                    toast("请打开定位权限");
                    return;
                }
                // Request code 10003 is matched in onActivityResult, which reads the chosen city
                // name.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("courseHome", "2"), 10003);
                break;
            case R.id.tv_pass:
                // Closes the screen without submitting anything.
                finish();
                break;
        }
    }

    /**
     * Filled by onCityList with city names.
     */
    private ArrayList<String> options1Items = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on requestCode alone; a picker or city screen that returns no Intent is skipped
        // by the null checks.
        switch (requestCode) {
            case 188:
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The preview loads the compressed file and falls back to bg_default on error,
                    // while the crop path at index 0 becomes the avatar to upload.
                    GlideApp.with(this).load(selectList.get(0).getCompressPath()).error(R.mipmap.bg_default).transform(new CircleCornerTransform(25)).into(imgAvatar);
                    avatar = selectList.get(0).getCutPath();
                }
                break;
            case 10003:
                if (data != null) {
                    // The returned cityName becomes both the label and the belong value that the
                    // finish check requires.
                    String area = data.getStringExtra("cityName");
                    tvRegion.setText(area);
                    belong = area;
                    tvRegion.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    public void getUserInfo(String userId) {

    }

    @Override
    public void loginSuc(LoginBean data, String password) {

    }


    @Override
    public void onCityList(CityListResponseBean cityListResponseBean) {
        // Appends each city's name in list order without clearing first, so a second callback adds
        // the names again after the first batch.
        for (int i = 0; i < cityListResponseBean.getChinaCitys().size(); i++) {
            options1Items.add(cityListResponseBean.getChinaCitys().get(i).getName());
        }
    }

    @Override
    public void onValidCommitCode(RootResponseModel model) {
        // Reached after a successful submit: a toast is shown and the screen closes.
        toast("提交成功");
        finish();
    }

    @Override
    public void wxBind(RootResponseModel model) {

    }

    @Override
    public void onValidCodeSend(RootResponseModel model) {

    }

    @Override
    protected int attachLayoutRes() {
        // Supplies the layout whose ids the bound fields and click handler use.
        return R.layout.act_info;
    }

    @Override
    public void initPwdResult(RootResponseModel model) {

    }
}
