/*
 * Shows the current user's orders of one category in a pull-to-refresh list, and turns each
 * order's numeric state into a status label plus up to two action buttons. init reads the "type"
 * and "orderType" arguments, attaches the refresh listeners, and builds an adapter whose convert
 * method renders each CoachCourse row. It then asks the presenter for the list and registers for
 * EventBus events. The presenter answers through the OrderCenterView callbacks: list data replaces
 * the contents of the shared orders list, and each action callback reloads the list from the top.
 * Button clicks act on the button's current text, so the text chosen while rendering decides what
 * a tap does.
 */
package com.obnotor.golf.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.bean.CourseImgBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.activity.OrderCenterCommentActivity;
import com.obnotor.golf.mine.activity.OrderCenterDetailActivity;
import com.obnotor.golf.mine.activity.SignActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.OrderCenterPresneterImpl;
import com.obnotor.golf.mine.view.OrderCenterView;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List screen for one order category; the presenter it creates in createPresenter drives all
 * loading and order actions.
 */
public class OrderCenterFragment extends ObnoTorFragment<OrderCenterView, OrderCenterPresneterImpl> implements OrderCenterView {

    /**
     * Bound by ButterKnife and used by initData to attach listeners, so binding must be done
     * before init reaches initData.
     */
    @BindView(R.id.fragment_center)
    PullToRefreshListView fragment_center;
    /**
     * Created once in init over the orders list; onOrderCenterListData calls notifyDataSetChanged
     * on it after replacing that list's contents.
     */
    CommonlyAdapter orderCenterAdapter;
    //用户信息
    UserInfoBean userInfoBean;
    /**
     * The same list instance is handed to the adapter and is never reassigned, so callbacks change
     * its contents in place for the adapter to see.
     */
    private List<CoachCourse> orders = new ArrayList<>();

    /**
     * Value of the "type" argument (0 when absent), sent to the presenter as a string on every
     * load.
     */
    private int mType;
    private String type;
    /**
     * String form of the "orderType" argument, for example 3 becomes "3"; rendering and click
     * handling compare it against "0", "2", "3" and "4".
     */
    private String orderType;

    @Override
    protected int attachLayoutRes() {
        // Layout that holds the PullToRefreshListView bound to fragment_center.
        return R.layout.fragment_center;
    }

