/*
 * Runs the booking and checkout screen for one golf course tee time. It takes the course, date,
 * period and price data from the launching Intent. Whenever players, identities, coupon, golf car
 * option or time change, it asks the presenter to re-price the order and shows the players and
 * amounts that come back. The presenter's view callbacks fill the shared fields orderBean,
 * siteList, ticketsBean and mPreOrder, and later clicks read those fields, so most actions wait
 * for the first response. An order is submitted either as a proxy order for the customer in
 * searchBean or through a team-fee check that may pick a team account. The user then goes to a
 * success screen when the amount is zero, and to the payment screen otherwise.
 */
package com.obnotor.golf.order.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.GsonBuilder;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.PayUtils;
import com.obnotor.golf.caddie.activity.SiteOrderSucActivity;
import com.obnotor.golf.calander.CalendarActivity;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.CourseUtils;
import com.obnotor.golf.course.activity.TimePeriodPickActivity;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.course.bean.TeetimeModel;
import com.obnotor.golf.course.widget.CoursePriceDetailPopupWindow;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.OrderCenterDetailActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.bean.CourseOrderSubmitBean;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.IsLuxuryFriendsBean;
import com.obnotor.golf.order.bean.MakeCourseOrderResp;
import com.obnotor.golf.order.bean.SiteIdentityBean;
import com.obnotor.golf.order.bean.SiteOrderBean;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.order.presenter.impl.MakeCourseOrderPresenterImpl;
import com.obnotor.golf.order.view.MakeCourseOrderView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements MakeCourseOrderView, so every server result comes back through one of the overridden
 * callbacks below, never as a return value of the presenter call.
 */
public class CourseOrderDetailActivity extends ObnoTorActivity<MakeCourseOrderView, MakeCourseOrderPresenterImpl> implements MakeCourseOrderView {

