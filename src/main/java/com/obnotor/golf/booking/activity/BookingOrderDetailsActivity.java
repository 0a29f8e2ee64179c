/*
 * Shows one booking order and lets the user act on it. onResume asks the presenter for the order,
 * and orderDetail fills the views and regroups the players into siteList for the adapter. The
 * loaded order is kept in hotBeans, and the click handlers read it to guard payment, modify-info,
 * modify, cancel and copy actions. Which actions are allowed depends on the logged-in user's type,
 * read once in onCreate. The cancel dialog and the copy action send requests through
 * presenter.promotion, and promotion(String), part of the view interface, reloads the details.
 */
package com.obnotor.golf.booking.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.BookingOrderDetailsItemAdapter;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.presenter.impl.BookingOrderDetailsImpl;
import com.obnotor.golf.booking.presenter.view.BookingOrdetDetailsView;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookingOrderDetailsActivity extends ObnoTorActivity<BookingOrdetDetailsView,BookingOrderDetailsImpl> implements BookingOrdetDetailsView {
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_Gone)
    LinearLayout ll_Gone;
    //备注
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    //金额
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //球车租费
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_vehicle_money)
    TextView tvVehicleMoney;
    //包含
    @BindView(R.id.tv_contain)
    TextView tvContain;
    //预定提示
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    //注意事项
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Holds one entry per player group; the adapter keeps this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<IntentPersonnelBean> siteList =new ArrayList<>();
    BookingOrderDetailsItemAdapter bookingOrderDetailsItemAdapter;
    /**
     * Stays null until the first orderDetail call, so every action that reads it checks for null
     * first.
     */
    BookingOrderDetailsBean hotBeans;
    UserInfoBean userInfo;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    //来源
    @BindView(R.id.tv_source_name)
    TextView tvSourceName;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.view_order)
    View viewOrder;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_booking_order_details;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and status flag are set before super.onCreate, since window features
        // have to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
            // The status bar is translucent, so the title bar is padded by the system's status bar
            // height to keep it from drawing under the bar.
            int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // Turns off the RecyclerView's own vertical scrolling, so the player rows are laid out
        // without scrolling inside the list itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPersonnel.setLayoutManager(linearLayoutManager);
        bookingOrderDetailsItemAdapter =new BookingOrderDetailsItemAdapter(this,R.layout.booking_order_details_item,siteList);
        rvPersonnel.setAdapter(bookingOrderDetailsItemAdapter);
        userInfo=UserInfoManager.sharedInstance().getCurrentLoginUserInfo(BookingOrderDetailsActivity.this);
        // Users of type "9" don't get the copy action.
        if (userInfo.getUserType().equals("9")){
            tv_copy.setVisibility(View.GONE);
        }
        //判断是哪里进来的
        if (getIntent().getStringExtra("type").equals("4")){
            ll_Gone.setVisibility(View.GONE);
        }else if (getIntent().getStringExtra("type").equals("5")){
            ll_Gone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();

        // The presenter is assigned after the base setup has run.
        presenter=new BookingOrderDetailsImpl();
    }

    @OnClick({R.id.tv_modify, R.id.tv_unsubscribe, R.id.tv_copy, R.id.ll_information, R.id.tv_close, R.id.rl_left, R.id.ll_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_payment://支付
                // Both a missing list and an empty list give the same toast, so the payment screen
                // opens only when there is at least one entry.
                if (hotBeans==null || hotBeans.getPayList()==null){
                    toast("暂无支付信息");
                }else{
                    if (hotBeans.getPayList().size()==0){
                        toast("暂无支付信息");
                    }else {
                        // The same OrderPaymentActivity serves both lists; type "1" selects the
                        // payment entries, and type "2" below selects the modification entries.
                        startActivity(new Intent(this,OrderPaymentActivity.class).putExtra("title","支付信息").putExtra("type","1")
                                .putExtra("siteOrderId",getIntent().getStringExtra("siteOrderId")));
                    }
                }
                break;
            case R.id.ll_information://详情
                if (hotBeans==null || hotBeans.getHandles()==null){
                    toast("暂无订单信息");
                }else {
                    if (hotBeans.getHandles().size()==0){
                        toast("暂无订单信息");
                    }else {
                        startActivity(new Intent(this,OrderPaymentActivity.class).putExtra("title","修改信息").putExtra("type","2")
                                .putExtra("siteOrderId",getIntent().getStringExtra("siteOrderId")));
                    }
                }
             break;
            case R.id.rl_left://返回
                finish();
                break;
            case R.id.tv_modify://修改
                // Type "9" users must pass the time check and then go to BookingUpdateActivity.
                // Type "10" users go straight to ManagerUpdateActivity with no time check. Any
                // other type does nothing.
                if (userInfo.getUserType().equals("9")){
                    if (hotBeans == null) {
                        toast("无法修改");
                        return;
                    }
                    //当前时间是否超过修改时间
                    try {
                        // Both instants are turned into millisecond stamps at minute precision and
                        // compared as doubles.
                        Long remainingTime = DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm");
                        Double timeStamp = Double.valueOf((double)Long.valueOf(remainingTime));
                        //订单时间
                        Long orderMoth = DateUtil.dateToStamp(hotBeans.getPlayDate()+" "+hotBeans.getPlayTime(), "yyyy-MM-dd HH:mm");
                        // cancelDuring is a number of hours. Example: with "24" and a tee time 10
                        // hours away, now + 24h is past the tee time, so the change is refused.
                        Double timeStamp1 =Double.valueOf(hotBeans.getCancelDuring())*1000*60*60;
                        if (timeStamp + timeStamp1>Double.valueOf((double)Long.valueOf(orderMoth))){
                            toast("无法修改");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(this,BookingUpdateActivity.class).putExtra("siteId",getIntent().getStringExtra("siteId")).
                            putExtra("siteOrderId",getIntent().getStringExtra("siteOrderId")));

                }else if (userInfo.getUserType().equals("10")){
                    startActivity(new Intent(this,ManagerUpdateActivity.class).putExtra("siteId",getIntent().getStringExtra("siteId")).
                            putExtra("siteOrderId",getIntent().getStringExtra("siteOrderId")).putExtra("isState","1"));
                }
                break;
            case R.id.tv_unsubscribe://退订
                // The null check covers every user type, but only type "9" is bound by the cancel
                // window.
                if (hotBeans == null) {
                    toast("无法退订");
                    return;
                }
                if (userInfo.getUserType().equals("9")){
                    //判断是否超出退订时间
                    try {
                        Long remainingTime = DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm");
                        Double timeStamp = Double.valueOf((double)Long.valueOf(remainingTime));
                        //订单时间
                        Long orderMoth = DateUtil.dateToStamp(hotBeans.getPlayDate()+" "+hotBeans.getPlayTime(), "yyyy-MM-dd HH:mm");
                        // Same hours-to-milliseconds window as for modify; an order inside
                        // cancelDuring hours of its tee time can't be cancelled.
                        Double timeStamp1 =Double.valueOf(hotBeans.getCancelDuring())*1000*60*60;
                        if (timeStamp + timeStamp1>Double.valueOf((double)Long.valueOf(orderMoth))){
                           toast("无法退订");
                           return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // The dialog only gathers a reason; the cancel request itself is sent from its
                // confirm button.
                showDialog();
                break;
            case R.id.tv_copy://复制预定信息
                if (hotBeans ==null){
                    Toast.makeText(BookingOrderDetailsActivity.this, "复制失败", Toast.LENGTH_LONG).show();
                }else{
                    // An empty remark is replaced with a placeholder so the copied text never ends
                    // in a blank line.
                    String con = "无";
                    if (!hotBeans.getRemark().equals("")) {
                        con = hotBeans.getRemark();
                    }

                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip ;

                    // personOrCar "0" counts the cart figure with the per-person unit; any other
                    // value uses the per-vehicle unit, matching tvVehicle in orderDetail.
                    if(hotBeans.getPersonOrCar().equals("0")){
                        // The copied text has six lines: site name, date and time, player count,
                        // player names, cart count, and remark.
                        clip = ClipData.newPlainText(
                                "Label",
                                hotBeans.getSiteName() + "\n" +
                                        hotBeans.getPlayDate() + " " + hotBeans.getPlayTime() + "\n" + hotBeans.getPlayGolfPeoples().size() + "人" + "\n" +
                                        "打球人" + ":" + hotBeans.getPlayName() + "\n" +
                                        "球车数量:" + hotBeans.getCarNumber() + "人" + "\n" +
                                        "备注:" + con);
                    }else {
                        clip = ClipData.newPlainText(
                                "Label",
                                hotBeans.getSiteName() + "\n" +
                                        hotBeans.getPlayDate() + " " + hotBeans.getPlayTime() + "\n" + hotBeans.getPlayGolfPeoples().size() + "人" + "\n" +
                                        "打球人" + ":" + hotBeans.getPlayName() + "\n" +
                                        "球车数量:" + hotBeans.getCarNumber() + "辆" + "\n" +
                                        "备注:" + con);
                    }



                    cmb.setPrimaryClip(clip);
                    Toast.makeText(BookingOrderDetailsActivity.this, "复制成功", Toast.LENGTH_LONG).show();

                    //订单复制推广
                    presenter.promotion("2",hotBeans.getSiteOrderId(),"");
                }
                break;
        }
    }

    //弹窗
    public void showDialog(){
        // The dialog is built from a fixed layout and can't be closed by touching outside it. Only
        // the close icon, the back key, or a valid confirm dismisses it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_booking_player,null);
        Dialog dialog1 = new Dialog(this, R.style.DialogStyle1);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(inflate);

        //获取xml里的控件
        EditText editText = (EditText) dialog1.findViewById(R.id.ed_dialog);
        TextView textView = (TextView) dialog1.findViewById(R.id.tv_sure);

        TextView textView4 =  inflate.findViewById(R.id.tv_title);
        textView4.setText("退订订单");
        editText.setHint("请输入退订理由");

        ImageView imageView = (ImageView) dialog1.findViewById(R.id.img_close);

        //限制表情输入
        editText.setFilters(new InputFilter[] { new InputFilter() {
            Pattern emoji = Pattern
                    .compile(
                            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27FF]",
                            Pattern.UNICODE_CASE |
                                    Pattern.CASE_INSENSITIVE);
            // Returning "" throws away the whole inserted chunk if any part of it matches the
            // pattern, so a paste that contains one match is dropped entirely. Returning null
            // keeps the input unchanged.
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(BookingOrderDetailsActivity.this,"不支持输入表情",Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        } });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason only shows a toast and leaves the dialog open. Otherwise a kind
                // "5" request carries the order id and the reason, and the dialog closes.
                if (editText.getText().toString().equals("")){
                    Toast.makeText(BookingOrderDetailsActivity.this,"请输入退订理由",Toast.LENGTH_SHORT).show();
                }else {
                    presenter.promotion("5",hotBeans.getSiteOrderId(),editText.getText().toString());
                    dialog1.dismiss();
                }

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false lets the dialog's normal back handling run as well after the
                // dismiss.
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                    dialog1.dismiss();
                }
                return false;
            }
        });

        dialog1.show();


    }
    @Override
    public void onResume() {
        super.onResume();
        // The order is fetched on every resume, so coming back from the update or payment screens
        // shows fresh data.
        presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));
    }

    @Override
    public void orderDetail(BookingOrderDetailsBean bean) {
        // hotBeans is replaced and siteList cleared before rebuilding, so reloads don't stack
        // duplicate groups.
        hotBeans=bean;
        siteList.clear();
        tvNum.setText(""+bean.getPlayGolfPeoples().size());
        try {
            // The weekday suffix is worked out from the play date parsed as yyyy-MM-dd. If parsing
            // fails, the date view keeps its old text.
            tvDate.setText(bean.getPlayDate()+"("+CoursePriceBean.getWeekDay(DateUtil.dateToStamp(bean.getPlayDate(), "yyyy-MM-dd"))+")");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (bean.getPersonOrCar().equals("0")){
            tvVehicle.setText(bean.getCarNumber()+"人");
        }else {
            tvVehicle.setText(bean.getCarNumber()+"辆");
        }
        tvVehicleMoney.setText(bean.getCarMoney());
        tvRemarks.setText(bean.getRemark());
        tvMoney.setText(bean.getPayMoney());
        tvContain.setText(bean.getSiteParam());
        tvExplain.setText(bean.getReserveExplain());
        tvNotice.setText(bean.getCancelExplain());
        // The source row is hidden for type "9" and shown for type "10". Other types leave its
        // visibility unchanged.
        if(userInfo.getUserType().equals("9")){
            llSource.setVisibility(View.GONE);
            viewOrder.setVisibility(View.GONE);
        }else if (userInfo.getUserType().equals("10")){
            llSource.setVisibility(View.VISIBLE);
            viewOrder.setVisibility(View.VISIBLE);
            if (bean.getFromName()!=null){
                tvSourceName.setText(bean.getFromName());
            }
        }

        // Players are grouped by their group field, which must start at 0 and come in ascending
        // order without gaps. Example: groups "0","0","1" give entry 0 when siteList is empty,
        // then add to entry 0, then create entry 1. Each new entry takes the play time and play
        // date of its first player.
        for (int i = 0; i < bean.getPlayGolfPeoples().size(); i++) {
            IntentPersonnelBean.DateBean dateBean =new IntentPersonnelBean.DateBean();
            IntentPersonnelBean intentPersonnelBean =new IntentPersonnelBean(bean.getPlayGolfPeoples().get(i).getPlayTime());

            //来源id
                intentPersonnelBean.setId(bean.getChannelFromId());
                intentPersonnelBean.setAccountName(bean.getFromName());

            // When the group number equals the current list size, the player opens a new group;
            // otherwise the player is appended to the existing group at that index.
            if (siteList.size() == Integer.valueOf(bean.getPlayGolfPeoples().get(i).getGroup())){
                intentPersonnelBean.setPlayDate(bean.getPlayGolfPeoples().get(i).getPlayDate());
                //订场费金额之和
                dateBean.setAmountSum(bean.getPlayGolfPeoples().get(i).getAmountSum());
                //娱乐费之和
                dateBean.setEntertainMoneySum(bean.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                //此订单id
                dateBean.setId(bean.getPlayGolfPeoples().get(i).getId());
                dateBean.setGolfMoney(bean.getPlayGolfPeoples().get(i).getGolfMoney());
                //人员身份
                dateBean.setIdentityType(bean.getPlayGolfPeoples().get(i).getIdentityType());
                //人员姓名
                dateBean.setName(bean.getPlayGolfPeoples().get(i).getName());
                //某项费用
                dateBean.setOtherMoney(bean.getPlayGolfPeoples().get(i).getOtherMoney());
                //某项费用说明
                dateBean.setOtherMoneyExplain(bean.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                //金额是否支付
                dateBean.setPayMoneyState(bean.getPlayGolfPeoples().get(i).getPayMoneyState());
                //球车费
                dateBean.setGolfCarMoney(bean.getPlayGolfPeoples().get(i).getGolfCarMoney());
                //实际订单金额
                dateBean.setRealMoney(bean.getPlayGolfPeoples().get(i).getRealMoney());
                //订场类型
                dateBean.setEntertainType(bean.getPlayGolfPeoples().get(i).getEntertainType());
                dateBean.setPayHount(bean.getPlayGolfPeoples().get(i).getPayAmount());
                intentPersonnelBean.getDate().add(dateBean);
                siteList.add(intentPersonnelBean);
            }else {
                dateBean.setAmountSum(bean.getPlayGolfPeoples().get(i).getAmountSum());
                dateBean.setEntertainMoneySum(bean.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                dateBean.setId(bean.getPlayGolfPeoples().get(i).getId());
                dateBean.setGolfMoney(bean.getPlayGolfPeoples().get(i).getGolfMoney());
                dateBean.setIdentityType(bean.getPlayGolfPeoples().get(i).getIdentityType());
                dateBean.setName(bean.getPlayGolfPeoples().get(i).getName());
                dateBean.setOtherMoney(bean.getPlayGolfPeoples().get(i).getOtherMoney());
                dateBean.setOtherMoneyExplain(bean.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                dateBean.setPayMoneyState(bean.getPlayGolfPeoples().get(i).getPayMoneyState());
                dateBean.setGolfCarMoney(bean.getPlayGolfPeoples().get(i).getGolfCarMoney());
                dateBean.setRealMoney(bean.getPlayGolfPeoples().get(i).getRealMoney());
                dateBean.setEntertainType(bean.getPlayGolfPeoples().get(i).getEntertainType());
                dateBean.setPayHount(bean.getPlayGolfPeoples().get(i).getPayAmount());
                // A repeat player is added to the group already in siteList, and the newly built
                // intentPersonnelBean is dropped.
                siteList.get(Integer.valueOf(bean.getPlayGolfPeoples().get(i).getGroup())).getDate().add(dateBean);
            }
        }

        // One notify after the whole rebuild is enough, because the adapter holds the same
        // siteList instance.
        bookingOrderDetailsItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void promotion(String str) {
        // The details are reloaded after every promotion response, so a cancelled order shows its
        // new state.
        presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));
            toast("成功");
    }
}
