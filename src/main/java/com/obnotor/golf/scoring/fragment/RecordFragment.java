/*
 * Shows one golf match's score sheet: a horizontally scrolling hole header, a per-player score
 * grid, a fixed left column of players and a row of per-player totals, all filled from the match
 * detail the presenter returns. Every reload goes through presenter.getMatchDetail, whose callback
 * getMatchDetail hands the result to getBean. getBean stores it in hotBeans and rebuilds the
 * views, and the click handlers, dialogs and event handler then read hotBeans, so they depend on
 * at least one load having finished. Ending a match and adding players from scan-join events also
 * call the presenter, and their callbacks trigger a reload. The host activity must implement
 * CallBackInterface, and the fragment stays registered on the event bus from init until onDestroy.
 */
package com.obnotor.golf.scoring.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.scoring.activity.BiiRecordActivity;
import com.obnotor.golf.scoring.activity.ScoringWebActivity;
import com.obnotor.golf.scoring.activity.UpdateWeChatScoringActivity;
import com.obnotor.golf.scoring.adapter.BillDialogAdapter;
import com.obnotor.golf.scoring.adapter.PersonnelLeftScoringAdapter;
import com.obnotor.golf.scoring.adapter.PersonnelScoringAdapter;
import com.obnotor.golf.scoring.adapter.TitleScoringAdapter;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.plug_in_unit.MyRecyclerView;
import com.obnotor.golf.scoring.presenter.impl.RecordScoringImpl;
import com.obnotor.golf.scoring.presenter.view.RecordScoringView;
import com.obnotor.golf.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the view that RecordScoringImpl reports to and as the screen itself, so the getX
 * methods below are presenter result callbacks, not getters.
 */
