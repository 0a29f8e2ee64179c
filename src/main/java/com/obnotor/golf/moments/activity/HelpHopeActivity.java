/*
 * Displays a hope fetched by id and lets a logged-in user fund it in fixed per-share steps, or
 * lets its owner claim the result. onCreate resolves the id from an extra or a deep-link query and
 * asks the presenter for details. onSupportDetail stores the bean in userSupportBean and sets the
 * labels, the claim button and the wave from the hope type, state and claim status. Supporting
 * runs as a chain of callbacks: the amount popup stores payRealMoney and requests team-money info,
 * onTeamMoneyManager and onTeamMoneyList choose personal or team payment, and setPersonMakeOrder
 * hands the stored amount, team fields and payType to ChoiceWayActivity. These steps share the
 * activity fields, so each later step reads what an earlier one wrote.
 */
package com.obnotor.golf.moments.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.activity.ChoiceWayActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.LD_WaveView;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.impl.SupportPresenterImpl;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.view.YWPopupWindow;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 类描述：支撑好友帮助实现他（她）的心願
 */
public class HelpHopeActivity extends ObnoTorActivity<SupportView, SupportPresenterImpl> implements  SupportView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.yw_say)
    TextView ywSay;
    @BindView(R.id.img_wish)
    ImageView iv_back_ground;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.iv_common_image_right)
    ImageView iv_common_image_right;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.waveViewCircle)
    LD_WaveView waveView;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.hopeLingQu)// 按钮去领取
    Button hopeLingQu;
    @BindView(R.id.want_togo)
    TextView  want_togo;
    @BindView(R.id.hope_qcName)
    TextView  hope_qcName;
    @BindView(R.id.tv_hope_tip)// 温馨提示
    TextView  tv_hope_tip;

    /**
     * Number of per-share units chosen in the popup. It starts at 1 and is only ever raised,
     * capped against the unfunded remainder in the hope_add handler.
     */
    int count=1;
    /**
     * Set to 0 for personal payment and to 1 once the payment dialog's positive button is pressed.
     * setPersonMakeOrder reads it when it builds its intent.
     */
    int payType=0;
    /**
     * Team chosen in the team picker. It stays null until a team is picked, yet the
     * personal-payment branches still pass it on.
     */
    String payteamId;
    /**
     * Amount string the popup hands back when its support button is pressed. It is used for the
     * team-balance comparison and for both money extras of the order.
     */
    String payRealMoney;
    YWPopupWindow ywPopupWindow;
    /**
     * Starts as an empty bean so the click handlers have an object before any detail arrives.
     * onSupportDetail replaces it.
     */
    SupportBean userSupportBean;
    int hopeId;
    String teamName;
    String teamBalance;
    /**
     * Recomputed on each wave click from the latest bean's realize and create times.
     */
    long realizeLimmit;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_help_hope;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("愿望");
        userSupportBean=new SupportBean();
        iv_common_image_right.setImageResource(R.mipmap.icon_support);
        // One popup instance is reused. Its listener reads count and userSupportBean at click
        // time, so it always sees the latest detail.
        ywPopupWindow=new YWPopupWindow(this);
        ywPopupWindow.setOnItemClickListener(new YWPopupWindow.MoneyOnClickListener() {
            @Override
            public void setOnMoneyClick(View v, String realMoney) {
                switch (v.getId()){
                    case R.id.hope_add://加加一
                        // The remainder is hopeMoney minus hopeRealMoney, and count only grows
                        // while the current total is below it. Example: 10 per share, a target of
                        // 100 and 70 already raised leave 30. Presses take count from 1 to 2 to 3,
                        // then 3×10 = 30 reaches the cap, a toast shows and count stays at 3.
                        if (userSupportBean.getEveryHopeMoney()*count>=userSupportBean.getHopeMoney()-userSupportBean.getHopeRealMoney()){
                            toast("你已经支持总金额");
                        }else {
                            count++;
                        }
                        // Runs on both paths, so the popup total is refreshed even when the cap
                        // blocked the increment.
                        ywPopupWindow.totalMoney(count*userSupportBean.getEveryHopeMoney(),count);
                        break;
                    case R.id.ll_btn://点击支撑
                        // Stored before dismissing because onTeamMoneyList, setDialog and
                        // setPersonMakeOrder read this field, not the popup.
                        payRealMoney=realMoney;
                        ywPopupWindow.dismiss();
                        // Relies on a logged-in user; the wave click handler opens this popup only
                        // when getCurrentLoginUserInfo is non-null.
                        presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(HelpHopeActivity.this).getUserId());
                        break;
                }
            }
        });
        // The default of 0 means no id. When a data URI is present, its query parameter is parsed
        // as an int and overrides the extra.
        hopeId=getIntent().getIntExtra("HopeId",0);
        Uri intentData = getIntent().getData();
        if (intentData != null){
            hopeId=Integer.parseInt(intentData.getQueryParameter(getString(R.string.param_wish_detail)));
        }
        // With no id there is nothing to load, so the screen closes right after the toast.
        if (hopeId != 0){
            presenter.getHopeDetails(String.valueOf(hopeId));
        }else {
            toast("你的愿望还没有发布");
            finish();
        }
    }
    @Override
    protected void createPresenter() {
        presenter=new SupportPresenterImpl();
    }
    @OnClick({R.id.iv_common_image_right,R.id.waveViewCircle,R.id.hopeLingQu})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_common_image_right:
                // The supporter list opens only for a logged-in user and receives the same HopeId
                // this screen holds.
                if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)!=null){
                    startActivity(
                            new Intent(HelpHopeActivity.this, SupporterActivity.class)
                                    .putExtra("HopeId",hopeId));
                }else {
                    toast("请登陆");
                }


                break;
            case R.id.waveViewCircle://帮助愿望
                realizeLimmit=userSupportBean.getRealizeTime()-userSupportBean.getCreateTime()/1000;
                if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)!=null){
                    // Supporting is offered only while the hope state is "1" and the hour value is
                    // under 48. A null state counts as not open.
                    if ("1".equals(userSupportBean.getHopeState())&&Integer.valueOf(DateUtil.timedateHour(realizeLimmit))<48){
                        ywPopupWindow.setAlpha(0.5f);
                        ywPopupWindow.showAsDropDown(rl_hope, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }else {
                        toast("您不能点击哦");
                    }
                }else {
                    // When the Login_Activity preference is true, no login screen is started and
                    // the click does nothing.
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity,false))
                        return;
                    startActivity(new Intent(HelpHopeActivity.this, LoginActivity.class));
                }
                break;
            case R.id.hopeLingQu://点击领取
                // Claiming requires a logged-in owner of the hope and the button label that
                // onSupportDetail set. That label acts as the state flag for all three branches.
                // The claim screen reports back to onActivityResult under request code 10.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity)!=null&&userSupportBean.getUserId().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getUserId())&&hopeLingQu.getText().equals("领取")){
                    Intent intent = new Intent(this, GetHopeAddressActivity.class);
                    intent.putExtra("hopeId", hopeId);
                    startActivityForResult(intent, 10);
                }else if (hopeLingQu.getText().equals("查看领取信息")){
                    Intent intent2 = new Intent(this, HopeGiftLogisticsActivity.class);
                    intent2.putExtra("hopeId", hopeId);
                    startActivity(intent2);
                    // Besides opening the logistics screen, this requests the hope message;
                    // onGetHopeMsg toasts the hope id of the bean it receives.
                    presenter.getHopeMsg(String.valueOf(hopeId));
                }else if (hopeLingQu.getText().equals("已失效")){
                    toast("您领取商品已超过规定的领取时间");
                }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful claim the detail is reloaded so the button and wave
        // reflect the new state.
        if (requestCode==10&&resultCode==RESULT_OK){
            presenter.getHopeDetails(String.valueOf(hopeId));

        }
    }
    @Override
    public void onSupportDetail(SupportBean bean) {
        // A null bean leaves the previous screen state in place, including the earlier
        // userSupportBean.
        if (bean==null){
            return;
        }
        // Stored first because the click handlers and the popup listener read this field.
        userSupportBean=bean;
        tvName.setText(StringUtil.isEmpty(bean.getNickName())?"":bean.getNickName());
        ywSay.setText(bean.getHopeContent());
        hope_qcName.setText(bean.getHopeName());
        tvMoney.setText(bean.getHopeMoney()+"元");
        // Sets the initial visibility: the button shows only for the owner. When no one is logged
        // in or the bean has no user id, the visibility is left as it was. Later branches may
        // override it.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity)!=null && !StringUtil.isEmpty(bean.getUserId())){
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getUserId().equals(bean.getUserId())) {
                hopeLingQu.setVisibility(View.VISIBLE);
            }else {
                hopeLingQu.setVisibility(View.GONE);
            }
        }
        if(!StringUtil.isEmpty(bean.getGender())){
            if (bean.getGender().equals("1")){
                ivSex.setImageResource(R.mipmap.icon_boy);
            }else if(bean.getGender().equals("0")){
                ivSex.setImageResource(R.mipmap.icon_girl);
            }
        }
        // Type 1 hides the claim button and shows the play time. Type 2 shows the button to any
        // viewer and shows the product spec. Other types leave both labels unchanged.
        if(!StringUtil.isEmpty(bean.getHopeType())&&bean.getHopeType().equals("1")) {
            want_togo.setText("想去:");
            hopeLingQu.setVisibility(View.GONE);
            time.setText(bean.getPlayTime());
            tvStyle.setText("时间：");
        }else if (!StringUtil.isEmpty(bean.getHopeType())&&bean.getHopeType().equals("2")){
            want_togo.setText("想要:");
            tv_hope_tip.setText("温馨提示：礼物愿望实现后请在7天内领取");
            hopeLingQu.setVisibility(View.VISIBLE);
            tvStyle.setText("规格：");
            time.setText(bean.getPrductRule());
        }

        if(!StringUtil.isEmpty(String.valueOf(bean.getScale()))){
            // Scale is a fraction. For example, 0.456 gives progress (int) 45.6 = 45 and the text
            // 已实现: 45.60%.
            waveView.setmProgress((int) (bean.getScale() * 100));
            waveView.setText("已实现: "+new DecimalFormat("0.00").format(bean.getScale() * 100)+"%");
        }
        // The state branches run after the type branch, so their visibility settings win. State 1
        // hides the button whatever the type or owner.
        if(!StringUtil.isEmpty(bean.getHopeState())&&bean.getHopeState().equals("1")) {
            hopeLingQu.setEnabled(false);
            hopeLingQu.setVisibility(View.GONE);
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity)!=null && userSupportBean.getUserId().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getUserId())){
                if (!StringUtil.isEmpty(bean.getHopeType()) && bean.getHopeType().equals("1")) {
                    // The ball-park tip replaces the text only for the owner of a type 1 hope that
                    // has not yet come true.
                    if (!bean.isComeTrue()){
                        tv_hope_tip.setText(getResources().getText(R.string.ball_park_tip));
                    }
                }
            }
        }else  if(!StringUtil.isEmpty(bean.getHopeState())&&bean.getHopeState().equals("2")) {
            // State 2 depends on the claim status, and without one the button is hidden. Status 0,
            // 1 and 2 set the labels that onClick later compares against.
            if(!StringUtil.isEmpty(bean.getGetStauts())){
                waveView.setmTextColor(Color.WHITE);
                if (bean.getGetStauts().equals("0")) {
                    hopeLingQu.setText("领取");
                    //领取
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity)!=null&&userSupportBean.getUserId().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getUserId())&&!StringUtil.isEmpty(bean.getHopeType())&& bean.getHopeType().equals("1")) {
                        tv_hope_tip.setText("温馨提示：亿方将为您预订球场，您只需按预订的时间到场，并提供昵称和手机号给球会即可。");
                    }

                } else if (bean.getGetStauts().equals("1")) {
                    //已领取
                    hopeLingQu.setText("查看领取信息");
                    waveView.setText("已领取");
                    waveView.setmBorderColor(getResources().getColor(R.color.pro_green_stroke));
                    tv_hope_tip.setText("");

                } else if (bean.getGetStauts().equals("2")) {
                    //已过期
                    hopeLingQu.setText("已失效");
                    waveView.setmTextColor(Color.WHITE);
                    waveView.setmBorderColor(getResources().getColor(R.color.ticket_gray));
                    waveView.setmWaveColor(getResources().getColor(R.color.ticket_gray));
                    waveView.setmProgress(100);
                    waveView.setText("已失效");
                    tv_hope_tip.setText("");

                }
            }else{
                hopeLingQu.setVisibility(View.GONE);
            }

        }else  if(!StringUtil.isEmpty(bean.getHopeState())&&bean.getHopeState().equals("3")) {
            //已结束
            hopeLingQu.setEnabled(false);
            // State 3 paints the same grey, full wave as an expired claim. Only the button's
            // enabled flag changes; its visibility stays as the earlier branches left it.
            waveView.setmTextColor(Color.WHITE);
            waveView.setmBorderColor(getResources().getColor(R.color.ticket_gray));
            waveView.setmWaveColor(getResources().getColor(R.color.ticket_gray));
            waveView.setmProgress(100);
            waveView.setText("已失效");
            tv_hope_tip.setText("");
        }
        // The popup price is updated only when a per-share amount is present; otherwise it keeps
        // its previous value.
        if (userSupportBean.getEveryHopeMoney()!=null)
            ywPopupWindow.changeMoney(userSupportBean.getEveryHopeMoney());
        // Both images fall back to bg_default while loading and on error. The avatar also gets
        // CircleCornerTransform(30).
        GlideApp.with(activity).load(bean.getHeadPortraitUrl()).placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default).transform(new CircleCornerTransform(30)).into(ivTouxiang);
        GlideApp.with(activity).load(bean.getImgUrl()).placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default).into(iv_back_ground);
    }



    @Override
    public void onSupportData(List<SupporterBean> supportBean) {

    }

    @Override
    public void onGetHopeMsg(CollectionBean bean) {
        // Shows the received bean's hope id as a toast.
        toast(bean.getHopeId());
    }

    @Override
    public void onGetGiftMsg(HopeGiftBean bean) {

    }

    @Override
    public void onBusinessPaySuc(String s) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> bean) {
        // When CollectionUtil.isEmpty rejects the list, no picker is shown and only a toast
        // appears.
        if (!CollectionUtil.isEmpty(bean)){
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(this,bean,rl_title);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean bean, PopupWindow popupWindow) {
                    teamCostUtil.dismiss(popupWindow);
                    // The chosen team's id, name and balance are stored for setPersonMakeOrder and
                    // the recharge path of setDialog.
                    payteamId = String.valueOf(bean.getTeamId());
                    teamName=bean.getTeamName();
                    teamBalance=bean.getTeamBalance();
                    BigDecimal realPayMoney = new BigDecimal(payRealMoney);
                    BigDecimal teamMoney = new BigDecimal(bean.getTeamBalance());
                    // BigDecimal.compareTo ignores scale, so an amount of "30.00" against a
                    // balance of "30" gives 0 and the order goes ahead. Exactly one of the two
                    // checks passes.
                    if (realPayMoney.compareTo(teamMoney) <= 0) {
                        setPersonMakeOrder(payteamId);
                    }

                    if (realPayMoney.compareTo(teamMoney) > 0) {
                        // When the amount is over the balance, the dialog offers recharge for this
                        // team or personal payment.
                        setDialog(bean.getTeamName() + "余额不足","去充值");
                    }
                }
            });
        }else
            toast("您还没有加入球队/没有使用队费的权限");
    }

    private void setPersonMakeOrder(String teamId) {
        // The same amount goes into both JIAOLIAN_MONEY and oldMoney. payType and the team fields
        // are read from the activity fields at this moment, so callers set payType first.
        startActivity(new Intent(HelpHopeActivity.this, ChoiceWayActivity.class)
                .putExtra(Coachconfig.JIAOLIAN_MONEY,payRealMoney)
                .putExtra("recipient",userSupportBean.getUserId())
                .putExtra("hopeId",userSupportBean.getHopeId())
                .putExtra(Coachconfig.JIAOLIAN_COACH, "hope")
                .putExtra("oldMoney", payRealMoney)
                .putExtra("payType",payType)
                .putExtra("payteamId",teamId)
                .putExtra("teamName",teamName)
                .putExtra("teamBalance",teamBalance));


    }

    @Override
    public void onTeamMoneyManager(String tag) {
        // "true" opens the dialog offering team payment; any other tag goes straight to a personal
        // order.
        if (tag.equals("true")) {
            setDialog("请选择支付账户","队费支付");
        }else{
            // payType is reset before the intent is built, so the personal order carries 0.
            payType=0;
            setPersonMakeOrder(payteamId);
        }
    }
    /**
     * teamStr picks the positive action: "队费支付" loads the team list, and any other text opens
     * recharge for payteamId. Both positive paths set payType to 1, while the negative button
     * always sets it to 0 and places a personal order.
     */
    private void setDialog(String title,String teamStr) {
        CommonNoticeDialog mCommonNoticeDialog = new CommonNoticeDialog(this);
        mCommonNoticeDialog.setMessage(title);
        mCommonNoticeDialog.setNegText("个人支付");
        mCommonNoticeDialog.setPosiText(teamStr);
        mCommonNoticeDialog.setCanceledOnTouchOutside(true);
        mCommonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType=1;
                if (teamStr.equals("队费支付"))
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(HelpHopeActivity.this).getUserId());
                else
                    startActivity(new Intent(HelpHopeActivity.this, BalanceRechargeActivity.class)
                            .putExtra("teamId",payteamId)
                            .putExtra("type",1));

            }
        });
        mCommonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType=0;
                setPersonMakeOrder(payteamId);
            }
        });

        mCommonNoticeDialog.show();
    }
    @Override
    public void transferConfirm(TransferConfirmBean bean) {

    }

    @Override
    public void updateOrder(String tag) {

    }

    /**
     * The reload and load-state callbacks do nothing on this screen.
     */
    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }
}
