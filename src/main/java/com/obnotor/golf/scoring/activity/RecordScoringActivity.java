/*
 * Hosts the scoring screen for one match, identified by the "id" intent extra, with two fragments
 * stacked in one container and a drop-down menu of match actions. Each time the activity resumes,
 * or a fragment callback or insert result arrives, the presenter reloads the match detail, and
 * getMatchDetail stores it and passes it to both fragments. That stored detail gates the menu:
 * until it arrives, menu taps do nothing, and editing, ending or cancelling need a status other
 * than "2" and the current user as creator. Ending and cancelling send a status update through the
 * presenter, and a successful update closes the screen. Sharing opens a bottom sheet that sends a
 * match link to WeChat or opens the in-app publish screen.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.fragment.GameFragment;
import com.obnotor.golf.scoring.fragment.RecordFragment;
import com.obnotor.golf.scoring.presenter.impl.RecordScoringImpl;
import com.obnotor.golf.scoring.presenter.view.RecordScoringView;
import com.obnotor.golf.view.CustomPopWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class RecordScoringActivity extends ObnoTorActivity<RecordScoringView, RecordScoringImpl> implements RecordScoringView, RecordFragment.CallBackInterface {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.fl_view)
    FrameLayout flView;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.ll_plus)
    LinearLayout llPlus;
    @BindView(R.id.tv_plus)
    TextView tvPlus;

    /**
     * Holds the drop-down menu currently shown, so the menu item listeners and the end dialog can
     * dismiss it; stays null until the first menu tap.
     */
    CustomPopWindow popWindow = null;
    RecordFragment recordFragment;
    GameFragment gameFragment;
    /**
     * Logged-in user, read once in onCreate; its user id is compared with the match creator to
     * decide who may edit, end or cancel.
     */
    UserInfoBean userInfo;
    /**
     * Latest match detail from the presenter; null until the first getMatchDetail callback, and
     * menu actions return early while it is null.
     */
    IntentBean hotBeans;
    private IWXAPI wxAPI;

    /**
     * Sets up the window and title padding, the WeChat API handle and the two fragments; the match
     * detail itself is loaded later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content view is set, so it runs ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws under it, so the title bar is padded down
        // by the system status_bar_height dimension.
        Resources resources = getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = resources.getDimensionPixelSize(identifier);
        rlCommonTitle.setPadding(0, dimensionPixelSize, 0, 0);
        // The handle is created and registered before any share tap, because the share listeners
        // ask it whether WeChat is installed.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        // After recreation the fragment manager restores fragments by tag, so they are looked up
        // first to avoid adding duplicate copies to the container.
        recordFragment = (RecordFragment) getSupportFragmentManager().findFragmentByTag("record");
        gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("game");
        // If either tag is missing, both fragments are created again; each gets the match id in
        // its arguments.
        if (recordFragment == null || gameFragment == null) {
            recordFragment = new RecordFragment();
            gameFragment = new GameFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("id"));
            recordFragment.setArguments(bundle);
            gameFragment.setArguments(bundle);
            // Both fragments go into the same container, and the record fragment starts visible
            // while the game fragment starts hidden.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_view, recordFragment, "record")
                    .add(R.id.fl_view, gameFragment, "game")
                    .hide(gameFragment)
                    .show(recordFragment)
                    .commit();
        }
    }


    /**
     * Receives the loaded detail, keeps it for the menu checks and pushes it to both fragments, so
     * the hidden one is current when shown.
     */
    @Override
    public void getMatchDetail(IntentBean bean) {
        this.hotBeans = bean;

        recordFragment.getBean(bean);

        gameFragment.getBean(bean);
    }

    /**
     * Called after a status update succeeds; it shows a toast and closes the screen.
     */
    @Override
    public void getUpdatel(String data) {
        toast("成功");

        finish();
    }

    /**
     * The returned bean is not used; the screen reloads the whole match detail by id instead.
     */
    @Override
    public void getUpdateInsert(IntentBean bean) {
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Handles the back button, the two tab buttons that swap fragments and the menu icon that
     * opens the action pop-up.
     */
    @OnClick({R.id.iv_common_back, R.id.ll_reduce, R.id.ll_plus, R.id.iv_dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_plus:
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                // Gives the game fragment a fresh argument bundle with the same match id before it
                // is shown.
                gameFragment.setArguments(bundle);
                // This switch uses commitAllowingStateLoss, so it still goes through after the
                // state is saved; the record tab below uses a plain commit.
                getSupportFragmentManager().beginTransaction().show(gameFragment)
                        .hide(recordFragment)
                        .commitAllowingStateLoss();
                // Swaps tab backgrounds and text colours so the right tab looks selected, with
                // white text on it and green on the left one.
                llReduce.setBackground(getResources().getDrawable(R.drawable.bg_scoring_game_record_left));
                tvReduce.setTextColor(Color.parseColor("#00b783"));
                llPlus.setBackground(getResources().getDrawable(R.drawable.bg_scoring_geam_record_right));
                tvPlus.setTextColor(Color.parseColor("#ffffff"));
                // Show and hide do not run fragment lifecycle callbacks, so onResume is called by
                // hand to let the newly visible fragment run its resume logic.
                gameFragment.onResume();
                break;
            case R.id.ll_reduce:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", getIntent().getStringExtra("id"));
                // Same argument refresh as the game tab, here for the record fragment.
                recordFragment.setArguments(bundle1);
                getSupportFragmentManager().beginTransaction().show(recordFragment)
                        .hide(gameFragment)
                        .commit();

                llReduce.setBackground(getResources().getDrawable(R.drawable.bg_scoring_scoring_record_left));
                tvReduce.setTextColor(Color.parseColor("#ffffff"));

                llPlus.setBackground(getResources().getDrawable(R.drawable.bg_scoring_scoring_record_right));
                tvPlus.setTextColor(Color.parseColor("#00b783"));
                // As with the game tab, onResume is invoked directly because showing a hidden
                // fragment does not resume it.
                recordFragment.onResume();
                break;
            case R.id.iv_dian:
                // A new menu view and pop-up are built on every tap, and the field is pointed at
                // the newest one, which appears 10 pixels below the icon.
                View view1 = LayoutInflater.from(this).inflate(R.layout.person_scoring_pop, null);
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(view1)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create().showAsDropDown(ivDian, 0, 10);

                // Listeners are attached to the freshly inflated view, so each new pop-up gets its
                // own handlers.
                handleLogic(view1);
                break;
        }
    }

    /**
     * Wires one shared listener to the six menu entries; it tells them apart by view id.
     */
    private void handleLogic(View view1) {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pop-up is closed before any check, so a tap always closes the menu even when
                // nothing else happens.
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                // Until the first detail arrives no action runs, since each branch reads fields of
                // hotBeans.
                if (hotBeans == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.ll_update_court:
                        // Editing the course, editing the game, ending and cancelling share the
                        // same guard. Status "2" stops them first; otherwise only the creator
                        // passes. For example, status "1" with creator "42" and user id "42" goes
                        // on, but user id "7" gets the creator-only toast.
                        if (hotBeans.getMatchStatus().equals("2")) {
                            toast("球局已结束");
                        } else if (!hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                            toast("只有创建者才有权限");
                        } else {
                            startActivity(new Intent(RecordScoringActivity.this, UpdateCourtActivity.class).putExtra("id", getIntent().getStringExtra("id"))
                                    .putExtra("matchSiteId", hotBeans.getMatchSiteId()).putExtra("name", hotBeans.getSiteName()));
                            popWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_update_game:
                        if (hotBeans.getMatchStatus().equals("2")) {
                            toast("球局已结束");
                        } else if (!hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                            toast("只有创建者才有权限");
                        } else {
                            startActivity(new Intent(RecordScoringActivity.this, IntentUpadteScoringActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                            popWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_statistics:
                        // Statistics is open to everyone and takes no status or creator check; it
                        // passes the match id, the site name and the first player's head picture
                        // URL, so it reads the first entry of the player list.
                        startActivity(new Intent(RecordScoringActivity.this, ScoringWebActivity.class).putExtra("url", "http://golf.example/wx/match_more.html?matchId=" + getIntent().getStringExtra("id"))
                                .putExtra("name", "技术统计").putExtra("id", getIntent().getStringExtra("id")).putExtra("name", hotBeans.getSiteName()).putExtra("ivurl", hotBeans.getPlayerList().get(0).getHeadPortraitUrl()));
                        popWindow.dissmiss();
                        break;
                    case R.id.ll_end:
                        if (hotBeans.getMatchStatus().equals("2")) {
                            toast("球局已结束");
                        } else if (!hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                            toast("只有创建者才有权限");
                        } else {
                            // Ending opens a dialog instead of sending the update at once; the
                            // update is sent from that dialog's buttons.
                            getCommonNoticeDialog();
                            popWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_cancel:
                        if (hotBeans.getMatchStatus().equals("2")) {
                            toast("球局已结束");
                        } else if (!hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                            toast("只有创建者才有权限");
                        } else {
                            // Cancelling asks for confirmation first; only the positive button
                            // sends the update, with status "2".
                            final CommonNoticeDialog dialog = new CommonNoticeDialog(RecordScoringActivity.this);
                            dialog.setTitle("取消球局");
                            dialog.setMessage("您确定要取消球局么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which) {
                                    dialog1.dismiss();
                                    presenter.getUpdatel(getIntent().getStringExtra("id"), "2");
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog12, int which) {
                                    dialog12.dismiss();
                                }
                            });
                            dialog.show();
                            popWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_share:
                        // The share entry always opens the sheet in type 2 (share) mode.
                        showBottomDialog(2);
                        popWindow.dissmiss();
                        break;
                }
            }
        };
        // Each entry id must exist in the menu layout, since findViewById results are used without
        // a null check.
        view1.findViewById(R.id.ll_update_game).setOnClickListener(listener);
        view1.findViewById(R.id.ll_update_court).setOnClickListener(listener);
        view1.findViewById(R.id.ll_statistics).setOnClickListener(listener);
        view1.findViewById(R.id.ll_end).setOnClickListener(listener);
        view1.findViewById(R.id.ll_cancel).setOnClickListener(listener);
        view1.findViewById(R.id.ll_share).setOnClickListener(listener);
    }

    /**
     * Builds the end-of-match dialog. The view with id tv_sure closes the pop-up and opens the
     * share sheet; the view with id tv_cancel sends a status update of "1"; the close icon only
     * dismisses.
     */
    public void getCommonNoticeDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_site_notice_scoring, null);
        final Dialog dialog = new Dialog(this, R.style.DialogStyle);
        // Touching outside does not dismiss it, so the dialog closes only through one of its three
        // views.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                showBottomDialog(2);
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful update leads to getUpdatel, which finishes the activity.
                presenter.getUpdatel(getIntent().getStringExtra("id"), "1");
                dialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a full-width sheet at the bottom of the screen. Type 1 sets up an invite with the QR
     * code entry and no Moments or publish entry. Any other value sets up a share, with the QR
     * code hidden and those two entries shown.
     */
    private void showBottomDialog(final int type) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View view = View.inflate(this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口宽度为充满全屏，高度为包裹内容
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口显示
        dialog.show();

        // The title and entry visibility are set after dialog.show, on the view the dialog already
        // holds, so they change the sheet that is on screen.
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("-邀请加入-");
            view.findViewById(R.id.ll_qr_code).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_wechat_moments).setVisibility(View.GONE);
            view.findViewById(R.id.ll_circle).setVisibility(View.GONE);
        } else {
            tv_title.setText("-一键分享-");
            view.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
            view.findViewById(R.id.ll_wechat_moments).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_circle).setVisibility(View.VISIBLE);
        }
        //点击事件
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WeChat installed the tap only shows a toast and the sheet stays open.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                // The share goes straight to WeChat Moments, not through the platform picker, and
                // carries the app icon as its image.
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle("球局邀请");
                oks.setText("邀请您加入球局");
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                // The title and text set above are replaced here by type-specific ones. URLDecoder
                // turns percent escapes into characters and each plus sign into a space. In the
                // invite link the nickname is decoded once on its own and again as part of the
                // whole link.
                try {
                    if (type == 1) {
                        oks.setTitle("球局邀请");
                        oks.setText("好友邀请您加入球局，快来加入吧");
                        oks.setUrl(URLDecoder.decode("http://golf.example/wx/matchScore.html?userId=" + userInfo.getUserId() + "&matchId=" + getIntent().getStringExtra("id") + "&type=1&headimgurl=" +
                                userInfo.getHeadPortraitUrl() + "&nickname=" + URLDecoder.decode(userInfo.getNickName(), "utf-8"), "utf-8"));
                    } else {
                        oks.setTitle("球局分享");
                        oks.setText("好友分享了一场精彩球局，快来围观呀");
                        oks.setUrl(URLDecoder.decode("http://golf.example/wx/match_toPar.html?matchId=" + getIntent().getStringExtra("id"), "utf-8"));
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The callbacks are empty, so the result of the share is not shown to the user.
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
                // The sheet is closed once the share has been handed off.
                oks.show(RecordScoringActivity.this);
                dialog.dismiss();
            }
        });
        // Same flow as the Moments entry, but aimed at a WeChat chat and without the early title
        // and text.
        view.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);

                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                try {
                    if (type == 1) {
                        oks.setTitle("球局邀请");
                        oks.setText("好友邀请您加入球局，快来加入吧");
                        oks.setUrl(URLDecoder.decode("http://golf.example/wx/matchScore.html?userId=" + userInfo.getUserId() + "&matchId=" + getIntent().getStringExtra("id") + "&type=1&headimgurl=" +
                                userInfo.getHeadPortraitUrl() + "&nickname=" + URLDecoder.decode(userInfo.getNickName(), "utf-8"), "utf-8"));
                    } else {
                        oks.setTitle("球局分享");
                        oks.setText("好友分享了一场精彩球局，快来围观呀");
                        oks.setUrl(URLDecoder.decode("http://golf.example/wx/match_toPar.html?matchId=" + getIntent().getStringExtra("id"), "utf-8"));
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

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
                oks.show(RecordScoringActivity.this);
                dialog.dismiss();
            }
        });
        // Opens the publish screen with the match share link, a photo value of "4", the site name
        // and the first player's head picture URL; it reads hotBeans without a null check and
        // leaves the sheet open.
        view.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecordScoringActivity.this, PublishActivity.class).putExtra("url", "http://golf.example/wx/match_toPar.html?matchId="
                        + getIntent().getStringExtra("id")).putExtra("photo", "4").putExtra("name", hotBeans.getSiteName())
                        .putExtra("ivurl", hotBeans.getPlayerList().get(0).getHeadPortraitUrl()));
            }
        });

    }

    /**
     * Reloading on every resume keeps the detail current after returning from the edit or publish
     * screens; the result comes back through getMatchDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
    }

    /**
     * The presenter field is assigned after the base class setup in super.createPresenter.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RecordScoringImpl();
    }

    /**
     * Callback from the record fragment; it asks for a fresh match detail, which then reaches both
     * fragments.
     */
    @Override
    public void gettValus() {
        presenter.getMatchDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Supplies the layout that holds the title bar, the tab buttons and the fragment container
     * bound above.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_details;
    }
}