public class RecordFragment extends ObnoTorFragment<RecordScoringView, RecordScoringImpl> implements RecordScoringView {
    /**
     * Holds one total view per player; getBean empties it and then appends them again on every
     * load.
     */
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_out_in)
    LinearLayout llOutIn;
    /**
     * Both intercepting layouts forward their touches to hScrollView through MyTouchLinstener, so
     * dragging anywhere on them moves the grid sideways.
     */
    @BindView(R.id.ll_isll)
    InterceptScrollLinearLayout llIsll;
    @BindView(R.id.ll_bot_isll)
    InterceptScrollLinearLayout llBotIsll;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frg_record_scoring;
    }

    /**
     * Top horizontal scroller; hBotScrollView mirrors it, and each one follows the other's scroll
     * offset through OnScrollChangedListenerImp.
     */
    @BindView(R.id.h_scrollView)
    CustomHScrollView hScrollView;
    @BindView(R.id.h_bot_scrollView)
    CustomHScrollView hBotScrollView;
    @BindView(R.id.mrv_title)
    MyRecyclerView mrvTitle;
    /**
     * Player score grid; its adapter is given hScrollView, and mrvList forwards its touches to
     * that scroller.
     */
    @BindView(R.id.mrv_list)
    RecyclerView mrvList;
    @BindView(R.id.mrv_left_list)
    MyRecyclerView mrvLeftList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * The title and left adapters are created once and only refreshed, while
     * personnelScoringAdapter is replaced on every load.
     */
    TitleScoringAdapter titleScoringAdapter;
    PersonnelScoringAdapter personnelScoringAdapter;
    PersonnelLeftScoringAdapter personnelLeftScoringAdapter;
    private IWXAPI wxAPI;
    /**
     * Request code passed when the QR invite screen is started from showBottomDialog.
     */
    private static final int REQ_CODE_RECORD_TO_WECHAT = 4377;
    /**
     * Starts true and is cleared by the first load that carries an ad, so the ad dialog appears at
     * most once per fragment instance.
     */
    boolean booIntent = true;
    /**
     * Players from scan-join events waiting to be inserted; cleared when the insert callback
     * arrives or when a duplicate openId is found.
     */
    List<PersonnelBean> list = new ArrayList<>();
    /**
     * With "1", getBean sums each player's getRodsCha values; with "2", it sums getZongRods. The
     * ll_switch click toggles it.
     */
    String idSwitch = "1";//控制切换
    /**
     * Set true in getBean when the logged-in user is in the player list; nothing here sets it back
     * to false, so once true it stays true for this fragment.
     */
    boolean booUser = false;
    CallBackInterface callBackInterface;
    CallBeanInterface callBeanInterface;

    /**
     * Latest match detail, set by getBean; it stays null until the first load completes.
     */
    IntentBean hotBeans;//记分data数据

    UserInfoBean userInfo;//用户资料

    @BindView(R.id.tv_switch)
    TextView tvSwitch;//杆差和总杆切换
    @BindView(R.id.tv_bill)
    TextView tvBill;//账单

    /**
     * Both lists are cleared and refilled in place, so adapters built over them see new data after
     * notifyDataSetChanged without being recreated.
     */
    List<IntentBean.HoleListBean> holeListBeans = new ArrayList<>();//洞区
    List<IntentBean.PlayerListBean> playerListBeans = new ArrayList<>();//人员

    @Override
    protected void init() {
        super.init();
        // The touch listeners set below make the grid, the top strip and the bottom strip all
        // drive hScrollView, so the header and the rows move together horizontally.
        llIsll.setFocusable(true);
        llIsll.setClickable(true);
        mrvList.setOnTouchListener(new MyTouchLinstener());
        llIsll.setOnTouchListener(new MyTouchLinstener());
        llBotIsll.setOnTouchListener(new MyTouchLinstener());
        // Hole titles are laid out in one horizontal row, while the grid and the left column stack
        // vertically.
        LinearLayoutManager allMeetingManager = new LinearLayoutManager(getActivity());
        allMeetingManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为水平布局
        mrvTitle.setLayoutManager(allMeetingManager);
        // Keeps the title list out of nested scrolling with its parents.
        mrvTitle.setNestedScrollingEnabled(false);
        LinearLayoutManager holeManager = new LinearLayoutManager(getActivity());
        mrvList.setLayoutManager(holeManager);
        LinearLayoutManager holeLeftManager = new LinearLayoutManager(getActivity());
        mrvLeftList.setLayoutManager(holeLeftManager);
        // The share click handlers use this API only to check whether WeChat is installed before
        // opening a share.
        wxAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Read once here; its user id decides the creator and participant checks in onViewClicked
        // and the booUser flag in getBean.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        // Fails fast with IllegalArgumentException when the host does not implement
        // CallBackInterface, because getUpdatel calls gettValus on it.
        if (activity instanceof CallBackInterface) {
            callBackInterface = (CallBackInterface) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
        // Each scroller copies its offset to the other; for example, dragging the top one to x=120
        // calls hBotScrollView.smoothScrollTo(120, t).
        hScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hBotScrollView));
        hBotScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollView));
        // Feeds the bottom scroller's own touches to its onTouchEvent and returns false, so normal
        // touch dispatch still continues.
        hBotScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                hBotScrollView.onTouchEvent(arg1);
                return false;
            }
        });
        // Needed for onEvent to receive notices; onDestroy removes this registration.
        EventBusUtil.register(this);
    }

    /**
     * Hands every touch to hScrollView and returns false, so the touched view still gets the event
     * and can scroll vertically or click as usual.
     */
    class MyTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            hScrollView.onTouchEvent(arg1);
            return false;
        }

    }

    /**
     * Keeps a target scroller and moves it to whatever offset the observed scroller reports.
     */
    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {
        CustomHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(CustomHScrollView scrollView) {
            mScrollViewArg = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    /**
     * Every branch except ll_switch reads hotBeans, so these clicks rely on getBean having run at
     * least once.
     */
    @OnClick({R.id.ll_end, R.id.ll_invitation, R.id.ll_scoring, R.id.ll_switch, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end:
                // Status "2" blocks ending the match here; getBean labels any status other than
                // "0" or "1" as ended.
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                // Only the match creator, compared by user id, may end the match.
                if (!hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    toast("只有创建者才有权限");
                    return;
                }
                getCommonNoticeDialog();
                break;
            case R.id.ll_invitation:
                if (hotBeans.getMatchStatus().equals("2")) {
                    toast("球局已结束");
                    return;
                }
                // Either a participant (booUser) or the creator may invite; for example, a creator
                // who is not in the player list still passes.
                if (!booUser && !hotBeans.getCreateUser().equals(userInfo.getUserId())) {
                    toast("只有参赛者才有权限");
                    return;
                }
                showBottomDialog(1);
                break;
            // Opens the web score card for this match id and takes the avatar from the first
            // player, so the player list must not be empty.
            case R.id.ll_scoring:
                //记分卡
                startActivity(new Intent(getActivity(), ScoringWebActivity.class)
                        .putExtra("url", "http://scoring.example/wx/match_toPar.html?matchId=" + getArguments().getString("id"))
                        .putExtra("name", "记分卡")
                        .putExtra("id", getArguments().getString("id"))
                        .putExtra("name", hotBeans.getSiteName())
                        .putExtra("ivurl", hotBeans.getPlayerList().get(0).getHeadPortraitUrl())
                );
                break;
            case R.id.ll_switch:
                // The label shows the mode now in use. Reloading makes getBean recompute the
                // totals and rebuild the grid adapter with the new idSwitch.
                if (idSwitch.equals("1")) {
                    idSwitch = "2";
                    tvSwitch.setText("总杆");
                } else {
                    idSwitch = "1";
                    tvSwitch.setText("杆差");
                }
                presenter.getMatchDetail(getArguments().getString("id"));// 获取数据
                break;
            case R.id.tv_bill:
                // The bill button needs both the bill total and its person list; if either is
                // null, only a toast is shown.
                if (hotBeans.getPersonBillTotalVO() == null) {
                    toast("暂无账单");
                    return;
                }
                if (hotBeans.getPersonBillTotalVO().getPersonBillVOList() == null) {
                    toast("暂无账单");
                    return;
                }
                showDialogTopHole(hotBeans.getPersonBillTotalVO());
                break;
        }
    }

    /**
     * 个人账单dialog
     */
    private void showDialogTopHole(IntentBean.PersonBillTotalVOBean personBillTotalVO) {
        // Builds a centred bill dialog listing each person's bill and linking to the bill detail
        // screen.
        View view = View.inflate(getActivity(), R.layout.dialog_bill_record_scoring, null);
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.DialogTheme);
        // Outside touches are ignored, so the dialog closes only through the determine, cancel or
        // detail buttons.
        bottomDialog.setCanceledOnTouchOutside(false); // 点击屏幕不消失
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        RecyclerView personnel = view.findViewById(R.id.rv_personnel);
        personnel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One row for each entry of the person bill list, shown through BillDialogAdapter.
        personnel.setAdapter(new BillDialogAdapter(getActivity(), R.layout.item_dialog_bill, personBillTotalVO.getPersonBillVOList()));
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("账单");
        TextView determine = view.findViewById(R.id.tv_determine);
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // 账单明细
        TextView bill = view.findViewById(R.id.tv_bill);
        // Dismisses the dialog first, then opens BiiRecordActivity with the match id and bill id
        // taken from the bill total.
        bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                getActivity().startActivity(new Intent(getActivity(), BiiRecordActivity.class)
                        .putExtra("id", personBillTotalVO.getMatchId())
                        .putExtra("billId", personBillTotalVO.getBillId())
                );
            }
        });
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    //球局结束
    public void getCommonNoticeDialog() {
        // Confirmation dialog for ending a match, with three exits: sure, cancel and close.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_site_notice_scoring, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        // The sure button does not end the match; it opens the share dialog in share mode (type 2)
        // and closes this dialog.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog(2);
                dialog.dismiss();
            }
        });
        // The cancel button is what sends getUpdatel with "1" for this match; the result arrives
        // in getUpdatel below, which reloads the sheet.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getUpdatel(getArguments().getString("id"), "1");
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog without calling the presenter.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 分享邀请
     */
    private void showBottomDialog(int type) {
        // With type 1, the bottom sheet shows invite options: QR code plus WeChat friends. Any
        // other type shows share options: moments, circle and WeChat friends. The friends entry
        // stays visible in both modes.
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_share_scoring, null);
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        TextView title = view.findViewById(R.id.tv_title);
        if (type == 1) {
            title.setText("-邀请加入-");
            view.findViewById(R.id.ll_qr_code).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_wechat_moments).setVisibility(View.GONE);
            view.findViewById(R.id.ll_circle).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
            view.findViewById(R.id.ll_wechat_moments).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_circle).setVisibility(View.VISIBLE);
            title.setText("-一键分享-");
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                bottomDialog.dismiss();
            }
        });
        //朋友圈
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops with a toast before building any share when WeChat is missing.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                // Targets WeChat Moments directly. The title and text set first are overwritten by
                // the branch in the try block for both types.
                OnekeyShare oks = new OnekeyShare();
                //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
                oks.setPlatform(WechatMoments.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle("球局邀请");
                oks.setText("邀请您加入球局");
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                // The invite link carries user id, match id, type, avatar URL and the nickname
                // URL-encoded as UTF-8, so non-ASCII names survive the query string. The share
                // link carries only the match id. An UnsupportedEncodingException is logged and
                // leaves the URL unset.
                try {
                    if (type == 1) {
                        oks.setTitle("球局邀请");
                        oks.setText("好友邀请您加入球局，快来加入吧");
                        oks.setUrl("http://scoring.example/wx/matchScore.html?userId=" + userInfo.getUserId()
                                + "&matchId=" + getArguments().getString("id")
                                + "&type=1"
                                + "&headimgurl=" + userInfo.getHeadPortraitUrl()
                                + "&nickname=" + URLEncoder.encode(userInfo.getNickName(), "utf-8"));
                    } else {
                        oks.setTitle("球局分享");
                        oks.setText("好友分享了一场精彩球局，快来围观呀");
                        oks.setUrl(URLDecoder.decode("http://scoring.example/wx/match_toPar.html?matchId=" + getArguments().getString("id"), "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // All three share callbacks are empty, so the result of the share is not acted on.
                oks.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        // 分享失败的回调
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        // 分享成功的回调
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        // 分享取消的回调
                    }
                });
                // 启动分享GUI
                oks.show(getActivity());
                // The sheet closes after the share UI has been handed off.
                bottomDialog.dismiss();
            }
        });
        //微信
        view.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the moments entry, but aimed at a WeChat friend chat and without
                // preset defaults before the type branch.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
                oks.setPlatform(Wechat.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                try {
                    if (type == 1) {
                        oks.setTitle("球局邀请");
                        oks.setText("好友邀请您加入球局，快来加入吧");
                        oks.setUrl("http://scoring.example/wx/matchScore.html?userId=" + userInfo.getUserId()
                                + "&matchId=" + getArguments().getString("id")
                                + "&type=1"
                                + "&headimgurl=" + userInfo.getHeadPortraitUrl()
                                + "&nickname=" + URLEncoder.encode(userInfo.getNickName(), "utf-8"));
                    } else {
                        oks.setTitle("球局分享");
                        oks.setText("好友分享了一场精彩球局，快来围观呀");
                        oks.setUrl(URLDecoder.decode("http://scoring.example/wx/match_toPar.html?matchId=" + getArguments().getString("id"), "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                oks.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        // 分享失败的回调
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        // 分享成功的回调
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        // 分享取消的回调
                    }
                });
                // 启动分享GUI
                oks.show(getActivity());
                bottomDialog.dismiss();
            }
        });
        //球圈
        view.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PublishActivity with the match page, site name and first player's avatar;
                // this entry leaves the bottom sheet open.
                startActivity(new Intent(getActivity(), PublishActivity.class)
                        .putExtra("url", "http://scoring.example/wx/match_toPar.html?matchId=" + getArguments().getString("id"))
                        .putExtra("photo", "4")
                        .putExtra("name", hotBeans.getSiteName())
                        .putExtra("ivurl", hotBeans.getPlayerList().get(0).getHeadPortraitUrl())
                );
            }
        });
        //扫码邀请
        view.findViewById(R.id.ll_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the QR invite screen for this match with REQ_CODE_RECORD_TO_WECHAT, then
                // closes the sheet.
                startActivityForResult(new Intent(getActivity(), UpdateWeChatScoringActivity.class)
                                .putExtra("id", getArguments().getString("id")),
                        RecordFragment.REQ_CODE_RECORD_TO_WECHAT
                );
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // Null events are ignored, and type ids other than the two cases below do nothing.
        if (event != null) {
            switch (event.getTypeId()) {
                case 16452://扫码加入记分卡
                    try {
                        // JSONObject.get throws JSONException for a missing key, which the catch
                        // below logs, dropping the event. Only golfersId is optional, checked with
                        // has().
                        JSONObject json = new JSONObject(event.getMsg());
                        JSONObject userObject = new JSONObject(json.get("joinMatch").toString());
                        String headimgurl = userObject.get("headPortraitUrl").toString();
                        String name = userObject.get("realname").toString();
                        String openId = userObject.get("openId").toString();
                        String type = json.get("type").toString();
                        String golfersId = null;
                        if (userObject.has("golfersId")) {
                            golfersId = userObject.get("golfersId").toString();
                        }
                        // The new player takes its ttId from the first platform entry of hotBeans,
                        // so a match detail with platforms must already be loaded.
                        PersonnelBean personnelBean = new PersonnelBean();
                        personnelBean.setIdentity("2");
                        personnelBean.setRule("0");
                        personnelBean.setTtId(hotBeans.getPlatforms().get(0).getTtId());
                        personnelBean.setMatchId(json.get("matchId").toString());
                        personnelBean.setOpenId(openId);
                        if (golfersId != null) {
                            personnelBean.setGolfersId(golfersId);
                        }
                        personnelBean.setName(name);
                        personnelBean.setUrl(headimgurl);
                        // Only join type "1" is queued; other types are parsed but never sent.
                        if (type.equals("1")) {
                            list.add(personnelBean);
                        }
                        //判断成员中是否已存在
                        for (int i = 0; i < hotBeans.getPlayerList().size(); i++) {
                            if (openId.equals(hotBeans.getPlayerList().get(i).getOpenId())) {
                                list.clear();
                                return;
                            }
                        }
                        if (type.equals("1")) {
                            // Sends the match id, "3" and the pending list in its string form; the
                            // list is emptied only when getUpdateInsert answers.
                            presenter.getUpdateInsert(getArguments().getString("id"), "3", list.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 16537://记分通知重新获取成员信息
                    // Another device changed scores or members, so the full match detail is
                    // fetched again.
                    presenter.getMatchDetail(getArguments().getString("id"));// 获取数据
                    break;
            }
        }
    }

    /**
     * 比赛详情
     */
    @Override
    public void getMatchDetail(IntentBean value) {
        // Presenter result for getMatchDetail; all rendering goes through getBean.
        getBean(value);
    }

    public interface CallBeanInterface {
        public void getBean(IntentBean value);
    }

    /**
     * 获取比赛详情
     *
     * @param hotBeans
     */
    public void getBean(IntentBean hotBeans) {
        // Rebuilds the whole sheet from the given detail. The order of steps matters: store the
        // bean, refill the shared lists, set up the adapters, then compute totals, par, status,
        // bill and ad.
        this.hotBeans = hotBeans;
        // Totals are appended one per player below, so old ones must be removed first or they
        // would pile up across reloads.
        if (llNum != null) {
            llNum.removeAllViews();
        }
        tvName.setText(hotBeans.getSiteName());
        holeListBeans.clear();
        holeListBeans.addAll(hotBeans.getHoleList());
        playerListBeans.clear();
        playerListBeans.addAll(hotBeans.getPlayerList());
        // Created only on the first load; later loads reuse it over the refilled holeListBeans.
        if (titleScoringAdapter == null) {
            titleScoringAdapter = new TitleScoringAdapter(getActivity(),
                    R.layout.item_title_scoring,
                    holeListBeans);
            mrvTitle.setAdapter(titleScoringAdapter);
        }
        // For example, players with user ids A and B and a logged-in user B set booUser to true; a
        // miss leaves any earlier true value in place.
        for (int i = 0; i < hotBeans.getPlayerList().size(); i++) {
            if (hotBeans.getPlayerList().get(i).getUserId().equals(userInfo.getUserId())) {
                booUser = true;
            }
        }
        // Recreated on every load because idSwitch, booUser and hotBeans are constructor arguments
        // fixed when the adapter is built.
        personnelScoringAdapter = new PersonnelScoringAdapter(getActivity(),
                R.layout.item_personnel_scoring,
                playerListBeans,
                hScrollView,
                getArguments().getString("id"),
                idSwitch,
                booUser, hotBeans);
        mrvList.setAdapter(personnelScoringAdapter);
        if (personnelLeftScoringAdapter == null) {
            personnelLeftScoringAdapter = new PersonnelLeftScoringAdapter(getActivity(),
                    R.layout.item_personnel_left_scoring,
                    playerListBeans);
            mrvLeftList.setAdapter(personnelLeftScoringAdapter);
        }
        titleScoringAdapter.notifyDataSetChanged();
        personnelScoringAdapter.notifyDataSetChanged();
        personnelLeftScoringAdapter.notifyDataSetChanged();
        // matchTime is parsed as a long and shown as a weekday date followed by the time; a
        // non-numeric value throws NumberFormatException here.
        tvTime.setText(
                DateUtil.changeWeekday(
                        DateUtil.timedate(Long.valueOf(hotBeans.getMatchTime())
                        )
                ) +
                        " " + DateUtil.timedateSeconds(Long.valueOf(hotBeans.getMatchTime()))
        );
        // Per-player total in the current mode, with null results counted as 0; for example,
        // RodsCha values "1", null and "-2" give 1 + 0 - 2 = -1.
        for (int i = 0; i < hotBeans.getPlayerList().size(); i++) {
            //个人总杆
            int num = 0;
            for (int j = 0; j < hotBeans.getPlayerList().get(i).getResults().size(); j++) {
                if (idSwitch.equals("1")) {
                    num += Integer.valueOf(hotBeans.getPlayerList().get(i).getResults().get(j).getRodsCha() == null ? "0" : hotBeans.getPlayerList().get(i).getResults().get(j).getRodsCha());
                } else {
                    num += Integer.valueOf(hotBeans.getPlayerList().get(i).getResults().get(j).getZongRods() == null ? "0" : hotBeans.getPlayerList().get(i).getResults().get(j).getZongRods());
                }
            }
            // Each total view is added to llNum in player-list order, so its position lines up
            // with the player rows.
            View numView = mInflater.inflate(R.layout.item_num_scoring, null);
            TextView tvNumDistance = numView.findViewById(R.id.tv_num_distance);
            tvNumDistance.setText(num + "");
            llNum.addView(numView);
        }
        //杆数
        int par = 0;
        // Course par is the sum of the hole pars, for example 4, 3 and 5 give 12. getHolePar is
        // not null-checked, so a missing par throws NumberFormatException.
        for (int i = 0; i < hotBeans.getHoleList().size(); i++) {
            par += Integer.valueOf(hotBeans.getHoleList().get(i).getHolePar());
        }
        // Status text follows: "0" is shown as not started, "1" as in progress, and any other
        // value as ended.
        tvNumber.setText(par + "");

        //状态显示
        if (hotBeans.getMatchStatus().equals("0")) {
            tvState.setText("未开始");
        } else if (hotBeans.getMatchStatus().equals("1")) {
            tvState.setText("进行中");
        } else {
            tvState.setText("已结束");
        }
        // The bill button appears whenever a bill total exists; onViewClicked still checks its
        // person list before opening the dialog.
        if (hotBeans.getPersonBillTotalVO() == null) {
            tvBill.setVisibility(View.GONE);
        } else {
            tvBill.setVisibility(View.VISIBLE);
        }
        // The ad dialog is tried only on the first load with an ad, and booIntent is cleared even
        // when initDialog returns early because of its flag.
        if (hotBeans.getActivity() != null) {
            if (booIntent) {
                initDialog(hotBeans.getActivity());
            }
            booIntent = false;
        }
    }


    /**
     * 弹窗广告
     *
     * @param bean
     */
    private void initDialog(final DialogBean bean) {
        // Any non-zero flag means no ad is shown.
        if (bean.getFlag() != 0) {
            return;
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.act_dialog, null);
        ImageView mImgDialog = inflate.findViewById(R.id.img_dialog);
        ImageView imgClose = inflate.findViewById(R.id.img_close);
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor outside touches close the ad; only the close icon, or an image tap with
        // a URL, does.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        if (bean != null) {
            // Glide loads the image asynchronously, while the dialog is shown at once.
            GlideApp.with(getActivity()).load(bean.getIndexImageUrl()).into(mImgDialog);
            dialog.show();
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mImgDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens nextUrl and dismisses the dialog only when the URL is non-empty;
                // otherwise the tap does nothing.
                if (!StringUtil.isEmpty(bean.getNextUrl())) {
                    CommonUtil.startIntentUrl(getContext(), bean.getNextUrl());
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 球局结束
     */
    @Override
    public void getUpdatel(String value) {
        // Presenter result after the end request: shows a toast, notifies the host through
        // gettValus, then reloads so the status reads ended.
        toast("成功");
        callBackInterface.gettValus();
        presenter.getMatchDetail(getArguments().getString("id"));// 获取数据
    }

    public interface CallBackInterface {
        public void gettValus();
    }

    /**
     * 扫码邀请成员加入
     */
    @Override
    public void getUpdateInsert(IntentBean value) {
        // The pending list is emptied so the next scan-join starts fresh, then the reload shows
        // the newly added player.
        list.clear();
        presenter.getMatchDetail(getArguments().getString("id"));// 获取数据
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base class's createPresenter runs.
        presenter = new RecordScoringImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so events stop reaching a destroyed fragment.
        EventBusUtil.unregister(this);
    }
}