    /**
     * Rebuilt each time the identity sheet opens. It is backed by siteIdentityBeans, which is
     * cleared and refilled for every opening.
     */
    CommonAdapter siteIdentityAdapter;
    List<SiteIdentityBean> siteIdentityBeans = new ArrayList<>();
    /**
     * Add/edit-player dialog, inflated once in onCreate and reused by every showDialog call. Its
     * child views are looked up again on each call.
     */
    Dialog dialog;
    /**
     * Default preferences. They hold the "app_intent_number" counter that limits how many times
     * the prompt dialog appears.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    @BindView(R.id.ll_order_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * Price breakdown popup. Its dismiss listener restores the window alpha that the tv_detail
     * click lowers to 0.5.
     */
    CoursePriceDetailPopupWindow pricePop;
    @BindView(R.id.tv_actually_paid)
    TextView tvPay;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ci_ticket)
    CommonItem ciTicket;
    @BindView(R.id.ci_phone)
    CommonEditTextItem ciPhone;
    @BindView(R.id.ci_remark)
    CommonEditTextItem ciRemark;
    @BindView(R.id.ci_car)
    CommonItem ciCar;

    @BindView(R.id.layout_hao)
    LinearLayout layoutHao;

    /**
     * 透传值
     */
    Date mDate;
    String mPeriod;
    String mPrice;
    String payteamId;
    /**
     * Currently chosen coupon. Replacing it with a fresh TicketsBean is how every path clears the
     * choice. An id of 0 is treated as no coupon both when re-pricing and when submitting.
     */
    TicketsBean ticketsBean = null;
    /**
     * 是否车费
     */
    private String priceIncludeCar = "0";
    /**
     * 会员是否车费
     */
    private String memberIncludeCar = "";
    /**
     * Golf car option sent with every re-price and submit: 1 includes the car, 0 excludes it. It
     * starts at 1 and is set by the car switch.
     */
    private int swichType = 1;
    private int ballnumber = 0;


    private double salePrice = 0;

    /**
     * Pre-order data from onPreOrder. It stays null until that callback arrives, and while it is
     * null the car switch, notice and order button only show an error toast.
     */
    private CoursePreOrderBean mPreOrder;
    /**
     * Request code for the coupon picker. It differs from the other request codes 10002 to 10004
     * declared further down.
     */
    private static int CHOOSE_TICKET = 10001;

    /**
     * Renders siteList as the on-page player rows. It is notified after every re-price response
     * replaces that list.
     */
    CommonAdapter courseOrderAdapter;
    @BindView(R.id.tv_course_detail_date)
    TextView tvPlayDate;
    @BindView(R.id.tv_course_detail_teetime)
    TextView tvTeetime;

    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_pro)
    TextView tvPro;
    @BindView(R.id.img_site)
    ImageView imgSite;

    @BindView(R.id.layout_agency)
    LinearLayout layoutAgency;

    @BindView(R.id.text_name_order)
    TextView textNameOrder;

    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_status)
    TextView tvPlayerStatus;

    /**
     * 出铁单独传的值
     */
    TeetimeModel teetime;

    CourseDetailBean mCourseDetail;

    /**
     * Latest priced order from the server, null until the first re-price response arrives. playNum
     * returns 0 while it is null, and the other counters parse its string fields.
     */
    SiteOrderBean orderBean;
    /*预约人列表*/
    List<SiteOrderBean.PlayerBean> siteList = new ArrayList<>();

    /**
     * Customer that an agent is ordering for. When it is non-null, the screen shows the customer
     * banner, pre-fills the customer's user name and submits through proxySiteOrderSubmit instead
     * of the team-fee path.
     */
    private SearchAgencyBean searchBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_order_make_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player list's layout manager refuses vertical scrolling, so the list itself never
        // scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        rvPersonnel.setLayoutManager(layoutManager);
        // Used only by the share sheet to check whether WeChat is installed before sharing.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        initIntentData();
        floatingDragger.floatingView.setVisibility(View.GONE);
        // Inflates the shared player dialog once here. showDialog later looks up its name, phone
        // and button views by id.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_staff, null);
        dialog = new Dialog(this, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();
        // Shows the prompt on at most three launches. The counter is read, incremented and
        // committed before showing. For example, a stored 2 becomes 3 and the prompt shows; on the
        // next launch 3 > 2, so it does not.
        int appintentnumber = sp.getInt("app_intent_number", 0);
        if (appintentnumber <=2) {
            editor.putInt("app_intent_number", sp.getInt("app_intent_number",0) + 1);
            editor.commit();
            promptDialog();
        }
    }

    /**
     * Reads the Intent extras, builds the player adapter, sends the first re-price and, when the
     * course and date are present, the pre-order request. Otherwise it shows an error and finishes
     * the screen.
     */
    private void initIntentData() {
        commentTicketBeanList = new ArrayList<>();
        ticketsBean = new TicketsBean();
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

        mCourseDetail = (CourseDetailBean) getIntent().getSerializableExtra("site");
        mDate = (Date) getIntent().getSerializableExtra("date");
        mPeriod = getIntent().getStringExtra("period");
        mPrice = getIntent().getStringExtra("price");
        priceIncludeCar = getIntent().getStringExtra("includeCar");
        coursePriceBean = (CoursePriceBean) getIntent().getSerializableExtra("priceBean");
        searchBean = (SearchAgencyBean) getIntent().getSerializableExtra("searchBean");
        inviterId = getIntent().getStringExtra("inviterId");

        if (searchBean != null) {
            layoutAgency.setVisibility(View.VISIBLE);
            // Shows the customer's nickname and the last four characters of their user name. For
            // example, "13800001234" shows as "1234". The user name must have at least four
            // characters.
            textNameOrder.setText("当前客户:" + searchBean.getNickname() + "(" + searchBean.getUserName().substring(searchBean.getUserName().length() - 4, searchBean.getUserName().length()) + ")");
        } else {
            layoutAgency.setVisibility(View.GONE);
        }

        if (mCourseDetail != null) {
            // The teetime model is derived from the date, the course's two teetime values and the
            // price type, so coursePriceBean must have come with the Intent here.
            teetime = TeetimeModel.teetime(mDate, mCourseDetail.getTeetimeOne(), mCourseDetail.getTeetimeTwo(), coursePriceBean.getType());
        } else {
            teetime = null;
        }
        courseOrderAdapter = new CommonAdapter<SiteOrderBean.PlayerBean>(CourseOrderDetailActivity.this, R.layout.item_course_order_detail, siteList) {
            @Override
            public void convert(ViewHolder holder, final SiteOrderBean.PlayerBean bean) {
                if (bean.getIsSelf() != 1) {
                    holder.setText(R.id.tv_name, bean.getName());
                    holder.setVisible(R.id.tvType, false);

                } else {
                    holder.setText(R.id.tv_name, bean.getName());
                    holder.setText(R.id.tvType, "(本人)");
                    holder.setVisible(R.id.tvType, true);
                }

                holder.setText(R.id.tv_identity, bean.getIdentityTypeValue());

                // INVISIBLE rather than GONE keeps the row layout stable when the delete control
                // is hidden for a lone player. The click handler also refuses to remove the last
                // player, so at least one always stays.
                if (siteList.size() == 1) {
                    holder.getView(R.id.ll_delete).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.ll_delete).setOnClickListener(v -> {
                    if (siteList.size() == 1) {
                        toast("最少保留一位打球人");
                    } else {
                        // When the removed player is the booking user (isSelf 1), every remaining
                        // player loses their identity and manual flag. The coupon is then cleared
                        // and the order re-priced with the reduced list and no coupon.
                        siteList.remove(bean);
                        if (bean.getIsSelf() == 1) {
                            for (SiteOrderBean.PlayerBean playerBean : siteList) {
                                playerBean.setIdentityType(null);
                                playerBean.setManual(false);
                            }
                        }
                        ticketsBean = new TicketsBean();
                        siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, "");
                    }
                });

                holder.setText(R.id.tv_price, bean.getPrice());

                holder.getView(R.id.layout_identity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player list string is sent only once a priced order exists. The
                        // presenter answers through siteOrderCheckUserType, which opens the
                        // identity sheet for this row's player.
                        String playerList = "";
                        if (orderBean != null) {
                            playerList = siteList.toString();
                        }
                        presenter.siteOrderCheckUserType(mCourseDetail.getSiteId()
                                , bean.getGolfersId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), bean, playerList, mPeriod);
                    }
                });
            }
        };

        rvPersonnel.setAdapter(courseOrderAdapter);

        // First re-price. orderBean is still null at this point, so the request goes out with an
        // empty player list and no coupon.
        siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, "");

        pricePop = new CoursePriceDetailPopupWindow(activity);
        pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                backgroundAlpha(1.0f);
            }
        });
        if (mCourseDetail != null && mDate != null) {
            initData();
            initView();
            // The membership link row shows only when the course has a link URL. The layout_hao
            // click checks the same condition before opening it.
            if (TextUtils.isEmpty(mCourseDetail.getBuyLuxuryFriendsLinkUrl())) {
                layoutHao.setVisibility(View.GONE);
            } else {
                layoutHao.setVisibility(View.VISIBLE);
            }
        } else {
            toast(getString(R.string.common_syserror_exc));
            mCourseDetail = new CourseDetailBean();
            finish();
        }
    }

    /**
     * Full-screen dialog built from item_prompt. Outside touches are ignored, so only a tap on
     * text_tishi closes it.
     */
    public void promptDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_prompt, null);
        Dialog dialogcontent = new Dialog(this, R.style.DialogStyle2);
        dialogcontent.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialogcontent.getWindow();
        // Zero decor padding plus MATCH_PARENT in both directions makes the dialog cover the whole
        // window.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogcontent.setContentView(contentView, lp);

        contentView.findViewById(R.id.text_tishi).setOnClickListener(v -> {
            dialogcontent.dismiss();
        });
        dialogcontent.show();
    }

    /**
     * Presenter callback carrying the identity options for one player. It is passed straight to
     * the bottom sheet together with that player.
     */
    @Override
    public void siteOrderCheckUserType(List<SiteIdentityBean> siteIdentity, SiteOrderBean.PlayerBean bean) {
        showIdentityDialog(siteIdentity, bean);
    }

    /**
     * Runs after a player name edit succeeds on the server. It re-prices while keeping the current
     * coupon; an id of 0 becomes the text "0", which siteOrdeConfirm turns into an empty coupon
     * id.
     */
    @Override
    public void golfersUpdate() {
        siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, String.valueOf(ticketsBean.getId()));
    }

    /**
     * Sends a re-price request. couponId must not be null because equals is called on it. partId
     * carries the period text, swichType is sent as "1" or "0", and the customer id is sent as
     * empty outside proxy mode. For example, coupon id 0 arrives as "0" and is sent as "".
     */
    public void siteOrdeConfirm(String siteId, String date, String partId, String couponId) {
        String playerList = "";
        if (orderBean != null) {
            // The players go out as siteList's toString text, and only after a first response has
            // set orderBean.
            playerList = siteList.toString();
        }
        if (couponId.equals("0")) {
            couponId = "";
        }
        presenter.siteOrdeConfirm(siteId, date, partId, couponId, swichType + "", playerList, (searchBean == null ? "" : searchBean.getId()));
    }

    /**
     * Re-price response. It replaces orderBean and the whole local player list with the server's
     * players, so local edits made before the request are superseded by what the server returns.
     */
    @Override
    public void siteOrdeConfirm(SiteOrderBean orderBean) {
        this.orderBean = orderBean;
        siteList.clear();
        if (!CollectionUtil.isEmpty(orderBean.getPlayer())) {
            siteList.addAll(orderBean.getPlayer());
        }
        courseOrderAdapter.notifyDataSetChanged();

        // The amount is the pay money parsed as a Double and printed back, so "680" appears as
        // "680.0". The spans make the integer part after "¥" bold at sp_22, the part from "." to
        // the end sp_12, and everything from "¥" onward black. The formatted text must contain "¥"
        // and "." for these indexes.
        String ticketHintName = getString(R.string.order_course_make_price, "" + Double.valueOf(orderBean.getPayMoney()));
        SpannableStringBuilder oneStringBuilder = new SpannableStringBuilder(ticketHintName);
        oneStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_22)), ticketHintName.indexOf("¥") + 1, ticketHintName.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        oneStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), ticketHintName.indexOf("¥"), ticketHintName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        oneStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), ticketHintName.indexOf("¥"), ticketHintName.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        oneStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_12)), ticketHintName.indexOf("."), ticketHintName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPay.setText(oneStringBuilder);

        // The coupon row shows the discount only when the coupon amount is present and greater
        // than zero. Otherwise it goes back to the choose-a-coupon prompt.
        if (!TextUtils.isEmpty(orderBean.getCouponDiscountAmount()) && Double.valueOf(orderBean.getCouponDiscountAmount()) > 0) {
            ciTicket.rightText.setText("优惠:" + orderBean.getCouponDiscountAmount());
        } else {
            ciTicket.rightText.setText("请选择优惠券");
        }

        // The guest amount must be a non-null numeric string, and an empty coupon amount counts as
        // 0. For example, a guest discount of "20" and a coupon discount of "15" give "已优惠35.0元".
        tvDiscount.setText("已优惠" + (Double.valueOf(orderBean.getGuestDiscountAmount()) + (TextUtils.isEmpty(orderBean.getCouponDiscountAmount()) ? 0 : Double.valueOf(orderBean.getCouponDiscountAmount()))) + "元");
    }

    /**
     * Bottom sheet listing the identity options for one player. A state "1" option is applied and
     * the order re-priced. A state "2" option opens the edit-player dialog. Any other state shows
     * a notice that can lead to the share sheet.
     */
    public void showIdentityDialog(List<SiteIdentityBean> siteIdentity, SiteOrderBean.PlayerBean bean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_site_identity, null);
        Dialog dialog = new Dialog(this, R.style.DialogStyle2);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.horizontalMargin = 0.0f;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(contentView, lp);

        // The shared list is cleared before refilling, so options from a previous opening do not
        // linger.
        siteIdentityBeans.clear();
        siteIdentityBeans.addAll(siteIdentity);
        // This local rvPersonnel is the sheet's own list and shadows the page's player list field.
        RecyclerView rvPersonnel = contentView.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));

        siteIdentityAdapter = new CommonAdapter<SiteIdentityBean>(CourseOrderDetailActivity.this, R.layout.item_item_site_identity, siteIdentityBeans) {
            @Override
            public void convert(ViewHolder holder, final SiteIdentityBean bean3) {
                holder.setText(R.id.text_name, bean3.getIdentityTypeValue());
                holder.setText(R.id.text_price, bean3.getPrice());
                // Only selectable options (state "1") hide the status label. Every other state
                // shows its state text.
                if (bean3.getState().equals("1")) {
                    holder.setVisible(R.id.text_type, false);
                } else {
                    holder.setVisible(R.id.text_type, true);
                    holder.setText(R.id.text_type, bean3.getStateValue());
                }
                holder.itemView.setOnClickListener(v -> {
                    if (bean3.getState().equals("1")) {
                        // Applies the chosen identity, marks it as manual and records the parent
                        // golfer id. If this player is the booking user, every other player loses
                        // their identity and manual flag. The coupon is then cleared and the order
                        // re-priced.
                        bean.setIdentityType(bean3.getIdentityType());
                        dialog.dismiss();
                        bean.setManual(true);
                        bean.setParentGolfersId(bean3.getParentGolfersId());
                        if (bean.getIsSelf() == 1) {
                            for (SiteOrderBean.PlayerBean playerBean : siteList) {
                                if (playerBean.getIsSelf() != 1) {
                                    playerBean.setIdentityType(null);
                                    playerBean.setManual(false);

                                }

                            }
                        }

                        ticketsBean = new TicketsBean();
                        siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, "");
                    } else if (bean3.getState().equals("2")) {
                        showDialog(false, bean);
                        dialog.dismiss();
                    } else {
                        CommonNoticeDialog dialog1 = new CommonNoticeDialog(CourseOrderDetailActivity.this);
                        // Identity type "4" selects the share-to-join wording; any other type gets
                        // the ask-to-verify wording. Both positive buttons open the same share
                        // sheet for this option.
                        if (!bean3.getIdentityType().equals("4")) {
                            dialog1.setPosiText("提醒 Ta 认证");
                            dialog1.setMessage("该球友会员身份未在APP认证\n在认证后可使用该身份结算");
                        } else {
                            dialog1.setPosiText("分享加入豪友会");
                            dialog1.setMessage("该球友还不是豪友会会员\n在加入后可使用该身份结算");
                        }
                        dialog1.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                showBottomDialog(bean3);
                                dialog1.dismiss();
                                // The positive button closes both the notice and the identity
                                // sheet. The "重新选择" button closes only the notice, so the user can
                                // pick another option.
                                dialog.dismiss();
                            }
                        });

                        dialog1.setCancelBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog1.dismiss();
                            }
                        });

                        dialog1.setNegText("重新选择");
                        dialog1.show();
                    }

                });
            }
        };

        rvPersonnel.setAdapter(siteIdentityAdapter);

        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The back key closes the sheet. Returning false leaves the event to the default handling
        // as well.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {

                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    private IWXAPI wxAPI;

    /**
     * Share sheet with WeChat friends and Moments entries, each sharing the option's title,
     * description, image and URL. The QR code and circle entries are hidden.
     */
    final void showBottomDialog(SiteIdentityBean date) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_share_scoring, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");

        inflate.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat app installed, it only shows a toast and leaves the sheet
                // open.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(true);
                oks.setTitle(date.getShareTitle());
                oks.setText(date.getShareDescription());
                oks.setImageUrl(date.getShareImage());
                if (!date.getIdentityType().equals("4")) {
                    oks.setUrl(date.getShareUrl());
                } else {
                    oks.setUrl(date.getShareUrl());
                }
                oks.show(CourseOrderDetailActivity.this);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(true);
                oks.setTitle(date.getShareTitle());
                oks.setText(date.getShareDescription());
                oks.setImageUrl(date.getShareImage());
                if (!date.getIdentityType().equals("4")) {
                    oks.setUrl(date.getShareUrl());
                } else {
                    oks.setUrl(date.getShareUrl());
                }
                oks.show(CourseOrderDetailActivity.this);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    /**
     * Reuses the shared dialog: b chooses the add or edit title, and a non-null player pre-fills
     * the name. The phone field always starts empty. Listeners are replaced on each call, so only
     * the latest player is captured.
     */
    public void showDialog(boolean b, SiteOrderBean.PlayerBean date) {
        // Closes a dialog that is still showing so it is reopened with the freshly bound player
        // and listeners.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText nameEdiText = dialog.findViewById(R.id.name_dialog);
        EditText phoneEdiText = dialog.findViewById(R.id.phone_dialog);
        TextView add_btn = dialog.findViewById(R.id.tv_sure);
        TextView cancel_btn = dialog.findViewById(R.id.tv_sure_quxiao);
        if (b) {
            tv_title.setText("添加打球人");
        } else {
            tv_title.setText("编辑打球人");
        }
        if (date != null) {
            nameEdiText.setText(date.getName());
            phoneEdiText.setText("");
        } else {
            nameEdiText.setText("");
            phoneEdiText.setText("");
        }
        // Restricts the phone field to the digits 0–9 with the phone input type. This listener is
        // replaced on every call.
        phoneEdiText.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // Validates in this order: the name is required, a phone is optional but must have at
        // least four characters if given, and the name must pass checkHanZi. For example, "123" is
        // rejected while "" and "1234" pass. Only with a player does it update the name and call
        // golfersUpdate, whose success callback re-prices.
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameEdiText.getText().toString().trim())) {
                    toast("请输入姓名");
                } else if (!TextUtils.isEmpty(phoneEdiText.getText().toString().trim()) && phoneEdiText.getText().toString().length() < 4) {
                    toast("请输入手机号后四位或完整手机号");
                } else {
                    if (MobileCheckUtil.checkHanZi(nameEdiText.getText().toString().trim())) {
                        if (date != null) {
                            date.setName(nameEdiText.getText().toString());
                            presenter.golfersUpdate(date.getGolfersId(), nameEdiText.getText().toString(), phoneEdiText.getText().toString());
                        }

                        dialog.dismiss();
                    } else {
                        toast("您的名字包含特殊字符");
                    }
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });

        // Any key hides the soft keyboard. The back key also closes the dialog and finishes the
        // whole screen, not just the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                hideSoftKeyboard();
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }

                return false;
            }
        });
        dialog.show();
    }

    /**
     * Joins the course's services with "/", so ["A", "B", "C"] becomes "A/B/C". An empty or null
     * list leaves the text empty.
     */
    private void setService() {
        StringBuffer servicesStr = new StringBuffer();
        if (!CollectionUtil.isEmpty(mCourseDetail.getServices())) {
            for (int i = 0; i < mCourseDetail.getServices().size(); i++) {
                servicesStr.append(mCourseDetail.getServices().get(i));
                if (i != mCourseDetail.getServices().size() - 1) {
                    servicesStr.append("/");
                }
            }
        }
        tvPro.setText(servicesStr.toString());
    }

    private void initView() {
        // If the image list is empty or null, the exception is caught here and the image is simply
        // not loaded, leaving the rest of the setup unaffected.
        try {
            GlideApp.with(CourseOrderDetailActivity.this).load(mCourseDetail.getImgs().get(0).getUrl())
                    .transform(new RoundedCorners(20)).into(imgSite);

        } catch (Exception e) {
        }
        /*球队或者场地名字*/
        tvSiteName.setText(mCourseDetail.getSiteName());
        /*出铁日期*/
        tvPlayDate.setText(DateUtil.date2Str(mDate, "yyyy年MM月dd日").substring(5, DateUtil.date2Str(mDate, "yyyy年MM月dd日").length()));
        tvTeetime.setText(mPeriod);

        // The contact phone defaults to the logged-in user's phone, or in proxy mode to the
        // customer's user name.
        if(searchBean == null) {
            ciPhone.edClear.setText(userInfoBean.getPhone());
        } else {
            ciPhone.edClear.setText(searchBean.getUserName());
        }

        // Switching the car option requires pre-order data. It sets swichType to 1 or 0, clears
        // the coupon and its label, and re-prices, because the price changes with the car option.
        ciCar.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mPreOrder == null) {
                    toast(getString(R.string.common_syserror_exc));
                    return;
                }

                if (playNum() == 0) {
                    toast("请选择打球人");
                }
                if (isChecked) {
                    swichType = 1;
                } else {
                    swichType = 0;
                }

                ticketsBean = new TicketsBean();
                ciTicket.rightText.setText("请选择优惠券");
                siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, String.valueOf(ticketsBean.getId()));

            }
        });

        // Keeps the remark to 50 characters. When the trimmed text exceeds 50, the first 50 raw
        // characters are kept and the cursor moves to the end. That setText re-enters this
        // watcher, but the text is then at most 50 and nothing more happens. For example, 51
        // pasted characters become 50.
        ciRemark.edClear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().trim().length() > 50) {
                    ciRemark.edClear.setText(s.toString().substring(0, 50));
                    ciRemark.edClear.setSelection(50);
                    toast("您最多能输入50个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for all bound clicks. Several branches read orderBean or mPreOrder, so they
     * depend on the server responses having arrived.
     */
    @OnClick({R.id.ci_ticket, R.id.img_back, R.id.tv_detail, R.id.rl_course_detail_date, R.id.rl_course_detail_teetime, R.id.tv_notice
            , R.id.img_service, R.id.tv_order, R.id.tv_status, R.id.layout_hao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Needs at least one player. It sends the coupon picker a single ticket entry: the
            // site id parsed as an int (so it must be numeric), the price bean's date tag and a
            // quantity of 1. It also sends the current pay money and the customer. The choice
            // returns under CHOOSE_TICKET.
            case R.id.ci_ticket:
                if (playNum() == 0) {
                    toast("请选择打球人");
                } else {
                    commentTicketBeanList.clear();
                    CommentTicketBean commentTicketBean = new CommentTicketBean();
                    commentTicketBean.setProductId(Integer.valueOf(mCourseDetail.getSiteId()));
                    commentTicketBean.setTicketDate(coursePriceBean.getFomartTag());
                    commentTicketBean.setNum(1);
                    commentTicketBeanList.add(commentTicketBean);
                    startActivityForResult(new Intent(this, TicketModelActivity.class)
                            .putExtra("totalMoney", String.valueOf(orderBean.getPayMoney()))
                            .putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList))
                            .putExtra("searchBean", searchBean)
                            .putExtra("modelType", "2"), CHOOSE_TICKET);
                }

                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_hao:
                if (TextUtils.isEmpty(mCourseDetail.getBuyLuxuryFriendsLinkUrl())) {
                    return;
                }
                CommonUtil.startIntentUrl(this, mCourseDetail.getBuyLuxuryFriendsLinkUrl());
                break;
            // The date picker gets the current date, the latest valid teetime for that date and
            // the site id. Its result arrives under REQ_CODE_DATEPICK.
            case R.id.rl_course_detail_date:
                startActivityForResult(new Intent(activity, CalendarActivity.class).putExtra("date", mDate).putExtra("time", CourseUtils.getLatestValidateTeetime(mDate, mCourseDetail.getWorkingTime(), teetime))
                        .putExtra("siteId", mCourseDetail.getSiteId()), REQ_CODE_DATEPICK);
                break;
            // The period picker gets the displayed period, date, teetime model and working time.
            // Its result arrives under REQ_CODE_PEROID.
            case R.id.rl_course_detail_teetime:
                startActivityForResult(new Intent(activity, TimePeriodPickActivity.class).putExtra("period", tvTeetime.getText().toString())
                                .putExtra("date", mDate).putExtra("teetime", teetime).putExtra("siteId", mCourseDetail.getSiteId())
                                .putExtra("timedate", coursePriceBean.getFomartGang())
                                .putExtra("working", mCourseDetail.getWorkingTime())
                        , REQ_CODE_PEROID);
                break;
            // Fills the popup from the latest priced order. measure(0, 0) sizes it before it is
            // shown at the bottom-left of the bottom bar, with the window dimmed to 0.5 until it
            // is dismissed.
            case R.id.tv_detail:
                pricePop.countTotalPrice(orderBean, mCourseDetail.getDiscountName());
                pricePop.getContentView().measure(0, 0);
                int[] location = new int[2];
                rlBottom.getLocationOnScreen(location);

                int heightPop = pricePop.getHeight();
                pricePop.showAtLocation(rlBottom, Gravity.BOTTOM | Gravity.LEFT, 0, heightPop);
                backgroundAlpha(0.5f);

                break;
            case R.id.tv_notice:
                /*预定须知和限制条件*/
                if (mPreOrder == null || mPreOrder.getCourseInfo() == null) {
                    toast(getString(R.string.common_syserror_exc));
                    return;
                }
                NotificationUtil.noticeSiteDialog(this, mPreOrder.getCourseInfo().getReserveExplain(),
                        mPreOrder.getCourseInfo().getCancleExplain(), true, null);
                break;
            // Checks in order: a contact phone is given, a period is chosen and the date tag is
            // not "0", pre-order data is loaded, there is at least one player, and the phone is a
            // legal mainland number of exactly 11 characters. Proxy mode then submits at once;
            // otherwise the team-fee status is requested first.
            case R.id.tv_order:
                if (StringUtil.isEmpty(ciPhone.edClear.getText().toString())) {
                    toast(getString(R.string.order_course_make_warn3));
                    return;
                }
                if (StringUtil.isEmpty(mPeriod) || coursePriceBean.getFomartTag().equals("0")) {
                    toast(getString(R.string.order_course_make_warn2));
                    return;
                }
                if (mPreOrder == null) {
                    toast(getString(R.string.common_syserror_exc));
                    return;
                }
                if (playNum() == 0) {
                    toast("请选择打球人");
                } else {
                    if (MobileCheckUtil.isChinaPhoneLegal(ciPhone.edClear.getText().toString()) && ciPhone.edClear.getText().toString().length() == 11) {
                        if (searchBean != null) {
                            CourseOrderSubmitBean submitBean = new CourseOrderSubmitBean();
                            submitBean.setSiteid(mCourseDetail.getSiteId());
                            submitBean.setDate(DateUtil.date2Str(mDate, "yyyy-MM-dd"));
                            submitBean.setTeetime(mPeriod);
                            submitBean.setPlayName(siteList.toString());
                            submitBean.setPlayer(new GsonBuilder().create().toJson(siteList));
                            submitBean.setPhone(ciPhone.edClear.getText().toString());
                            // A coupon id of 0 is submitted as an empty string.
                            if (ticketsBean.getId() == 0) {
                                submitBean.setCouponId(String.valueOf(""));
                            } else {
                                submitBean.setCouponId(String.valueOf(ticketsBean.getId()));
                            }
                            // The member, guest, luxury-friends and total counts come from the
                            // server's priced order. The earlier playNum() check guarantees
                            // orderBean is non-null here. Each count field must hold an integer
                            // string.
                            submitBean.setVipNum(vipPlayNum());
                            submitBean.setNormalNum(getPlayNum());
                            submitBean.setPersonNum(playNum());
                            submitBean.setLuxuryFriendsNumber(haoPlayNum());
                            submitBean.setComment(ciRemark.edClear.getText().toString());
                            submitBean.setTotalMoney(Double.valueOf(orderBean.getPayMoney()));
                            submitBean.setPayTeamId(payteamId);
                            submitBean.setSiteUserId(searchBean.getId());
                            submitBean.setIncludeGolfCar(String.valueOf(swichType));
                            presenter.proxySiteOrderSubmit(submitBean);
                        } else {
                            presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
                        }
                    } else {
                        toast("请输入正确的手机号");
                    }
                }

                break;
            case R.id.img_service:
                CommonUtil.setCustomerService(this);
                break;
            // Opens the player picker with the current priced order. Its changes come back under
            // REQ_CODE_STAFF.
            case R.id.tv_status:
                startActivityForResult(new Intent(this, AddStaffActivity.class)
                        .putExtra("siteSelectList", orderBean), REQ_CODE_STAFF);
                break;
        }
    }

    /**
     * Request codes for the date, period and player pickers. They are distinct from CHOOSE_TICKET
     * so onActivityResult can tell the results apart.
     */
    private static final int REQ_CODE_DATEPICK = 10002;
    private static final int REQ_CODE_PEROID = 10003;
    private static final int REQ_CODE_STAFF = 10004;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker is closed without data, the current coupon is kept. A returned "ticket"
        // must be non-null, because its id is read right away for the re-price.
        if (requestCode == CHOOSE_TICKET) {
            if (data != null) {
                ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
                siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, ticketsBean.getId() + "");
            }
        } else if (requestCode == REQ_CODE_DATEPICK){
            if (data == null) {
                return;
            }
            ticketsBean = new TicketsBean();
            coursePriceBean = (CoursePriceBean) data.getSerializableExtra("resultDate");
            mPrice = coursePriceBean.getPrice();
            mDate = DateUtil.str2Date(coursePriceBean.getFomartTag(), "yyyy-MM-dd");
            tvPlayDate.setText(coursePriceBean.getFomart());

            if (mCourseDetail != null) {
                teetime = TeetimeModel.teetime(mDate, mCourseDetail.getTeetimeOne(), mCourseDetail.getTeetimeTwo(), coursePriceBean.getType());
            } else {
                teetime = null;
            }

            priceIncludeCar = coursePriceBean.getIncludeCar();

            ciTicket.rightText.setText("请选择优惠券");
            initData();
            mPeriod = null;
            tvTeetime.setText(" --  :  -- ");
        } else if (requestCode == REQ_CODE_PEROID) {
            if (data == null) {
                return;
            }
            // A new period re-prices with the current coupon kept.
            mPeriod = data.getStringExtra("period");
            tvTeetime.setText(mPeriod);
            siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, ticketsBean.getId() + "");
        } else if (requestCode == REQ_CODE_STAFF) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<SiteOrderBean.PlayerBean> oldSiteList = new ArrayList<>();
                    // oldIsSelf and newIsSelf record whether the booking user was in the old list
                    // and is in the new selection.
                    int oldIsSelf = 0;
                    int newIsSelf = 0;
                    oldSiteList.addAll(siteList);
                    if (!TextUtils.isEmpty(data.getStringExtra("type")) && data.getStringExtra("type").equals("1")) {
                        for (StaffBean bean : (List<StaffBean>) data.getSerializableExtra("siteSelectList")) {
                            // Loops over the copy oldSiteList rather than siteList, so removing
                            // from siteList does not disturb the iteration.
                            for (SiteOrderBean.PlayerBean playerBean : oldSiteList) {
                                if (playerBean.getGolfersId().equals(bean.getGolfersId())) {
                                    siteList.remove(playerBean);
                                }
                            }
                        }
                    } else {
                        for (SiteOrderBean.PlayerBean playerBean : oldSiteList) {
                            if (playerBean.getIsSelf() == 1) {
                                oldIsSelf = 1;
                            }
                        }
                        for (StaffBean bean : (List<StaffBean>) data.getSerializableExtra("siteSelectList")) {
                            if (bean.getIsSelf() == 1) {
                                newIsSelf = 1;
                            }
                        }
//           选择新的打球人
                        siteList.clear();
                        for (StaffBean bean : (List<StaffBean>) data.getSerializableExtra("siteSelectList")) {
                            SiteOrderBean.PlayerBean playerBean = new SiteOrderBean.PlayerBean();
                            // 本人是否在列表中未改变时，保留原有身份
                            if ((oldIsSelf == 1 && newIsSelf == 1) || (oldIsSelf == 0 && newIsSelf == 0)) {
                                // For example, if the booking user was in both lists, a golfer
                                // kept from before keeps their identity, manual flag and parent
                                // id. If the booking user was added or removed, every new entry
                                // starts without an identity.
                                for (SiteOrderBean.PlayerBean playerBean1 : oldSiteList) {
                                    if (playerBean1.getGolfersId().equals(bean.getGolfersId())) {
                                        playerBean.setIdentityType(playerBean1.getIdentityType());
                                        playerBean.setManual(playerBean1.isManual());
                                        playerBean.setParentGolfersId(playerBean1.getParentGolfersId());
                                    }
                                }
                            }
                            // New entries carry only the name and ids from the picker. Prices and
                            // identity labels are filled when the re-price response replaces the
                            // list.
                            playerBean.setName(bean.getPlayName());
                            playerBean.setGolfersId(bean.getGolfersId());
                            playerBean.setPlayUserId(bean.getPlayUserId());
                            siteList.add(playerBean);
                        }
                    }
                    // Re-prices with the edited list while keeping the current coupon.
                    siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, ticketsBean.getId() + "");
                }
            }
        }
    }


    /**
     * Called only from onPreOrder after it has checked that the course info is present.
     */
    private void needBallCar() {
        memberIncludeCar = mPreOrder.getCourseInfo().getSiteMemberIncludeCar();

    }

    /**
     * Counts the players in the latest server response, not in siteList, and returns 0 before the
     * first response. When orderBean exists, its player list must be present.
     */
    public int playNum() {

        return orderBean == null ? 0 : orderBean.getPlayer().size();
    }

    /**
     * Parses the member count string from the latest priced order. orderBean must be non-null, and
     * the value must be an integer string.
     */
    public int vipPlayNum() {

        return Integer.valueOf(orderBean.getSiteMemberNumber());

    }

    public int haoPlayNum() {

        return Integer.valueOf(orderBean.getLuxuryFriendsNumber());
    }

    public int getPlayNum() {
        return Integer.valueOf(orderBean.getGuestNumber());
    }

    /**
     * Requests pre-order data for the course, club and current date. The answer arrives in
     * onPreOrder.
     */
    private void initData() {
        presenter.preOrder(mCourseDetail.getSiteId(), mCourseDetail.getClubId(), mDate);
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MakeCourseOrderPresenterImpl();
    }

    /**
     * Stores the bean even when it is null or incomplete, so the null checks elsewhere keep
     * blocking actions. The service text and the member car flag are filled only when course info
     * is present.
     */
    @Override
    public void onPreOrder(CoursePreOrderBean bean) {
        mPreOrder = bean;
        if (bean == null || bean.getCourseInfo() == null) {
            //数据不完整
            toastLong(getString(R.string.common_syserror_exc));
            return;
        }

        /** 设置基本信息*/
        setService();
        /** 是否需要球车*/
        needBallCar();
    }

    @Override
    public void isLuxuryFriends(List<IsLuxuryFriendsBean> isLuxuryFriendsBean, PlayerBean date, int i) {

    }

    @Override
    public void onSubmitSuc(MakeCourseOrderResp resp) {
        // An order id of "-1" means the coupon could not be used. The coupon is dropped, the order
        // is re-priced, and the user stays on this screen to order again.
        if (resp.getOrderId().equals("-1")) {
            ciTicket.rightText.setText("无可用券");
            ticketsBean = new TicketsBean();
            siteOrdeConfirm(mCourseDetail.getSiteId(), DateUtil.date2Str(mDate, "yyyy-MM-dd"), mPeriod, "");
        } else {
            // A zero amount skips payment and goes straight to the success screen with the player
            // count as the car count. That screen's remark and car flag are read from the
            // launching Intent, not from this screen.
            if (Double.valueOf(orderBean.getPayMoney()) == 0) {
                startActivity(new Intent(activity, SiteOrderSucActivity.class)
                        .putExtra("orderId", resp.getOrderId())
                        .putExtra("orderType", PayUtils.ORDER_SITE)
                        .putExtra("money", Double.valueOf(orderBean.getPayMoney()))
                        .putExtra("car", playNum())
                        .putExtra("payTeamId", payteamId)
                        .putExtra("site", mCourseDetail)
                        .putExtra("date", mDate)
                        .putExtra("teetime", teetime)
                        .putExtra("time", System.currentTimeMillis())
                        .putExtra("remark", getIntent().getStringExtra("remark"))
                        .putExtra("isCar", getIntent().getBooleanExtra("isCar", false))
                );
                finish();
            } else {
                // A non-zero amount goes to the payment screen. isCar is true when the car item is
                // hidden and otherwise follows the switch. payType and payteamId carry the
                // team-or-personal choice made before submitting.
                startActivity(new Intent(activity, ObnoTorPayActivity.class)
                        .putExtra("orderId", resp.getOrderId())
                        .putExtra("orderType", "course")
                        .putExtra("money", Double.valueOf(orderBean.getPayMoney()))
                        .putExtra("payType", payType)
                        .putExtra("car", playNum())/*用车数量*/
                        .putExtra("isCar", ciCar.getVisibility() == View.GONE ? true : ciCar.switchBtn.isChecked())
                        .putExtra("playDate", mDate/*出铁日期*/)
                        .putExtra("inviterId", inviterId)
                        .putExtra("teetime", mPeriod)
                        .putExtra("payTeamId", payteamId)
                        .putExtra("site", mCourseDetail)
                        .putExtra("remark", ciRemark.edClear.getText().toString())
                );
                EventBusUtil.post(new EventNoticeBean(262160));
                finish();

            }
        }
    }

    @Override
    public void onTeamMoneyManager(String status) {

        if (status.equals("true")) {
            setDialog("请选择支付账户", "队费支付");
        } else {
            setPersonMakeOrder(payteamId);
            payType = 0;
        }
    }

    /**
     * Set to 1 when the team-fee path is chosen and to 0 for personal payment. It is forwarded to
     * the payment screen.
     */
    int payType;

    /**
     * Shows the user's teams in a popup anchored to the course image. Picking a team records its
     * id and compares the pay money with the team balance. For example, 680 against a balance of
     * 680 submits with that team, while 680 against 500 offers a top-up or personal payment. An
     * empty list shows a no-team toast.
     */
    @Override
    public void onTeamMoneyList(List<MyTeamBean> bean) {
        if (!CollectionUtil.isEmpty(bean)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(activity, bean, imgSite);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean bean, PopupWindow popupWindow) {
                    teamCostUtil.dismiss(popupWindow);
                    payteamId = String.valueOf(bean.getTeamId());
                    /*队费订单*/
                    BigDecimal salePriceB = new BigDecimal(Double.valueOf(orderBean.getPayMoney()));
                    BigDecimal balanaceB = new BigDecimal(bean.getTeamBalance());
                    /*队费扣来的钱和余额对比*/
                    if (salePriceB.compareTo(balanaceB) <= 0) {
                        /*直接提交订单*/
                        setPersonMakeOrder(payteamId);
                    }
                    if (salePriceB.compareTo(balanaceB) > 0) {
                        setDialog(bean.getTeamName() + "余额不足", "去充值");
                    }

                }
            });
        } else {
            toast("您还没有加入球队/没有使用队费的权限");
        }


    }

    /**
     * A successful proxy submission opens the order detail for the returned order number as order
     * type "2" with the customer, then closes this screen.
     */
    @Override
    public void proxySiteOrderSubmit(String orderSn) {
        startActivity(new Intent(this, OrderCenterDetailActivity.class)
                .putExtra("orderSn", orderSn)
                .putExtra("orderType", "2")
                .putExtra("searchBean", searchBean));
        finish();
    }

    private void setPersonMakeOrder(String payTeamId) {
        doSubmit(payTeamId);
    }

    /**
     * Builds the submission from the current screen state. Compared with the proxy build, it adds
     * inviterId and omits the customer id. A null payTeamId means personal payment.
     */
    private void doSubmit(String payTeamId) {
        CourseOrderSubmitBean submitBean = new CourseOrderSubmitBean();
        submitBean.setSiteid(mCourseDetail.getSiteId());
        submitBean.setDate(DateUtil.date2Str(mDate, "yyyy-MM-dd"));
        submitBean.setTeetime(mPeriod);
        submitBean.setPlayName(siteList.toString());
        submitBean.setPlayer(new GsonBuilder().create().toJson(siteList));
        submitBean.setPhone(ciPhone.edClear.getText().toString());
        if (ticketsBean.getId() == 0) {
            submitBean.setCouponId(String.valueOf(""));
        } else {
            submitBean.setCouponId(String.valueOf(ticketsBean.getId()));
        }
        submitBean.setVipNum(vipPlayNum());
        submitBean.setNormalNum(getPlayNum());
        submitBean.setPersonNum(playNum());
        submitBean.setComment(ciRemark.edClear.getText().toString());
        submitBean.setTotalMoney(Double.valueOf(orderBean.getPayMoney()));
        submitBean.setInviterId(inviterId);
        submitBean.setLuxuryFriendsNumber(haoPlayNum());
        submitBean.setPayTeamId(payTeamId);
        submitBean.setIncludeGolfCar(String.valueOf(swichType));
        presenter.submitOrder(submitBean);
    }

    /**
     * Two-choice payment dialog. The positive button sets payType to 1 and either loads the team
     * list (when the right text is "队费支付") or opens the top-up screen for payteamId. The "个人支付"
     * button clears the team id and submits as personal. A touch outside only closes it, with
     * nothing submitted.
     */
    private void setDialog(String message, String rightText) {
        CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(message);
        dialog.setNegText("个人支付");
        dialog.setPosiText(rightText);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 1;
                if (rightText.equals("队费支付")) {
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CourseOrderDetailActivity.this).getUserId());
                } else {
                    startActivity(new Intent(CourseOrderDetailActivity.this, BalanceRechargeActivity.class)
                            .putExtra("teamId", payteamId)
                            .putExtra("type", 1));
                }

            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 0;
                payteamId = null;
                setPersonMakeOrder(payteamId);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Price data for the selected date. Its date tag is used for coupons and for parsing the date
     * after a date pick, and the order button treats a tag of "0" as no date chosen.
     */
    CoursePriceBean coursePriceBean;
    UserInfoBean userInfoBean;
    /**
     * Rebuilt with a single entry each time the coupon picker is opened.
     */
    private List<CommentTicketBean> commentTicketBeanList;
    /**
     * Passed through from the launching Intent into personal submissions and the payment screen.
     */
    String inviterId;
}
