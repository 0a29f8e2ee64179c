/*
 * Shows one kind of order in a pull-to-refresh list and lets the user act on each order. init
 * reads the "type" and "orderType" arguments and builds the row adapter over the shared orders
 * list, then initDate asks the presenter for a page. The presenter answers through
 * getOrderByProxyUser, which replaces the rows, and through onReload, onLoadAll and
 * onLoadFinished, which set the paging mode and end the spinner. Each row's convert picks its two
 * button labels from the numeric order state, the orderType and the hours left until the booked
 * time, and stores them on the bean. Taps are then dispatched on the label text to presenter calls
 * or to other screens. After a delete, cancel or confirm, the presenter callbacks reload the list
 * from the top.
 */
package com.obnotor.golf.mine.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.bean.CourseImgBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.OrderCenterCommentActivity;
import com.obnotor.golf.mine.activity.OrderCenterDetailActivity;
import com.obnotor.golf.mine.activity.SignActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.AgencyOrderPresneterImpl;
import com.obnotor.golf.mine.view.AgencyOrderView;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AgencyOrderCenterFragment extends ObnoTorFragment<AgencyOrderView, AgencyOrderPresneterImpl> implements AgencyOrderView
{
    /**
     * List view bound from the layout by ButterKnife. It is used only after init runs, and the
     * load callbacks check it for null.
     */
    @BindView(R.id.fragment_center)
    PullToRefreshListView fragment_center;

    /**
     * The int "orderType" argument stored as a decimal string, so 2 becomes "2". Every branch in
     * convert and the click handlers compares against these strings, and the value goes back to
     * the presenter on every call.
     */
    String orderType;
    /**
     * Backing list shared with the adapter. Only getOrderByProxyUser changes it, and it must then
     * notify the adapter.
     */
    private List<CoachCourse> orders = new ArrayList<CoachCourse>();
    CommonlyAdapter orderCenterAdapter;
    /**
     * The int "type" argument. It is passed to the presenter as a string on every load.
     */
    private int mType;
    /**
     * Logged-in user read once in init. The click handlers compare against its id and send it with
     * cancel and confirm calls, so it must be non-null when those run.
     */
    UserInfoBean userInfoBean;
    /**
     * WeChat API handle created in init. showBottomDialog uses it only to check that the WeChat
     * app is installed before sharing.
     */
    private IWXAPI wxAPI;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_agency_list;
    }

    /**
     * Runs super.init first, then reads the arguments, builds the adapter and starts the first
     * load. The fragment must be created with an arguments bundle, or getArguments() returns null
     * and this throws.
     */
    @Override
    protected void init() {
        super.init();
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // Both arguments default to 0 when absent, so a missing "orderType" gives the string "0"
        // and the rows take the lesson branches.
        mType = getArguments().getInt("type", 0);
        orderType = String.valueOf(getArguments().getInt("orderType", 0));

        // Creates the API handle and registers it with the same app id. Sharing itself goes
        // through OnekeyShare; this handle only answers isWXAppInstalled.
        wxAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        // The adapter binds one row per CoachCourse. It rebuilds all text, visibility, labels and
        // listeners on every bind, because recycled row views carry the state of whatever bean
        // they showed before.
        orderCenterAdapter = new CommonlyAdapter<CoachCourse>(orders, getActivity(), R.layout.item_agency_order_center) {
            @Override
            public void convert(ViewHolderHelper helper, CoachCourse item, int position) {
                // Parses the server's creation time with the pattern "yyyy-MM-dd HH:mm:ss". For
                // example "… 14:05:00" is read as 14:05, and DateUtil.timedates then formats those
                // milliseconds for the row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = null;
                try {
                    d = sdf.parse(item.getCreateTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Milliseconds since the epoch, used for display. The bean keeps the server's
                // string, so a row bound again parses it again.
                long l = d.getTime();
                // The order number is shown the same way for every orderType. Most other fields
                // depend on the branches below.
                helper.setText(R.id.order_code, "订单编号: " + item.getOrderNo());
                TextView orderPrice = (TextView) helper.getView(R.id.order_price);
                helper.setText(R.id.create_orderTime, DateUtil.timedates(l));
                TextView orderTime = (TextView) helper.getView(R.id.order_time);
                TextView  orderCoach  = (TextView) helper.getView(R.id.order_coach);
                TextView  cancelOrder  = (TextView) helper.getView(R.id.cancel_order);
                TextView  payOrder  = (TextView) helper.getView(R.id.pay_order);
                TextView orderClassType = (TextView)helper.getView(R.id.order_class_type);
                ImageView orderImage = (ImageView) helper.getView(R.id.iv_order_center);
                TextView coursePrice = (TextView) helper.getView(R.id.course_price);
                // milliseconds from now until the booked time
                long value=0;
                // Builds the booked moment as date + " " + time + ":00", so a time of "09:30"
                // becomes "…09:30:00". It then subtracts the current time. For orderType "0" the
                // course date and time are used, and for every other type the play date and time.
                // If parsing throws, value stays 0, which the checks below treat as less than 24
                // hours away.
                try {
                    if (orderType.equals("0"))
                    {
                        value = DateUtil.timeToTimeMillis(item.getCourseDate()+" "+item.getCourseTime()+":00")-System.currentTimeMillis();
                    }
                    else
                    {
                        value = DateUtil.timeToTimeMillis(item.getPlayDate()+" "+item.getPlayTime()+":00")-System.currentTimeMillis();
                    }
                }catch (ParseException e){
                    e.printStackTrace();;
                }
                // Lesson rows ("0") fill their fields only when a course type is present. The
                // badge background is chosen for the two known course types, and any other
                // non-empty type keeps whatever background the recycled view had.
                if (!StringUtil.isEmpty(item.getCourseType()))
                {
                    if (orderType.equals("0"))
                    {
                        if (item.getCourseType().equals("单次课"))
                        {
                            orderClassType.setBackground(context.getResources().getDrawable(R.mipmap.img_dan));
                        }
                        else  if (item.getCourseType().equals("套次课"))
                        {
                            orderClassType.setBackground(context.getResources().getDrawable(R.mipmap.img_tao));
                        }
                        orderClassType.setVisibility(View.VISIBLE);
                        orderClassType.setText(item.getCourseType());
                        orderCoach.setText(item.getCourseName());
                        orderTime.setText("教练: " + item.getCoachName());
                        orderPrice.setText("\u00A5 " + item.getOrderMoney());
                        // Uses the first entry of the comma-separated image list. For
                        // "a.jpg,b.jpg" it loads "a.jpg", and on error it falls back to the
                        // default image.
                        String[] split = item.getImgUrl().split(",");
                        GlideApp.with(getActivity()).load(split[0].replace(",","")).error(R.mipmap.bg_default).into(orderImage);
                    }
                }
                // Types "2", "3" and "4" fill the same views with different fields. "2" shows the
                // site, play time, head count and site image and hides the course price. "3" shows
                // the coach, "4" the caddie with the club name, and both load the head portrait.
                // Type "8" leaves the views as they were.
                if (orderType.equals("2")) {
                    orderCoach.setText("球场：" + item.getSiteName());
                    orderTime.setText(item.getPlayDate() + "  " + item.getPlayTime());
                    orderPrice.setText("人数：" + item.getHeadcount());
                    coursePrice.setText("\u00A5" + item.getOrderMoney());
                    GlideApp.with(getActivity()).load(item.getImg_url()).error(R.mipmap.bg_default).into(orderImage);
                    coursePrice.setVisibility(View.GONE);
                } else if (orderType.equals("3")) {
                    orderCoach.setText("预约教练：" + item.getCoachName());
                    orderTime.setText("时间：" + item.getPlayDate() + "  " + item.getPlayTime());
                    orderPrice.setText("\u00A5" + item.getOrderMoney());
                    GlideApp.with(getActivity()).load(item.getHeadPortraitUrl()).error(R.mipmap.bg_default).into(orderImage);
                } else if (orderType.equals("4")) {
                    orderCoach.setText("预约球童：" + item.getQiuTongName());
                    orderTime.setText("时间：" + item.getPlayDate() + "  " + item.getPlayTime());
                    orderPrice.setText("球场：" + item.getQiuHuiName());
                    GlideApp.with(getActivity()).load(item.getHeadPortraitUrl()).error(R.mipmap.bg_default).into(orderImage);
                } else if (orderType.equals("8")) {

                }

                // Opens the bottom share sheet for this row's bean.
                helper.getView(R.id.layout_wechat).setOnClickListener(v->{
                    showBottomDialog(item);
                });
                // Private-letter button. It does nothing when the bean has no creator. With no
                // logged-in user it sends the user to the login screen, unless the preference flag
                // is already set, in which case it returns quietly.
                helper.getView(R.id.layout_private_letter).setOnClickListener(v -> {
                    if (item == null) return;
                    if (TextUtils.isEmpty(item.getCreateUser())) return;
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                        boolean aBoolean = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                        if (aBoolean) return;
                        toast(R.string.un_login);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    // The login is read again above, but the id compared here comes from the bean
                    // captured in init. Chatting with oneself is refused with a toast. Otherwise
                    // the chat screen opens with type "5" and the creator's name and id.
                    if (item.getCreateUser().equals(userInfoBean.getUserId())) {
                        toast("无法和自己聊天");
                        return;
                    }
                    startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type", "5").putExtra("storeName", item.getCreateUserName()).putExtra("anotherUserId", String.valueOf(item.getCreateUser())));
                });

                // The state arrives as a string and is parsed here, so a non-numeric state throws
                // NumberFormatException during binding. The chain below sets the visibility of
                // both buttons and stores the left and right labels on the bean. Most branches
                // treat a group of three states alike, for example 14, 21 and 1.
                int ordrStatus = Integer.valueOf(item.getOrderState());
                TextView payState= (TextView) helper.getView(R.id.payState);
                // Pending payment: left is cancel payment and right is pay now. The right label is
                // still hidden by the check after the chain, because "立即支付" is one of the two
                // values that force the pay button GONE.
                if (ordrStatus == 14 || ordrStatus == 21 || ordrStatus == 1) {
                    //待付款
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                    item.setBtn_left("取消支付");
                    item.setBtn_right("立即支付");
                } else if (ordrStatus == 15 || ordrStatus == 22 || ordrStatus == 8) {
                    item.setBtn_right("取消预约");
                    payOrder.setVisibility(View.VISIBLE);
                    cancelOrder.setVisibility(View.GONE);
                    item.setBtn_left("0");
                } else if (ordrStatus == 16 || ordrStatus == 23 || ordrStatus == 9) {
                    // Booked states. Dividing value by 3,600,000 gives hours, so 90,000,000 ms is
                    // 25 hours, which is more than 24. Types "3" and "4" keep cancel on the right
                    // only while more than 24 hours remain. Inside 24 hours, "3" switches to
                    // confirm attendance and "4" hides the right button.
                    if (orderType.equals("3")){
                        if((Double.valueOf(value)/3600000) > 24.0)
                        {
                            payOrder.setVisibility(View.VISIBLE);
                            cancelOrder.setVisibility(View.VISIBLE);
                            item.setBtn_right("取消预约");
                            item.setBtn_left("再次预约");
                        }else
                        {
                            payOrder.setVisibility(View.VISIBLE);
                            cancelOrder.setVisibility(View.VISIBLE);
                            item.setBtn_left("再次预约");
                            item.setBtn_right("确认赴约");
                        }
                    }else if (orderType.equals("4")){
                        if((Double.valueOf(value)/3600000) > 24.0)
                        {
                            payOrder.setVisibility(View.VISIBLE);
                            cancelOrder.setVisibility(View.VISIBLE);
                            item.setBtn_left("再次预约");
                            item.setBtn_right("取消预约");
                        }else {
                            cancelOrder.setVisibility(View.VISIBLE);
                            item.setBtn_left("再次预约");
                            item.setBtn_right("0");
                            payOrder.setVisibility(View.GONE);
                        }
                    }else if (orderType.equals("0")){
                        if((Double.valueOf(value)/3600000) > 24.0)
                        {
                            payOrder.setVisibility(View.GONE);
                            cancelOrder.setVisibility(View.VISIBLE);
                            item.setBtn_right("0");
                            item.setBtn_left("取消预约");
                        }else
                        {
                            payOrder.setVisibility(View.VISIBLE);
                            item.setBtn_left("0");
                            cancelOrder.setVisibility(View.GONE);
                            item.setBtn_right("上课签到");
                        }
                    }else {
                        payOrder.setVisibility(View.VISIBLE);
                        cancelOrder.setVisibility(View.VISIBLE);
                        item.setBtn_left("再次预约");
                        item.setBtn_right("取消预约");
                    }
                } else if (ordrStatus == 2) {
                    item.setBtn_left("再次预订");
                    item.setBtn_right("退    订");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                } else if (ordrStatus == 3) {
                    if ((Double.valueOf(value)/3600000) < 24.0) {
                        cancelOrder.setVisibility(View.VISIBLE);
                        payOrder.setVisibility(View.GONE);
                        item.setBtn_right("0");
                        item.setBtn_left("再次预订");
                    } else {
                        cancelOrder.setVisibility(View.VISIBLE);
                        payOrder.setVisibility(View.VISIBLE);
                        item.setBtn_left("再次预订");
                        item.setBtn_right("退    订");
                    }
                } else if (ordrStatus == 17 || ordrStatus == 24 || ordrStatus == 10) {
                    item.setBtn_left("再次预约");
                    item.setBtn_right("评    价");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                } else if (ordrStatus == 4) {
                    item.setBtn_left("再次预订");
                    item.setBtn_right("评    价");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                } else if (ordrStatus == 18 || ordrStatus == 25 || ordrStatus == 11 || ordrStatus == 5 || ordrStatus == 31) {
                    if (orderType.equals("3") || orderType.equals("4") || orderType.equals("0")) {
                        item.setBtn_left("再次预约");
                        item.setBtn_right("删    除");
                        cancelOrder.setVisibility(View.VISIBLE);
                        payOrder.setVisibility(View.VISIBLE);
                    } else {
                        item.setBtn_left("删    除");
                        item.setBtn_right("再次预订");
                        cancelOrder.setVisibility(View.VISIBLE);
                        payOrder.setVisibility(View.VISIBLE);
                    }
                } else if (ordrStatus == 19 || ordrStatus == 26 || ordrStatus == 12) {
                    item.setBtn_left("再次预约");
                    item.setBtn_right("删    除");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                } else if (ordrStatus == 20 || ordrStatus == 27 || ordrStatus == 13 || ordrStatus == 33) {
                    // The labels here depend only on orderType: delete goes on the left, and the
                    // right gets "再次预约" for types "3", "4" and "0" or "再次预订" otherwise. States
                    // outside every branch keep the labels already stored on the bean from an
                    // earlier bind.
                    if (item.getModifyUser().equals(userInfoBean.getUserId())) {
                        if (orderType.equals("3") || orderType.equals("4") || orderType.equals("0")) {
                            item.setBtn_left("删    除");
                            item.setBtn_right("再次预约");
                            cancelOrder.setVisibility(View.VISIBLE);
                            payOrder.setVisibility(View.VISIBLE);
                        } else {
                            item.setBtn_left("删    除");
                            item.setBtn_right("再次预订");
                            cancelOrder.setVisibility(View.VISIBLE);
                            payOrder.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (orderType.equals("3") || orderType.equals("4") || orderType.equals("0")) {
                            item.setBtn_left("删    除");
                            item.setBtn_right("再次预约");
                            cancelOrder.setVisibility(View.VISIBLE);
                            payOrder.setVisibility(View.VISIBLE);
                        } else {
                            item.setBtn_left("删    除");
                            item.setBtn_right("再次预订");
                            cancelOrder.setVisibility(View.VISIBLE);
                            payOrder.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (ordrStatus == 6) {
                    item.setBtn_left("删    除");
                    item.setBtn_right("再次预订");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                } else if (ordrStatus == 7) {
                    item.setBtn_left("删    除");
                    item.setBtn_right("再次预订");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                }
                else if (ordrStatus == 37) {
                    item.setBtn_left("0");
                    cancelOrder.setVisibility(View.GONE);
                    payOrder.setVisibility(View.VISIBLE);
                    item.setBtn_right("再次预约");
                }
                else if (ordrStatus == 38) {
                    item.setBtn_left("删    除");
                    item.setBtn_right("再次预约");
                    cancelOrder.setVisibility(View.VISIBLE);
                    payOrder.setVisibility(View.VISIBLE);
                }
                // Characters 7 to 10 of the user name are shown in brackets, so an 11-character
                // name shows its last four characters. A user name shorter than 11 characters
                // makes substring throw during binding.
                payState.setText("客户:" + item.getCreateUserName() + '(' + item.getUserName().substring(7,11) + ")");
                // Keeps the customer caption on the bean, which the click handlers below pass to
                // other screens.
                item.setOrdertitle(payState.getText().toString());
                // The left text comes from the stored label. If no branch set it, it is whatever
                // the bean held before.
                cancelOrder.setText(item.getBtn_left());
                // Runs after the chain and overrides the pay button's visibility from the stored
                // right label: "立即支付" and the "0" placeholder hide it, and any other label shows
                // it. It uses equals, so a bean whose right label was never set makes this throw.
                if (item.getBtn_right().equals("立即支付") || item.getBtn_right().equals("0")) {
                    payOrder.setVisibility(View.GONE);
                } else {
                    payOrder.setVisibility(View.VISIBLE);
                }
                payOrder.setText(item.getBtn_right());
                // Resets the bean's orderType to this list's type on every bind. This undoes the
                // 1/2/3 remapping the book-again handlers write before opening the booking screen.
                item.setOrderType(orderType);
                // The handler dispatches on the button's current text, not on the state. The
                // labels compared here must match the ones set above character for character,
                // including the spaced "删    除" and "退    订".
                cancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = cancelOrder.getText().toString();
                        if (content.equals("取消支付")) {
                            // 取消订单
                            final CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog(getActivity());
                            commonNoticeDialog.setTitle("订单");
                            commonNoticeDialog.setMessage("您确定要取消订单么？");
                            commonNoticeDialog.setNegText("取消");
                            commonNoticeDialog.setPosiText("确定");
                            commonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Only the confirm button sends the cancel-payment request.
                                    // The presenter's answer comes back through onCanclePayOrder,
                                    // which toasts and reloads.
                                    presenter.canclePayOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            commonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            commonNoticeDialog.show();
                        } else if (content.equals("取消预约")) {
                            // 取消预约
                            final CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog(getActivity());
                            commonNoticeDialog.setTitle("预约");
                            commonNoticeDialog.setMessage("您确定要取消预约么？");
                            commonNoticeDialog.setNegText("取消");
                            commonNoticeDialog.setPosiText("确定");
                            commonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // The answer to a booking cancel comes back through the view
                                    // callbacks, which reload the list from the top.
                                    presenter.cancleAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            commonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            commonNoticeDialog.show();
                        } else if (content.equals("再次预约")) {
                            // 再次预约
                            CaddieListBean caddieListBean=new CaddieListBean();
                            // Maps the list type to the booking screen's type: "3" becomes "1"
                            // with the coach id, "4" becomes "2" with the caddie id, and "0"
                            // becomes "3" with the course id. Any other type keeps the bean's
                            // current type and leaves the user id unset.
                            if (orderType.equals("3"))
                            {
                                item.setOrderType("1");
                                caddieListBean.setUserId(String.valueOf(item.getCoachId()));
                            }
                            else if (orderType.equals("4"))
                            {
                                item.setOrderType("2");
                                caddieListBean.setUserId(String.valueOf(item.getQiutongId()));
                            }
                            else if (orderType.equals("0"))
                            {
                                item.setOrderType("3");
                                caddieListBean.setUserId(String.valueOf(item.getCourseId()));
                            }
                            caddieListBean.setQiuHuiName(item.getQiuHuiName());
                            caddieListBean.setNickName(item.getQiuTongName());
                            caddieListBean.setQiuHuiId(item.getQiuHuiId());
                            // The remapped type, the club and nickname carrier, and the whole bean
                            // go to the booking screen as extras.
                            startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, item.getOrderType()).putExtra("qiuHui", caddieListBean).putExtra(Coachconfig.JIAOLIAN_BEAN, item));

                        } else if (content.equals("删    除")) {
                            // 删除
                            presenter.deleteOrder(String.valueOf(item.getOrderId()));
                        } else if (content.equals("再次预订")) {
                            // 再次预订
                            CourseListBean courseListBean = new CourseListBean();
                            // Booking again by site only needs the site id and name, wrapped in a
                            // list bean for the course detail screen.
                            courseListBean.setSiteID(String.valueOf(item.getSiteId()));
                            courseListBean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("course", courseListBean));
                        }
                    }
                });
                // Same text-based dispatch as the left button, covering the labels that the chain
                // places on the right.
                payOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String content = payOrder.getText().toString();
                        // The carrier bean is built for every tap but filled only on the
                        // book-again path.
                        CaddieListBean caddieListBean=new CaddieListBean();
                        if (content.equals("再次预约")) {
                            if (orderType.equals("3"))
                            {
                                item.setOrderType("1");
                                caddieListBean.setUserId(String.valueOf(item.getCoachId()));
                            }
                            else if (orderType.equals("4"))
                            {
                                item.setOrderType("2");
                                caddieListBean.setUserId(String.valueOf(item.getQiutongId()));
                            }
                            else if (orderType.equals("0"))
                            {
                                item.setOrderType("3");
                                caddieListBean.setUserId(String.valueOf(item.getCourseId()));
                            }
                            caddieListBean.setQiuHuiName(item.getQiuHuiName());
                            caddieListBean.setNickName(item.getQiuTongName());
                            caddieListBean.setQiuHuiId(item.getQiuHuiId());
                            startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, item.getOrderType()).putExtra("qiuHui", caddieListBean).putExtra(Coachconfig.JIAOLIAN_BEAN, item));
                        } else if (content.equals("删    除")) {
                            // 删除
                            presenter.deleteOrder(String.valueOf(item.getOrderId()));
                        } else if (content.equals("再次预订")) {
                            // 再次预订
                            CourseListBean courseListBean = new CourseListBean();
                            courseListBean.setSiteID(String.valueOf(item.getSiteId()));
                            courseListBean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("course", courseListBean));
                        } else if (content.equals("取消预约")) {
                            // 取消预约
                            final CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog(getActivity());
                            commonNoticeDialog.setTitle("预约");
                            commonNoticeDialog.setMessage("您确定要取消预约么？");
                            commonNoticeDialog.setNegText("取消");
                            commonNoticeDialog.setPosiText("确定");
                            commonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    presenter.cancleAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            commonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            commonNoticeDialog.show();
                        } else if (content.equals("立即支付")) {
                            //立即支付
                            CourseDetailBean bean = new CourseDetailBean();
                            List<CourseImgBean> imgs = new ArrayList<>();
                            CourseImgBean imgBean = new CourseImgBean();
                            imgBean.setUrl(item.getImg_url());
                            imgs.add(imgBean);
                            bean.setImgs(imgs);
                            bean.setSiteName(item.getSiteName());
                            List<String> serv = new ArrayList<>();
                            serv.add(item.getSiteParam());
                            bean.setServices(serv);

                            Date date = DateUtil.str2Date(item.getPlayDate(), "yyyy-MM-dd");
                            // The money is parsed as a double and the head count as an int, so
                            // non-numeric values throw here. The play date is parsed with
                            // "yyyy-MM-dd". isCar is true for any non-zero includeCar.
                            startActivity(new Intent(getActivity(), ObnoTorPayActivity.class).putExtra("orderId", String.valueOf(item.getOrderId())).putExtra("orderType", item.getOrderType()).putExtra("orderCenter", "orderCenter").putExtra("money", Double.valueOf(item.getOrderMoney())).putExtra("payType", item.getPayType()).putExtra("payTeamId", item.getTeamId()).
                                    putExtra("car", Integer.valueOf(item.getHeadcount())).putExtra("site", bean).putExtra("playDate", date).putExtra("teetime", item.getPlayTime()).putExtra("remark", item.getRemark()).putExtra("isCar", item.getIncludeCar() != 0));

                        } else if (content.equals("评    价")) {
                            //点击评价进入评论页面
                            OrderShopCenterTitle bean = new OrderShopCenterTitle();
                            List<OrderShopCenterBean> bean2 = new ArrayList<>();
                            OrderShopCenterBean bean3 = new OrderShopCenterBean();
                            // Wraps a single item in the title bean for the review screen. The
                            // name, id and image come from the site for "2", the coach for "3",
                            // the caddie for "4" and the course for "0". For any other type the
                            // list is left unset.
                            if (orderType.equals("2")) {
                                bean3.setGoodsName(item.getSiteName());
                                bean3.setGoods_id(String.valueOf(item.getSiteId()));
                                bean3.setOrderId(item.getOrderId());
                                bean3.setImgUrl(item.getImg_url());
                                bean2.add(bean3);
                                bean.setOrderItemVoList(bean2);

                            } else if (orderType.equals("3")) {
                                bean3.setGoodsName(item.getCoachName());
                                bean3.setGoods_id(String.valueOf(item.getCoachId()));
                                bean3.setOrderId(item.getOrderId());
                                bean3.setImgUrl(item.getHeadPortraitUrl());
                                bean2.add(bean3);
                                bean.setOrderItemVoList(bean2);
                            } else if (orderType.equals("4")) {
                                bean3.setGoodsName(item.getQiuTongName());
                                bean3.setGoods_id(String.valueOf(item.getQiutongId()));
                                bean3.setOrderId(item.getOrderId());
                                bean3.setImgUrl(item.getHeadPortraitUrl());
                                bean2.add(bean3);
                                bean.setOrderItemVoList(bean2);
                            } else if (orderType.equals("0")) {
                                bean3.setGoodsName(item.getCourseName());
                                bean3.setGoods_id(String.valueOf(item.getCourseId()));
                                bean3.setOrderId(item.getOrderId());
                                bean3.setImgUrl(item.getImgUrl());
                                bean3.setCourseType(item.getCourseType());
                                bean2.add(bean3);
                                bean.setOrderItemVoList(bean2);
                            }

                            startActivity(new Intent(getActivity(), OrderCenterCommentActivity.class).putExtra("orderType", orderType).putExtra("shopBean", bean));

                        } else if (content.equals("确认赴约")) {
                            // Confirming attendance needs no dialog. The request goes straight to
                            // the presenter, and onYesbeSureReserve then toasts and reloads.
                            presenter.beSureAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                        } else if (content.equals("退    订")) {

                            final CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog(getActivity());
                            commonNoticeDialog.setTitle("退订");
                            commonNoticeDialog.setMessage("您确定要退订该订单么？");
                            commonNoticeDialog.setNegText("取消");
                            commonNoticeDialog.setPosiText("确定");
                            commonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Unsubscribe sends only the order id. Its callback,
                                    // onUnsubscribe, reloads without a toast.
                                    presenter.beSureUnsubscribeOrder(String.valueOf(item.getOrderId()));
                                }
                            });
                            commonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            commonNoticeDialog.show();
                        } else if (content.equals("再次预订")) {
                            //再次预订
                            CourseListBean courseListBean = new CourseListBean();
                            courseListBean.setSiteID(String.valueOf(item.getSiteId()));
                            courseListBean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("course", courseListBean));

                        } else if (content.equals("上课签到")) {
                            // 上课签到
                            item.setOkStatus("上课签到");
                            // Marks the bean with the sign-in status before handing it to the
                            // sign-in screen.
                            startActivity(new Intent(getActivity(), SignActivity.class).putExtra("UserClassBean",item));

                        }
                    }
                });
                // The detail button passes the bean and this list's type, whatever labels the row
                // shows.
                helper.getView(R.id.btn_pay_order_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), OrderCenterDetailActivity.class).putExtra("UserOrderCenterDetailBean", item).putExtra("orderType", orderType));
                    }
                });

            }
        };

        // Pull-down reloads from the first page (true) and pull-up asks for the next page (false).
        // Which of the two the list allows is set by onReload and onLoadAll.
        fragment_center.setAdapter(orderCenterAdapter);
        fragment_center.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initDate(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initDate(false);
            }
        });
        // First load at the end of init, after the adapter is attached, so the first result has a
        // list to fill.
        initDate(true);
    }

    /**
     * 显示底部弹窗
     */
    final void showBottomDialog(CoachCourse item) {
        // The sheet opens at the bottom of the window, full width and as tall as its content, with
        // the menu animation. The QR-code and circle options are hidden, which leaves the two
        // WeChat targets and cancel.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //填充对话框的布局
        View view = View.inflate(getActivity(), R.layout.dialog_share_scoring, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ((TextView) view.findViewById(R.id.tv_title)).setText("-一键分享-");
        //屏蔽二维码选项
        view.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            //暂不分享
            dialog.dismiss();
        });
        //分享朋友圈
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(v -> {
            // Without WeChat installed the tap only toasts and returns, and the sheet stays open.
            boolean weChat = wxAPI.isWXAppInstalled();
            if (!weChat) {
                toast("您还没有安装微信");
                return;
            }
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(WechatMoments.NAME);
            oks.disableSSOWhenAuthorize();
            //关闭Sso授权
            oks.setSilent(false);
            //分享标题,文本,图片,地址
            oks.setTitle(item.getSiteName());
            // Pending-payment states (14, 21, 1) share a fixed reminder text. Every other state
            // shares the site parameter. The title is the site name.
            int ordrStatus = Integer.valueOf(item.getOrderState());
            if (ordrStatus == 14 || ordrStatus == 21 || ordrStatus == 1) {
                oks.setText("您有一笔订场订单待付款，去看看吧");
            } else {
                oks.setText(item.getSiteParam());
            }
            oks.setImageUrl(item.getImg_url());
            try {
                // The link is the booking page on BaseConfig.ip with the order number as a query
                // value, passed through URLDecoder.decode with UTF-8. If the decode throws, setUrl
                // is skipped and the share goes ahead without a link.
                oks.setUrl(URLDecoder.decode("http://" + BaseConfig.ip + "/dingchang/bookingVenue.html?orderNo=" + item.getOrderNo(),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The share result is ignored: completion, error and cancel all do nothing.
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

            // 启动分享
            oks.show(getActivity());
            // The sheet closes right after the share UI is launched, whatever the outcome of the
            // share.
            dialog.dismiss();
        });
        //分享微信
        view.findViewById(R.id.ll_we_chat).setOnClickListener(v -> {
            // Same flow as the moments option above, sent to a WeChat chat. The platform is the
            // only difference.
            boolean weChat = wxAPI.isWXAppInstalled();
            if (!weChat) {
                toast("您还没有安装微信");
                return;
            }
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);//指定平台
            oks.disableSSOWhenAuthorize();
            //关闭Sso授权
            oks.setSilent(false);
            //分享标题,文本,图片,地址
            oks.setTitle(item.getSiteName());
            int ordrStatus = Integer.valueOf(item.getOrderState());
            if (ordrStatus == 14 || ordrStatus == 21 || ordrStatus == 1) {
                oks.setText("您有一笔订场订单待付款，去看看吧");
            } else {
                oks.setText(item.getSiteParam());
            }
            oks.setImageUrl(item.getImg_url());
            try {
                oks.setUrl(URLDecoder.decode("http://" + BaseConfig.ip + "/dingchang/bookingVenue.html?orderNo=" + item.getOrderNo(),"utf-8"));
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

            // 启动分享
            oks.show(getActivity());
            dialog.dismiss();
        });
        //屏蔽圈子按钮
        view.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }


    /**
     * Calls the superclass first, then installs the presenter that initDate and the click handlers
     * call.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new AgencyOrderPresneterImpl();
    }

    /**
     * Every load sends the list type, the "type" argument as a string, and whether this is a
     * refresh from the top.
     */
    private void initDate(boolean isPullDownToRefresh) {
        presenter.getOrderByProxyUser(orderType, String.valueOf(mType), isPullDownToRefresh);
    }

    /**
     * Each call empties the list and fills it with exactly what the presenter passes, so a pull-up
     * shows the rows delivered in that call. A null result leaves the list empty.
     */
    @Override
    public void getOrderByProxyUser(List<CoachCourse> shopcenters) {
        // The list is emptied first. A null result leaves it empty.
        orders.clear();
        if (shopcenters != null) {
            orders.addAll(shopcenters);
        }
        //重新加载数据
        orderCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShopAddCar(CollectionBean wantBean) {

    }

    /**
     * Shows the server message, then reloads from the top so the deleted order drops off the list.
     */
    @Override
    public void ondeleteOrder(CollectionBean wantBean) {
        toast(wantBean.getMessage());
        initDate(true);

    }

    @Override
    public void onCanclePayOrder(CollectionBean wantBean) {
        toast(wantBean.getMessage());
        initDate(true);
    }

    @Override
    public void onYesbeSureReserve(CollectionBean wantBean) {
        toast(wantBean.getMessage());
        initDate(true);
    }

    /**
     * Reloads from the top without showing any message.
     */
    @Override
    public void onUnsubscribe(CollectionBean wantBean) {
        initDate(true);
    }

    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> orderShopCenterTitles) {

    }


    /**
     * Allows both pull directions again, turning paging back on after onLoadAll.
     */
    @Override
    public void onReload() {
        fragment_center.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Ends the refresh spinner. It is checked for null because the view may no longer be bound
     * when this arrives.
     */
    @Override
    public void onLoadFinished() {
        if (null != fragment_center) {
            fragment_center.onRefreshComplete();
        }
    }

    /**
     * Allows pull-down only, so the list stops asking for further pages until onReload turns
     * paging back on.
     */
    @Override
    public void onLoadAll() {
        if (null != fragment_center) {
            fragment_center.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
