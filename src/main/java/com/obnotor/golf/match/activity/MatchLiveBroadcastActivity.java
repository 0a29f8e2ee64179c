/*
 * Shows one live match: a header with match details and a score web page above a pull-to-refresh
 * list of live posts, with a comment box and a popup for starting a photo, video or text post.
 * onCreate reads MatchId and stateName from the intent, sets up the list, adapter and header, then
 * asks the presenter for the first page. The presenter answers through onListSuc, which fills the
 * header and the title-bar actions, and through onListOnLine, which replaces the list.
 * onLoadFinished, onLoadAll and onReload control the pull modes. Publishing, deleting and one
 * EventBus event type each reload the first page. The expand toggle and the Mobile helper share
 * height and linearParams to size the score web view.
 */
package com.obnotor.golf.match.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.adapter.MatchLiveDynamicAdapter;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.bean.MatchLiveBroadCastBean;
import com.obnotor.golf.match.presenter.impl.MatchLiveBroadcastPresenterImpl;
import com.obnotor.golf.match.view.MatchLiveBroadcastView;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.TRSWebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchLiveBroadcastActivity extends ObnoTorActivity<MatchLiveBroadcastView, MatchLiveBroadcastPresenterImpl> implements MatchLiveBroadcastView {
    @BindView(R.id.rl_common_title)
    LinearLayout rl_common_title;
    @BindView(R.id.ed_match_comment)
    EditText edMatchComment;
    @BindView(R.id.tv_publish_comment)
    TextView tvPublishComment;
    @BindView(R.id.psv_home)
    PullToRefreshListView ll_LB;
    @BindView(R.id.tv_add)
    ImageView tvAdd;

    /**
     * Sent as the media list with every text comment from the publish button.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String matchId;
    /**
     * Backing list handed to dynamicAdapter once; onListOnLine refills it in place, so the adapter
     * and this field stay on the same list object.
     */
    List<MatchLiveBroadCastBean> matchLiveBroadCastBeanList = new ArrayList();
    LayoutInflater mInflater;
    MatchLiveDynamicAdapter dynamicAdapter;
    PopupWindow popupWindow;
    /**
     * Helper whose measuring method runs each time the score page reports a content change.
     */
    Mobile mobile = new Mobile();
    TRSWebView lb_wb;
    /**
     * Layout params of the score web view, shared by the expand toggle, setWebViewLoadData and
     * Mobile; they change the same object before it is applied.
     */
    ViewGroup.LayoutParams linearParams;
    /**
     * Last measured full content height of the score page, in pixels; it stays 0 until Mobile has
     * measured once.
     */
    int height;
    /**
     * Taken from the match detail, then forced to false when stateName equals the finished-state
     * label; it is passed to the score-entry title button.
     */
    boolean ifScorer;
    /**
     * Header row inflated once in onCreate; onListSuc looks up its children and fills them each
     * time detail data arrives.
     */
    View addView;
    String stateName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_math_live_broadcast;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive events; onDestroy unregisters.
        EventBusUtil.register(this);
        initGoBack();
        // BOTH lets a pull down reload the first page and a pull up fetch the next one; onLoadAll
        // later limits it to pulling from the start.
        ll_LB.setMode(PullToRefreshBase.Mode.BOTH);
        settitle("直播赛事");
        // getStringExtra returns null when the extra is absent; matchId is sent with every
        // presenter request made here.
        matchId = getIntent().getStringExtra("MatchId");
        stateName = getIntent().getStringExtra("stateName");
        ll_LB.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(false);
            }
        });
        // Inflated without a parent so it can be added as a list header; it stays empty until
        // onListSuc fills it.
        addView = LayoutInflater.from(this).inflate(R.layout.item_match_online_add, null);
        dynamicAdapter = new MatchLiveDynamicAdapter(matchLiveBroadCastBeanList, this, R.layout.item_match_dt);
        dynamicAdapter.setDeleteListener(new MatchLiveDynamicAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClickListener(View v, String type, MatchLiveBroadCastBean matchLiveBroadCastBean) {
                // Deletes on the server by the post's id; the list is refreshed only when the
                // presenter calls onDeleteSuc.
                presenter.deleteMatchComment(matchId, matchLiveBroadCastBean.getId());
            }
        });
        ll_LB.setAdapter(dynamicAdapter);
        // The header scrolls with the posts as the list's first row, so the match info moves out
        // of view as the user reads down.
        ll_LB.getRefreshableView().addHeaderView(addView);
        floatingDragger.floatingView.setVisibility(View.GONE);
        // First load, with true meaning start from the first page, as a pull down does.
        onNetData(true);
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchLiveBroadcastPresenterImpl();
    }

    /**
     * true reloads from the start and false asks for the following page, matching the pull-down
     * and pull-up listeners.
     */
    private void onNetData(boolean isNoma) {
        presenter.getMatchLiveBroadcastData(isNoma, matchId);
    }

    @OnClick({R.id.tv_add, R.id.tv_publish_comment})
    public void onClick(View v) {
        // Both buttons need a logged-in user; without one the login screen opens and nothing else
        // happens.
        switch (v.getId()) {
            case R.id.tv_add:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showPopupWindow();
                }
                break;
            case R.id.tv_publish_comment:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // TextUtils.isEmpty rejects only a zero-length text, so a comment of spaces is
                    // still sent; on success onMatchPublishContent clears the box.
                    if (TextUtils.isEmpty(edMatchComment.getText().toString())) {
                        toast("输入的内容不能为空");
                    } else {
                        presenter.getMatchCommitReply(edMatchComment.getText().toString(), selectList, matchId);
                    }
                }
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPopupWindow() {
        // The window is dimmed before showing; the popup's dismiss listener sets it back to 1.
        setAlpha(0.5f);
        View view = LayoutInflater.from(this).inflate(R.layout.carmer_popupwindow, null);
        Button btnCamera = view.findViewById(R.id.btn_camera);
        Button btnVideo = view.findViewById(R.id.btn_video);
        Button btnText = view.findViewById(R.id.btn_text);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss(popupWindow);
            }
        });
        //设置按钮监听
        btnCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Camera and storage access is asked for first; on grant the popup closes and the
                // publish screen opens with photo "1". On refusal a non-cancelable dialog offers a
                // button that opens MallHomeWebActivity with type "12", or a cancel button.
                requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        dismiss(popupWindow);
                        startActivity(new Intent(MatchLiveBroadcastActivity.this, MathPublishActivity.class).putExtra("photo", "1").putExtra("MatchId", matchId));
                    }

                    @Override
                    public void onUnPass(String[] permissions) {
                        AlertDialog.newBuilder(MatchLiveBroadcastActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(MatchLiveBroadcastActivity.this, MallHomeWebActivity.class).putExtra("type", "12"));
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, "开启存储、相机权限后，用于图片上传功能使用！");

            }
        });
        // Same permission flow as the camera button, but the publish screen opens with photo "2".
        btnVideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        dismiss(popupWindow);
                        startActivity(new Intent(MatchLiveBroadcastActivity.this, MathPublishActivity.class).putExtra("photo", "2").putExtra("MatchId", matchId));
                    }

                    @Override
                    public void onUnPass(String[] permissions) {
                        AlertDialog.newBuilder(MatchLiveBroadcastActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(MatchLiveBroadcastActivity.this, MallHomeWebActivity.class).putExtra("type", "12"));
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, "开启存储、相机权限后，用于图片上传功能使用！");

            }
        });
        // The text post needs no permission, so the popup closes and the publish screen opens with
        // photo "3" right away.
        btnText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss(popupWindow);
                startActivity(new Intent(MatchLiveBroadcastActivity.this, MathPublishActivity.class).putExtra("photo", "3").putExtra("MatchId", matchId));
            }
        });
        //创建一个PopupWindow
        if (popupWindow == null) {
            popupWindow = new PopupWindow(MatchLiveBroadcastActivity.this);
            //设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(() -> setAlpha(1f));
            //设置点击弹窗外隐藏自身
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            //设置内容
            popupWindow.setContentView(view);
            //设置弹出窗体的宽核高
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //触摸点不是窗体则销毁
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //PopupWindow外面区域的点击事件
                    View view1 = view.findViewById(R.id.id_pop_layout);
                    int top = view1.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dismiss(popupWindow);
                        }
                    }
                    return true;
                }
            });
        }
        //设置弹窗位置，并显示在底部
        popupWindow.showAtLocation(rl_common_title, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    //修改背景透明度的方法（不透明到透明）
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    //销毁弹出框的方法
    public void dismiss(PopupWindow popupWindow) {
        // Null-safe and acts only while the popup is showing; alpha is restored here and again by
        // the dismiss listener, which leaves the same result.
        if (null != popupWindow && popupWindow.isShowing()) {
            setAlpha(1f);
            popupWindow.dismiss();
        }
    }

    @Override
    public void onListSuc(MatchDetailBean matchDetailBean) {
        final MatchBean matchBean = matchDetailBean.getCompetition();
        ifScorer = matchDetailBean.isIfScorer();
        TextView lb_title = addView.findViewById(R.id.lb_title);
        TextView lb_address = addView.findViewById(R.id.lb_address);
        TextView lb_time = addView.findViewById(R.id.lb_time);
        TextView tv_weather = addView.findViewById(R.id.tv_weather);
        TextView tv_more = addView.findViewById(R.id.tv_more);
        LinearLayout ll_item = addView.findViewById(R.id.ll_item_detail);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MatchLiveBroadcastActivity.this, MatchDetailActivity.class)
                        .putExtra("id", String.valueOf(matchBean.getId())));
            }
        });
        tv_more.setText("查看更多");
        lb_wb = addView.findViewById(R.id.lb_wb);
        // While a finger is down or moving on the score page, the list is told not to intercept,
        // so the web view scrolls instead of the list; ACTION_UP hands control back. Returning
        // false leaves the event to the web view as well.
        lb_wb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ll_LB.requestDisallowInterceptTouchEvent(false);
                } else {
                    ll_LB.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        ImageView iv_LB = addView.findViewById(R.id.iv_LB);
        lb_title.setText(matchBean.getName());
        lb_address.setText(matchBean.getAddress());
        lb_time.setText(matchBean.getBegintime() + "-" + matchBean.getEndtime());
        GlideApp.with(this).load(matchBean.getLogo()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(iv_LB);


        // A finished match turns score entry off whatever the server returned, and this must run
        // before enableRightButton reads ifScorer.
        if (!StringUtil.isEmpty(stateName)) {
            if (stateName.equals("已结束")) {
                ifScorer = false;
            }
        }
        // The flag goes to the base class with the button. A tap needs login, then opens score
        // entry with the competition id, record format and rules.
        enableRightButton("我要记分", v -> {
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchLiveBroadcastActivity.this) == null) {
                toast("请先登录");
                startActivity(new Intent(MatchLiveBroadcastActivity.this, LoginActivity.class));
            } else {
                startActivity(new Intent(MatchLiveBroadcastActivity.this, MatchInputKeyActivity.class)
                        .putExtra("competitionId", String.valueOf(matchBean.getId()))
                        .putExtra("recordFormat", matchBean.getRecordFormat())
                        .putExtra("rules", matchBean.getRules()));
            }
        }, ifScorer);
        // Sharing also needs login; the share is silent, uses the match name as both title and
        // text, the logo as the image and the server's share URL as the link.
        enableRightImage(R.mipmap.icon_share, v -> {
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchLiveBroadcastActivity.this) == null) {
                toast("请先登录");
                startActivity(new Intent(MatchLiveBroadcastActivity.this, LoginActivity.class));
            } else {
                OnekeyShare oks = new OnekeyShare();
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(true);
                oks.setTitle(matchBean.getName());
                oks.setText(matchBean.getName());
                oks.setImageUrl(matchBean.getLogo());
                oks.setUrl(matchBean.getCompetitionShareUrl());
                oks.show(MatchLiveBroadcastActivity.this);
            }
        });
        tv_weather.setText(matchDetailBean.getWeather());
        tv_weather.setSelected(true);
        // Matches not marked as announced hide both the score page and its toggle.
        if (!matchBean.isAnnounce()) {
            lb_wb.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else {
            lb_wb.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
        }
        // Captured here so the toggle below and Mobile change this same params object.
        linearParams = lb_wb.getLayoutParams();
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label holds the state. Expanding sets the height to the last
                // measured value; collapsing sets it to 300 dp, e.g. 900 px on a screen with
                // density 3.
                if (tv_more.getText().toString().equals("查看更多")) {
                    linearParams.height = height;
                    tv_more.setText("收起成绩");
                } else if (tv_more.getText().toString().equals("收起成绩")) {
                    tv_more.setText("查看更多");
                    linearParams.height = DisplayUtil.dp2px(RootActivity.activity, 300);
                }

                lb_wb.setLayoutParams(linearParams);
            }
        });

        // Loads the score page named by the detail data into the header web view.
        setWebViewLoadData(matchDetailBean.getScore());
    }

    /**
     * Appends "&isApp=1" as an extra query parameter, so a score URL ending in "?id=5" is loaded
     * as "?id=5&isApp=1". The view starts collapsed at 300 dp, and each content change triggers a
     * new measurement.
     */
    private void setWebViewLoadData(String webUrl) {
        WebSettings webSettings = lb_wb.getSettings();
        webSettings.setJavaScriptEnabled(true); // 允许使用js
        webSettings.setDomStorageEnabled(true); // 开启适应HTML5 dom storage
        lb_wb.setOnContentChangeListener(() -> mobile.onGetWebContentHeight());
        String web_url = webUrl + "&isApp=1";
        lb_wb.loadUrl(web_url);
        linearParams.height = DisplayUtil.dp2px(this, 300);
        lb_wb.setLayoutParams(linearParams);
        // Links to any address other than the given webUrl open RegisterTipActivity with that URL;
        // a link equal to webUrl reloads in place. Returning true means the WebView never
        // navigates on its own.
        lb_wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {/// 是否使用当前WebView打开链接
                if (!url.equals(webUrl)) {
                    startActivity(new Intent(MatchLiveBroadcastActivity.this
                            , RegisterTipActivity.class).putExtra("url", url));
                } else {
                    /** 在所属 WebView 窗口中打开超链接 */
                    view.loadUrl(url);
                }
                return true;
            }


        });
    }

    /**
     * Measures the web view's full content height and stores it in height for the expand toggle.
     * While expanded, the web view takes the new height too.
     */
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // Posting moves the measuring onto the view's UI thread. measure(0, 0) passes
            // unspecified specs, so the result is the page's full content height, not its current
            // box.
            lb_wb.post(() -> {
                lb_wb.measure(0, 0);
                int measuredHeight = lb_wb.getMeasuredHeight();
                linearParams = lb_wb.getLayoutParams();
                height = measuredHeight;
                // The new height is written to the params only while the expanded label shows;
                // when collapsed it is stored for the next expand.
                if (((TextView) addView.findViewById(R.id.tv_more)).getText().toString().equals("收起成绩")) {
                    linearParams.height = height;
                }
                Log.i("height", "measuredHeight=" + height);
            });
        }
    }


    @Override
    public void onMatchPublishContent() {
        // Called after a comment is published: reloads the first page so the new post shows, and
        // empties the input box.
        onNetData(true);
        edMatchComment.setText("");
    }

    /**
     * Delivered on the main thread; only events with type id 262168 cause a reload and clear the
     * box, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean != null) {
            switch (eventNoticeBean.getTypeId()) {
                case 262168:
                    onNetData(true);
                    edMatchComment.setText("");
                    break;
            }
        }
    }

    @Override
    public void onListOnLine(List<MatchLiveBroadCastBean> list) {
        // Replaces the list's contents rather than appending; the presenter supplies the full list
        // for the page state.
        matchLiveBroadCastBeanList.clear();
        matchLiveBroadCastBeanList.addAll(list);
        dynamicAdapter.updataLoad(matchLiveBroadCastBeanList);
    }

    @Override
    public void onDeleteSuc() {
        onNetData(true);
    }

    /**
     * Turns pulling in both directions back on, such as after a reload from the start.
     */
    @Override
    public void onReload() {
        ll_LB.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Guards the case where the view is not bound when the callback arrives.
        if (ll_LB != null) {
            ll_LB.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // With everything loaded, only pull-to-refresh from the top stays active.
        ll_LB.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no more events reach this activity.
        EventBusUtil.unregister(this);
    }

    int SETTING_CODE = 4625;
}
