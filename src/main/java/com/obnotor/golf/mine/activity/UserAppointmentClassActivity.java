/*
 * Lists the current user's appointment courses in a pull-to-refresh list. Opening the screen or
 * pulling down asks the presenter for a refresh load, and pulling up asks for a further load.
 * onReload and onLoadAll switch the list between both pull directions and pull-down only, and
 * onLoadFinished ends the refresh spinner. onListSuc installs a new adapter whose row binding maps
 * each course's numeric order state to a status text and to left and right button labels stored
 * back on the item. The same binding wires the sign button and row taps to other screens.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.UserAppointmentClassPresenterImpl;
import com.obnotor.golf.mine.view.UserAppointmentClassView;

import java.text.ParseException;
import java.util.List;

/**
 * 我的预约课程Activity
 */

public class UserAppointmentClassActivity extends ObnoTorActivity<UserAppointmentClassView, UserAppointmentClassPresenterImpl> implements UserAppointmentClassView {

    @BindView(R.id.lv_appointClass)
    PullToRefreshListView lv_appointClass;
    /**
     * Read once in onCreate from the logged-in user's info; row taps branch on whether it equals
     * "2".
     */
    String userType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("预约课");
        userType=UserInfoManager.sharedInstance().getCurrentLoginUserInfo(UserAppointmentClassActivity.this).getUserType();
        // OnRefreshListener2 separates the two gestures: pull-down passes true and pull-up passes
        // false to the presenter.
        lv_appointClass.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onNetData(false);
            }
        });

        // The initial load uses the same refresh path as pull-down.
        onNetData(true);

    }

    public void onNetData(boolean isRefresh) {
        presenter.getUserAppiontClassData(isRefresh);
    }

    @Override
    protected void createPresenter() {
        presenter = new UserAppointmentClassPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_appointment_class;
    }
    @Override
    public void onReload() {
        // BOTH turns pull-up loading back on after onLoadAll restricted the list to pull-down
        // only.
        lv_appointClass.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Guards against the field being null before finishing the refresh.
        if (lv_appointClass != null) {
            lv_appointClass.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // With pull-up disabled, no further onNetData(false) requests can be triggered; only
        // pull-down refresh remains.
        lv_appointClass.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onListSuc(final List<CoachCourse> data) {
        // A fresh adapter over the given list replaces the previous one each time data arrives.
        CommonlyAdapter<CoachCourse> adapter = new CommonlyAdapter<CoachCourse>(data, this, R.layout.item_appointment_class) {

            @Override
            public void convert(final ViewHolderHelper helper, final CoachCourse item, int position) {

                TextView titlezhnegtai = (TextView) helper.getView(R.id.jl_title);
                titlezhnegtai.setText(item.getCourseType());
                helper.setText(R.id.jl_content, item.getCourseName());
                // Only a course type exactly equal to the string "单次课" gets the img_dan badge;
                // every other type gets img_tao.
                if (item.getCourseType().equals("单次课")) {
                    titlezhnegtai.setBackgroundResource(R.mipmap.img_dan);
                } else {
                    titlezhnegtai.setText(item.getCourseType());
                    titlezhnegtai.setBackgroundResource(R.mipmap.img_tao);
                }
                TextView btn_sign = (TextView) helper.getView(R.id.btn_sign);
                btn_sign.setText(item.getOkStatus());
                // The layout's own background, as a recycled row may still have the gray one.
                btn_sign.setBackgroundResource(R.drawable.bg_mine_btn_frame);
                // Shows only the first 10 characters of the create time, so getCreateTime must be
                // at least that long or substring throws.
                helper.setText(R.id.class_time, item.getCreateTime().substring(0, 10));
                ImageView iv_firstClass = (ImageView) helper.getView(R.id.iv_firstClass);
                // Only the first entry of the comma-separated URL list is loaded, and bg_default
                // is shown if loading fails.
                String[] urls=item.getImgUrl().split(",");
                GlideApp.with(UserAppointmentClassActivity.this).load(urls[0].replace(",","")).error(R.mipmap.bg_default).into(iv_firstClass);
                helper.setText(R.id.jl_name, item.getCoachName());

                // The listener is reassigned on every bind, so a recycled row always opens
                // SignActivity with the item it currently shows.
                helper.getView(R.id.btn_sign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(UserAppointmentClassActivity.this, SignActivity.class)
                        .putExtra("UserClassBean",item));
                    }
                });

                // Holds the create time minus now, in milliseconds, and is positive when the
                // create time is still ahead. If parsing throws it stays 0, which counts as under
                // 24 hours below.
                long remainingSignTime=0;
                try {
                    long createTimeMillis=DateUtil.timeToTimeMillis(item.getCreateTime());
                    remainingSignTime=System.currentTimeMillis();
                    // Example: a create time 30 hours ahead gives 108,000,000 ms, and integer
                    // division by 3,600,000 yields 30.
                    remainingSignTime=createTimeMillis-remainingSignTime;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String text=null;
                // The order state string must parse as an integer or Integer.valueOf throws.
                // Several codes share each status. States 15, 22 and 8, and unmatched states,
                // leave the item's button labels as they were; unmatched states also leave text
                // null.
                switch (Integer.valueOf(item.getOrderState())){
                    case 15:
                    case 22:
                    case 8:
                        text="待回应";
                        break;
                    case 16:
                    case 23:
                    case 9:
                        text="成功预约";
                        // Whole hours by integer division, so 24 h 59 min counts as 24 and takes
                        // the else branch; only 25 or more whole hours pick the first pair of
                        // labels.
                        if (remainingSignTime/(60*60*1000)>24){
                            item.setBtn_left("取消预约");
                            item.setBtn_right("0");
                        }else{
                            item.setBtn_left("再次预约");
                            item.setBtn_right("上课签到");
                        }
                        break;
                    case 3:
                        text="确认成功";
                        // Uses < rather than >, so exactly 24 whole hours again falls to the else
                        // branch; a failed parse (0) takes the first branch.
                        if (remainingSignTime/(60*60*1000)<24){
                            item.setBtn_left("0");
                            item.setBtn_right("再次预订");
                        }else{
                            item.setBtn_left("再次预订");
                            item.setBtn_right("退    订");
                        }

                        break;
                    case 17:
                    case 24:
                    case 10:
                    case 4:
                        text="待评价";
                        item.setBtn_left("再次预约");
                        item.setBtn_right("评    价");
                        break;
                    case 18:
                    case 25:
                    case 11:
                    case 5:
                    case 31:
                        text="已完成";
                        item.setBtn_left("再次预约");
                        item.setBtn_right("删    除");
                        // Finished orders override the sign button's text and give it the gray
                        // background, which the reset above undoes when the row is rebound to
                        // another state.
                        btn_sign.setText("全部完成");
                        btn_sign.setBackgroundResource(R.drawable.x_shape_gray);
                        break;
                    case 19:
                    case 26:
                    case 12:
                        text="未接受";
                        item.setBtn_left("再次预订");
                        item.setBtn_right("删    除");
                        break;
                    case 20:
                    case 27:
                    case 13:
                    case 33:
                        // Picks one of two texts depending on whether the last modifying user is
                        // the logged-in user.
                        text=item.getModifyUser().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(UserAppointmentClassActivity.this).getUserId())?"已取消":"对方取消";
                        item.setBtn_left("删    除");
                        item.setBtn_right("再次预订");
                        break;
                    case 6:
                        text="已取消";
                        item.setBtn_left("删    除");
                        item.setBtn_right("再次预订");
                        break;
                    case 7:
                        text="已退订";
                        item.setBtn_left("删    除");
                        item.setBtn_right("再次预订");
                        break;
                    case 37:
                        text="退订中";
                        item.setBtn_left("0");
                        item.setBtn_right("再次预订");
                        break;
                    case 38:
                        text="待退款";
                        item.setBtn_left("删    除");
                        item.setBtn_right("再次预订");
                        break;
                    default:
                        break;
                }
                // The computed status is stored on the item, which is passed whole in the branch
                // that opens OrderCenterDetailActivity.
                item.setOrdertitle(text);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // User type "2" opens WorkDetailActivity with the order number, order type
                        // "9", coachType 2 and the parsed state. Any other type sets order type
                        // "0" and opens OrderCenterDetailActivity with the whole item.
                        if (userType.equals("2")){
                            item.setOrderType("9");
                            startActivity(new Intent(UserAppointmentClassActivity.this, WorkDetailActivity.class)
                            .putExtra("orderNo", item.getOrderNo())
                            .putExtra("orderType", item.getOrderType())
                            .putExtra("coachType", 2)
                            .putExtra("orderState", Integer.valueOf(item.getOrderState())));
                        }else{
                            item.setOrderType("0");
                            startActivity(new Intent(UserAppointmentClassActivity.this, OrderCenterDetailActivity.class)
                                    .putExtra("UserOrderCenterDetailBean", item));
                        }
                    }
                });

            }
        };
        this.lv_appointClass.setAdapter(adapter);
    }
}
