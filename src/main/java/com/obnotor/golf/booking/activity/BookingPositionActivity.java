/*
 * Builds and submits a course booking: the presenter loads course details for the "siteId" extra
 * into bookingPositionBean, and the player groups in siteList are filled from results returned to
 * onActivityResult. getJiaGe recomputes the bottom bar's order amount and cart fee whenever
 * players, the date or the cart switch change, and getDistinguishWindow shows the same totals
 * broken down by identity type. The tv_overbooking click turns siteList into a BookingIntentBean
 * with one PlayGolfPeoplesBean per player, splitting cart fees inside each group, and sends it
 * through presenter.createSiteOrder. createSiteOrder then opens the completion screen. Most
 * pricing paths dereference bookingPositionBean and coursePriceBean, so course data and a play
 * date must have arrived first.
 */
package com.obnotor.golf.booking.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.IntentPersonnelAdapter;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingIntentBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.bean.PlayGolfPeoplesBean;
import com.obnotor.golf.booking.presenter.impl.BookingPositionImpl;
import com.obnotor.golf.booking.presenter.view.BookingPositionView;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 预定球场
public class BookingPositionActivity extends ObnoTorActivity<BookingPositionView, BookingPositionImpl>
		implements BookingPositionView{
	/**
	 * Request codes that tell onActivityResult which result arrived: REQ_CODE_DATEPICK carries a
	 * CoursePriceBean, while the other two carry a list of IntentPersonnelBean. Only
	 * REQ_CODE_DATEPICK_BOOKING_ACTIVITY is launched from this class.
	 */
	private final static int REQ_CODE_DATEPICK = 0x1001;
	private final static int REQ_CODE_DATEPICK_BOOKING = 0x1003;
	private final static int REQ_CODE_DATEPICK_BOOKING_ACTIVITY = 0x1006;
	@BindView(R.id.rl_title)
	RelativeLayout imgBack;
	/**
	 * Remark field: its edClear input gets the emoji filter in onCreate, and its text becomes the
	 * order remark on submit.
	 */
	@BindView(R.id.ci_remark)
	CommonEditTextItem ciRemark;
	@BindView(R.id.rv_personnel)
	RecyclerView rvPersonnel;
	/**
	 * Order total line, written by onActivityResult and then by getJiaGe, which replaces it with
	 * the version that includes cart and other fees.
	 */
	@BindView(R.id.tv_actually_paid)
	TextView tvActuallyPaid;
	@BindView(R.id.tv_carmoney)
	TextView tvCarmoney;
	@BindView(R.id.tv_carnum)
	TextView tvCarnum;
	@BindView(R.id.tv_company)
	TextView tvCompany;
	@BindView(R.id.ll_all)
	LinearLayout llAll;
	@BindView(R.id.rl_common_title)
	LinearLayout rlCommonTitle;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_synopsis)
	TextView tvSynopsis;
	@BindView(R.id.tv_notice)
	TextView tvNotice;
	/**
	 * Fare row holding tvCarnum, tvCompany and tvCarmoney; getJiaGe shows it when the cart switch
	 * is checked and hides it otherwise.
	 */
	@BindView(R.id.ll_fare)
	LinearLayout llFare;
	/**
	 * Its switchBtn decides whether cart fees enter the totals in getJiaGe, in
	 * getDistinguishWindow and in the submitted order.
	 */
	@BindView(R.id.ci_car)
	CommonItem ciCar;
	/**
	 * One entry per group; each entry's getDate() list holds that group's players. Index 0 is read
	 * without a size check in several handlers, so the list must never become empty: onCreate
	 * seeds one placeholder and the text callback adds one back whenever the list is emptied.
	 */
	List<IntentPersonnelBean> siteList = new ArrayList<>();
	IntentPersonnelAdapter intentPersonnelAdapter;
	/**
	 * Null until getHotWords runs; it supplies site id, car money and the fee flags personOrCar,
	 * siteMemberIncludeCar and needName.
	 */
	BookingPositionBean bookingPositionBean;
	/**
	 * Null until a REQ_CODE_DATEPICK result arrives; the switch and iv_intent_teetime handlers
	 * check for null, but the other pricing paths dereference it directly.
	 */
	private CoursePriceBean coursePriceBean;

	/**
	 * Sets up the window, starts the course-data request and wires the list, cart switch, adapter
	 * callbacks and remark filter.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// requestWindowFeature must be called before a content view is set, so both window calls
		// come before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		super.onCreate(savedInstanceState);
		initGoBack();
		// The status bar becomes translucent and the layout draws beneath it, so the title bar is
		// padded down by the platform's status bar height.
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = getResources().getDimensionPixelSize(resId);//获取手机的statusbar的高度
		rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

		// The result comes back asynchronously through getHotWords.
		presenter.getHotWords(getIntent().getStringExtra("siteId"));

		// 现在一进来就有一个按钮和一个listview在里面
		siteList.add(new IntentPersonnelBean("0"));

		//事件拦截解决
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
			// Returning false stops the list from scrolling vertically itself, so vertical drags
			// are left to the enclosing layout.
			@Override
			public boolean canScrollVertically() {
				return false;
			}
        };
		rvPersonnel.setLayoutManager(linearLayoutManager);

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The adapter wraps siteList itself, so changes to the list appear after
		// notifyDataSetChanged. It is attached to the RecyclerView only in getHotWords, after
		// course data exists.
		intentPersonnelAdapter = new IntentPersonnelAdapter(this,R.layout.item_intent_personnel,siteList, "2");
		// The switch starts checked with the fare row visible, matching the checked branch of
		// getJiaGe.
		ciCar.switchBtn.setChecked(true);
		llFare.setVisibility(View.VISIBLE);
		// By the time onClick runs, the switch has already toggled. Without a play date, or with
		// no players in the first group, it is forced back to unchecked; otherwise getJiaGe
		// recomputes the bar for the new state.
		ciCar.switchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (coursePriceBean == null) {
					toast("请选择打球时间");
					ciCar.switchBtn.setChecked(false);
				}else {
					if (siteList.get(0).getDate().size() == 0) {
						toast("请选择打球人");
						ciCar.switchBtn.setChecked(false);
					}else {
						getJiaGe();
					}
				}
			}
		});
		//交互监听
		intentPersonnelAdapter.setDeleteView(new IntentPersonnelAdapter.OnDeleteView() {
			// Deletions trigger no action here.
			@Override
			public void myDeleteView(String itemPosition) {

			}
		});
		// After the adapter reports a text change, empty groups are pruned, the list is refreshed
		// and the totals are recomputed.
		intentPersonnelAdapter.setTextView(new IntentPersonnelAdapter.OnTextView() {
			@Override
			public void myTextView(ViewHolder holder, String itemPosition) {
				// Walking backwards means a removal never shifts an index not yet visited.
				// Example: group sizes [2,0,0] remove index 2 and then index 1, leaving [2].
				for (int i = siteList.size() - 1; i >= 0; i--) {
					if (siteList.get(i).getDate().size() == 0) {
						siteList.remove(i);
					}
				}
				// Keeps the non-empty rule for siteList, because index 0 is read elsewhere without
				// a check.
				if (siteList.isEmpty()) {
					siteList.add(new IntentPersonnelBean("0"));
				}
				intentPersonnelAdapter.notifyDataSetChanged();
				getJiaGe();
			}
		});
		//初始化输入过滤器
		InputFilter emojiFilter = new InputFilter() {
			Pattern emoji = Pattern.compile(
					"[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
					Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
									   int dstart, int dend) {
				// The matcher scans the whole source rather than only start..end.
				Matcher emojiMatcher = emoji.matcher(source);
				if (emojiMatcher.find()) {
					Toast.makeText(BookingPositionActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
					// Returning an empty string drops the entire inserted text, not only the
					// matched characters; returning null keeps the input unchanged, per the
					// InputFilter contract.
					return "";
				}
				return null;
			}
		};
		//添加过滤器
		ciRemark.edClear.setFilters(new InputFilter[]{emojiFilter});

	}

	// bean获取球场的一些信息
	@Override
	public void getHotWords(BookingPositionBean bean) {
		// Course data from the presenter: it fills the header texts, then attaches the adapter and
		// hands it the bean so rows can render with course settings.
		bookingPositionBean = bean;
		//获取球场的名字
		tvName.setText(bookingPositionBean.getSiteName());
		//获取球场的介绍
		tvSynopsis.setText(bookingPositionBean.getSiteParam());
		// 预约须知
		tvNotice.setText(bookingPositionBean.getCancleOrderNotice());
        rvPersonnel.setAdapter(intentPersonnelAdapter);
		intentPersonnelAdapter.getBean(bookingPositionBean);
	}
	// bean获取成功以后
	@Override
	public void createSiteOrder(BookingCompleteBean resultDate) {
		// Copies personOrCar onto the result so the completion screen receives it with the order.
		// finish removes this screen from the back stack, so Back does not return to the submitted
		// form.
		resultDate.setPersonOrCar(bookingPositionBean.getPersonOrCar());
		Intent success = new Intent(BookingPositionActivity.this, BookingCompleteActivity.class);
		success.putExtra("resultDate", resultDate);
		success.putExtra("common_title","完成");
		success.putExtra("title", "下单成功");
		startActivity(success);
		finish();
	}

	/**
	 * Three result kinds: the play date, a replacement player list, or players added to the
	 * current list. Each branch requires RESULT_OK and non-null data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//一堆请求码
		if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK && data != null) {
			// The field is replaced before the tag check, so even when fomartTag is "0" and the
			// method returns early, the new bean is kept while the groups keep their old date.
			coursePriceBean = (CoursePriceBean) data.getSerializableExtra("resultDate");
			if(!coursePriceBean.getFomartTag().equals("0")){
				//获取第几天的
				for (int i = 0; i <siteList.size(); i++) {
					// Every existing group takes the chosen play date and price bean, so later
					// price defaults use this date.
					siteList.get(i).setPlayDate(coursePriceBean.getFomartGang());
					siteList.get(i).setCoursePriceBean(coursePriceBean);

				}

			}else {
				return;
			}
			intentPersonnelAdapter.notifyDataSetChanged();
			intentPersonnelAdapter.getCoursePriceBean(coursePriceBean);

		}else if (requestCode == REQ_CODE_DATEPICK_BOOKING && resultCode == RESULT_OK && data != null) {
			// The returned list replaces all groups. coursePriceBean is dereferenced without a
			// check, so a date must already have been picked.
			siteList.clear();
			siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));
			double num =0;
			for (int j = 0; j <siteList.size(); j++) {
				siteList.get(j).setPlayDate(coursePriceBean.getFomartGang());
				siteList.get(j).setCoursePriceBean(coursePriceBean);
				for (int i = 0; i <siteList.get(j).getDate().size(); i++) {
					// A null identity type defaults to "0" so later equals calls on it work, and a
					// golf fee of "0" is replaced by the course price. Example: players at "0" and
					// "300" with price "500" sum to 800.0, shown as "订单额：¥800.0".
					if(siteList.get(j).getDate().get(i).getIdentityType() == null){
						siteList.get(j).getDate().get(i).setIdentityType("0");
					}
					if (siteList.get(j).getDate().get(i).getGolfMoney().equals("0")) {
						siteList.get(j).getDate().get(i).setGolfMoney(coursePriceBean.getPrice());
					}
					num += Double.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
				}
			}
			tvActuallyPaid.setText("订单额：¥"+num);
			intentPersonnelAdapter.notifyDataSetChanged();
			// getJiaGe immediately overwrites the line set just above with a total that adds cart
			// and other fees.
			getJiaGe();

		}else if (requestCode == REQ_CODE_DATEPICK_BOOKING_ACTIVITY && resultCode == RESULT_OK && data != null) {
			// Unlike the branch above, this appends the returned groups to the existing list,
			// which was sent out at launch. The defaults and sums are then reapplied across every
			// group, old and new.
			siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));
			double num =0;
			for (int j = 0; j <siteList.size(); j++) {
				siteList.get(j).setPlayDate(coursePriceBean.getFomartGang());
				siteList.get(j).setCoursePriceBean(coursePriceBean);
				for (int i = 0; i <siteList.get(j).getDate().size(); i++) {
					if(siteList.get(j).getDate().get(i).getIdentityType() == null){
						siteList.get(j).getDate().get(i).setIdentityType("0");
					}
					if (siteList.get(j).getDate().get(i).getGolfMoney().equals("0")) {
						siteList.get(j).getDate().get(i).setGolfMoney(coursePriceBean.getPrice());
					}
					num += Double.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
				}
			}
			tvActuallyPaid.setText("订单额：¥"+num);
			intentPersonnelAdapter.notifyDataSetChanged();
			getJiaGe();

		}
	}

	@Override
	protected void createPresenter() {
		super.createPresenter();
		presenter = new BookingPositionImpl();
	}

	@Override
	protected int attachLayoutRes() {
		// Layout that the base activity inflates and binds the @BindView fields against.
		return R.layout.activity_bookingposition;
	}


	/**
	 * 下单数据显示
	 * */
	//确认预定 一个按钮
    //创建预定的数据
	@OnClick({R.id.iv_intent_teetime,R.id.llXuZhi,R.id.tv_overbooking,R.id.tv_detail})
	public void onViewClicked(View view) {
		// Dispatches the four bound views: add group, notice dialog, fee breakdown and order
		// submission.
		switch (view.getId()){
			case R.id.iv_intent_teetime:
				// Same checks as the cart switch; a failure also unchecks the cart switch without
				// recomputing the bar.
				if (coursePriceBean == null) {
					toast("请完善第一组打球时间");
					ciCar.switchBtn.setChecked(false);
				}else {
					if (siteList.get(0).getDate().size() == 0) {
						toast("请完善第一组打球人");
						ciCar.switchBtn.setChecked(false);
					}else {
							// Sends the first group's play day, the site id and the whole siteList
							// as a Serializable; the result lands in the
							// REQ_CODE_DATEPICK_BOOKING_ACTIVITY branch.
							startActivityForResult(new Intent(this, BookingChoiceActicity.class)
									.putExtra("playDay",siteList.get(0).getCoursePriceBean().getFomartGang())
									.putExtra("siteId",bookingPositionBean.getSiteId())
									.putExtra("date",(Serializable) siteList)
									, REQ_CODE_DATEPICK_BOOKING_ACTIVITY);
					}
				}
				break;
			case R.id.llXuZhi:
				NotificationUtil.noticeSiteDialog(BookingPositionActivity.this, bookingPositionBean.getPreOrderNotice(),bookingPositionBean.getCancleOrderNotice(),true,null);
				break;
			// 球员识别的一个框
			case R.id.tv_detail:
				getDistinguishWindow();
				break;
			case R.id.tv_overbooking:
				// Validation comes before building anything. When needName is "0", only the first
				// player of the first group must have a name; otherwise every player in every
				// group must.
				if(siteList.get(0).getDate().size()==0){
					toast("请选择打球人");
					return;
				}
				if(bookingPositionBean.getNeedName().equals("0")){
					if(siteList.get(0).getDate().get(0).getName().equals("")){
						toast("请输入打球人姓名");
						return;
					}
				}else {
					for (int i = 0; i < siteList.size(); i++) {
						for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
							if (siteList.get(i).getDate().get(j).getName().equals("")) {
								toast("请输入所有打球人姓名");
								return;
							}
						}
					}
				}
				// Builds the order. The site id comes from the launch intent, not from
				// bookingPositionBean.
				BookingIntentBean bookingIntentBean =new BookingIntentBean();
				bookingIntentBean.setSiteId(getIntent().getStringExtra("siteId"));
				//      会员人数和嘉宾人数
				int siteMemberNumber = 0;
				int guestNumber = 0;
				float amountSum = 0;

				int youngNumber = 0;
				int specialNumber = 0;
				int customerNumber = 0;
				// 有几组的
				for (int i = 0; i <siteList.size(); i++) {
					// Per-group flags for positions 0 to 3 and a count of flagged players, used
					// only by the split-fee branches below. Positions beyond 3 add to carCounts
					// but set no flag.
					boolean man0 = false;
					boolean man1 = false;
					boolean man2 = false;
					boolean man3 = false;
					int carCounts = 0;
					for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
						// Flags are set only when siteMemberIncludeCar is not "0". If includeCar
						// is "0", identity "1" players are flagged; otherwise everyone except
						// identity "1" is flagged. When siteMemberIncludeCar is "0", carCounts
						// stays 0 for every group.
						if(coursePriceBean.getIncludeCar().equals("0")){
							//内含车费
							if(!bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
								if(siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
									if(k==0){
										man0 = true;
									}else if(k==1){
										man1 = true;
									}else if(k==2){
										man2 = true;
									}else if(k==3){
										man3 = true;
									}
									carCounts++;
								}
							}
						}else {
							// 外带车费
							if(!bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
								if(!siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
									if(k==0){
										man0 = true;
									}else if(k==1){
										man1 = true;
									}else if(k==2){
										man2 = true;
									}else if(k==3){
										man3 = true;
									}
									carCounts++;
								}
							}
						}
					}

					// Counts every player in customerNumber. Identity "0" to "3" add the golf fee
					// to amountSum and bump their own counter; any other identity adds nothing to
					// amountSum.
					for (int j = 0; j <siteList.get(i).getDate().size(); j++) {
						customerNumber++;
						if(siteList.get(i).getDate().get(j).getIdentityType().equals("0")){
							siteMemberNumber++;
							amountSum += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());

						}else if(siteList.get(i).getDate().get(j).getIdentityType().equals("1")){
							amountSum += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
							guestNumber++;
						}else if(siteList.get(i).getDate().get(j).getIdentityType().equals("2")){
							amountSum += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
							youngNumber++;
						}else if(siteList.get(i).getDate().get(j).getIdentityType().equals("3")){
							amountSum += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
							specialNumber++;
						}
						PlayGolfPeoplesBean playGolfPeoplesBean1 = new PlayGolfPeoplesBean();
						// A null name is sent as an empty string.
						if (siteList.get(i).getDate().get(j).getName()==null) {
							playGolfPeoplesBean1.setName("");
						}else {
							playGolfPeoplesBean1.setName(siteList.get(i).getDate().get(j).getName());
						}
						playGolfPeoplesBean1.setIdentityType(
								siteList.get(i).getDate().get(j).getIdentityType());
						// The group index becomes the group label, for example "0" for the first
						// group.
						playGolfPeoplesBean1.setGroup(""+i);

						playGolfPeoplesBean1.setPlayDate(coursePriceBean.getFomartGang());
						playGolfPeoplesBean1.setPlayTime(siteList.get(i).getPlayTime());
						playGolfPeoplesBean1.setPayAmount("0");
						playGolfPeoplesBean1.setGolfMoney(
								siteList.get(i).getDate().get(j).getGolfMoney());

						// With personOrCar "0", each player pays the full getManger amount.
						// Otherwise the fee is split by group size, and every split assignment is
						// also written back onto the player in siteList. Group sizes other than 1
						// to 4 get no cart fee assignment here.
						if (ciCar.switchBtn.isChecked()==true) {
							if(bookingPositionBean.getPersonOrCar().equals("0")){
								playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
							}else {
								// 这里是分开算
								if(Double.valueOf(siteList.get(i).getDate().size()) == 1){
									playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
									siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

								}else if(Double.valueOf(siteList.get(i).getDate().size()) == 3){

									// With no flags in a group of three, the third player pays the
									// full getManger amount and the first two pay half. Example:
									// an amount of 200 gives 100.0, 100.0 and 200.</thinking>
									if(carCounts == 0){
										//分开算
										if(j==2){
											playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

										}else {
											playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");

										}
									}else if(carCounts == 1){
										// The three blocks run in order for every player, and a
										// later assignment replaces an earlier one for the same j.
										// The final value for a player therefore comes from the
										// last block that assigns it.
										if(man0 ==true){
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

											}
										}else {
											playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");

										}
										if(man1 ==true){
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
										}
										if(man2 ==true){
											if(j==2){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
										}
									}else if(carCounts == 2) {
										playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
										siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

									}else {
										playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
										siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

									}
								}else if(siteList.get(i).getDate().size() == 4) {
									// With no flags in a group of four, every player pays half, as
									// two shared carts. Example: 200 gives 100.0 each.
									if(carCounts == 0){
										//分开算
										playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
										siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");

									}else if(carCounts == 1){

										// Each block assigns only its own position. A flagged
										// position pays full. Unflagged positions 0 and 1 pay
										// half; position 2 pays full if position 3 is flagged and
										// half otherwise; position 3 pays full either way.
										if(man0 ==true){
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

											}
										}else {
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");

											}
										}
										if(man1 ==true){
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											}
										}
										if(man2 ==true){
											if(j==2){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==2){
												if(man3 ==true){
													playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
													siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												}else {
													playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
													siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												}
											}
										}
										if(man3 ==true){
											if(j==3){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

											}
										}else {
											if(j==3){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

											}
										}
									}else if(carCounts == 2){
										// Flagged positions pay the full getManger amount and
										// unflagged ones pay half. Example: with positions 0 and 1
										// flagged and an amount of 200, the result is 200, 200,
										// 100.0 and 100.0.
										if(man0 ==true){
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											}
										}
										if(man1 ==true){
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											}
										}
										if(man2 ==true){
											if(j==2){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==2){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											}
										}
										if(man3 ==true){
											if(j==3){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==3){
												playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
											}
										}
									}else {
										playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
										siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
									}
								}else if(siteList.get(i).getDate().size() == 2){
									// With no flags in a pair, each player pays half.
									if(carCounts == 0){
										//分开算
										playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
										siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
									}else if(carCounts == 1){
										// Position 0 pays full if either position is flagged,
										// otherwise half; position 1 pays full either way.
										if(man0 ==true){
											if(j==0){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

											}
										}else {
											if(man1 ==true){
												if(j==0){
													playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
													siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

												}
											}else {
												if(j==0){
													playGolfPeoplesBean1.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
													siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j)))/2+"");
												}
											}
										}
										if(man1 ==true){
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}else {
											if(j==1){
												playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
												siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
											}
										}
									}else {
										playGolfPeoplesBean1.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
										siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
									}
								}
							}

						} else {
							// With the switch off, no player carries a cart fee.
							playGolfPeoplesBean1.setGolfCarMoney("0");
						}
						// Player total is golf fee plus cart fee plus the source player's other
						// fee. Example: 500 + 100.0 + 0 gives "600.0". The record's own otherMoney
						// is then set to "0".
						playGolfPeoplesBean1.setAmountSum(
								(Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney())
										+Double.valueOf(playGolfPeoplesBean1.getGolfCarMoney())
										+Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney())
								)+"");
						//附件费用为0
						playGolfPeoplesBean1.setOtherMoney("0");
						playGolfPeoplesBean1.setOtherMoneyExplain("");
						//招待类型为0
						playGolfPeoplesBean1.setEntertainType("0");
						//招待金额为0
						playGolfPeoplesBean1.setEntertainMoneySum("0");
						//支付方式为0
						playGolfPeoplesBean1.setPayMoneyState("0");
						// 这里是多组的获取的数据 一组有多个人
						bookingIntentBean.getPlayGolfPeoples().add(playGolfPeoplesBean1);
					}
				}
				// Counts, play date and play time are order-level values. The play time comes from
				// the first group only.
				bookingIntentBean.setSiteMemberNumber(siteMemberNumber+"");
				bookingIntentBean.setGuestNumber(guestNumber+"");
				bookingIntentBean.setPlayDate(coursePriceBean.getFomartGang());
                //创建订单传过去的时间
				bookingIntentBean.setPlayTime(siteList.get(0).getPlayTime());
				if (ciCar.switchBtn.isChecked()) {
					// carPeople counts the players for whom getManger would charge the cart price.
					// carNums is the same count, plus the even-rounding at each group's end
					// described below.
					double carPeople = 0;
					double carNums = 0;
					for (int i = 0; i <siteList.size(); i++) {
						for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
							if(coursePriceBean.getIncludeCar().equals("0")){
								//内含车费
								if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
									//会员也算车费
									carPeople+=1;
									carNums+=1;
								}else {
									if(!siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
										//会员不免费
										carPeople+=1;
										carNums+=1;
									}
								}
							}else {
								// 外带车费
								if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
									//会员也算车费
									if(siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
										carPeople+=1;
										carNums+=1;
									}
								}

							}
							// At the last player of a group, an odd running total is raised
							// to the next even number, so the ceil below counts a shared cart for
							// the odd payer. Example: 3 becomes 4, which is 2 carts.
							if (k == siteList.get(i).getDate().size()-1){
								// carNums runs across groups, so each group's odd count is rounded
								// on its own. Example: groups with 3 and 1 liable players go 3→4,
								// then 5→6, giving ceil(6/2) = 3 carts.
								if (isOdd(carNums)) {
									carNums+=1;
								}
							}
						}
					}
					//这里是俩人算一个
					double ceil = Math.ceil(carNums / 2);
					// personOrCar "0" charges per person; otherwise it charges per cart. Counts
					// are doubles, so the car number text looks like "3.0". Example: car money
					// "200" and 3 carts give carMoney "600.0" and payMoney amountSum + 600.
					if(bookingPositionBean.getPersonOrCar().equals("0")){
						//一个人一辆车
						bookingIntentBean.setCarNumber(""+carPeople);
						bookingIntentBean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney())*carPeople+"");

						bookingIntentBean.setPayMoney(String.valueOf(amountSum+(carPeople*Double.valueOf(bookingPositionBean.getCarMoney()))));
					}else {
						bookingIntentBean.setCarNumber(""+ceil );
						bookingIntentBean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney())*ceil+"" );
						// 这里是没分开的 这里是全部相加的数据
						bookingIntentBean.setPayMoney(String.valueOf(amountSum+(ceil*Double.valueOf(bookingPositionBean.getCarMoney()))));
					}
				} else {
					// With the switch off, no carts are charged and payMoney is the golf fees
					// alone.
					bookingIntentBean.setCarNumber("0");
					bookingIntentBean.setCarMoney("0");
					bookingIntentBean.setPayMoney(String.valueOf(amountSum));
				}
				bookingIntentBean.setRemark(ciRemark.edClear.getText().toString());
				bookingIntentBean.setYoungNumber(youngNumber+"");
				bookingIntentBean.setSpecialNumber(specialNumber+"");
				bookingIntentBean.setCustomerNumber(customerNumber+"");

				// On success the presenter calls back createSiteOrder.
				presenter.createSiteOrder(bookingIntentBean);
				break;
		}
	}

	/**
	 * Returns bookingPositionBean's car money, or "0". If includeCar is "0", it charges everyone
	 * when siteMemberIncludeCar is "0", else everyone except identity "1". Otherwise it charges
	 * only identity "1", and only when siteMemberIncludeCar is "0".
	 */
	public String getManger(IntentPersonnelBean.DateBean logoPath) {
		String getGolfCarMoney = "0";
		if(coursePriceBean.getIncludeCar().equals("0")){
			//内含车费
			if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
				//会员也算车费
				getGolfCarMoney = bookingPositionBean.getCarMoney();

			}else {
				if(!logoPath.getIdentityType().equals("1")){
					//会员不免费
					getGolfCarMoney = bookingPositionBean.getCarMoney();

				}
			}
		}else {
			// 外带车费
			if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
				//会员也算车费
				if(logoPath.getIdentityType().equals("1")){
					getGolfCarMoney = bookingPositionBean.getCarMoney();

				}
			}

		}
		return getGolfCarMoney;
	}


	// 对话框的东西
	public void getDistinguishWindow() {
		// Shows a full-width bottom dialog with head counts and fees per identity type plus cart
		// and overall totals, computed from siteList on each call.
		final Dialog dialog = new Dialog(this, R.style.BottomDialog);
		dialog.setCanceledOnTouchOutside(false);
		View contentView = LayoutInflater.from(this).inflate(R.layout.layout_distinguish_detailed, null, false);
		dialog.setContentView(contentView);
		ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		ViewGroup.MarginLayoutParams marginParams;
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
		} else {
			marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
		}
		marginParams.setMargins(0, 0, 0, 0);
		// The width is set on the params object the content view already holds, then reapplied, so
		// the sheet spans the screen width.
		layoutParams.width = getResources().getDisplayMetrics().widthPixels;
		marginParams.bottomMargin = DensityUtil.dp2px(0);
		contentView.setLayoutParams(layoutParams);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
		dialog.show();
		// Identity types "0" to "3" feed separate counts and sums, and all four add into the
		// total. Float and double sums are mixed, so the two can differ by float rounding.
		float getTotalMonany = 0; //金额
		int siteMemberNumber = 0; // 会员数量
		double memberPlayAMoney = 0; //会员金额
		double vipMoney = 0; //VIP金额
		int guestNumber = 0; //VIP数量
		double teenagerMoney = 0 ;
		double specialMoney = 0;
		int teenagersPeople = 0; //少年数量
		int specialPeople = 0;   //特殊数量
		int totalPeople = 0 ;
		for (int j = 0; j <siteList.size(); j++) {
			for (int i = 0; i <siteList.get(j).getDate().size(); i++) {
				totalPeople ++ ;
				if(siteList.get(j).getDate().get(i).getIdentityType().equals("0")){
					siteMemberNumber++ ;
					getTotalMonany += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
					memberPlayAMoney += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
				}else if(siteList.get(j).getDate().get(i).getIdentityType().equals("1")){
					getTotalMonany += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
					vipMoney += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
					guestNumber++ ;
				}else if(siteList.get(j).getDate().get(i).getIdentityType().equals("2")){
					getTotalMonany += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
					teenagersPeople++ ;
					teenagerMoney += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
				}else if(siteList.get(j).getDate().get(i).getIdentityType().equals("3")){
					getTotalMonany += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
					specialPeople ++ ;
					specialMoney += Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
				}
			}
		}

		((TextView)contentView.findViewById(R.id.tvBookingPeople)).setText(String.valueOf(siteMemberNumber));
		((TextView)contentView.findViewById(R.id.evPlayABall)).setText(String.valueOf(memberPlayAMoney));
		((TextView)contentView.findViewById(R.id.tvVipPeople)).setText(String.valueOf(guestNumber));
		((TextView)contentView.findViewById(R.id.evBallCar)).setText(String.valueOf(vipMoney));
		((TextView)contentView.findViewById(R.id.tvTeenagersPeople)).setText(String.valueOf(teenagersPeople));
		((TextView)contentView.findViewById(R.id.evTeenagersBall)).setText(String.valueOf(teenagerMoney));
		((TextView)contentView.findViewById(R.id.tvSpecialPeople)).setText(String.valueOf(specialPeople));
		((TextView)contentView.findViewById(R.id.evSpecialBall)).setText(String.valueOf(specialMoney));

		// Same cart counting and per-group even rounding as the submit path, so the dialog's cart
		// figures match the order sent.
		if (ciCar.switchBtn.isChecked()) {
			Double carPeople = 0.0;
			Double carPeopleTwo = 0.0 ;
			for (int i = 0; i <siteList.size(); i++) {
				for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
					if(coursePriceBean.getIncludeCar().equals("0")){
						if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
							carPeople++;
							carPeopleTwo++;
						}else {
							if(!siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
								carPeople++;
								carPeopleTwo ++;
							}
						}
					}else {
						if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
							if(siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
								carPeople++;
								carPeopleTwo ++;
							}
						}
					}
					if (k == siteList.get(i).getDate().size()-1){
						if (isOdd(carPeopleTwo))
							carPeopleTwo+=1;
					}
				}
			}

			double ceil = Math.ceil(carPeopleTwo / 2);

			// Per person multiplies car money by liable players; otherwise it multiplies by the
			// rounded cart count.
			if(bookingPositionBean.getPersonOrCar().equals("0")){
				//金额
				((TextView)contentView.findViewById(R.id.evRemarks)).setText(Double.valueOf(bookingPositionBean.getCarMoney())*carPeople+"");
				// 总金额
				((TextView)contentView.findViewById(R.id.evTotal)).setText(getTotalMonany+(carPeople*Double.valueOf(bookingPositionBean.getCarMoney()))+"");

			}else {
				((TextView)contentView.findViewById(R.id.evRemarks)).setText(Double.valueOf(bookingPositionBean.getCarMoney())*ceil+"" );
				((TextView)contentView.findViewById(R.id.evTotal)).setText(getTotalMonany+(ceil*Double.valueOf(bookingPositionBean.getCarMoney()))+"" );
			}
		} else {
			((TextView)contentView.findViewById(R.id.evRemarks)).setText("0.00");
			((TextView)contentView.findViewById(R.id.evTotal)).setText(getTotalMonany+"");
		}

		((TextView)contentView.findViewById(R.id.tvTotalPeople)).setText(String.valueOf(totalPeople));

		// Outside touches are disabled for this dialog, so this button is how the sheet closes
		// from its own content.
		contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Recomputes the bottom bar from siteList. With the switch checked, it reads coursePriceBean
	 * and bookingPositionBean without null checks.
	 */
	public void getJiaGe(){
		//创建底栏里面显示的数据
		if (ciCar.switchBtn.isChecked()) {
			ciCar.switchBtn.setChecked(true);
			llFare.setVisibility(View.VISIBLE);
			double carPeople = 0;
			double carNums = 0 ;
			for (int i = 0; i <siteList.size(); i++) {
				//获取车费的数量
                double ceil1 = Math.ceil(siteList.get(i).getDate().size() / 2);

				// Counts liable players and rounds per group exactly as the submit path does.
				for (int k = 0; k < siteList.get(i).getDate().size(); k++) {

					if(coursePriceBean.getIncludeCar().equals("0")){
						if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
							carPeople++;
							carNums+=1;
						}else {
							if(!siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
								carPeople++;
								carNums+=1;
							}
						}
					}else {
						if(bookingPositionBean.getSiteMemberIncludeCar().equals("0")){
							if(siteList.get(i).getDate().get(k).getIdentityType().equals("1")){
								carPeople++;
								carNums+=1;
							}
						}
					}
					if (k == siteList.get(i).getDate().size()-1){
						if (isOdd(carNums)) {
							carNums+=1;
						}
					}
				}

			}

			double ceil = Math.ceil(carNums / 2);
			double otherMoneyA = 0;
			double entertainMoney = 0;
			//在这里开始计算总费用
			double money = 0;
			// Sums golf fees and other fees, then subtracts waived amounts by entertain type. Type
			// "1" waives the golf fee, "2" the other fee and "3" both. Example: golf 500, other
			// 50, type "3" leave 0 before the cart fee.
			for (int i = 0; i <siteList.size(); i++) {
				for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
					money += Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney());
					if(!siteList.get(i).getDate().get(k).getEntertainType().equals("0")){
						if(siteList.get(i).getDate().get(k).getEntertainType().equals("1")){
							entertainMoney += Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney());
						}else if(siteList.get(i).getDate().get(k).getEntertainType().equals("2")){
							entertainMoney += Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney());
						}else if(siteList.get(i).getDate().get(k).getEntertainType().equals("3")){
							entertainMoney += (Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney()) +  + Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney()));

						}
					}
					otherMoneyA += Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney());

				}

			}

			// Per-person mode shows the count with the unit "人"; cart mode shows the rounded cart
			// count with "辆". The total adds the matching cart fee.
			if(bookingPositionBean.getPersonOrCar().equals("0")){
				tvCarnum.setText(""+carPeople);
				tvCompany.setText("人");
				tvActuallyPaid.setText("订单额：¥"+(money+(Double.valueOf(bookingPositionBean.getCarMoney())*carPeople)+otherMoneyA-entertainMoney));
				tvCarmoney.setText("¥"+carPeople*Double.valueOf(bookingPositionBean.getCarMoney()));
			}else {
				tvCompany.setText("辆");
				tvCarnum.setText(""+ceil );
				tvCarmoney.setText("¥"+Double.valueOf(bookingPositionBean.getCarMoney())*ceil);
				tvActuallyPaid.setText("订单额：¥"+(money+(ceil*Double.valueOf(bookingPositionBean.getCarMoney()))+otherMoneyA-entertainMoney)+"");
			}
		} else {
			// Unchecked, the fare row is hidden and the total has no cart fee.
			ciCar.switchBtn.setChecked(false);
			llFare.setVisibility(View.GONE);
			//在这里开始计算总费用
			double money = 0;
			double entertainMoney = 0;
			double otherMoneyA = 0;

			for (int i = 0; i <siteList.size(); i++) {
				for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
					money += Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney());
					if(!siteList.get(i).getDate().get(k).getEntertainType().equals("0")){
						if(siteList.get(i).getDate().get(k).getEntertainType().equals("1")){
							entertainMoney += Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney());
						}else if(siteList.get(i).getDate().get(k).getEntertainType().equals("2")){
							entertainMoney += Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney());
						}else if(siteList.get(i).getDate().get(k).getEntertainType().equals("3")){
							entertainMoney += (Double.valueOf(siteList.get(i).getDate().get(k).getGolfMoney())+  Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney()) );
						}
					}
					otherMoneyA += Double.valueOf(siteList.get(i).getDate().get(k).getOtherMoney());

				}

			}
			tvActuallyPaid.setText("订单额：¥"+(money+otherMoneyA-entertainMoney)+"");

		}
	}
	/**
	 * 判断一个数字是奇数还是偶数。<br>
	 *
	 * @param value
	 *        要判断的数字
	 *
	 * @return true 如果是奇数，否则 false
	 */
	public boolean isOdd(Double value) {
		// The remainder is taken on a double. 3.0 gives 1.0 and counts as odd, while 2.0 and 0.0
		// do not. A negative value such as -1.0 leaves -1.0 and counts as even; callers pass only
		// counts built up from 0 by adding 1.
		return value % 2 == 1;
	}

}
