/*
 * A shorter setup step that asks only for an avatar. The finish button starts disabled and is
 * enabled once PictureSelector returns an image through onActivityResult. That image's crop path
 * is stored in avatar and sent through the presenter's single-argument initUserInfo. The back key
 * is swallowed with a toast, so the screen closes only through the skip button or after
 * onValidCommitCode reports success.
 */
package com.obnotor.golf.mine.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the LoginView for its presenter, but only onCityList and onValidCommitCode have bodies.
 */
public class InitUserInfoNewActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {

    /**
     * Its enabled state gates submission until an image has been picked.
     */
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set only from the picker's crop path; unlike the fuller form, nothing is prefilled from the
     * profile.
     */
    String avatar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Without a logged-in user this returns before disabling finish, so the button keeps
        // whatever state the layout gives it.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null)
            return;
        // Stays disabled until onActivityResult receives a picked image.
        tvFinish.setEnabled(false);
    }


    @OnClick({R.id.ll_shot, R.id.tv_pass, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shot:
                // Same storage and camera request as the fuller form: grant opens the picker,
                // denial shows the settings dialog.
                requestPermission("xiangjixiangce", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] params) {
                        // Picks a single image, crops it square and compresses it; the result
                        // returns under request code 188.
                        PictureSelector.create(InitUserInfoNewActivity.this)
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
                        // Cannot be dismissed by tapping outside; the positive button opens
                        // MallHomeWebActivity with type "12", and the negative button just closes
                        // the dialog.
                        AlertDialog.newBuilder(InitUserInfoNewActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(InitUserInfoNewActivity.this, MallHomeWebActivity.class)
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
                // Even with the button enabled, an empty crop path stops the submit here with a
                // toast.
                if (TextUtil.isEmpty(avatar)) {
                    toast("请上传头像");
                    return;
                }
                // Only the local crop path is sent, since this screen never holds a profile URL.
                presenter.initUserInfo(avatar);
                break;
            case R.id.tv_pass:
                // Skipping is the only way to leave this screen before a successful submit,
                // because back is consumed.
                finish();
                break;
        }
    }

    /**
     * Collects the city names delivered to onCityList.
     */
    private ArrayList<String> options1Items = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // A picker that returns no Intent leaves avatar unchanged and the finish button as
                // it was.
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is shown with a bg_default fallback, while the crop path
                    // is kept as the upload value.
                    GlideApp.with(this).load(selectList.get(0).getCompressPath()).error(R.mipmap.bg_default).transform(new CircleCornerTransform(25)).into(imgAvatar);
                    avatar = selectList.get(0).getCutPath();
                    // Enabled only after a picked result has arrived, which pairs with the disable
                    // in initView.
                    tvFinish.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back is blocked until an avatar has been uploaded
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toast("请上传头像");
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        for (int i = 0; i < cityListResponseBean.getChinaCitys().size(); i++) {
            // Appends every city name without clearing, so repeated callbacks add names again.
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
        // Supplies the layout that holds the finish button, avatar image and shot row used here.
        return R.layout.act_info_new;
    }

    @Override
    public void initPwdResult(RootResponseModel model) {

    }
}
