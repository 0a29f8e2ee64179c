/*
 * Shows one user's profile page, picked by the QTid id, and handles the actions a viewer can take
 * there: follow, message, book, order, share, report, blacklist, set a remark name, and view
 * photos, wishes, reviews, courses and posts. onCreate calls initData, which resolves QTid from
 * the intent or a deep-link Uri, sets isSelf by comparing QTid with the logged-in user, registers
 * a broadcast receiver and asks the presenter for the profile and the post list. The presenter
 * answers through onListSuc and onDTListSuc; onListSuc stores the response in mark and the user
 * type code in type, then chooses the layout from that code. Most click handlers, menus and
 * dialogs read mark, type, QTid and userInfoBean, so they depend on onListSuc having run first.
 * onResume reloads the login state and the profile, and onScrollChanged changes the title bar as
 * the page scrolls past the height of img_bg, which is measured once after the first layout.
 */
package com.obnotor.golf.caddie.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.CaddieAdapter;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieDetailPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieDetailView;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.coach.activity.CoachingStaffDetailsActivity;
import com.obnotor.golf.coach.activity.CurriculumActivity;
import com.obnotor.golf.coach.adapter.MarkAdapter;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.GroupManagerActivity;
import com.obnotor.golf.mine.activity.MyPhotoActivity;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.HelpHopeActivity;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.shop.activity.ShopDedtailCommentActivity;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CustomPopWindow;
import com.obnotor.golf.view.ObservableScrollView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CaddieAppointDetailActivity extends ObnoTorActivity<CaddieDetailView, CaddieDetailPresenterImpl> implements CaddieDetailView, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.iv_no_coach_invitation)
    ImageView ivNoCoachInvitation;

    /**
     * Serves as both the request code and the SingleEditActivity "type" extra for the report text;
     * onActivityResult sends the returned text to presenter.Jubao.
     */
    public static final int jubaoContent = 4097;
    /**
     * Serves as both the request code and the SingleEditActivity "type" extra for the remark name;
     * the returned text only replaces the name label on this page.
     */
    public static final int backName=4369;
    @BindView(R.id.ll_tops)
    LinearLayout ll_top;
    @BindView(R.id.iv_isTop)
    ImageView iv_isTop;
    @BindView(R.id.iv_isDow)
    ImageView iv_isDow;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.xiaofei)
    TextView tv_xiaofei;
    @BindView(R.id.caddie_vis)
    LinearLayout caddie_vis;
    @BindView(R.id.atOneceYY)
    TextView atOneceYY;
    @BindView(R.id.ll_caddieYY)
    LinearLayout ll_caddieYY;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.personScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.title)
    RelativeLayout layout;
    @BindView(R.id.ttTitle)
    TextView textTitle;
    @BindView(R.id.ll_ballage)
    LinearLayout ll_ballage;
    @BindView(R.id.ll_chadian)
    LinearLayout ll_chadian;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.dt_listView)
    NoScrollListView dtListView;
    @BindView(R.id.iv_cirlce_identity)
    ImageView iv_cirlce_identity;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.jiaolian_yy)
    LinearLayout jiaolian_yy;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.ll_lever)
    LinearLayout ll_lever;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_caddie_ma)
    TextView tv_caddieMa;
    @BindView(R.id.jl_grade)
    TextView jl_grade;
    @BindView(R.id.jl_lever)
    TextView jl_lever;
    @BindView(R.id.jl_coach_invitation)
    TextView jlCoachInvitation;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.iv_caddie)
    TextView ivCaddie;
    /**
     * Height of img_bg in pixels, set by the one-shot layout listener in initListeners; the scroll
     * listener is attached in that same callback, so onScrollChanged never runs before this value
     * is set.
     */
    private int imageHeight;
    /**
     * Avatar URL from the last profile response; tapping the avatar opens it in the image pager
     * only when it is non-empty.
     */
    private String imgUrl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cirlce)
    ImageView ivCirlce;
    @BindView(R.id.tv_guanzhu)
    ImageView tv_guanzhu;
    @BindView(R.id.guanfangrenzheng)
    ImageView guanfangrenzheng;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_sixin)
    ImageView tv_sixin;//私信
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.noMore)
    TextView noMore;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.view_divide)
    View div;
    CaddieAdapter caddieAdapter;
    @BindView(R.id.lv_class)
    NoScrollListView lv_class;
    @BindView(R.id.ll_pingjiaView)
    NoScrollListView ll_pingjiaView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    @BindView(R.id.chadian)
    TextView chadian;
    @BindView(R.id.qiuling)
    TextView qiuling;
    @BindView(R.id.qiuchang)
    TextView qiuchang;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_hengxiang)
    LinearLayout ll_hengxiang;
    @BindView(R.id.ll_hengxiang_coach_invitation)
    LinearLayout llHengxiangCoachInvitation;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.btn_jlyuyue)
    TextView btnYuyue;
    @BindView(R.id.ll_coach_invitation)
    LinearLayout llCoachInvitation;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.ll_teach_course)
    LinearLayout llTeach;
    @BindView(R.id.ll_peida)
    LinearLayout llPeida;
    @BindView(R.id.ll_xiaofei)
    LinearLayout llXiaoFei;
    @BindView(R.id.YW_recycleView)
    NoScrollListView yw_listView;
    CommonlyAdapter<UnrealizedHopeBean> llAdapter;
    UserInfoBean userInfoBean;
    @BindView(R.id.tv_no_coach_invitation)
    TextView tvNoCoachInvitation;
    @BindViews({R.id.div1,R.id.div2})
    View[] divs;
    @BindView(R.id.ll_photo_coach_invitation)
    LinearLayout llPhotoCoachInvitation;
    @BindView(R.id.xcpd_money)
    TextView xcpd_money;

    /**
     * Set true only in initData, when QTid equals the logged-in user's id, and never set back to
     * false, so a later login or logout on this page leaves it unchanged.
     */
    boolean isSelf;
    /**
     * Id of the profile on show; it defaults to 0 and is sent as a string to the presenter loads
     * and as recipient, uid or anotherUserId to the screens this page opens.
     */
    private int QTid;
    /**
     * The shareID query parameter from a deep link; it stays null when the page is opened by a
     * plain intent, and it is forwarded unchanged to the booking and payment screens.
     */
    private String inviterId;
    private BaseSiftTxt mSelectedName;

    /**
     * Used only to check whether WeChat is installed before either share target runs.
     */
    private IWXAPI wxAPI;//微信分享

 /**
         * 显示申请好友提示dialog
         */
        public void getFriendDialog( boolean type) {
            // A new dialog is built on each call; it reads the nickname from mark, so it must only
            // be shown after onListSuc has stored a profile.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_friend, null);
            Dialog mCameraDialog = new Dialog(this, R.style.DialogStyle1);
            // Taps outside the dialog don't close it; the close icon and the two action icons each
            // dismiss it explicitly.
            mCameraDialog.setCanceledOnTouchOutside(false);
            mCameraDialog.setContentView(view);
            TextView tv_content = (TextView) mCameraDialog.findViewById(R.id.tv_content);
            ImageView addToFriend = (ImageView) mCameraDialog.findViewById(R.id.image_add_to_friend);
            ImageView chatFriend = (ImageView) mCameraDialog.findViewById(R.id.image_chat_friend);
            ImageView img_close = (ImageView) mCameraDialog.findViewById(R.id.img_close);
            // type comes from the viewer's isLuxuryFriends flag in onClick; when it is false, only
            // the add-friend and close icons remain.
            if (!type){
                chatFriend.setVisibility(View.GONE);
            }
            tv_content.setText("您和" + "    " + mark.getUserInfo().getNickName() + "    " + "还不是好友\n"+"申请加好友，不再失联！\n\n"+"加入 豪友会 不用申请即可畅聊!");
            chatFriend.setOnClickListener(view1 -> {
                //移动端会话页面
                startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type","5").putExtra("storeName", mark.getUserInfo().getNickName())
                        .putExtra("anotherUserId", String.valueOf(QTid)));
                mCameraDialog.dismiss();
            });

            // Sends a friend request for QTid; on success the presenter calls application(), which
            // shows a toast asking the user to wait.
            addToFriend.setOnClickListener(view1 -> {
                presenter.application(String.valueOf(QTid));
                mCameraDialog.dismiss();
            });
            img_close.setOnClickListener(view1 -> mCameraDialog.dismiss());
            mCameraDialog.show();
        }
    @OnClick({R.id.btn_jlyuyue, R.id.iv_back, R.id.ll_coach_invitation, R.id.ll_detail, R.id.ll_photo,
            R.id.layout_shop, R.id.noMore, R.id.iv_cirlce, R.id.ll_photo_coach_invitation, R.id.iv_dian, R.id.iv_isTop, R.id.iv_isDow, R.id.tv_guanzhu,R.id.atOneceYY,R.id.tv_sixin})
    public void onClick(View view) {
        // Butter Knife sends every id listed in @OnClick here; the branches that read mark rely on
        // a profile having been stored by onListSuc.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cirlce:
                // When the profile has no avatar, the tap does nothing.
                if (!TextUtils.isEmpty(imgUrl)) {
                    Intent intentx = new Intent();
                    List<String> carouselList = new ArrayList<>();
                    carouselList.add(imgUrl);
                    intentx.setClass(this, ImagePagerActivity.class);
                    intentx.putExtra("type", "1");
                    // The pager gets a one-item list (an ArrayList, which is Serializable) and
                    // starts at position 0, its only image.
                    intentx.putExtra("urls", (Serializable) carouselList);
                    intentx.putExtra("position", 0);
                    startActivity(intentx);
                }
                break;
            case R.id.ll_detail:
                // Opens the full review list keyed by the profile user's id and user type; tapping
                // any review row in onListSuc opens the same screen.
                startActivity(new Intent(this, ShopDedtailCommentActivity.class).putExtra("goods_id", mark.getUserInfo().getUserId()).
                        putExtra("type", mark.getUserInfo().getUserType()));
                break;
            case R.id.ll_coach_invitation:
                startActivity(new Intent(this, CoachingStaffDetailsActivity.class).
                        putExtra("coachTeamId", mark.getUserInfo().getCoachTeamId()));

                break;
            case R.id.noMore:
                // noMore is visible only when onDTListSuc reports more pages, so this opens the
                // complete post list only in that case.
                startActivity(new Intent(this, PersonDynamicListActivity.class).putExtra("QTid", String.valueOf(QTid)));
                break;
            case R.id.ll_photo_coach_invitation:
                if(userInfoBean!=null){
                    phtoType = mark.getUserInfo().getUserId().equals(userInfoBean.getUserId());
                }else {
                    phtoType=false;
                }
                if (TextUtils.isEmpty(mark.getUserInfo().getCredentialsImages())) {
                    toast("暂无图片");
                    return;
                }
                // CredentialsImages is a comma-separated URL string; for example "a.jpg,b.jpg"
                // opens PhotoActivity with two URLs under the title 教练资质.
                List<String> stringList = Arrays.asList(mark.getUserInfo().getCredentialsImages().split(","));
                startActivity(new Intent(getApplicationContext(), PhotoActivity.class).putExtra("title", "教练资质").putExtra("urls", (Serializable) stringList));
                break;
            case R.id.ll_photo:
                if(userInfoBean!=null) {
                    // The album opens in edit mode only when the profile belongs to the logged-in
                    // user; a logged-out viewer always gets a read-only album.
                    phtoType = mark.getUserInfo().getUserId().equals(userInfoBean.getUserId());
                }else {phtoType=false;}
                if (CollectionUtil.isEmpty(mark.getPhotoAlbum())) {
                    toast("暂无图片");
                    return;
                }
                startActivity(new Intent(getApplicationContext(), MyPhotoActivity.class).putExtra("isEdit", phtoType).putExtra("photo", (Serializable) mark.getPhotoAlbum()));
                break;
            case R.id.iv_isTop:
                // Collapses ll_top and swaps the arrow icons; iv_isDow does the reverse, so only
                // one of the two arrows is visible at a time.
                iv_isTop.setVisibility(View.GONE);
                iv_isDow.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.GONE);
                break;
            case R.id.iv_isDow:
                ll_top.setVisibility(View.VISIBLE);
                iv_isDow.setVisibility(View.GONE);
                iv_isTop.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_dian:
                //自己的主页弹出发布菜单，别人的主页弹出操作菜单
                if (isSelf) {
                   showPopupWindow();
                } else {
                    View popView = LayoutInflater.from(this).inflate(R.layout.person_zhuye_pop, null);
                    // A new dropdown is built on every tap and kept in popWindow, so the menu
                    // listener in handleLogic can dismiss the current one.
                    popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(popView)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(iv_dian, 0, 10);
                    handleLogic(popView);
                }
                break;
            case R.id.btn_jlyuyue://预约教练
                if(userInfoBean!=null) {
                    // Compares the ids as numbers, so the logged-in id must parse as an int; this
                    // stops users from booking themselves.
                    if (QTid == Integer.valueOf(userInfoBean.getUserId())) {
                        toast("您不能预约自己");
                        return;
                    }
                    // Sends mode "1" with the whole user info object; the atOneceYY button sends
                    // mode "2" to the same booking screen.
                    startActivity(new Intent(this, CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "1")
                            .putExtra("qiuHui", mark.getUserInfo()).putExtra("inviterId",inviterId));
                }else {
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.atOneceYY://立即预约
                if(userInfoBean!=null) {
                    // For user type "5" this opens the site list for that user id instead of the
                    // booking form, and skips the self-booking check.
                    if(mark.getUserInfo().getUserType().equals("5")){
                        startActivity(new Intent(this,SiteListActivity.class).putExtra("qiuHuiId",mark.getUserInfo().getUserId()));
                    }else {
                        if (QTid == Integer.valueOf(userInfoBean.getUserId())) {
                            toast("您不能预约自己");
                            return;
                        }

                        startActivity(new Intent(this, CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "2").putExtra("inviterId",inviterId)
                                .putExtra("qiuHui", mark.getUserInfo()));
                    }
                }else {
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.layout_shop://立即下单

                // type stays null until onListSuc stores the profile's user type; the check skips
                // the order while it is empty.
                if (TextUtil.isEmpty(type)) return;
                // Types "3" and "2" both open CaddiePayActivity and differ only in the
                // JIAOLIAN_WAYS value; type "5" opens group management for this uid, and any other
                // type does nothing.
                if (type.equals("3")) {//球童列表
                    startActivity(new Intent(this, CaddiePayActivity.class).putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.CADDIE)
                            .putExtra("recipient", String.valueOf(QTid))
                            .putExtra("inviterId",inviterId)
                            .putExtra("nickName", mark.getUserInfo().getNickName())
                            .putExtra("exclusiveNo", mark.getUserInfo().getExclusiveNo()));
                } else if (type.equals("2")) {
                    startActivity(new Intent(this, CaddiePayActivity.class).putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.COACH).putExtra("recipient", String.valueOf(QTid))
                            .putExtra("inviterId",inviterId)
                            .putExtra("nickName", mark.getUserInfo().getNickName())
                            .putExtra("exclusiveNo", mark.getUserInfo().getExclusiveNo()));
                } else if (type.equals("5")) {//球会列表
                    startActivity(new Intent(this, GroupManagerActivity.class).putExtra("uid", QTid).putExtra("type", 1));

                }
                break;
            case R.id.tv_guanzhu://关注
                if(userInfoBean!=null) {

                    if (TextUtil.isEmpty(type)) return;
                    // The state flag sent to collect is "0" when hasAttend is "1" and "-1" for any
                    // other value, including null; for example, a profile the viewer already
                    // follows sends "0".
                    String attendState = "1".equals(mark.getUserInfo().getHasAttend()) ? "0" : "-1";
                    // Rewrites the user type into the code collect receives (1→9, 5→10, 8→4) and
                    // stores it in mark's user info, which ll_detail and atOneceYY also read; the
                    // type field keeps the old code until the next onListSuc.
                    if (mark.getUserInfo().getUserType().equals("1")) mark.getUserInfo().setUserType("9");
                    if (mark.getUserInfo().getUserType().equals("5"))
                        mark.getUserInfo().setUserType("10");
                    if (mark.getUserInfo().getUserType().equals("8")) mark.getUserInfo().setUserType("4");
                    presenter.collect(mark.getUserInfo().getUserId() + "", mark.getUserInfo().getUserType(), attendState);
                }else {
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.tv_sixin:
                // Stops when no profile is loaded or the profile has no user id.
                if (mark == null ||mark.getUserInfo() == null || TextUtils.isEmpty(mark.getUserInfo().getUserId())) {
                    toast("请先登录");
                    return;
                }
                if (mark != null && !TextUtils.isEmpty(mark.getUserInfo().getUserId())) {
                    UserInfoBean currentUserInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
                    // When no user is stored but the IM login flag in the default preferences is
                    // set, the tap is dropped without a message; otherwise the viewer is told to
                    // log in and sent to LoginActivity.
                    if (currentUserInfo == null) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        boolean isLogin = preferences.getBoolean(IMContants.Login_Activity, false);
                        if (isLogin) {
                            return;
                        } else {
                            toast(R.string.un_login);
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                    }
                    // Compares against the userInfoBean field set in initData or onResume, not
                    // against currentUserInfo; a match refuses a chat with oneself.
                    if (mark.getUserInfo().getUserId().equals(userInfoBean.getUserId())) {
                        toast("无法和自己聊天");
                        return;
                    }
                    // Friends go straight to the web chat page with type "5" and anotherUserId;
                    // for other users the friend dialog opens, and it offers direct chat only when
                    // the viewer's isLuxuryFriends flag is true.
                    if (mark.getUserInfo().isFriend() ) {
                        startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type","5").putExtra("storeName", mark.getUserInfo().getNickName())
                                .putExtra("anotherUserId", String.valueOf(QTid)));
                    }else {//不是好友时 显示申请成为好友的提示
                        if (userInfoBean.isLuxuryFriends()){
                            getFriendDialog(true);
                        }else {
                            getFriendDialog(false);
                        }

                    }
                }
                break;
        }
    }

    /**
     * User type code of the profile, copied from mark in onListSuc; it selects the layout branch
     * there, the order target, and whether the share row appears in the menu.
     */
    String type = null;
    /**
     * Operations dropdown for other users' pages; it is replaced on every iv_dian tap.
     */
    CustomPopWindow popWindow = null;
    /**
     * Boxed flag that stays null until the first photo tap, then holds whether the viewer owns the
     * profile.
     */
    Boolean phtoType;
    /**
     * Publish menu for one's own page; it is created on the first call to showPopupWindow and
     * reused after that.
     */
    PopupWindow popupWindow;

    /**
     * Dims the window to half alpha and shows the publish menu at the bottom of the screen; the
     * dismiss listener restores full alpha.
     */
    private void showPopupWindow() {
        setAlpha(0.5f);
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.carmer_popupwindow, null);
        Button btnCamera = contentView.findViewById(R.id.btn_camera);
        Button btnVideo = contentView.findViewById(R.id.btn_video);
        Button btnText = contentView.findViewById(R.id.btn_text);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);

                // The "photo" extra tells PublishActivity which kind of post to compose: "1" from
                // the camera button, "2" from video and "3" from text.
                startActivity(new Intent(CaddieAppointDetailActivity.this, PublishActivity.class).putExtra("photo", "1"));

            }
        });

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(CaddieAppointDetailActivity.this, PublishActivity.class).putExtra("photo", "2"));

            }
        });

        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(CaddieAppointDetailActivity.this, PublishActivity.class).putExtra("photo", "3"));
            }
        });

        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            // Gives the window a non-null background so that it handles outside touches and
            // dismisses on them.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(() -> setAlpha(1.0f));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // A finger lifted above the top of id_pop_layout closes the menu; for example,
                    // with a top of 300, a release at y 120 closes it and a release at y 350 does
                    // not. Returning true consumes every touch on the content view.
                    int height = contentView.findViewById(R.id.id_pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss(popupWindow);
                        }
                    }
                    return true;

                }
            });
        }

        // iv_dian only supplies the window token; Gravity.BOTTOM with zero offsets places the menu
        // at the bottom edge of the screen.
        popupWindow.showAtLocation(iv_dian, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }
    /**
     * Changes the alpha of the whole activity window: 0.5 dims the page behind the publish menu
     * and 1.0 restores it.
     */
    public void setAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Does nothing when the window is null or already hidden; otherwise it restores alpha first,
     * and the dismiss listener then sets alpha to 1.0 again.
     */
    public void dismiss(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            setAlpha(1.0f);
            popupWindow.dismiss();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieDetailPresenterImpl();
    }

    /**
     * Last profile response stored by onListSuc; it is null until then and is replaced whenever
     * onListSuc runs with user info.
     */
    CircleResponseBean mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Creates and registers the WeChat API object under the given app id; later it is used
        // only to check whether WeChat is installed.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        initData();
        // Hides the floating draggable view supplied by the base activity on this page.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    List<SimpleListOptionBean> presonBack;

    /**
     * Attaches one listener to the rows of the operations menu; the share row is shown only for
     * user types "2" and "3".
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null)
                    popWindow.dissmiss();
                switch (v.getId()) {
                    case R.id.ll_share:

                        popWindow.dissmiss();
                        // Sharing needs a login because the shared link includes the viewer's id
                        // as shareID.
                        if(userInfoBean==null){
                            toast("请登录");
                            return;
                        }
                        showBottomDialog();
                        break;
                    case R.id.ll_backName:
                        Intent intentb = new Intent();
                        intentb.setClass(CaddieAppointDetailActivity.this, SingleEditActivity.class);
                        intentb.putExtra("type", backName);
                        // Prefills the editor with the name shown, or with an empty string when
                        // the label still shows the placeholder; the result returns to
                        // onActivityResult under backName.
                        intentb.putExtra("content", name.getText().equals("请填写") ? "" : name.getText());
                        startActivityForResult(intentb, backName);
                        break;
                    case R.id.ll_addBlack:
                        if(userInfoBean==null){
                            toast("请登录");
                            return;
                        }
                        //拉黑
                        presenter.addBackList(userInfoBean.getUserId(),mark.getUserInfo().getUserId());

                        break;
                    case R.id.ll_jubao:
                        Intent intent = new Intent();
                        intent.setClass(CaddieAppointDetailActivity.this, SingleEditActivity.class);
                        intent.putExtra("type", jubaoContent);
                        intent.putExtra("content", "");
                        // Opens an empty editor; the report text returns to onActivityResult under
                        // jubaoContent.
                        startActivityForResult(intent, jubaoContent);
                        break;
                    case R.id.ll_cancle:

                        popWindow.dissmiss();
                        break;
                }
            }
        };
        if ("2".equals(type) || "3".equals(type)) {
            contentView.findViewById(R.id.ll_share).setVisibility(View.VISIBLE);

        } else {
            contentView.findViewById(R.id.ll_share).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.ll_backName).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_addBlack).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_jubao).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_cancle).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_share).setOnClickListener(listener);
    }

    /**
     * Builds a bottom sheet with WeChat friend and WeChat moments share targets; the QR code row
     * and the circle row are hidden, and both targets share the same title, text, image and link.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.dialog_share_scoring, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口高度为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("-一键分享-");
        inflate.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //微信朋友圈
        inflate.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否已经安装微信,否则提示
                boolean wxAppInstalled = wxAPI.isWXAppInstalled();
                if (!wxAppInstalled) {
                    toast("您还没有安装微信");
                    return;
                }

                //分享到朋友圈
                OnekeyShare oks = new OnekeyShare();
                //指定分享的平台，不调用任何分享面板显示回调
                oks.setPlatform(WechatMoments.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);

                oks.setTitle(mark.getUserInfo().getNickName());
                String desc = mark.getUserInfo().getDescription();
                oks.setText(desc);
                String imgUrl = mark.getUserInfo().getHeadPortraitUrl();
                // Link to the web profile page on the host in BaseConfig.ip, with QTid as userId
                // and the viewer as shareID; for example, QTid 42 and viewer 7 give
                // ...?userId=42&shareID=7. initData reads a shareID query parameter back into
                // inviterId.
                String url = "http://"+BaseConfig.ip+"/dingchang/coachDetails.html?userId=" + QTid+"&shareID="+userInfoBean.getUserId();

                try {
                    // URLDecoder turns %XX escapes and '+' in the link back into characters; the
                    // checked UnsupportedEncodingException has to be caught even though utf-8 is
                    // always available.
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                oks.setImageUrl(imgUrl);

                oks.setUrl(url);
                // The share callbacks are empty, so success, failure and cancel all leave the page
                // unchanged.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                oks.show(CaddieAppointDetailActivity.this);

                // The sheet closes as soon as the share is handed off.
                dialog.dismiss();
            }
        });
        //朋友
        inflate.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否已经安装微信,否则提示
                boolean wxAppInstalled = wxAPI.isWXAppInstalled();
                if (!wxAppInstalled) {
                    toast("您还没有安装微信");
                    return;
                }

                // Same title, text, image and link as the moments target, sent to a WeChat chat
                // instead.
                OnekeyShare oks = new OnekeyShare();
                //指定分享的平台，不调用任何分享面板显示回调
                oks.setPlatform(Wechat.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(mark.getUserInfo().getNickName());
                String desc = mark.getUserInfo().getDescription();
                oks.setText(desc);
                String imgUrl = mark.getUserInfo().getHeadPortraitUrl();
                String url = "http://"+BaseConfig.ip+"/dingchang/coachDetails.html?userId=" + QTid+"&shareID="+userInfoBean.getUserId();

                try {
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                oks.setImageUrl(imgUrl);

                oks.setUrl(url);

                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                oks.show(CaddieAppointDetailActivity.this);


                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    /**
     * Reloads the post data for QTid when a PUBLISH_SUC broadcast arrives; it is registered in
     * initData and unregistered in onDestroy, so it stays active for the whole life of the
     * activity, including while the activity is stopped.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PUBLISH_SUC")) {
                presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
            }
        }
    };

    /**
     * Uses the presenter and the bound views, so it runs from onCreate after super.onCreate; it
     * must run only once, because each run registers the receiver again.
     */
    private void initData() {
        initListeners();
        // The intent extra gives the profile id, or 0 when it is absent. A deep-link Uri overrides
        // it with the query parameter named by param_person_homePage when that is a decimal
        // integer; a missing or other value keeps the extra's id.
        QTid = getIntent().getIntExtra("QTid", 0);
        Uri uri=getIntent().getData();

        if (uri!=null){
            try {
                QTid= Integer.valueOf(uri.getQueryParameter(getString(R.string.param_person_homePage)));
            } catch (NumberFormatException ignored) {
            }
            // A deep link's shareID becomes inviterId; a plain intent leaves it null.
            inviterId=uri.getQueryParameter("shareID");
        }
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // For example, QTid 42 with logged-in id "42" sets isSelf and swaps the menu icon for the
        // publish icon; the logged-in id must parse as an int.
        if (userInfoBean != null && !StringUtil.isEmpty(String.valueOf(QTid)) && QTid == Integer.valueOf(userInfoBean.getUserId()) && !StringUtil.isEmpty(userInfoBean.getUserId())) {
            isSelf = true;
            iv_dian.setImageResource(R.mipmap.icon_moments_release);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PUBLISH_SUC");
        registerReceiver(receiver, intentFilter);
        // Requests both the profile data and the post data for QTid; the second request uses the
        // same true flag as the PUBLISH_SUC reload.
        presenter.getCaddieDetailData(String.valueOf(QTid));
        presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
        // The follow and message buttons appear only for a logged-in viewer on someone else's
        // page; onListSuc may hide them again for some user types.
        if(userInfoBean!=null){
            if (QTid == Integer.valueOf(userInfoBean.getUserId())) {
                tv_guanzhu.setVisibility(View.GONE);
                tv_sixin.setVisibility(View.GONE);
            } else {
                tv_guanzhu.setVisibility(View.VISIBLE);
                tv_sixin.setVisibility(View.VISIBLE);
            }
        }else {
            tv_guanzhu.setVisibility(View.GONE);
            tv_sixin.setVisibility(View.GONE);
        }
        // Starts both header icons white; iconColorFilter applies the same white again while the
        // page scrolls.
        ivBack.setColorFilter(Color.parseColor("#ffffff"));
        iv_dian.setColorFilter(Color.parseColor("#ffffff"));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_appoint_detail;
    }

    @Override
    public void commentList(List<CaddieBottomBean> list) {

    }

    @Override
    public void onReload() {

    }

    /**
     * Fills the page from a profile response: it shows the header fields, chooses section
     * visibility by user type, hides the ordering buttons on one's own page, and rebuilds the
     * credential, album, wish, review and course sections.
     */
    @Override
    public void onListSuc(CircleResponseBean mark) {
        // The field mark is updated only inside this block, but the code below reads the parameter
        // mark, so the list sections still render when user info is missing and the header keeps
        // its old values.
        if(mark.getUserInfo()!=null) {
            if(llMore!=null) {
                llMore.setVisibility(View.VISIBLE);
            }
            llPark.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.VISIBLE);
            ll_ballage.setVisibility(View.VISIBLE);
            div.setVisibility(View.VISIBLE);
            ll_chadian.setVisibility(View.VISIBLE);
            this.mark = mark;
            name.setText(mark.getUserInfo().getNickName());
            fans.setText(String.valueOf(mark.getFans()));
            guanzhu.setText(String.valueOf(mark.getMineGuanzhu()));
            address.setText(mark.getUserInfo().getRegion());
            age.setText(mark.getUserInfo().getAge() + "岁");
            chadian.setText(mark.getUserInfo().getChaDian());
            qiuling.setText(mark.getUserInfo().getBallAge() + " 年");
            if (StringUtil.isEmpty(mark.getUserInfo().getQiuHuiName())) {
                qiuchang.setText("还没有所属球场哦");
            } else
                qiuchang.setText(mark.getUserInfo().getQiuHuiName());
            content.setText(mark.getUserInfo().getDescription());
            String exclusiveNo = TextUtils.isEmpty(mark.getUserInfo().getExclusiveNo()) ? "无" : mark.getUserInfo().getExclusiveNo();
            tv_caddieMa.setText("专属码:" + exclusiveNo);
            tv_caddieMa.setVisibility(View.GONE);
            // When usePay is empty or "0", the price shows 暂无 and the coach booking button is
            // disabled and greyed; this branch contains no code that re-enables it.
            if(StringUtil.isEmpty(mark.getUserInfo().getUsePay())||mark.getUserInfo().getUsePay().equals("0")){
                xcpd_money.setText("暂无");
                btnYuyue.setEnabled(false);
                xcpd_money.setTextColor(getResources().getColor(R.color.divider_line));
                btnYuyue.setBackgroundColor(getResources().getColor(R.color.divider_line));
            }else {
                xcpd_money.setText("¥" + mark.getUserInfo().getUsePay());
            }
            jl_grade.setText(mark.getUserInfo().getShibadong());
            jl_lever.setText(mark.getUserInfo().getGrade());
            // Every later type check, the order handler and the share row read this copy, not the
            // value that the follow handler rewrites.
            type = mark.getUserInfo().getUserType();
            // hasAttend "1" shows the followed icon and any other non-empty value shows the follow
            // icon; an empty value leaves the icon as it was.
            if (!StringUtil.isEmpty(mark.getUserInfo().getHasAttend())) {
                if (mark.getUserInfo().getHasAttend().equals("1")) {
                    GlideApp.with(this).load(R.mipmap.icon_yiguanzhu_new).into(tv_guanzhu);
                } else {
                    GlideApp.with(this).load(R.mipmap.icom_guanzhu_new).into(tv_guanzhu);

                }
            }
            // Gender "0" shows the girl icon and any other non-empty value shows the boy icon.
            if (!StringUtil.isEmpty(mark.getUserInfo().getGender())) {
                if (mark.getUserInfo().getGender().equals("0"))
                    iv_sex.setImageResource(R.mipmap.icon_girl);
                else {
                    iv_sex.setImageResource(R.mipmap.icon_boy);
                }
            }
            jlCoachInvitation.setText(mark.getUserInfo().getCoachTeamName());

            imgUrl = mark.getUserInfo().getHeadPortraitUrl();
            EntityUtil.userTypeTv(this, mark.getUserInfo().getUserType(), ivCaddie);
            // Crops the avatar to the view, rounds its corners with CircleCornerTransform(40), and
            // falls back to the default avatar while loading or on error.
            GlideApp.with(this).load(mark.getUserInfo().getHeadPortraitUrl()).centerCrop().transform(new CircleCornerTransform(40))
                    .placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(ivCirlce);
            if (!TextUtils.isEmpty(mark.getUserInfo().getAvatarMarkUrl())) {
                GlideApp.with(this).load(mark.getUserInfo().getAvatarMarkUrl()).into(iv_cirlce_identity);
            } else {
                GlideApp.with(this).load("").into(iv_cirlce_identity);
            }
        }
        // Each branch sets section visibility for one group of user type codes; a code not listed
        // in any branch keeps the layout defaults and whatever earlier calls set.
        if (type != null && type.equals("3")) {//球童
            jiaolian_yy.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);
            ll_lever.setVisibility(View.GONE);
            tv_xiaofei.setText("结    算");
            llTeach.setVisibility(View.GONE);
            llPeida.setVisibility(View.GONE);
            llXiaoFei.setVisibility(View.VISIBLE);
            llPhotoCoachInvitation.setVisibility(View.GONE);
            llCoachInvitation.setVisibility(View.GONE);
            // caddie_vis is hidden only on one's own page; other users still see it.
            if (isSelf) {
                caddie_vis.setVisibility(View.GONE);
            }
            ll_detail.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(mark.getUserInfo().getApproveStatus()) && mark.getUserInfo().getApproveStatus().equals("1")) {
                guanfangrenzheng.setVisibility(View.VISIBLE);
            }
        } else if (type != null && type.equals("2")) {
            tv_xiaofei.setText("结    算");
            btnYuyue.setVisibility(View.VISIBLE);
            jiaolian_yy.setVisibility(View.VISIBLE);
            ll_grade.setVisibility(View.VISIBLE);
            llXiaoFei.setVisibility(View.GONE);
            ll_lever.setVisibility(View.VISIBLE);
            llPhotoCoachInvitation.setVisibility(View.VISIBLE);
            // A coach team name equal to the fixed text 暂无教练组 hides the team row; any other name
            // shows it.
            if(mark.getUserInfo().getCoachTeamName().equals("暂无教练组")){
                llCoachInvitation.setVisibility(View.GONE);
            }else {
                llCoachInvitation.setVisibility(View.VISIBLE);
            }
            ll_caddieYY.setVisibility(View.GONE);
            if (isSelf) {
                caddie_vis.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(mark.getUserInfo().getApproveStatus()) && mark.getUserInfo().getApproveStatus().equals("1")) {
                guanfangrenzheng.setVisibility(View.VISIBLE);
            }
        } else if (type != null && type.equals("5")) {//球会
            tv_xiaofei.setText("会员群聊");
            llXiaoFei.setVisibility(View.GONE);
            btnYuyue.setVisibility(View.VISIBLE);
            jiaolian_yy.setVisibility(View.GONE);
            llPhotoCoachInvitation.setVisibility(View.GONE);
            llCoachInvitation.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);
            ll_lever.setVisibility(View.GONE);
            llTeach.setVisibility(View.GONE);
            llPeida.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
            ll_caddieYY.setVisibility(View.VISIBLE);
            ll_ballage.setVisibility(View.GONE);
            ll_chadian.setVisibility(View.GONE);
            iv_sex.setVisibility(View.GONE);
            llPark.setVisibility(View.GONE);
            iv_address.setVisibility(View.VISIBLE);
            age.setVisibility(View.GONE);
            divs[0].setVisibility(View.GONE);
            divs[1].setVisibility(View.GONE);
            if (isSelf) {
                tv_sixin.setVisibility(View.GONE);
                tv_guanzhu.setVisibility(View.GONE);
            }
            tv_caddieMa.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
        } else if (type != null && (type.equals("4") || type.equals("8"))) {
            // Types "4" and "8" keep btnYuyue but hide the course, coach and booking sections.
            llXiaoFei.setVisibility(View.GONE);
            llTeach.setVisibility(View.GONE);
            llPeida.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
            btnYuyue.setVisibility(View.VISIBLE);
            llPhotoCoachInvitation.setVisibility(View.GONE);
            llCoachInvitation.setVisibility(View.GONE);
            jiaolian_yy.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);
            ll_lever.setVisibility(View.GONE);
            ll_caddieYY.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
            if (isSelf) {
                caddie_vis.setVisibility(View.GONE);
            }
        } else if (type != null && (type.equals("1") || type.equals("9") || type.equals("10"))) {
            // Types "1", "9" and "10" are grouped here; "9" and "10" are also the codes that the
            // follow handler writes into mark.
            btnYuyue.setVisibility(View.VISIBLE);
            jiaolian_yy.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);
            llPark.setVisibility(View.GONE);
            llPeida.setVisibility(View.GONE);
            ll_lever.setVisibility(View.GONE);
            llXiaoFei.setVisibility(View.GONE);
            llPhotoCoachInvitation.setVisibility(View.GONE);
            llCoachInvitation.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
            ll_caddieYY.setVisibility(View.GONE);
            if (isSelf) {
                caddie_vis.setVisibility(View.GONE);
            }

            ll_detail.setVisibility(View.GONE);
        } else if (type != null && (type.equals("6") || type.equals("7"))) {
            // On one's own page, types "6" and "7" hide the message button but show the follow
            // button.
            llXiaoFei.setVisibility(View.GONE);
            btnYuyue.setVisibility(View.GONE);
            jiaolian_yy.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);
            ll_lever.setVisibility(View.GONE);
            llTeach.setVisibility(View.GONE);
            llPeida.setVisibility(View.GONE);
            llPhotoCoachInvitation.setVisibility(View.GONE);
            llCoachInvitation.setVisibility(View.GONE);
            divs[0].setVisibility(View.GONE);
            divs[1].setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
            ll_caddieYY.setVisibility(View.GONE);
            ll_ballage.setVisibility(View.GONE);
            ll_chadian.setVisibility(View.GONE);
            iv_sex.setVisibility(View.GONE);
            if (isSelf) {
                tv_sixin.setVisibility(View.GONE);
                tv_guanzhu.setVisibility(View.VISIBLE);
            }
            tv_caddieMa.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
        }
        // On one's own page, all ordering and booking buttons are hidden, whatever the user type.
        if(userInfoBean!=null){
            if(!StringUtil.isEmpty(String.valueOf(QTid)) && QTid == Integer.valueOf(userInfoBean.getUserId()) && !StringUtil.isEmpty(userInfoBean.getUserId())) {
                llXiaoFei.setVisibility(View.GONE);
                atOneceYY.setVisibility(View.GONE);
                btnYuyue.setVisibility(View.GONE);
            }
        }

        // Shows at most 8 credential thumbnails; for example, 11 URLs render the first 8 and 3
        // URLs render all 3. The row is cleared first so reloads from onResume don't add
        // duplicates.
        if (mark.getUserInfo() != null && !TextUtils.isEmpty(mark.getUserInfo().getCredentialsImages())){
            // Sizes are raw pixels, not dp: 80x80 views with 5 px margins, with images decoded at
            // 70x70.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 80);
            layoutParams.setMargins(5, 5, 5, 5);
            llHengxiangCoachInvitation.removeAllViews();
            List<String> stringList = Arrays.asList(mark.getUserInfo().getCredentialsImages().split(","));
            int size = 8;
            if (stringList.size() > 8) {
                size = 8;
            } else {
                size = stringList.size();
            }
            for (int i = 0; i < size; i++) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(layoutParams);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide uses the application context, so these loads are not tied to the
                // activity's lifecycle.
                GlideApp.with(getApplicationContext()).load(stringList.get(i)).error(R.mipmap.bg_default).override(70, 70).into(image);
                llHengxiangCoachInvitation.addView(image);
            }
            tvNoCoachInvitation.setVisibility(View.GONE);
            ivNoCoachInvitation.setVisibility(View.VISIBLE);
        }else {
            tvNoCoachInvitation.setVisibility(View.VISIBLE);
            ivNoCoachInvitation.setVisibility(View.GONE);
        }
        // Same 8-thumbnail limit and clear-before-fill rule as the credentials row, using each
        // album entry's photo URL.
        if (!CollectionUtil.isEmpty(mark.getPhotoAlbum())) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 80);
            layoutParams.setMargins(5, 5, 5, 5);
            ll_hengxiang.removeAllViews();
            int size = 8;
            if (mark.getPhotoAlbum().size() > 8) {
                size = 8;
            } else {
                size = mark.getPhotoAlbum().size();
            }
            for (int i = 0; i < size; i++) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(layoutParams);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(getApplicationContext()).load(mark.getPhotoAlbum().get(i).getPhotoUrl()).error(R.mipmap.bg_default).override(70, 70).into(image);
                ll_hengxiang.addView(image);
            }
            tvNo.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            ivNo.setVisibility(View.GONE);
        }
        if (!CollectionUtil.isEmpty(mark.getUnrealizedHope())) {
            // A new adapter replaces the old one on each response; when the wish list is empty,
            // the old adapter is left in place.
            llAdapter = new CommonlyAdapter<UnrealizedHopeBean>(mark.getUnrealizedHope(), this, R.layout.item_wish) {

                @Override
                public void convert(ViewHolderHelper helper, final UnrealizedHopeBean item, int position) {
                    if (item == null) {
                        return;
                    }
                    helper.getView(R.id.ll_time).setVisibility(View.GONE);
                    TextView wishTitle = helper.getView(R.id.tv_wish_name);
                    TextView wishTip = helper.getView(R.id.wish_tip);
                    wishTip.setVisibility(View.VISIBLE);

                    // reserved2 fills the address line and reserved1 supplies the wish image URL.
                    helper.setText(R.id.tv_wish_address, item.getReserved2());
                    //1为打球愿望 2、物质愿望
                    String hopeType = item.getHopeType();
                    if (!TextUtils.isEmpty(hopeType) && hopeType.equals("1")) {
                        wishTitle.setText("一个打球的愿望");
                        wishTip.setText(context.getResources().getText(R.string.ball_park_tip));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_ball);
                        wishTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else if (!TextUtils.isEmpty(hopeType) && hopeType.equals("2")) {
                        wishTitle.setText("一个礼物的愿望");
                        wishTip.setText(context.getResources().getText(R.string.gift_wish_tip));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_gift_wish);
                        wishTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    final ImageView wishImg = helper.getView(R.id.img_wish);
                    final ImageView scaleImg = helper.getView(R.id.img_pro);
                    // img_pro is sized to 240*(1-scale) pixels and pinned to the bottom of its
                    // FrameLayout; for example, scale 0.25 gives 180 px and scale 1 hides it. The
                    // label shows scale*100 with two decimals, for example 已实现：25.00%. A null
                    // scale skips both steps.
                    if (item.getScale() != null) {
                        if (item.getScale() != 1) {
                            double heightDimension = 240 * (1 - item.getScale());
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) heightDimension);
                            layoutParams.gravity = Gravity.BOTTOM;
                            scaleImg.setLayoutParams(layoutParams);
                            scaleImg.setVisibility(View.VISIBLE);
                        } else {
                            scaleImg.setVisibility(View.GONE);
                        }
                        helper.setText(R.id.tv_wish_progress, "已实现：" + String.format("%.2f", item.getScale() * 100) + "%");
                    }

                    GlideApp.with(context).load(item.getReserved1()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(wishImg);
                    helper.getView(R.id.ll_hope).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Opens the wish's help page by its hope id.
                            startActivity(new Intent(context, HelpHopeActivity.class).putExtra("HopeId", item.getHopeId()));

                        }
                    });

                }
            };
            yw_listView.setAdapter(llAdapter);

        }

        if (!CollectionUtil.isEmpty(mark.getScore())) {
            // This local llAdapter shadows the wish adapter field; tapping any review row opens
            // the full review list, the same as ll_detail.
            MarkAdapter llAdapter = new MarkAdapter(mark.getScore(), this, R.layout.item_rattingbar);
            ll_pingjiaView.setAdapter(llAdapter);
            ll_pingjiaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the field mark at click time, so it uses the most recently stored
                    // profile.
                    startActivity(new Intent(CaddieAppointDetailActivity.this, ShopDedtailCommentActivity.class).putExtra("goods_id", CaddieAppointDetailActivity.this.mark.getUserInfo().getUserId()).
                            putExtra("type", CaddieAppointDetailActivity.this.mark.getUserInfo().getUserType()));
                }
            });
        }
        if (!CollectionUtil.isEmpty(mark.getCoach_courses())) {
            CommonlyAdapter<CoachCourse> courseAdapter = new CommonlyAdapter<CoachCourse>(mark.getCoach_courses(), this,
                    R.layout.item_couser) {
                @Override
                public void convert(ViewHolderHelper helper, final CoachCourse item, int position) {
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets tag "1" on the course item before passing it to
                            // CurriculumActivity.
                            item.setTag("1");
                            startActivity(new Intent(CaddieAppointDetailActivity.this, CurriculumActivity.class).putExtra(Coachconfig.JIAOLIAN_ID, item));
                        }
                    });

                    helper.setText(R.id.tv_type, item.getCourseType());
                    TextView type = helper.getView(R.id.tv_type);
                    ImageView ivOrder = helper.getView(R.id.img_head);
                    ivOrder.setVisibility(View.VISIBLE);
                    // imgUrl is comma-separated and only the first entry is loaded; for example,
                    // "a.jpg,b.jpg" shows a.jpg.
                    String[] split = item.getImgUrl().split(",");
                    if (split.length > 0) {
                        GlideApp.with(context).load(split[0]).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(ivOrder);
                    }

                    //通过GradientDrawable更改颜色
                    GradientDrawable background = (GradientDrawable) type.getBackground();
                    if (item.getCourseType().equals("单次课")) {
                        background.setColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        background.setColor(getResources().getColor(R.color.taocike));
                    }
                    helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getCourseName()) ? "" : item.getCourseName());
                    helper.setText(R.id.tv_coach, item.getCoachName());
                    helper.setText(R.id.tv_money, String.valueOf(item.getPrice()));
                }
            };
            lv_class.setAdapter(courseAdapter);
        }
        // Posted at the end of every call, including the reloads from onResume.
        EventBusUtil.post(new EventNoticeBean(262161));
    }

    /**
     * Each request code acts only when data came back, whatever the resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == backName && data != null) {
            String dataExtra = data.getStringExtra("data");
            // The remark name only changes the label here; nothing is sent to the presenter.
            name.setText(dataExtra);

        } else if (requestCode == jubaoContent && data != null) {
            String dataExtra = data.getStringExtra("data");
            // Reports the profile user with the entered text and a fixed third argument of "0";
            // the reply arrives in onJuBao as a toast.
            presenter.Jubao(mark.getUserInfo().getUserId(), dataExtra, String.valueOf(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Backing list for the post adapter; it is refilled on each onDTListSuc.
     */
    List<DynamicListBean> dtlist = new ArrayList<>();

    @Override
    public void onDTListSuc(List<DynamicListBean> obj, PageBean pageBean) {
        // Clearing first makes a reload replace the list rather than add to it; a null or empty
        // result leaves an empty list.
        dtlist.clear();
        if (!CollectionUtil.isEmpty(obj)) {
            dtlist.addAll(obj);

        }
        this.pageBean = pageBean;
        // noMore shows only when more pages exist: page 1 of 3 shows it, while page 3 of 3 or page
        // 1 of 0 hides it.
        if (this.pageBean.getPageNo() >= this.pageBean.getTotalPage()) {
            noMore.setVisibility(View.GONE);
        } else {
            noMore.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on every response instead of updating the old one.
        caddieAdapter = new CaddieAdapter(dtlist, this, R.layout.item_caddie_dt_new);
        dtListView.setAdapter(caddieAdapter);
    }

    /**
     * Empty page info until the first post response replaces it.
     */
    PageBean pageBean = new PageBean<>();

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onAddblackDan(CollectionBean collectionBean) {
        // Status 1 shows 已拉黑; any other status, or a null result, shows 拉黑成功.
        if (collectionBean!=null&&collectionBean.getStatus()==1){
            toast("已拉黑");
        }else {
            toast("拉黑成功");
        }
    }

    /**
     * Waits for the first layout pass so img_bg has its real height, then removes itself so it
     * runs only once, and only then attaches the scroll listener.
     */
    private void initListeners() {
        img_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener
                // and does the same job.
                img_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = img_bg.getHeight();
                mScrollView.setScrollViewListener(CaddieAppointDetailActivity.this);
            }
        });
    }

    @Override
    public void onRemoveblackDan(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
    }

    @Override
    public void onJuBao(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
    }

    @Override
    public void application() {
        // Called after a friend request succeeds.
        toast("申请成功，请耐心等待");
    }

    @Override
    public void onScrollStop(boolean scroll) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered once.
        unregisterReceiver(receiver);
    }

    /**
     * Has three bands, measured against imageHeight. Taking 400 as an example: y 0 leaves the bar
     * transparent; y 100 gives scale 0.25 and alpha 63.75, but the alpha is multiplied by 0.0, so
     * the white bar stays fully transparent and the title is cleared; y 450 makes the bar opaque
     * dark grey with the nickname as the title.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            // Fully transparent, so the background image shows through at the top.
            layout.setBackgroundColor(Color.argb(0, 227, 29, 26));//头部初始颜色透明
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            // 只是layout背景透明
            layout.setBackgroundColor(Color.argb((int) (alpha * 0.0f), 255, 255, 255));
            textTitle.setTextColor(Color.rgb(255, 255, 255));
            textTitle.setText("");
            iconColorFilter(Color.parseColor("#ffffff"));
        } else {
            // Needs mark to be set; it stops before the title update when the profile has no user
            // info.
            if (mark.getUserInfo() == null) return;
                textTitle.setText(mark.getUserInfo().getNickName());
                textTitle.setTextColor(Color.rgb(255, 255, 255));
                iconColorFilter(Color.parseColor("#ffffff"));
                layout.setBackgroundColor(Color.argb(255, 51, 51, 51));
        }
    }

    /**
     * icon图标颜色过滤
     *
     * @param color
     */
    private void iconColorFilter(int color) {
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its
        // shape.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivBack.setColorFilter(porterDuffColorFilter);
        iv_dian.setColorFilter(porterDuffColorFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the login state and reloads the profile whenever the page comes back, for
        // example after logging in through LoginActivity; isSelf and the follow and message
        // visibility set in initData are not recomputed here.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        presenter.getCaddieDetailData(String.valueOf(QTid));
    }
}
