/*
 * Shows the service commissioner identified by the "inviterId" intent extra, and offers unbinding,
 * a private chat and a phone call. On create the presenter fetches the commissioner's circle data,
 * and onListSuc stores it in mark and fills the avatar, name and phone. The chat and call handlers
 * read mark, so they cannot act until that callback has run. Unbinding goes through a confirmation
 * dialog and then the presenter. Its success callback unBind posts an event notice and closes this
 * screen.
 */
package com.obnotor.golf.commissioner.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.commissioner.impl.CommissionerPresenterImpl;
import com.obnotor.golf.commissioner.view.CommissionerlView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.DisPlayUtils;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.CommonUtil;

public class CommissionerActivity extends ObnoTorActivity<CommissionerlView, CommissionerPresenterImpl> implements CommissionerlView {
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_picture)
    ImageView imagePicture;
    @BindView(R.id.text_phone)
    TextView textPhone;
    /**
     * Commissioner data from the last successful load. It is null until onListSuc runs, and the
     * chat and call handlers check for that before using it.
     */
    CircleResponseBean mark;
    /**
     * Logged-in user read at creation. It is null if nobody is logged in, and it is read again
     * before a chat starts.
     */
    UserInfoBean userInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Starts loading the commissioner's data. The result arrives in onListSuc, or the
        // presenter shows an error layout with a retry.
        presenter.getCaddieDetailData(getIntent().getStringExtra("inviterId"));
        settitle("我的服务专员");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_commissioner;
    }

    @Override
    protected void createPresenter() {
        presenter = new CommissionerPresenterImpl();
    }

    @Override
    public void onListSuc(CircleResponseBean mark) {
        this.mark = mark;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        // The corner radius is 10dp, converted to pixels for this device's density.
        RequestOptions roundedCorners = RequestOptions.bitmapTransform(new RoundedCorners(DisPlayUtils.dip2px(this, 10)));
        // Glide is bound to the application instance. The default banner image shows both while
        // the avatar loads and if loading fails.
        GlideApp.with(MApplication.getInstance()).load(mark.getUserInfo().getHeadPortraitUrl()).apply(roundedCorners).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default)
                .into(imagePicture);
        textName.setText(mark.getUserInfo().getNickName());
        textPhone.setText("电话:" + mark.getUserInfo().getPhone());
    }

    @Override
    public void unBind(String s) {
        EventBusUtil.post(new EventNoticeBean(16388));
        finish();
    }

    @OnClick({R.id.text_unbind, R.id.tv_dianhua, R.id.tv_sixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_unbind:
                // Unbinding needs confirmation. Confirm sends the request for the same inviterId
                // the screen was opened with, and cancel only dismisses the dialog.
                dialogShowRemind(0, "确定解除专属专员绑定", "解除专属专员绑定需要重新绑定专属专员，您确定要解除绑定吗？", getString(R.string.common_confirm), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                presenter.unBind(getIntent().getStringExtra("inviterId"));
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                break;
            case R.id.tv_sixin:
                // A chat needs the loaded commissioner's user id. A tap before onListSuc, or with
                // an empty id, shows a wait message instead.
                if (mark == null
                        || mark.getUserInfo() == null
                        || TextUtils.isEmpty(mark.getUserInfo().getUserId())) {
                    toast("数据加载中，请稍后再试");
                    return;
                }
                if (mark == null || TextUtils.isEmpty(mark.getUserInfo().getUserId())) {
                    return;
                }
                // With nobody logged in, the stored Login_Activity preference decides. If it is
                // true the tap is ignored; otherwise the user is told to log in and LoginActivity
                // opens.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    if (preferences.getBoolean(IMContants.Login_Activity, false)) {
                        return;
                    }
                    toast(R.string.un_login);
                    Intent intentCaddle = new Intent(this, LoginActivity.class);
                    startActivity(intentCaddle);
                    return;
                } else {
                    // the user may have logged in after this screen was opened
                    userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
                    // Compares the commissioner's user id with the logged-in user's id, so a user
                    // cannot open a chat with themselves.
                    if (mark.getUserInfo().getUserId().equals(userInfoBean.getUserId())) {
                        toast("无法和自己聊天");
                        return;
                    }
                    // The chat opens in MallHomeWebActivity with type "5", the commissioner's
                    // nickname as storeName, and the inviterId extra as the other user's id.
                    startActivity(new Intent(this, MallHomeWebActivity.class)
                            .putExtra("type", "5")
                            .putExtra("storeName", mark.getUserInfo().getNickName())
                            .putExtra("anotherUserId", getIntent().getStringExtra("inviterId")));
                }
                break;
            case R.id.tv_dianhua:
                // A call needs loaded data, so a tap before onListSuc is silently ignored. The
                // phone number is handed to CommonUtil.setCall.
                if (mark == null || mark.getUserInfo() == null) {
                    return;
                }
                CommonUtil.setCall(this, mark.getUserInfo().getPhone());
                break;
        }

    }
}
