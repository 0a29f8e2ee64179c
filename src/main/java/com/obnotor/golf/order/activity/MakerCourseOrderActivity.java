/*
 * Collects a course tee-time booking and turns it into a submitted order followed by a payment
 * screen. The site, date and period arrive as intent extras, the presenter supplies pre-order
 * data, and the price is recomputed from player count, VIP status, whether the user is among the
 * players, and any chosen coupon. Shared fields carry state between steps: isContainSelf is set
 * when players are chosen, finalMoney is set by the price refresh, and payteamId and payType are
 * set by the payment choice. Submitting validates the form, checks whether team funds can be used,
 * then submits either as a personal payment or against a chosen team, and finally opens
 * ObnoTorPayActivity.
 */
package com.obnotor.golf.order.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.widget.CoursePriceDetailPopupWindow;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.CourseVIPApproveActivity;
import com.obnotor.golf.mine.activity.CourseVIPStatusActivity;
import com.obnotor.golf.mine.activity.PlayerListActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.OrderUtil;
import com.obnotor.golf.order.bean.CourseOrderSubmitBean;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.IsLuxuryFriendsBean;
import com.obnotor.golf.order.bean.MakeCourseOrderResp;
import com.obnotor.golf.order.bean.SiteIdentityBean;
import com.obnotor.golf.order.bean.SiteOrderBean;
import com.obnotor.golf.order.presenter.impl.MakeCourseOrderPresenterImpl;
import com.obnotor.golf.order.view.MakeCourseOrderView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.util.TicketMoneyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MakerCourseOrderActivity extends ObnoTorActivity<MakeCourseOrderView, MakeCourseOrderPresenterImpl>
    implements MakeCourseOrderView {

	private CourseDetailBean mCourseDetail;
	private Date mDate;
	private String mPeriod;
	private List<PlayerBean> mSelectedPlayers;
	/**
	 * Starts at 1 and is reset to the selected player count when players come back; the +/-
	 * buttons move it, but never below selectNum.
	 */
	private int mPlayerNum = 1;//确定player数量,如果数组变量根据数组
	/**
	 * Lower bound for mPlayerNum: the number of players actually picked in PlayerListActivity.
	 */
	private int selectNum = 1;
	
	private boolean isContainSelf;//是否包含自己
	/**
	 * Price after the coupon, written only by freshPriece; doSubmit, the team-balance check and
	 * the payment screen all read this value.
	 */
	private double finalMoney;//实际支付
	/**
	 * Null until onPreOrder arrives; the price, VIP, coupon and submit handlers all check it or
	 * depend on it.
	 */
	private CoursePreOrderBean mPreOrder;
	
	@BindView(R.id.tv_order_course_make_name) TextView nameTv;
	@BindView(R.id.tv_order_course_make_tiem) TextView timeTv;
	@BindView(R.id.tv_order_course_make_tiem_hint) TextView timeHintTv;
	@BindView(R.id.tv_order_course_make_service) TextView serviceTv;
	@BindView(R.id.tv_order_course_make_coupon) TextView ticketMoney;
	@BindView(R.id.tv_order_course_make_persons) TextView personsTv;
	@BindView(R.id.tv_order_course_make_personnum) TextView personNumTv;
	@BindView(R.id.et_order_course_make_phone) EditText phoneEt;
	@BindView(R.id.et_order_course_make_comment) EditText commentEt;
	@BindView(R.id.tv_order_course_make_vip) TextView vipTv;
	@BindView(R.id.tv_order_course_make_price) TextView priceTv;
	@BindView(R.id.tv_order_course_make_instruction) TextView orderNoticeTv;
	@BindView(R.id.tv_order_course_make_notice) TextView cancelNoticeTv;
	@BindView(R.id.rl_order_course_operationbar) View bottomBarV;
	@BindView(R.id.rl_title) RelativeLayout rl_title;
	
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult to tell which screen
	 * returned.
	 */
	private static final int REQ_CODE_CITY = 4099;
	private static final int REQ_CODE_PLAYERS = 4100;
	private static final int REQ_CODE_VIP = 4101;
	private static final int REQ_CODE_VIP_STATUS = 4102;
	private static final int REQ_CODE_TICKET_STATUS = 4103;
	/**
	 * Price breakdown popup; its dismiss listener restores the window alpha that the price-detail
	 * click dims to 0.7.
	 */
	CoursePriceDetailPopupWindow pricePop;
	@BindView(R.id.rl_main_layout_driver) View rootContainer;
	String mPrice;
	//优惠券
	@BindView(R.id.sale_Coupon) LinearLayout sale_Coupon;
	/**
	 * Currently applied coupon; an empty TicketsBean means none is applied, and it is replaced
	 * with an empty one whenever the player count or player list changes.
	 */
	TicketsBean ticketsBean = null;
	/**
	 * Absolute coupon amount shown in ticketMoney, recomputed on every freshPriece and passed to
	 * the price popup.
	 */
	private double salePrice=0;


	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_order_make_course;
	}
	@BindView(R.id.ll_isVip) LinearLayout ll_isVip;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The screen cannot work without a site and a date, so it closes with an error toast; the
		// period and price are not checked.
		mCourseDetail = (CourseDetailBean) getIntent().getSerializableExtra("site");
		mDate = (Date) getIntent().getSerializableExtra("date");
		mPeriod = getIntent().getStringExtra("period");
		mPrice = getIntent().getStringExtra("price");
		
		if(mCourseDetail == null || mDate == null){
			toast(getString(R.string.common_syserror_exc));
			finish();
			return;
		}
		
		initData();
		initView();
	}
	/**
	 * Team chosen for team payment; it is sent with the order and forwarded to the payment screen.
	 */
	String payteamId;
	private List<CommentTicketBean> commentTicketBeanList=new ArrayList<>();//优惠券实体类
	/**
	 * Set to 0 when the user pays personally and to 1 when the team-pay or recharge button is
	 * pressed; forwarded to the payment screen.
	 */
	int payType;
	
	private void initView(){
		settitle(getString(R.string.course_makeorder_title));
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(this);
		// Hotline numbers and service hours come from default SharedPreferences, with fixed
		// fallbacks when the keys are absent.
		final String phone = spf.getString(IMContants.PLATFORM_PHONE, "000-00000000");
		final String supportPhone= spf.getString(IMContants.PLATFORM_SUPPORT, "100 0000 0000"); //投诉建议热线
		final String startTime = spf.getString(IMContants.PLATFORM_STIME, "9:00");
		final String endTime = spf.getString(IMContants.PLATFORM_XTIME, "17:30");
		enableRightImage(R.mipmap.icon_home_phone, new View.OnClickListener() {
			public void onClick(View v) {
				
				// The dialog shows both numbers and the hours; each call button dismisses it
				// before dialing, and a tap outside does not close it.
				final CommonNoticeDialog dialog=new CommonNoticeDialog(MakerCourseOrderActivity.this);
				dialog.setContentView(R.layout.layout_make_course);
				final Button tvKeFu = (Button) dialog.findViewById(R.id.btn_kefu);
				final Button tvTouSu = (Button) dialog.findViewById(R.id.btn_tousu);
				TextView work_time = (TextView) dialog.findViewById(R.id.work_time);
				work_time.setText(startTime+"-"+endTime );
				tvKeFu.setText("客服热线 "+phone);
				tvTouSu.setText("投诉建议 "+supportPhone);
				ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
				
				dialog.setCanceledOnTouchOutside(false);
				tvKeFu.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						CommonUtil.setCall(MakerCourseOrderActivity.this, phone);
					}
				});
				
				tvTouSu.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						CommonUtil.setCall(MakerCourseOrderActivity.this, supportPhone);
					}
				});
				
				ivClose.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
				dialog.show();
			}
		});
		
		initGoBack();
		
		nameTv.setText(mCourseDetail.getSiteName());
		timeTv.setText(DateUtil.date2Str(mDate, "yyyy-MM-dd") + " " + mPeriod);
		timeHintTv.setText(getString(R.string.order_course_make_timenotice, mPeriod));
		
		//预填当前用户手机号
		if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) != null){
			phoneEt.setText(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getPhone());
		}
		pricePop = new CoursePriceDetailPopupWindow(activity);//初始化
		pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		// Starts with an empty coupon so freshPriece and doSubmit always have a ticket object to
		// read.
		ticketsBean =  new TicketsBean();
	}
	
	private void initData(){
		// Fetches pre-order data for this site, club and date; the result is handled in
		// onPreOrder. Called again after a VIP screen returns, because VIP status changes the
		// price.
		presenter.preOrder(mCourseDetail.getSiteId(), mCourseDetail.getClubId(), mDate);
	}
	private void freshPlayers(){
		StringBuffer buff = new StringBuffer();
		// Reset before the loop so a new list without the user clears the member-price condition
		// that countTotalPrice depends on.
		isContainSelf = false;
		// A null or empty list leaves personsTv blank, and the add, submit and coupon handlers
		// treat blank text as no players chosen.
		if(!CollectionUtil.isEmpty(mSelectedPlayers)){
			for(int i = 0; i < mSelectedPlayers .size(); i++){
				buff.append(mSelectedPlayers.get(i).getName());
				if(i != mSelectedPlayers .size() - 1){
					buff.append(" / ");
				}
				if(mSelectedPlayers.get(i).getIsSelf() == 1){
					isContainSelf = true;
				}
			}
		}
		personsTv.setText(buff.toString());
	}
	/**
	 * Recomputes the displayed price; it is a no-op apart from the count label until pre-order
	 * data with course info exists.
	 */
	@SuppressLint("StringFormatMatches") private void freshPriece(){
		salePrice=0;
		personNumTv.setText(String.valueOf(mPlayerNum));
		if(mPreOrder != null && mPreOrder.getCourseInfo() != null){
			double price = countTotalPrice();
			// TicketMoneyUtil works out the payable amount from the coupon and the raw total, and
			// also fills ticketMoney and priceTv; the returned value becomes finalMoney.
			finalMoney=TicketMoneyUtil.setCoachAndClassTicket(MakerCourseOrderActivity.this,ticketsBean,String.valueOf(price),ticketMoney,priceTv,1);
			try {
				String showPrce = getString(R.string.order_course_make_price, finalMoney);
				SpannableString ss = new SpannableString(showPrce);
				// Enlarges the text after the ¥ sign by 1.5x; if the sign is missing, indexOf
				// gives -1 and the span starts at 0, enlarging the whole string.
				ss.setSpan(new RelativeSizeSpan(1.5f), showPrce.indexOf("¥") + 1, showPrce.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				priceTv.setText(ss);
			} catch (Exception e) {
				priceTv.setText(getString(R.string.order_course_make_price,""));
			}
			// salePrice ends up as the positive value of the coupon text, e.g. text "-20" gives
			// 20, and 0 when the text is empty.
			if(!StringUtil.isEmpty(ticketMoney.getText().toString().trim())&&salePrice>0){
				salePrice=0;
			}else if(!StringUtil.isEmpty(ticketMoney.getText().toString().trim())){
				salePrice = Math.abs(Double.valueOf(ticketMoney.getText().toString().trim()));
			}else {
				salePrice=0;
			}
			ticketMoney.setTextColor(getResources().getColor(R.color.obnotor_orange));
		}
	}
	
	/**
	 * Total before the coupon. Member price applies to one player only, and only when the user is
	 * VIP and among the players: member 300, site 500, 3 players gives 300 + 2*500 = 1300;
	 * otherwise 3*500 = 1500.
	 */
	private double countTotalPrice(){
		double price;
		if(mPreOrder.isVip() && isContainSelf){//VIP
			price = mPreOrder.getCourseInfo().getMemberPrice()
					+ (mPlayerNum - 1) * mPreOrder.getCourseInfo().getSitePrice();
		}else{
			price = mPlayerNum * mPreOrder.getCourseInfo().getSitePrice();
		}
		return price;
	}
	
	@OnClick({R.id.tv_order_course_make_persons, R.id.tv_order_course_make_vip,
		R.id.tv_order_course_make_submit, R.id.tv_order_course_make_personnum_desc,
		R.id.tv_order_course_make_personnum_add,R.id.tv_order_course_make_price_detail,R.id.tv_order_course_make_coupon})
	public void onClick(View v){
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.tv_order_course_make_persons:
				intent.setClass(activity, PlayerListActivity.class);
				if(!CollectionUtil.isEmpty(mSelectedPlayers)){
					// The current selection is passed back so the picker can show it.
					intent.putExtra("players", JSONUtil.objectToJSON(mSelectedPlayers));
				}
				startActivityForResult(intent, REQ_CODE_PLAYERS);
				break;
			case R.id.tv_order_course_make_personnum_desc:
				// Only decrements while above the picked-player count: with 2 picked and two adds,
				// the count goes 4 to 3 to 2 and then stops.
				if(mPlayerNum != selectNum){//需要根据选择的总人数
					mPlayerNum --;
					// Changing the count changes the total the coupon was chosen against, so the
					// coupon is cleared before the price is recomputed.
					ticketsBean =  new TicketsBean();
					ticketMoney.setText("");
					freshPriece();
				}
				break;
			case R.id.tv_order_course_make_personnum_add:
				// Extra players can only be added once at least one player has been picked.
				if(!StringUtil.isEmpty(personsTv.getText().toString())) {
					mPlayerNum++;
					ticketsBean =  new TicketsBean();
					ticketMoney.setText("");
					freshPriece();
				}else {
					toast("请选择打球人");
				}
				break;
			case R.id.tv_order_course_make_vip:
				if(mPreOrder != null && !StringUtil.isEmpty(mPreOrder.getVipStatus())){
					// Status "0" opens the VIP application screen; any other non-empty status
					// opens the status screen with the club id. Either result triggers a pre-order
					// reload.
					switch (mPreOrder.getVipStatus()) {
					case "0":
						startActivityForResult(new Intent(activity, CourseVIPApproveActivity.class), REQ_CODE_VIP);
						break;
					default:
						startActivityForResult(new Intent(activity, CourseVIPStatusActivity.class)
								.putExtra("status", mPreOrder.getVipStatus())
								.putExtra("clubId", mCourseDetail.getClubId()), REQ_CODE_VIP_STATUS);
						break;
					}
				}
				break;
			case R.id.tv_order_course_make_price_detail:
				if (mPreOrder == null || mPreOrder.getCourseInfo() == null) {
					break;
				}
				// The VIP flag passed in uses the same condition as countTotalPrice, so the
				// breakdown matches the displayed total.
				pricePop.setData(mPreOrder, mPlayerNum, 0, salePrice, mPreOrder.isVip() && isContainSelf);
				int[] location = new int[2];  
				// The content is measured and the popup is placed at the bottom bar's on-screen y
				// position, so it opens over the operation bar.
				pricePop.getContentView().measure(0, 0);
				bottomBarV.getLocationOnScreen(location); 
				pricePop.showAtLocation(bottomBarV, Gravity.NO_GRAVITY, 0, location[1]);
				backgroundAlpha(0.7f);
				break;
			case R.id.tv_order_course_make_submit:
				// Checks run in order: phone present, pre-order loaded, players chosen, then a
				// phone number that passes MobileCheckUtil and is exactly 11 characters.
				if(StringUtil.isEmpty(phoneEt.getText().toString())){
					toast(getString(R.string.order_course_make_warn3));
					return;
				}else if(mPreOrder == null){
					toast(getString(R.string.common_syserror_exc));
					return;
				}else if(StringUtil.isEmpty(personsTv.getText().toString())) {
					toast("请选择打球人");
					return;
				}
				if (!MobileCheckUtil.isChinaPhoneLegal(phoneEt.getText().toString()) ||
						phoneEt.getText().toString().length() != 11) {
					toast("请输入正确的手机号");
					return;
				}
			// Submission continues asynchronously: the team-money flag arrives in
			// onTeamMoneyManager, which either submits directly or asks how to pay.
			presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
				break;
		case R.id.tv_order_course_make_coupon:
			if (StringUtil.isEmpty(personsTv.getText().toString())) {
				toast("请先选择打球人");
				break;
			}
			if (mPreOrder == null || mPreOrder.getCourseInfo() == null) {
				toast(getString(R.string.common_syserror_exc));
				break;
			}
			// A coupon cannot be combined with the member price, so the coupon picker is blocked
			// whenever countTotalPrice would apply it.
			if (mPreOrder.isVip() && isContainSelf) {
				toast("订单包含会员价，无法使用优惠券");
				break;
			}
			CommentTicketBean commentTicketBean = new CommentTicketBean();
			// The coupon request is for a single product, this site; Integer.valueOf throws if the
			// site id is not numeric.
			commentTicketBean.setProductId(Integer.valueOf(mCourseDetail.getSiteId()));
			commentTicketBean.setNum(1);
			commentTicketBeanList.clear();
			commentTicketBeanList.add(commentTicketBean);
			// The total sent is the pre-coupon amount from countTotalPrice; the picked ticket
			// returns through REQ_CODE_TICKET_STATUS.
			startActivityForResult(new Intent(activity, TicketModelActivity.class)
					.putExtra("totalMoney",String.valueOf(countTotalPrice()))
					.putExtra("commentTicketBeanJson",JSONUtil.objectToJSON(commentTicketBeanList))
					.putExtra("modelType","2"),REQ_CODE_TICKET_STATUS);
			break;
		}
	}
	
	/**
	 * Joins the site's service names with "/", e.g. ["caddie","cart"] becomes "caddie/cart"; no
	 * services gives an empty label.
	 */
	private void setService(){
		if(mCourseDetail != null){
			StringBuffer service = new StringBuffer();
			if(!CollectionUtil.isEmpty(mCourseDetail.getServices())){
				for(int i =0; i < mCourseDetail.getServices().size(); i++){
					service.append(mCourseDetail.getServices().get(i));
					if(i != mCourseDetail.getServices().size() - 1){
						service.append("/");
					}
				}
			}
			serviceTv.setText(service.toString());
		}
	}

	/**
	 * Builds the order from screen state; the parameter shadows the payteamId field, so callers
	 * decide which team id is sent.
	 */
	private void doSubmit(String payteamId){
		CourseOrderSubmitBean param = new CourseOrderSubmitBean();
		param.setSiteid(mCourseDetail.getSiteId());
		param.setDate(DateUtil.date2Str(mDate, "yyyy-MM-dd"));
		param.setTeetime(mPeriod);
		if(!CollectionUtil.isEmpty(mSelectedPlayers)){
			StringBuffer buff = new StringBuffer();
			for(PlayerBean player : mSelectedPlayers){
				// Each name is followed by ";", so players A and B become "A;B;".
				buff.append(player.getName()+";");
			}
			param.setPlayName(buff.toString());
		}
		param.setPhone(phoneEt.getText().toString());
		// With no coupon chosen, this sends the id of an empty TicketsBean.
		param.setCouponId(String.valueOf(ticketsBean.getId()));
		int vipNum = 0;
		// At most one player is billed at member price, using the same condition as
		// countTotalPrice; the rest count as normal players.
		if(mPreOrder.isVip() && isContainSelf){
			vipNum = 1;
		}
		param.setVipNum(vipNum);
		param.setNormalNum(mPlayerNum - vipNum);
		param.setPersonNum(mPlayerNum);
		param.setComment(commentEt.getText().toString());
		// Sends the post-coupon amount, so freshPriece must have run after the last count or
		// coupon change.
		param.setTotalMoney(finalMoney);
		param.setPayTeamId(payteamId);

		presenter.submitOrder(param);
	}
	
	@Override
	public void onPreOrder(CoursePreOrderBean bean) {
		mPreOrder = bean;
		if(bean != null && bean.getCourseInfo() != null){
			orderNoticeTv.setText(bean.getCourseInfo().getReserveExplain());
			cancelNoticeTv.setText(bean.getCourseInfo().getCancleExplain());
			// Pre-order data fills the notices, the VIP label and the services, then prices the
			// order; a null bean or null course info leaves those views as they were and shows an
			// error.
			vipTv.setText(OrderUtil.getVIPStatus(activity, bean.getVipStatus()));
			setService();
			freshPriece();
		}else{
			toastLong(getString(R.string.common_syserror_exc));
		}
	}
	@Override
	public void onSubmitSuc(MakeCourseOrderResp resp) {
		// The payment screen gets the amount, pay type and team id already held by this activity;
		// this screen then finishes so Back does not return to a submitted form.
		startActivity(new Intent(activity, ObnoTorPayActivity.class)
		.putExtra("orderId", resp.getOrderId())
		.putExtra("orderType", "course")
		.putExtra("money", finalMoney)
		.putExtra("payType",payType)
		.putExtra("payTeamId",payteamId));
		
		EventBusUtil.post(new EventNoticeBean(262160));
		MakerCourseOrderActivity.this.finish();
	}

	@Override
	public void onTeamMoneyManager(String flag) {
		// The flag is compared as the string "true"; any other value submits as a personal payment
		// with payType 0.
		if(flag.equals("true")){
			setDialog("请选择支付账户","队费支付");
		}else {
			setPersonMakeOrder(payteamId);
			payType=0;
		}
	}


	/**
	 * Shared by two prompts: choosing between personal and team payment ("队费支付"), and the
	 * low-balance prompt ("去充值"). The negative button always submits as a personal payment.
	 */
	private void setDialog(String content,String rightText){
		CommonNoticeDialog dialog=new CommonNoticeDialog(this);
		dialog.setMessage(content);
		dialog.setNegText("个人支付");
		dialog.setPosiText(rightText);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				payType=1;
				// The right-hand text decides the action: team payment fetches the user's teams,
				// and anything else opens recharge for payteamId with type 1.
				if(rightText.equals("队费支付")){
					presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance()
							.getCurrentLoginUserInfo(MakerCourseOrderActivity.this).getUserId());
				}else {
					startActivity(new Intent(MakerCourseOrderActivity.this, BalanceRechargeActivity.class)
							.putExtra("teamId",payteamId)
							.putExtra("type",1)
                    );
				}
			}
		});
		dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				payType=0;
				setPersonMakeOrder(payteamId);
			}
		});
		dialog.show();
	}

	@Override
	public void onTeamMoneyList(List<MyTeamBean> json) {
    	// An empty or null team list means team funds cannot be used, so only a toast is shown and
    	// nothing is submitted.
    	if(!CollectionUtil.isEmpty(json)){
			TeamCostUtil teamCostUtil = new TeamCostUtil();
			teamCostUtil.showPopupWindow(activity,json,rl_title);
			teamCostUtil.setMakeOrOrder();
			teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
				@Override
				public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow popupWindow) {
					teamCostUtil.dismiss(popupWindow);
                    // The picked team is stored before the balance check so both the submit and
                    // the recharge paths use it.
                    payteamId = String.valueOf(myTeamBean.getTeamId());
					BigDecimal val1, val2;
					// Compares finalMoney with the team balance as BigDecimal: 1300 against 1000
					// shows the low-balance prompt, and 1000 against 1000 submits. The two checks
					// are exclusive.
					val1 = new BigDecimal(finalMoney);
					val2 = new BigDecimal(myTeamBean.getTeamBalance());
					if (val1.compareTo(val2) <= 0) {
						//余额够
						setPersonMakeOrder(payteamId);
					}
					if (val1.compareTo(val2) > 0) {
						setDialog(myTeamBean.getTeamName()+"余额不足","去充值");
					}
				}
			});
		}else {
			toast("您还没有加入球队/没有使用队费的权限");
		}
	}

	private void setPersonMakeOrder(String payteamId){
		doSubmit(payteamId);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed returns are ignored for every request code.
		if(resultCode == RESULT_OK){
			if(requestCode == REQ_CODE_PLAYERS){
				if(data != null && !StringUtil.isEmpty(data.getStringExtra("players"))){
					mSelectedPlayers = (List<PlayerBean>) JSONUtil.jsonToObject(data.getStringExtra("players"),
					       new TypeReference<List<PlayerBean>>() {}.getType());
					// A new selection resets both the count and its lower bound to the list size,
					// then clears the coupon through setShopTicket, which also recomputes the
					// price.
					mPlayerNum = mSelectedPlayers.size();
					selectNum=mSelectedPlayers.size();
					freshPlayers();
					setShopTicket(new TicketsBean());
				}
			}else if(requestCode == REQ_CODE_VIP ||
					requestCode == REQ_CODE_VIP_STATUS){
				initData();
			}
			else if (requestCode==REQ_CODE_TICKET_STATUS){
				if (data!=null){
					// The returned ticket replaces the current coupon, and setShopTicket reprices
					// the order with it.
					ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
					setShopTicket(ticketsBean);
				}

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Every coupon change goes through here so the displayed price and finalMoney stay in step
	 * with ticketsBean.
	 */
	private void setShopTicket(TicketsBean ticket){
		ticketsBean = ticket;
		freshPriece();
	}

	@Override
	protected void createPresenter() {
		presenter = new MakeCourseOrderPresenterImpl();
	}

	/**
	 * The callbacks below belong to the site-order flow of CourseOrderDetailActivity; this screen
	 * never makes those requests.
	 */
	@Override
	public void golfersUpdate() {
	}

	@Override
	public void siteOrdeConfirm(SiteOrderBean siteOrderBean) {
	}

	@Override
	public void siteOrderCheckUserType(List<SiteIdentityBean> identityBeanList, SiteOrderBean.PlayerBean playerBean) {
	}

	@Override
	public void isLuxuryFriends(List<IsLuxuryFriendsBean> isLuxuryFriendsBeanList, PlayerBean playerBean, int code) {
	}

	@Override
	public void proxySiteOrderSubmit(String id) {
	}
}
