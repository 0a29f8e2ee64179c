/*
 * Shows the signed-in user's personal center. This includes a profile header, a user-type badge,
 * sign-in, dynamic-score and membership cards, and four-column grids of shortcut entries that each
 * open another screen. init wires the status-bar padding, the broadcast receiver, the EventBus
 * subscription and the header buttons, requests user info from the presenter, and builds the two
 * grids whose entries are fixed. When the presenter reports success through getUserInfo(String),
 * initView reloads the stored user info and builds every section that depends on it. onResume,
 * onActivityResult and several EventBus events all lead back into that same presenter request, and
 * userInfo is the shared state that the grid builders and click handlers read.
 */
package com.obnotor.golf.mine.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingListActivity;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.commission.activity.CommissionActivity;
import com.obnotor.golf.commissioner.activity.CommissionerActivity;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.datastatistics.activity.DataStatisticsActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.home.fragment.NewHomeFragment;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.activity.MatchEnrollActivity;
import com.obnotor.golf.match.activity.MatchReleaseListActivity;
import com.obnotor.golf.mine.activity.AgencyListActivity;
import com.obnotor.golf.mine.activity.AuthenticationActivity;
import com.obnotor.golf.mine.activity.BalanceActivity;
import com.obnotor.golf.mine.activity.CaddieJoinListActivity;
import com.obnotor.golf.mine.activity.CollectActivity;
import com.obnotor.golf.mine.activity.EditUserInfoActivity;
import com.obnotor.golf.mine.activity.GiftTabActivity;
import com.obnotor.golf.mine.activity.GroupManagerActivity;
import com.obnotor.golf.mine.activity.IntegralActivity;
import com.obnotor.golf.mine.activity.MyPhotoActivity;
import com.obnotor.golf.mine.activity.MyWishActivity;
import com.obnotor.golf.mine.activity.NotifyListActivity;
import com.obnotor.golf.mine.activity.OrderCenterActivity;
import com.obnotor.golf.mine.activity.SettingActivity;
import com.obnotor.golf.mine.activity.TicketNewActivity;
import com.obnotor.golf.mine.activity.UserAppointmentClassActivity;
import com.obnotor.golf.mine.activity.WorkTabActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.MineItemBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.mine.presenter.impl.MineImpl;
import com.obnotor.golf.mine.view.MineView;
import com.obnotor.golf.moments.activity.AddNewGZActivity;
import com.obnotor.golf.moments.activity.OursGuanZhuActivity;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.real_name.activity.DataActivity;
import com.obnotor.golf.real_name.activity.RealNameActivity;
import com.obnotor.golf.scoring.activity.MineScoringListActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.CommonItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends ObnoTorFragment<MineView, MineImpl> implements MineView {

    /**
     * Request code used when the broadcast receiver opens the login screen; onActivityResult
     * answers it by showing progress and reloading user info.
     */
    private static final int REQ_CODE_LOGIN = 0x1001;
    /**
     * Request code for the profile editor opened from the avatar row; its result triggers the same
     * user-info reload as a login.
     */
    public static final int REQ_CODE_EDIT = 0x1003;
    @BindView(R.id.tv_mine_name)
    TextView userNameTv;//昵称
    @BindView(R.id.tv_vip)
    TextView tvVip;//vip

    @BindView(R.id.tv_mine_score)
    TextView scoreTv;//积分
    @BindView(R.id.tv_mine_coupon)
    TextView couponTv;//优惠券
    @BindView(R.id.iv_mine_avatar)
    ImageView avatarIv;//头像
    @BindView(R.id.iv_mine_avatar_identity)
    ImageView iv_mine_avatar_identity;//头像标识

    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;//我的粉丝
    @BindView(R.id.tv_mine_follow)
    TextView tvMineFollow;//我的关注
    @BindView(R.id.tv_exclusive_code)
    TextView tvExCode;//我的专属码

    @BindView(R.id.ll_coach_real_name)
    CommonItem llCoachRealName;
    @BindView(R.id.tv_icon)
    TextView tvIcon;

    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.rv_event)
    RecyclerView rvEvent;
    @BindView(R.id.rv_golf_life)
    RecyclerView rvGolfLife;
    @BindView(R.id.rv_golf_identity_management)
    RecyclerView rvGolfIdentityManagement;
    @BindView(R.id.rv_golf_sales_work)
    RecyclerView rv_golfSalesWork;
    @BindView(R.id.ll_sales_work)
    LinearLayout llSalesWork;

    @BindView(R.id.ll_zhuanshu)
    LinearLayout ll_zhuanshu;
    @BindView(R.id.textview_zhuanshu)
    TextView textview_zhuanshu;
    @BindView(R.id.img_new_msg)
    ImageView imgMsg;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.me_view)
    View me_view;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;

    /**
     * Cached user info, replaced in initView and onResume from UserInfoManager. It is null until a
     * user is stored. getAccount, getGolfIdentityManagement and getGolfSalesWork dereference it
     * without a check, so they must only run after initView has passed its null guard.
     */
    UserInfoBean userInfo;
    @BindView(R.id.layout_sign)
    LinearLayout layoutSign;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_sign)
    TextView textSign;
    @BindView(R.id.layout_dynamic)
    LinearLayout layoutDynamic;
    @BindView(R.id.text_dynamic_week)
    TextView textDynamicWeek;
    @BindView(R.id.text_dynamic_month)
    TextView textDynamicMonth;
    @BindView(R.id.text_dynamic_year)
    TextView textDynamicYear;
    @BindView(R.id.text_service_item)
    TextView textServiceItem;
    @BindView(R.id.layout_member)
    LinearLayout layoutMember;
    @BindView(R.id.text_member)
    TextView textMember;
    @BindView(R.id.layout_join)
    LinearLayout layoutJoin;
    /**
     * Normalized copy of the user type set in initView, with "0" when the stored type is empty. It
     * is passed as the "identity" extra to the workspace screen.
     */
    String userType;
    @BindView(R.id.push_unread)
    ImageView imgUnread;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        super.init();

        // Looks up the platform's "status_bar_height" dimension by name and pads the top bar by
        // that many pixels, so the header content starts below the status bar.
        int statusBarHeight = getActivity().getResources().getDimensionPixelSize(getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlTop.setPadding(0, statusBarHeight, 0, 0);
        // Listens for the "UnLogin" action and the new-message push action. The matching
        // unregisterReceiver is in onDestroy, so registration and removal must stay paired with
        // init and onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("UnLogin");
        filter.addAction(IMContants.PUSH_NEW_MESSAGE);
        getActivity().registerReceiver(receiver, filter);
        // Required for onEvent to receive posted events; onDestroy unregisters the fragment again.
        EventBusUtil.register(this);
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        // Opening the notification list also clears the stored unread flag and hides the red dot,
        // so the dot stays hidden the next time the flag is read.
        imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                // commit writes the preference synchronously, so the cleared flag is on disk
                // before the handler returns.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                edit.putBoolean(IMContants.PUSH_TO_MINE_INFO, false);
                edit.commit();
                imgUnread.setVisibility(View.GONE);

            }
        });
        // Asynchronous request; the presenter answers through getUserInfo(String), which hides
        // progress and calls initView on "success".
        presenter.getUserInfo();
        // These two grids are built right away because their entries do not depend on the user
        // type; golf-life click handlers guard against userInfo still being null.
        getEvent();
        getGolfLife();
    }

    //帐号
    public void getAccount() {
        // Builds the account grid from six fixed entries plus up to two conditional ones. For
        // example, a user of type "9" with an inviter id gets eight entries, which fill two rows
        // of the four-column grid.
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("商城订单", R.mipmap.icon_mine_mall_orders, view -> {
            startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "2"));
        }));
        list.add(new MineItemBean("积分商城订单", R.mipmap.icon_mine_points_mall_orders, view -> {
            startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "21"));
        }));
        list.add(new MineItemBean("预约订单", R.mipmap.icon_mine_reservation, view -> {
            startActivity(new Intent(getActivity(), OrderCenterActivity.class).putExtra("orderType", 2));
        }));
        list.add(new MineItemBean("我的预约课", R.mipmap.icon_mine_book_a_class, view -> {
            startActivity(new Intent(getActivity(), UserAppointmentClassActivity.class));
        }));
        list.add(new MineItemBean("我的余额", R.mipmap.icon_mine_balance, view -> {
            startActivity(new Intent(getActivity(), BalanceActivity.class));
        }));
        list.add(new MineItemBean("我的礼品卡", R.mipmap.icon_mine_gift_card, view -> {
            startActivity(new Intent(activity, GiftTabActivity.class));
        }));
        // The lambda reads the userInfo field when clicked, not when built, so it uses whatever
        // user info is cached at click time.
        if (userInfo.getInviterId() != null) {
            list.add(new MineItemBean("我的服务专员", R.mipmap.icon_mine_service_specialist, view -> {
                startActivity(new Intent(getActivity(), CommissionerActivity.class).putExtra("inviterId", userInfo.getInviterId()));
            }));
        }
        // Compares userInfo's own type rather than the normalized userType field, so it expects a
        // non-null type string. Types "2", "3", "8", "9" and "10" get the points-to-balance entry.
        if (userInfo.getUserType().equals("2") || userInfo.getUserType().equals("3") || userInfo.getUserType().equals("8") || userInfo.getUserType().equals("9") || userInfo.getUserType().equals("10")) {
            list.add(new MineItemBean("积分转余额", R.mipmap.icon_mine_points_to_balance_conversion, view -> {
                startActivity(new Intent(getActivity(), IntegralActivity.class));
            }));
        }
        // Four columns per row; the same layout and item view are used by every grid in this
        // class.
        rvAccount.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Each cell binds the entry's icon, label and click listener. The listener comes from the
        // bean, so a cell's action is fixed when the list is built.
        rvAccount.setAdapter(new CommonAdapter<MineItemBean>(getActivity(), R.layout.item_mine_option, list) {
            @Override
            public void convert(ViewHolder holder, MineItemBean mineItemBean) {
                holder.setImageResource(R.id.image_option, mineItemBean.getImage());
                holder.setText(R.id.text_option, mineItemBean.getName());
                holder.itemView.setOnClickListener(mineItemBean.getOnClickListener());
            }
        });

    }

    //赛事
    public void getEvent() {
        // Event grid with four fixed entries and no user dependency, which lets init build it
        // before user info arrives.
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("赛事报名", R.mipmap.icon_mine_event_registration, view -> {
            startActivity(new Intent(getActivity(), MatchEnrollActivity.class));
        }));
        list.add(new MineItemBean("发布的赛事", R.mipmap.icon_mine_publish_the_competition, view -> {
            startActivity(new Intent(getActivity(), MatchReleaseListActivity.class));
        }));
        list.add(new MineItemBean("个人历史赛事", R.mipmap.icon_mine_hist_rical_events, view -> {
            startActivity(new Intent(getActivity(), MineScoringListActivity.class).putExtra("type", "2"));
        }));
        list.add(new MineItemBean("个人赛事账单", R.mipmap.icon_mine_event_billing, view -> {
            startActivity(new Intent(getActivity(), DataStatisticsActivity.class));
        }));

        rvEvent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvEvent.setAdapter(new CommonAdapter<MineItemBean>(getActivity(), R.layout.item_mine_option, list) {
            @Override
            public void convert(ViewHolder holder, MineItemBean mineItemBean) {
                holder.setImageResource(R.id.image_option, mineItemBean.getImage());
                holder.setText(R.id.text_option, mineItemBean.getName());
                holder.itemView.setOnClickListener(mineItemBean.getOnClickListener());
            }
        });

    }

    //球生活
    public void getGolfLife() {
        // Golf-life grid with four fixed entries. Only the first one reads user data, and only
        // when tapped.
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("圈子动态", R.mipmap.icon_mine_circle_dynamics, view -> {
            // The grid exists before user info loads, so a tap before the first successful load
            // does nothing.
            if (userInfo == null) return;
            // Without a dynamic-score link, it opens the detail screen for the current user with
            // sign "3". With a link, CommonUtil opens the link instead, the same target as tapping
            // the dynamic card.
            if (userInfo.getDynamicScoreVo() == null || TextUtils.isEmpty(userInfo.getDynamicScoreVo().getDynamicLinkUrl())) {
                // The stored user id must be a numeric string, because Integer.valueOf parses it
                // for the "QTid" extra.
                startActivity(new Intent(getActivity(), CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId())).putExtra("sign", "3"));
            } else {
                CommonUtil.startIntentUrl(getActivity(), userInfo.getDynamicScoreVo().getDynamicLinkUrl());
            }
        }));
        list.add(new MineItemBean("喜欢收藏", R.mipmap.icon_mine_likes_to_collect, view -> {
            startActivity(new Intent(getActivity(), CollectActivity.class));
        }));
        list.add(new MineItemBean("我的相册", R.mipmap.icon_mine_my_album, view -> {
            startActivity(new Intent(getActivity(), MyPhotoActivity.class).putExtra("isEdit", true));
        }));
        list.add(new MineItemBean("我的愿望", R.mipmap.icon_mine_my_dream, view -> {
            startActivity(new Intent(getActivity(), MyWishActivity.class));
        }));
        rvGolfLife.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvGolfLife.setAdapter(new CommonAdapter<MineItemBean>(getActivity(), R.layout.item_mine_option, list) {
            @Override
            public void convert(ViewHolder holder, MineItemBean mineItemBean) {
                holder.setImageResource(R.id.image_option, mineItemBean.getImage());
                holder.setText(R.id.text_option, mineItemBean.getName());
                holder.itemView.setOnClickListener(mineItemBean.getOnClickListener());
            }
        });
    }

    //球身份管理
    public void getGolfIdentityManagement() {
        // Identity grid entries depend on the user type. Every type except "24" gets
        // certification, "2" gets the coach workspace, "3" gets the caddy workspace and joined
        // clubs, and "5" gets club management. For example, type "24" yields an empty list and the
        // grid shows no cells.
        List<MineItemBean> list = new ArrayList<>();
        if (!userInfo.getUserType().equals("24")) {
            list.add(new MineItemBean("认证申请", R.mipmap.icon_mine_certification_application, view -> {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
            }));
        }
        if (userInfo.getUserType().equals("2")) {
            list.add(new MineItemBean("教练工作区", R.mipmap.icon_mine_coach, view -> {
                // Coach and caddy open the same workspace screen; the "identity" extra carrying
                // userType tells them apart.
                startActivity(new Intent(getActivity(), WorkTabActivity.class).putExtra("identity", userType));
            }));
        }
        if (userInfo.getUserType().equals("3")) {
            list.add(new MineItemBean("球童工作区", R.mipmap.icon_mine_caddy, view -> {
                startActivity(new Intent(getActivity(), WorkTabActivity.class).putExtra("identity", userType));
            }));
            list.add(new MineItemBean("我加入的球会", R.mipmap.icon_mine_club, view -> {
                startActivity(new Intent(getActivity(), CaddieJoinListActivity.class));
            }));
        }
        if (userInfo.getUserType().equals("5")) {
            list.add(new MineItemBean("球会管理", R.mipmap.icon_mine_club_management, view -> {
                startActivity(new Intent(getActivity(), GroupManagerActivity.class));
            }));
        }
        rvGolfIdentityManagement.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvGolfIdentityManagement.setAdapter(new CommonAdapter<MineItemBean>(getActivity(), R.layout.item_mine_option, list) {
            @Override
            public void convert(ViewHolder holder, MineItemBean mineItemBean) {
                holder.setImageResource(R.id.image_option, mineItemBean.getImage());
                holder.setText(R.id.text_option, mineItemBean.getName());
                holder.itemView.setOnClickListener(mineItemBean.getOnClickListener());
            }
        });
    }

    //销售服务
    public void getGolfSalesWork() {
        // Sales grid. Types "9" and "10" get two proxy-order entries, distribution employees get
        // commission-rate and performance entries, and then "9" or "10" add a booking entry. For
        // example, a type "10" distribution employee gets five entries. initView only calls this
        // when one of those conditions holds, so the list is never empty there.
        List<MineItemBean> list = new ArrayList<>();
        if (userInfo.getUserType().equals("9") || userInfo.getUserType().equals("10")) {
            list.add(new MineItemBean("订场代客下单", R.mipmap.icon_mine_book_a_venue_and_place_an_order, view -> {
                startActivity(new Intent(getActivity(), AgencyListActivity.class));
            }));
            list.add(new MineItemBean("商城代客下单", R.mipmap.icon_mine_place_an_order_in_the_mall, view -> {
                startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "23"));
            }));
        }
        if (userInfo.isDistributionEmploy()) {
            list.add(new MineItemBean("商品佣金比例", R.mipmap.icon_mine_commission_rate, view -> {
                startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "6"));
            }));
            list.add(new MineItemBean("绩效管理中心", R.mipmap.icon_mine_performance, view -> {
                startActivity(new Intent(getActivity(), CommissionActivity.class));
            }));
        }
        // Both labels open the same booking list; only the label and icon differ between type "9"
        // and type "10".
        if (userInfo.getUserType().equals("9")) {
            list.add(new MineItemBean("订场销售工作", R.mipmap.icon_mine_sale, view -> {
                startActivity(new Intent(getActivity(), BookingListActivity.class));

            }));
        } else if (userInfo.getUserType().equals("10")) {
            list.add(new MineItemBean("订场专员工作", R.mipmap.icon_mine_sales_specialist, view -> {
                startActivity(new Intent(getActivity(), BookingListActivity.class));
            }));
        }

        rv_golfSalesWork.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_golfSalesWork.setAdapter(new CommonAdapter<MineItemBean>(getActivity(), R.layout.item_mine_option, list) {
            @Override
            public void convert(ViewHolder holder, MineItemBean mineItemBean) {
                holder.setImageResource(R.id.image_option, mineItemBean.getImage());
                holder.setText(R.id.text_option, mineItemBean.getName());
                holder.itemView.setOnClickListener(mineItemBean.getOnClickListener());
            }
        });
    }

    UserLoginBean loginBean;

    /**
     * Refreshes the whole screen from the stored user info and then builds the user-dependent
     * grids. It is called only after the presenter reports success.
     */
    private void initView() {
        // Reads the stored user rather than a value passed in by the presenter, so the screen
        // shows whatever UserInfoManager holds at this moment.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        loginBean = UserManager.sharedInstance().getCurrentLoginUser(getActivity());
        // With no stored user, the method returns before any view is touched, leaving the previous
        // contents on screen.
        if (userInfo == null) return;
        // The coupon count comes back through getCommon(RootResponseModel); the ticket callback
        // ticketNumber does nothing with its result.
        presenter.getTicketsMineData("0");
        presenter.getCommon();
        // Falls back to the phone number when the nickname is empty.
        userNameTv.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getPhone() : userInfo.getNickName());
        // An empty portrait URL loads the default avatar drawable, and a failed load shows the
        // same drawable via error(). The image is center-cropped and then rounded by
        // CircleCornerTransform with radius 35.
        GlideApp.with(this).load(TextUtils.isEmpty(userInfo.getHeadPortraitUrl()) ?
                R.mipmap.ic_default_avatar : userInfo.getHeadPortraitUrl())
                .error(R.mipmap.ic_default_avatar)
                .centerCrop()
                .transform(new CircleCornerTransform(35))
                .into(avatarIv);

        // The small identity mark drawn over the avatar comes from its own URL, separate from the
        // portrait.
        if (!TextUtils.isEmpty(userInfo.getAvatarMarkUrl())) {
            GlideApp.with(this).load(userInfo.getAvatarMarkUrl())
                    .centerCrop()
                    .into(iv_mine_avatar_identity);
        } else {
            GlideApp.with(this).load("")
                    .centerCrop()
                    .into(iv_mine_avatar_identity);
        }

        // Shows "vip0" when no VIP level is stored.
        tvVip.setText(TextUtils.isEmpty(userInfo.getVip()) ? "vip0" : userInfo.getVip());
        if (!StringUtil.isEmpty(userInfo.getUserType()) && userInfo.getUserType().equals("1") || userInfo.getUserType().equals("5")) {
            ll_zhuanshu.setVisibility(View.GONE);
        } else {
            ll_zhuanshu.setVisibility(View.GONE);
            tvExCode.setText(TextUtils.isEmpty(userInfo.getExclusiveNo()) ? "无" : userInfo.getExclusiveNo());
        }
        // View.post defers the score text to the view's UI-thread queue, after the current work
        // finishes.
        scoreTv.post(new Runnable() {
            @Override
            public void run() {
                scoreTv.setText(String.valueOf(userInfo.getScoreTotal() + 0));
            }
        });

        // Badge setup. The text and color are picked by user type, and vip_fu stays the color for
        // types that do not override it. For example, type "9" gives "销" in vip_fu.
        String userTypeStr = null;
        int color = R.color.vip_fu;
        userType = userInfo.getUserType();
        if (TextUtils.isEmpty(userType))
            userType = "0";
        // Hidden up front, and every case below also leaves it hidden, so this method never shows
        // the real-name item.
        llCoachRealName.setVisibility(View.GONE);
        switch (userType) {
            case "2":
                userTypeStr = "教";
                color = R.color.vip_jiao;
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "4":
                userTypeStr = "服";
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "3":
                userTypeStr = "童";
                color = R.color.vip_tong;
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "8":
                userTypeStr = "服";
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "9":
                userTypeStr = "销";
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "10":
                userTypeStr = "专";
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "5":
                userTypeStr = "会";
                color = R.color.vip_hui;
                llCoachRealName.setVisibility(View.GONE);
                break;
            // Type "24" and unknown types leave userTypeStr null, so the else branch below hides
            // the badge. Their color of 0 is therefore never passed to getColor.
            case "24":
                tvIcon.setVisibility(View.GONE);
                color = 0;
                break;
            default:
                color = 0;
                break;
        }
        // Only a type with a badge string reaches here, and each such type has a real color
        // resource.
        if (!TextUtils.isEmpty(userTypeStr)) {
            if (!userType.equals("24"))
                tvIcon.setVisibility(View.VISIBLE);

            tvIcon.setText(userTypeStr);
            tvIcon.setTextColor(getActivity().getResources().getColor(color));
            // The badge background in the layout must be a GradientDrawable, or this cast throws.
            // The 1-pixel stroke is recolored to match the text.
            GradientDrawable drawable = (GradientDrawable) tvIcon.getBackground();
            drawable.setStroke(1, getActivity().getResources().getColor(color));
        } else {
            tvIcon.setVisibility(View.GONE);
        }

        // Sign-in card is shown only when the server sent sign details.
        if (userInfo.getMemberSignDetailVO() != null) {
            layoutSign.setVisibility(View.VISIBLE);
            textNumber.setText(userInfo.getMemberSignDetailVO().getConsecutiveSignDays());
            textTitle.setText(userInfo.getMemberSignDetailVO().getSignActivityTable());
            textContent.setText(userInfo.getMemberSignDetailVO().getDescription());
            // Record state "2" selects bg_767676_10, and any other value selects bg_fb716a_10. The
            // state must be non-null for equals to be called.
            if (userInfo.getMemberSignDetailVO().getSignRecordState().equals("2")) {
                textSign.setBackgroundResource(R.drawable.bg_767676_10);
            } else {
                textSign.setBackgroundResource(R.drawable.bg_fb716a_10);
            }
        } else {
            layoutSign.setVisibility(View.GONE);
        }
        // Dynamic-score card shows week, month and year values only when the score object is
        // present.
        if (userInfo.getDynamicScoreVo() != null) {
            layoutDynamic.setVisibility(View.VISIBLE);
            textDynamicWeek.setText(userInfo.getDynamicScoreVo().getWeek());
            textDynamicMonth.setText(userInfo.getDynamicScoreVo().getMonth());
            textDynamicYear.setText(userInfo.getDynamicScoreVo().getYear());
        } else {
            layoutDynamic.setVisibility(View.GONE);
        }

        // userInfo is known to be non-null here, which both grid builders require.
        getAccount();
        getGolfIdentityManagement();

        // The same service number is used by the dial action in onClick.
        textServiceItem.setText("客服电话:" + IMContants.Phone_Service(activity, 1));

        // The sales section is built and shown only for types "9" and "10" or distribution
        // employees, matching the conditions inside getGolfSalesWork.
        if (userInfo.getUserType().equals("9")
                || userInfo.getUserType().equals("10")
                || userInfo.isDistributionEmploy()) {
            getGolfSalesWork();
            llSalesWork.setVisibility(View.VISIBLE);
        } else {
            llSalesWork.setVisibility(View.GONE);
        }

        // Membership card. getUserTypeVos must return a non-null list. When it is empty, the
        // member card is hidden and the join card is shown only if a purchase link exists.
        if (userInfo.getUserTypeVos().size() == 0) {
            //平民
            layoutMember.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userInfo.getBuyLuxuryFriendsLinkUrl())) {
                layoutJoin.setVisibility(View.VISIBLE);
            } else {
                layoutJoin.setVisibility(View.GONE);
            }
        } else {
            // The first entry with special type "25" shows the member card and returns; entries
            // before it reset the cards to hidden member or optional join. For example, with the
            // list [type "7", type "25" grade "2"], the first pass hides the member card and the
            // second shows it with bg_e0eaff_5 and hides join.
            for (int i = 0; i < userInfo.getUserTypeVos().size(); i++) {
                if (userInfo.getUserTypeVos().get(i).getUserSpecialType().equals("25")) {
                    //绅豪或奢华
                    layoutMember.setVisibility(View.VISIBLE);
                    textMember.setText(userInfo.getUserTypeVos().get(i).getGradeValue());
                    // Grade "3" and any unrecognized grade share the same background.
                    if (userInfo.getUserTypeVos().get(i).getGrade().equals("1")) {
                        layoutMember.setBackgroundResource(R.drawable.bg_d69f57_5);
                    } else if (userInfo.getUserTypeVos().get(i).getGrade().equals("2")) {
                        layoutMember.setBackgroundResource(R.drawable.bg_e0eaff_5);
                    } else if (userInfo.getUserTypeVos().get(i).getGrade().equals("3")) {
                        layoutMember.setBackgroundResource(R.drawable.bg_7a8194_5);
                    } else {
                        layoutMember.setBackgroundResource(R.drawable.bg_7a8194_5);
                    }
                    layoutJoin.setVisibility(View.GONE);
                    // Ends initView early, which is safe to do because this loop is its last step.
                    return;
                } else {
                    layoutMember.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(userInfo.getBuyLuxuryFriendsLinkUrl())) {
                        layoutJoin.setVisibility(View.VISIBLE);
                    } else {
                        layoutJoin.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife routes taps on all listed ids to this single handler, which dispatches by view
     * id. The shared Intent is filled in only by the cases that use it.
     */
    @OnClick({R.id.ll_mine_fans, R.id.ll_mine_follow, R.id.ll_mine_coupon, R.id.ll_mine_score, R.id.iv_mine_avatar,
            R.id.rl_avatar, R.id.text_service_item, R.id.ll_coach_real_name, R.id.ll_online_item, R.id.add_guanzhu,
            R.id.layout_dynamic, R.id.layout_member, R.id.layout_join, R.id.layout_sign,R.id.my_funs,R.id.my_guan_zhu})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            // Two different views open the same list; "ourTag" "1" selects fans and "2" selects
            // follows.
            case R.id.my_funs:
            case R.id.ll_mine_fans://我的粉丝
                intent.setClass(getActivity(), OursGuanZhuActivity.class);
                intent.putExtra("ourTag", "1");
                startActivity(intent);
                break;
            case R.id.my_guan_zhu:
            case R.id.ll_mine_follow://我的关注
                intent.setClass(getActivity(), OursGuanZhuActivity.class);
                intent.putExtra("ourTag", "2");
                startActivity(intent);
                break;

            case R.id.add_guanzhu:
                intent.setClass(getActivity(), AddNewGZActivity.class).putExtra("chart", "mine");
                startActivity(intent);
                break;
            case R.id.ll_mine_coupon://优惠券

                // Opens the coupon screen with an empty "id" extra.
                intent.setClass(getActivity(), TicketNewActivity.class).putExtra("id", "");
                startActivity(intent);
                break;
            case R.id.ll_online_item:
                startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_mine_score://我的积分
                startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "19"));
                break;
            // Avatar preview passes a one-item list holding the portrait URL, which may be null or
            // empty if none is set. The list is cast to Serializable, which ArrayList is, so it
            // can travel as an extra.
            case R.id.iv_mine_avatar:
                List<String> urls = new ArrayList<>();
                urls.add(userInfo.getHeadPortraitUrl());
                intent.setClass(getActivity(), ImagePagerActivity.class);
                intent.putExtra("type", "1"); // 单个头像
                intent.putExtra("urls", (Serializable) urls);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            // Opened for result so that onActivityResult reloads user info after editing.
            case R.id.rl_avatar:
                intent.setClass(getActivity(), EditUserInfoActivity.class);
                startActivityForResult(intent, REQ_CODE_EDIT);
                break;
            case R.id.text_service_item:
                // ACTION_DIAL only fills in the dialer and does not place the call. Any exception,
                // such as no activity to handle the intent, is turned into a toast.
                try {
                    StringBuilder builder = new StringBuilder("tel:");
                    builder.append(IMContants.Phone_Service(activity, 1));
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse(builder.toString()));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getActivity().startActivity(intent1);
                } catch (Exception e) {
                    toast("糟糕，出了点小状况");
                }

                break;

            // A null or "0" authentication state opens real-name entry, and "1" opens the data
            // screen. Any other value does nothing.
            case R.id.ll_coach_real_name://教练实名认证
                if (userInfo.getIsAuthenticated() != null) {
                    if (userInfo.getIsAuthenticated().equals("0")) {
                        startActivity(new Intent(getActivity(), RealNameActivity.class));
                    } else if (userInfo.getIsAuthenticated().equals("1")) {
                        startActivity(new Intent(getActivity(), DataActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), RealNameActivity.class));
                }
                break;

            // For this and the next three cards, a missing object or empty link means the tap does
            // nothing. Otherwise CommonUtil opens the link.
            case R.id.layout_sign:
                //签到
                if (userInfo.getMemberSignDetailVO() != null) {
                    if (TextUtils.isEmpty(userInfo.getMemberSignDetailVO().getSignLinkUrl())) {
                        return;
                    } else {
                        CommonUtil.startIntentUrl(getActivity(), userInfo.getMemberSignDetailVO().getSignLinkUrl());
                    }
                }
                break;
            case R.id.layout_dynamic:
                //动态
                if (userInfo.getDynamicScoreVo() != null) {
                    if (TextUtils.isEmpty(userInfo.getDynamicScoreVo().getDynamicLinkUrl())) {
                        return;
                    } else {
                        CommonUtil.startIntentUrl(getActivity(), userInfo.getDynamicScoreVo().getDynamicLinkUrl());
                    }
                }
                break;
            case R.id.layout_member:
                if (TextUtils.isEmpty(userInfo.getLookLuxuryFriendsRightsLinkUrl())) {
                    return;
                } else {
                    CommonUtil.startIntentUrl(getActivity(), userInfo.getLookLuxuryFriendsRightsLinkUrl());
                }
                break;
            case R.id.layout_join:
                if (TextUtils.isEmpty(userInfo.getBuyLuxuryFriendsLinkUrl())) {
                    return;
                } else {
                    CommonUtil.startIntentUrl(getActivity(), userInfo.getBuyLuxuryFriendsLinkUrl());
                }
                break;
        }
    }

    /**
     * Reloads user info for both request codes whatever the result code, so canceling the login or
     * editor still refreshes. getUserInfo(String) hides the progress shown here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_LOGIN) {
            showProgress();
            presenter.getUserInfo();
        } else if (requestCode == REQ_CODE_EDIT) {
            presenter.getUserInfo();
            showProgress();
        }
    }

    /**
     * Builds, but does not show, a sign-in reward dialog. The dialog shows num in the bq_num_str
     * format, cannot be dismissed by tapping outside, and closes from its confirm button.
     */
    private Dialog signDialog(int num) {

        View vi = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(vi);
        ((TextView) vi.findViewById(R.id.tv_bq)).setText(String.format(getResources().getString(R.string.bq_num_str), num));
        vi.findViewById(R.id.tv_sign_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Holds the most recent reward dialog so onDestroy can dismiss it if it is still showing.
     */
    Dialog signDialog;

    /**
     * Undoes init's registrations: EventBus, then any open dialog, then the broadcast receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (null != signDialog && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Handles a sign-in result. A non-zero "score" shows the reward dialog and stores the new sign
     * count in the persisted user info; zero shows the server's "message" as a toast. fastjson's
     * getIntValue returns 0 for a missing key. For example, {"score":5,"signCount":3} shows 5 and
     * stores "3". userInfo must already be loaded.
     */
    @Override
    public void userSign(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            int score = jsonObject.getIntValue("score");
            int signCount = jsonObject.getIntValue("signCount");
            if (score != 0) {
                signDialog = signDialog(score);
                signDialog.show();
                userInfo.setSignCount(String.valueOf(signCount));
                UserInfoManager.sharedInstance().updateLoginUserInfo(getActivity(), userInfo);
            } else {
                toast(jsonObject.getString("message"));
            }
        }
    }

    /**
     * Presenter callback. It always hides progress, but only the status "success" rebuilds the
     * screen; status must be non-null.
     */
    @Override
    public void getUserInfo(String status) {
        hideProgress();
        if (status.equals("success")) {
            initView();
        }
    }

    @Override
    public void getCommon(RootResponseModel model) {
        // Fills the coupon count requested in initView and in the refresh event.
        couponTv.setText(String.valueOf(model.youhuiquanCount));
    }

    @Override
    public void ticketNumber(PageNBean model) {
    }

    @Override
    public void setting(String model) {

    }

    /**
     * Runs on the main thread, so every case may touch views directly. Each case is chosen by the
     * event's type id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean messageEvent) {
        Log.e("---", "type = " + messageEvent.toString());
        int t = messageEvent.getTypeId();
        switch (t) {
            case 262184://新消息
                imgUnread.setVisibility(View.VISIBLE);
                break;
            case 262185://主题切换刷新皮肤
                // Reads the skin from the static home fragment held by HomeActivity, so that
                // fragment and its home data must exist when this event arrives.
                if (((NewHomeFragment) HomeActivity.homeFragment).homeBean.getSkin() != null) {
                    // An alpha of 00 makes the top bar fully transparent so the skin shows
                    // through. Both branches load the white icons and hide me_view; they differ
                    // only in text colors.
                    rlTop.setBackgroundColor(Color.parseColor("#00FFFFFF"));

                    GlideApp.with(getActivity())
                            .load(R.mipmap.ic_news_white)
                            .into(imgMsg);
                    GlideApp.with(getActivity())
                            .load(R.mipmap.ic_set_white)
                            .into(imgSetting);
                    title.setTextColor(Color.parseColor("#ffffff"));
                    textview_zhuanshu.setTextColor(Color.parseColor("#ffffff"));
                    tvExCode.setTextColor(Color.parseColor("#ffffff"));
                    userNameTv.setTextColor(Color.parseColor("#ffffff"));
                    me_view.setVisibility(View.GONE);
                } else {
                    GlideApp.with(getActivity())
                            .load(R.mipmap.ic_news_white)
                            .into(imgMsg);
                    GlideApp.with(getActivity())
                            .load(R.mipmap.ic_set_white)
                            .into(imgSetting);
                    title.setTextColor(Color.parseColor("#ffffff"));
                    textview_zhuanshu.setTextColor(Color.parseColor("#656565"));
                    tvExCode.setTextColor(Color.parseColor("#00ae66"));
                    userNameTv.setTextColor(Color.parseColor("#1b2d25"));
                    me_view.setVisibility(View.GONE);
                }
                break;
            case 16388://刷新个人中心

                presenter.getUserInfo();
                break;
            case 16390://刷新个人中心信息
                // This event carries a RootResponseModel whose counts fill the score, fans and
                // follows labels. Those labels are set before the signed-in check, so they update
                // even when no user is stored.
                RootResponseModel infoBean = (RootResponseModel) messageEvent.getObject();
                scoreTv.setText(String.valueOf(infoBean.totalScore));
                tvMineFans.setText(String.valueOf(infoBean.collectMineNum));
                tvMineFollow.setText(String.valueOf(infoBean.collectPersionNum));
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null)
                    return;
                presenter.getTicketsMineData("0");
                presenter.getCommon();
                // A message count of zero hides the unread dot, and any other count shows it.
                imgUnread.setVisibility(infoBean.msgCount == 0 ? View.GONE : View.VISIBLE);
                break;
            // Uses View.post, as initView does, to apply the text through the view's UI queue.
            case 262183:
                // HomeActivity posts the value of totalScore itself as the message.
                scoreTv.post(new Runnable() {
                    @Override
                    public void run() {
                        scoreTv.setText(messageEvent.getMsg());
                    }
                });
                break;
            case 262165://延时刷新个人中心
                // The Handler binds to the main looper because this subscriber runs on the main
                // thread. The refresh fires 1000 ms later.
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getUserInfo();
                    }
                }, 1000);
                return;

        }
    }

    /**
     * The presenter must exist before init calls presenter.getUserInfo.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MineImpl();
    }


    /**
     * Re-reads cached user objects and requests fresh info only when a user is stored. On first
     * display this adds a second request on top of the one made in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        loginBean = UserManager.sharedInstance().getCurrentLoginUser(getActivity());
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) != null) {
            presenter.getUserInfo();
        }

    }

    /**
     * Registered in init. An "UnLogin" broadcast opens login for result only when no user is
     * stored. intent.getAction() is non-null here because the filter admits only the two named
     * actions.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接受广播后执行操作
            String action = intent.getAction();
            if (action.equals("UnLogin")) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQ_CODE_LOGIN);
                }
            } else if (action.equals(IMContants.PUSH_NEW_MESSAGE)) {

            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