    @Override
    protected void init() {
        super.init();
        // Read once here; its user id is used when cancelling or confirming orders and when
        // deciding who cancelled an order.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // getArguments() must be non-null; a missing key falls back to 0.
        mType = getArguments().getInt("type", 0);
        // Stored as a string so that it can be compared against the string codes used throughout
        // convert.
        orderType = String.valueOf(getArguments().getInt("orderType", 0));//默认是课程
        // Attaches the refresh listeners before the first load is requested below.
        initData();

//        adapter适配器
        orderCenterAdapter = new CommonlyAdapter<CoachCourse>(orders, getActivity(), R.layout.item_order_center) {
            @Override
            public void convert(ViewHolderHelper helper, CoachCourse item, int position) {
                // The creation time is parsed with the pattern below into epoch milliseconds,
                // which DateUtil.timedates formats for the create_orderTime label.
                String string = item.getCreateTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = null;
                try {
                    d1 = format.parse(string);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long time = d1.getTime();

                helper.setText(R.id.order_code, "订单编号: " + item.getOrderNo());

                TextView order_price = (TextView) helper.getView(R.id.order_price);
                helper.setText(R.id.create_orderTime, DateUtil.timedates(time));
                //时间
                TextView order_time = (TextView) helper.getView(R.id.order_time);
                //课程名称（教练、球场）
                TextView order_coach = (TextView) helper.getView(R.id.order_coach);
                //取消预约
                TextView cancel_order = (TextView) helper.getView(R.id.cancel_order);
                //预约
                TextView pay_order = (TextView) helper.getView(R.id.pay_order);
                //订单类型
                TextView order_class_type = (TextView) helper.getView(R.id.order_class_type);
                //课程对应的图片
                ImageView iv_order_center = (ImageView) helper.getView(R.id.iv_order_center);
                //    球场根据人数来修改价格
                TextView course_price = (TextView) helper.getView(R.id.course_price);

                // 距离上课或打球时间的毫秒数
                long ms = 0L;
                // Milliseconds from now until the session. Course orders ("0") use courseDate and
                // courseTime, and every other type uses playDate and playTime; ":00" is appended
                // to supply seconds. For example, a session 30 hours ahead gives 108,000,000,
                // which the hour checks below read as 30. A past session gives a negative value,
                // and if parsing fails the value stays 0, so the order counts as within 24 hours.
                try {
                    ms = orderType.equals("0")
                            ? DateUtil.timeToTimeMillis(item.getCourseDate() +" "+ item.getCourseTime()+":00") - System.currentTimeMillis()
                            : DateUtil.timeToTimeMillis(item.getPlayDate() +" "+ item.getPlayTime()+":00") - System.currentTimeMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The course-type badge is shown only for course orders with a non-empty type, and
                // only the two known type strings select a background image.
                if (!StringUtil.isEmpty(item.getCourseType()) && orderType.equals("0")) {
                    if (item.getCourseType().equals("单次课")) {
                        order_class_type.setBackground(context.getResources().getDrawable(R.mipmap.img_dan));
                    } else if (item.getCourseType().equals("套次课")) {
                        order_class_type.setBackground(context.getResources().getDrawable(R.mipmap.img_tao));
                    }
                    order_class_type.setVisibility(View.VISIBLE);
                    order_class_type.setText(item.getCourseType());
                    //课程名称
                    order_coach.setText(item.getCourseName());
                    order_time.setText("教练: " + item.getCoachName());
                    //订单金额
                    order_price.setText("¥ " + item.getOrderMoney());
                    // imgUrl is a comma-separated list; only its first entry is loaded, with
                    // bg_default shown if loading fails.
                    String imgUrl = item.getImgUrl();
                    String[] split = imgUrl.split(",");
                    GlideApp.with(getActivity())
                            .load(split[0].replace(",", ""))
                            .error(R.mipmap.bg_default)
                            .into(iv_order_center);
                }

                //球场展示
                if (orderType.equals("2")) {
                    // Site orders show the headcount where the price usually goes and put the
                    // amount in course_price, which is made visible only in this branch.
                    order_coach.setText("球场：" + item.getSiteName());
                    order_time.setText(item.getPlayDate() + "  " + item.getPlayTime());
                    order_price.setText("人数：" + item.getHeadcount());
                    course_price.setText("¥" + item.getOrderMoney());
                    GlideApp.with(getActivity())
                            .load(item.getImg_url())
                            .error(R.mipmap.bg_default)
                            .into(iv_order_center);
                    course_price.setVisibility(View.VISIBLE);
                } else if (orderType.equals("3")) {
                    // Coach orders show the coach name, play date and time, the amount, and the
                    // coach's head portrait.
                    order_coach.setText("预约教练：" + item.getCoachName());
                    order_time.setText("时间：" + item.getPlayDate() + "  " + item.getPlayTime());
                    order_price.setText("¥" + item.getOrderMoney());
                    GlideApp.with(getActivity())
                            .load(item.getHeadPortraitUrl())
                            .error(R.mipmap.bg_default)
                            .into(iv_order_center);
                } else if (orderType.equals("4")) {
                    // 球童展示
                    order_coach.setText("预约球童：" + item.getQiuTongName());
                    // Orders of type "4" show getQiuTongName, the play time, getQiuHuiName in the
                    // price slot, and the head portrait.
                    order_time.setText("时间：" + item.getPlayDate() + "  " + item.getPlayTime());
                    order_price.setText("球场：" + item.getQiuHuiName());
                    GlideApp.with(getActivity())
                            .load(item.getHeadPortraitUrl())
                            .error(R.mipmap.bg_default)
                            .into(iv_order_center);
                }

                // Stays null for any state code that no case handles, and the buttons then keep
                // whatever text and visibility they already had.
                String ordertitle = null;
                // 判断订单状态
                int str = Integer.valueOf(item.getOrderState());
                TextView payState = (TextView) helper.getView(R.id.payState);
                // Several codes share one label, such as 1, 14 and 21 for awaiting payment. Each
                // case sets the label and the text and visibility of both buttons. A hidden button
                // gets the text "0", which no click branch matches and which is what gets stored
                // as that button's value.
                switch (str) {

                    case 1:
                    case 14:
                    case 21:
                        // 待支付
                        ordertitle = "待支付";
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        cancel_order.setText("取消支付");
                        pay_order.setText("立即支付");
                        break;
                    case 8:
                    case 15:
                    case 22:
                        // 待回应
                        ordertitle = "待回应";
                        // While waiting for a response, only the right button is shown, and it
                        // offers to cancel the appointment.
                        pay_order.setText("取消预约");
                        pay_order.setVisibility(View.VISIBLE);
                        cancel_order.setVisibility(View.GONE);
                        cancel_order.setText("0");
                        break;
                    case 9:
                    case 16:
                    case 23:
                        // For a booked appointment, the buttons depend on the order type and on
                        // how many hours remain. For a coach order ("3"): with 30 hours left, 30 >
                        // 24 gives cancel appointment on the right and book again on the left;
                        // with 10 hours left, the right button becomes confirm attendance.
                        ordertitle = "成功预约";
                        if (orderType.equals("3")) {
                            if ((double) ms / 1000 / 60 / 60 > 24) {
                                pay_order.setVisibility(View.VISIBLE);
                                cancel_order.setVisibility(View.VISIBLE);
                                pay_order.setText("取消预约");
                                cancel_order.setText("再次预约");
                            } else {
                                pay_order.setVisibility(View.VISIBLE);
                                cancel_order.setVisibility(View.VISIBLE);
                                cancel_order.setText("再次预约");
                                pay_order.setText("确认赴约");
                            }

                        } else if(orderType.equals("4")){
                            // 球童
                            // 根据时间数修改状态
                            if ((double) ms / 1000 / 60 / 60 > 24) {
                                pay_order.setVisibility(View.VISIBLE);
                                cancel_order.setVisibility(View.VISIBLE);
                                cancel_order.setText("再次预约");
                                pay_order.setText("取消预约");
                            } else {
                                cancel_order.setVisibility(View.VISIBLE);
                                cancel_order.setText("再次预约");
                                pay_order.setText("0");
                                pay_order.setVisibility(View.GONE);
                            }
                        } else if(orderType.equals("0")) {
                            // 课程
                            if ((double) ms / 1000 / 60 / 60 <= 24) {
                                pay_order.setVisibility(View.VISIBLE);
                                cancel_order.setText("0");
                                cancel_order.setVisibility(View.GONE);
                                pay_order.setText("上课签到");
                            } else {
                                cancel_order.setVisibility(View.VISIBLE);
                                pay_order.setVisibility(View.GONE);
                                pay_order.setText("0");
                                cancel_order.setText("取消预约");
                            }

                        } else {
                            // Any other order type always gets book again and cancel appointment,
                            // whatever the time.
                            pay_order.setVisibility(View.VISIBLE);
                            cancel_order.setVisibility(View.VISIBLE);
                            cancel_order.setText("再次预约");
                            pay_order.setText("取消预约");
                        }
                        break;
                    case 2:
                        // 球位确认中
                        ordertitle = "球位确认中";
                        // While a site booking awaits confirmation, the user can rebook the site
                        // or unsubscribe.
                        cancel_order.setText("再次预订");
                        pay_order.setText("退    订");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // 确认预约成功
                        ordertitle = "确认成功";
                        // 距预约时间不足24小时时不能退订
                        if ((double) ms / 1000 / 60 / 60 < 24) {
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.GONE);
                            pay_order.setText("0");
                            cancel_order.setText("再次预订");
                        } else {
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.VISIBLE);
                            cancel_order.setText("再次预订");
                            pay_order.setText("退    订");
                        }

                        break;
                    case 10:
                    case 17:
                    case 24:
                        // 待评价
                        ordertitle = "待评价";

                        // Pending review: the left button books the same coach, caddie or course
                        // again through CoachAppointActivity, and the right opens the review
                        // screen.
                        cancel_order.setText("再次预约");
                        pay_order.setText("评    价");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);

                        break;
                    case 4:
                        // 待评价
                        ordertitle = "待评价";

                        // Same as the pending-review case above but with the site rebooking text,
                        // which the click handlers send to CourseDetailActivity instead of
                        // CoachAppointActivity.
                        cancel_order.setText("再次预订");
                        pay_order.setText("评    价");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);

                        break;
                    case 5:
                    case 11:
                    case 18:
                    case 25:
                    case 31:
                        // 已经完成
                        ordertitle = "已完成";
                        // Coach, caddie and course orders put book again on the left and delete on
                        // the right. Other types swap the sides, which works because both click
                        // handlers accept both texts.
                        if (orderType.equals("3") || orderType.equals("4") || orderType.equals("0")) {
                            cancel_order.setText("再次预约");
                            pay_order.setText("删    除");
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.VISIBLE);
                        } else {
                            cancel_order.setText("删    除");
                            pay_order.setText("再次预订");
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 12:
                    case 19:
                    case 26:
                        ordertitle = "未接受";
                        // A booking that was not accepted can be booked again or deleted.
                        cancel_order.setText("再次预约");
                        pay_order.setText("删    除");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                    case 20:
                    case 27:
                    case 33:
                        // 判断是谁取消的
                        if (item.getModifyUser().equals(userInfoBean.getUserId())) {
                            ordertitle = "已取消";
                        } else {
                            ordertitle = "对方取消" ;
                        }

                        // Same button layout rule as the completed case: only coach, caddie and
                        // course orders use the book-again wording.
                        if (orderType.equals("3") || orderType.equals("4") || orderType.equals("0")) {
                            cancel_order.setText("删    除");
                            pay_order.setText("再次预约");
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.VISIBLE);
                        } else {
                            cancel_order.setText("删    除");
                            pay_order.setText("再次预订");
                            cancel_order.setVisibility(View.VISIBLE);
                            pay_order.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        // Cancelled site orders can be deleted or rebooked.
                        ordertitle = "已取消";

                        // 删除 、再次预订
                        cancel_order.setText("删    除");
                        pay_order.setText("再次预订");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        break;

                    case 7:
                        // Unsubscribed site orders can be deleted or rebooked.
                        ordertitle = "已退订";

                        cancel_order.setText("删    除");
                        pay_order.setText("再次预订");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        break;

                    case 37:
                        ordertitle = "退订中";

                        // While unsubscription is in progress, only rebooking is offered.
                        cancel_order.setText("0");
                        cancel_order.setVisibility(View.GONE);
                        pay_order.setVisibility(View.VISIBLE);
                        pay_order.setText("再次预订");
                        break;
                    case 38:
                        // While a refund is pending, the order can be deleted or rebooked.
                        ordertitle = "待退款";
                        cancel_order.setText("删    除");
                        pay_order.setText("再次预订");
                        cancel_order.setVisibility(View.VISIBLE);
                        pay_order.setVisibility(View.VISIBLE);
                        break;
                }

                // 订单状态
                payState.setText(ordertitle);

                // The texts read back here include "0" for a hidden button.
                String cancel = cancel_order.getText().toString();
                String post = pay_order.getText().toString();

                // Copies the computed label, button texts and list order type onto the item, so
                // the item passed in the Intents below carries what this row showed.
                item.setOrdertitle(payState.getText().toString());
                item.setBtn_left(cancel);
                item.setBtn_right(post);
                item.setOrderType(orderType);



                // setOnClickListener replaces any listener from an earlier bind of a recycled row.
                // The text is read at click time, so the handler acts on what this bind displayed.
                cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = cancel_order.getText().toString();
                        // Cancelling payment needs confirmation first. The presenter's answer
                        // arrives in onCanclePayOrder, which reloads the list.
                        if (str.equals("取消支付")) {
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("订单");
                            dialog.setMessage("您确定要取消订单么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.canclePayOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (str.equals("取消预约")) {
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("预约");
                            dialog.setMessage("您确定要取消预约么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.cancleAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (str.equals("再次预约")) {

                            // Booking again remaps the item's order type for CoachAppointActivity:
                            // "3" becomes "1", "4" becomes "2" and "0" becomes "3". The matching
                            // coach, caddie or course id goes into the CaddieListBean. For other
                            // list types the item keeps its type and no user id is set. This
                            // changes the item itself, not a copy.
                            CaddieListBean caddieListBean = new CaddieListBean();

                            if (orderType.equals("3")) {
                                item.setOrderType("1");
                                caddieListBean.setUserId(String.valueOf(item.getCoachId()));
                            } else if (orderType.equals("4")) {
                                item.setOrderType("2");
                                caddieListBean.setUserId(String.valueOf(item.getQiutongId()));
                            } else if (orderType.equals("0")) {
                                item.setOrderType("3");
                                caddieListBean.setUserId(String.valueOf(item.getCourseId()));
                            }
                            caddieListBean.setQiuHuiName(item.getQiuHuiName());
                            caddieListBean.setNickName(item.getQiuTongName());
                            caddieListBean.setQiuHuiId(item.getQiuHuiId());
                            startActivity(new Intent(getActivity(), CoachAppointActivity.class)
                                    .putExtra(Coachconfig.JIAOLIAN_COACH, item.getOrderType())
                                    .putExtra("qiuHui", caddieListBean)
                                    .putExtra(Coachconfig.JIAOLIAN_BEAN, item)

                            );

                        } else if (str.equals("删    除")) {
                            // Deletes without confirmation; ondeleteOrder shows the result message
                            // and reloads.
                            presenter.deleteOrder(String.valueOf(item.getOrderId()));
                        } else if (str.equals("再次预订")) {
                            // 跳入球场预订页面
                            CourseListBean bean = new CourseListBean();
                            bean.setSiteID(String.valueOf(item.getSiteId()));
                            bean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(),CourseDetailActivity.class)
                                    .putExtra("course",bean)
                            );
                        }
                    }
                });

                pay_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the right button's text the same way as the left handler,
                        // covering the extra actions that appear only on this side.
                        String str = pay_order.getText().toString();
                        CaddieListBean caddieListBean = new CaddieListBean();
                        // Same remapping as the left button's book-again branch: the item's order
                        // type changes, and both beans are passed to CoachAppointActivity.
                        if (str.equals("再次预约")) {

                            //再次预约会传递两个对象 CaddieListBean 和 CoachCourse
                            if (orderType.equals("3")) {
                                item.setOrderType("1");
                                caddieListBean.setUserId(String.valueOf(item.getCoachId()));
                            } else if (orderType.equals("4")) {
                                item.setOrderType("2");
                                caddieListBean.setUserId(String.valueOf(item.getQiutongId()));
                            } else if (orderType.equals("0")) {
                                item.setOrderType("3");
                                caddieListBean.setUserId(String.valueOf(item.getCourseId()));
                            }
                            caddieListBean.setQiuHuiName(item.getQiuHuiName());
                            caddieListBean.setNickName(item.getQiuTongName());
                            caddieListBean.setQiuHuiId(item.getQiuHuiId());
                            startActivity(new Intent(getActivity(), CoachAppointActivity.class)
                                    .putExtra(Coachconfig.JIAOLIAN_COACH, item.getOrderType())
                                    .putExtra("qiuHui", caddieListBean)
                                    .putExtra(Coachconfig.JIAOLIAN_BEAN, item)

                            );
                        } else if (str.equals("删    除")) {
                            // Same delete path as the left button.
                            presenter.deleteOrder(String.valueOf(item.getOrderId()));
                        } else if (str.equals("再次预订")) {

                            // 跳入球场预订页面
                            CourseListBean bean = new CourseListBean();
                            bean.setSiteID(String.valueOf(item.getSiteId()));
                            bean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(),CourseDetailActivity.class)
                                    .putExtra("course",bean)
                            );

                        } else if (str.equals("取消预约")) {
                            // Same confirmation and presenter call as the left button's
                            // cancel-appointment branch.
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("预约");
                            dialog.setMessage("您确定要取消预约么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.cancleAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (str.equals("立即支付")) {
                            //立即支付
                            if (orderType.equals("3")) {
                                type = "1";
                            } else if (orderType.equals("0")) {
                                type = "3";
                            }
                            // Rebuilds the data that the payment screen needs from the order: a
                            // site bean with one image and one service (siteParam), the play date
                            // parsed as yyyy-MM-dd, the amount, the headcount and the tee time.
                            // isCar is true for any non-zero includeCar. The orderType extra is
                            // the item's own type, which convert set to this list's type.
                            CourseDetailBean courseBean = new CourseDetailBean();
                            List<CourseImgBean> courseImgBeanList = new ArrayList<>();
                            CourseImgBean imgBean = new CourseImgBean();
                            imgBean.setUrl(item.getImg_url());
                            courseImgBeanList.add(imgBean);
                            courseBean.setImgs(courseImgBeanList);
                            courseBean.setSiteName(item.getSiteName());
                            List<String> services = new ArrayList<>();
                            services.add(item.getSiteParam());
                            courseBean.setServices(services);
                            Date date = DateUtil.str2Date(item.getPlayDate(), "yyyy-MM-dd");
                            startActivity(new Intent(getActivity(), ObnoTorPayActivity.class)
                                    .putExtra("orderId", String.valueOf(item.getOrderId()))
                                    .putExtra("orderType", item.getOrderType())
                                    .putExtra("orderCenter", "orderCenter")
                                    .putExtra("money", Double.valueOf(item.getOrderMoney()))
                                    .putExtra("payType", item.getPayType())
                                    .putExtra("payTeamId", item.getTeamId())
                                    .putExtra("car", Integer.valueOf(item.getHeadcount()))
                                    .putExtra("site", courseBean)
                                    .putExtra("playDate", date)
                                    .putExtra("teetime", item.getPlayTime())
                                    .putExtra("remark", item.getRemark())
                                    .putExtra("isCar", item.getIncludeCar() == 0 ? false : true)

                            );
                        } else if (str.equals("评    价")) {
                            // 评价订单
                            OrderShopCenterTitle orderShopCenterTitle = new OrderShopCenterTitle();
                            // Builds a title holding one entry for the reviewed order, filled
                            // according to the list type. Course orders also carry the course
                            // type. For any other list type the entry list is never set on the
                            // title.
                            List<OrderShopCenterBean> orderItemVoList = new ArrayList<OrderShopCenterBean>();
                            OrderShopCenterBean orderShopCenterBean = new OrderShopCenterBean();
                            if (orderType.equals("2")) {
                                // 球场
                                orderShopCenterBean.setGoodsName(item.getSiteName());
                                orderShopCenterBean.setGoods_id(String.valueOf(item.getSiteId()));
                                orderShopCenterBean.setOrderId(item.getOrderId());
                                orderShopCenterBean.setImgUrl(item.getImg_url());
                                orderItemVoList.add(orderShopCenterBean);
                                orderShopCenterTitle.setOrderItemVoList(orderItemVoList);
                            } else if (orderType.equals("3")) {
                                // 教练
                                orderShopCenterBean.setGoodsName(item.getCoachName());
                                orderShopCenterBean.setGoods_id(String.valueOf(item.getCoachId()));
                                orderShopCenterBean.setOrderId(item.getOrderId());
                                orderShopCenterBean.setImgUrl(item.getHeadPortraitUrl());
                                orderItemVoList.add(orderShopCenterBean);
                                orderShopCenterTitle.setOrderItemVoList(orderItemVoList);
                            } else if (orderType.equals("4")) {
                                // 球童
                                orderShopCenterBean.setGoodsName(item.getQiuTongName());
                                orderShopCenterBean.setGoods_id(String.valueOf(item.getQiutongId()));
                                orderShopCenterBean.setOrderId(item.getOrderId());
                                orderShopCenterBean.setImgUrl(item.getHeadPortraitUrl());
                                orderItemVoList.add(orderShopCenterBean);
                                orderShopCenterTitle.setOrderItemVoList(orderItemVoList);
                            } else if (orderType.equals("0")) {
                                // 课程
                                orderShopCenterBean.setGoodsName(item.getCourseName());
                                orderShopCenterBean.setGoods_id(String.valueOf(item.getCourseId()));
                                orderShopCenterBean.setOrderId(item.getOrderId());
                                orderShopCenterBean.setImgUrl(item.getImgUrl());
                                orderShopCenterBean.setCourseType(item.getCourseType());
                                orderItemVoList.add(orderShopCenterBean);
                                orderShopCenterTitle.setOrderItemVoList(orderItemVoList);
                            }
                            // The list's order type goes along with the review bean so that the
                            // review screen knows which kind of order it has.
                            startActivity(new Intent(getActivity(), OrderCenterCommentActivity.class)
                                    .putExtra("orderType", orderType)
                                    .putExtra("shopBean", orderShopCenterTitle)
                            );

                        } else if (str.equals("确认赴约")) {
                            // 预约 成功 待赴约点击确认赴约
                            presenter.beSureAppointmentOrder(userInfoBean.getUserId(), String.valueOf(item.getOrderId()),orderType);
                        } else if (str.equals("退    订")) {
                            // Unsubscribing asks for confirmation first. onUnsubscribe reloads the
                            // list afterwards without showing a message.
                            CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                            dialog.setTitle("退订");
                            dialog.setMessage("您确定要退订该订单么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    presenter.beSureUnsubscribeOrder(String.valueOf(item.getOrderId()));
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        } else if (str.equals("再次预订")) {
                            CourseListBean bean = new CourseListBean();
                            bean.setSiteID(String.valueOf(item.getSiteId()));
                            bean.setSiteName(item.getSiteName());
                            startActivity(new Intent(getActivity(),CourseDetailActivity.class)
                                    .putExtra("course",bean)
                            );
                        } else if (str.equals("上课签到")) {
                            // Marks the item with the check-in status before handing it to
                            // SignActivity.
                            item.setOkStatus("上课签到");
                            startActivity(new Intent(getActivity(),SignActivity.class)
                                    .putExtra("UserClassBean",item));
                        }
                    }
                });


                helper.getView(R.id.btn_pay_order_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail button passes the whole item, including the label and button
                        // texts stored on it above, together with the list's order type.
                        startActivity(new Intent(getActivity(), OrderCenterDetailActivity.class)
                                .putExtra("UserOrderCenterDetailBean", item)
                                .putExtra("orderType", orderType)
                        );
                    }
                });
            }
        };

        // The first load shows progress. EventBus registration comes after it and is undone in
        // onDestroy.
        fragment_center.setAdapter(orderCenterAdapter);
        OnOrderCenterLoadData(orderType, mType, true);

        EventBusUtil.register(this);
    }


    /**
     * Pull down and pull up both call the same loader and differ only in the progress flag; the
     * fragment itself passes no page number.
     */
    private void initData() {
        fragment_center.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnOrderCenterLoadData(orderType, mType, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnOrderCenterLoadData(orderType, mType, false);
            }
        });
    }
    /**
     * Runs on the main thread, and only events with type id 16392 reload the list from the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNoticeBean event) {
        if(event.getTypeId() == 16392) {
            OnOrderCenterLoadData(orderType, mType, true);
        }
    }
    public void OnOrderCenterLoadData(String orderType, int type, boolean isShowProgress) {
        // Fetches the logged-in user again on every call, so each request uses whoever is logged
        // in at that moment; the int type is sent as a string.
        presenter.getOrderCenterListData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId(), orderType, String.valueOf(type), isShowProgress);
    }



    @Override
    protected void createPresenter() {
        // Called by the base fragment to supply the presenter that all presenter calls here use.
        presenter = new OrderCenterPresneterImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made at the end of init.
        EventBusUtil.unregister(this);
    }
    @Override
    public void onReload() {
        // Allows pulling from both ends again, undoing the limit set by onLoadAll.
        fragment_center.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator; the null check covers a callback that arrives when the view
        // is no longer bound.
        if (fragment_center != null) {
            fragment_center.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        if (fragment_center != null) {
            // Once everything is loaded, only pull-down refresh stays available.
            fragment_center.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * This callback and the four after it belong to the shared view interface and do nothing on
     * this screen.
     */
    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> orders) {
    }

    @Override
    public void onOrderShopDetailData(OrderShopCenterTitle orders) {

    }

    @Override
    public void onShopAddCar(CollectionBean bean) {

    }

    @Override
    public void onYesbeGoods(CollectionBean bean) {

    }

    @Override
    public void orderDetail(CoachCourse bean) {

    }

    @Override
    public void onOrderCenterListData(List<CoachCourse> orders) {
        // Replaces the whole contents on every delivery, and a null list leaves the screen empty.
        // The list instance stays the same so the adapter keeps its reference.
        this.orders.clear();
        if (orders != null) {
            this.orders.addAll(orders);
        }
        orderCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void ondeleteOrder(CollectionBean bean) {
        // Shows the server message, then reloads from the top with progress.
        toast(bean.getMessage());
        OnOrderCenterLoadData(orderType, mType, true);
    }

    @Override
    public void onCanclePayOrder(CollectionBean bean) {
        // Same message-then-reload pattern after a payment is cancelled.
        toast(bean.getMessage());
        OnOrderCenterLoadData(orderType, mType, true);

    }

    @Override
    public void onYesbeSureReserve(CollectionBean bean) {
        // Same message-then-reload pattern.
        toast(bean.getMessage());
        OnOrderCenterLoadData(orderType, mType, true);
    }

    @Override
    public void onUnsubscribe(CollectionBean bean) {
        // Reloads from the top; unlike the other action callbacks, no message is shown.
        OnOrderCenterLoadData(orderType, mType, true);

    }

}
