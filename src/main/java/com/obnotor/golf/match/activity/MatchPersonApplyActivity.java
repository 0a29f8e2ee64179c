/*
 * Runs one player's match entry from the form through to payment. onCreate asks the presenter for
 * the apply message, and its reply fills the price list and the form's field rules. The entry form
 * and the ticket choice each open their own screen and come back through onActivityResult. Paying
 * first asks the server whether a team fund may be used: it then either places a personal order at
 * once, or offers a dialog and a team popup that compare the team's balance with payPrice. Shared
 * fields carry these choices between callbacks, map collects the order's parameters for
 * applyMatchOrder, and getOrder opens the payment screen.
 */
package com.obnotor.golf.match.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.bean.MatchApplyBaseMessage;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.match.bean.PriceAdapter;
import com.obnotor.golf.match.presenter.impl.MatchApplyPresenterImpl;
import com.obnotor.golf.match.view.MatchApplyView;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.util.TicketMoneyUtil;
import com.obnotor.golf.view.CommonItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事-报名参赛（个人）：填写参赛信息、选择报名价格和优惠券，再支付
 */
public class MatchPersonApplyActivity extends ObnoTorActivity<MatchApplyView, MatchApplyPresenterImpl> implements MatchApplyView {

    @BindView(R.id.tv_match_tip)
    TextView matchTip;
    @BindView(R.id.tv_match_title)
    TextView matchTitle;
    @BindView(R.id.tv_ad)
    TextView matchAddress;
    @BindView(R.id.tv_time)
    TextView matchTiem;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.ci_info)
    CommonItem ciInfo;
    @BindView(R.id.lv_prices)
    NoScrollListView lvPrices;
    @BindView(R.id.ci_tickets)
    CommonItem ciTicket;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Request codes that tell onActivityResult whether the entry form or the ticket screen has
     * returned.
     */
    private static final int PERSON_INFO = 4097;
    private static final int TICKETS_RESULT = 8193;

    MatchApplyMessage msg;
    /**
     * Field rules for the entry form; while this is null, tapping the info row does nothing.
     */
    MatchBean.PersonalConfBean personalConfBean;
    /**
     * The player's entry form as filled in on MatchIntentActivity; null until it comes back.
     */
    MatchApplyMessage.TeamMemberListBean member;
    /**
     * Shared with priceAdapter. After a tap the click handler leaves exactly one entry checked,
     * and checkedPrice reads that flag.
     */
    List<MatchApplyBaseMessage.PricesBean> prices = new ArrayList<>();
    PriceAdapter priceAdapter;
    /**
     * Current ticket. It is reset to a fresh TicketsBean whenever a different price class is
     * tapped.
     */
    TicketsBean ticketsBean;
    /**
     * Empty when no ticket is chosen; it is sent as the order's ticketId.
     */
    String ticketId = "";
    /**
     * The checked class's price as text, "0.00" until one is tapped. It is handed to the ticket
     * screen and to refreshPrice.
     */
    String totalprice = "0.00";
    /**
     * Amount due as returned by refreshPrice. It is sent as payMoney, compared with a team's
     * balance and passed to the payment screen.
     */
    double payPrice = 0;
    /**
     * 0 for personal payment, 1 for a team fund. It is set by the dialogs and the team popup
     * before an order is placed.
     */
    int payType;
    /**
     * Team picked in the team popup, null until one is picked. It is sent as payTeamId and to the
     * recharge screen.
     */
    String payteamId;
    String matchId;
    UserInfoBean userInfo;
    /**
     * Order parameters gathered across several callbacks: competitionId, applyMemberMsg, remark,
     * payMoney, ticketId and payTeamId.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void createPresenter() {
        this.presenter = new MatchApplyPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_person_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("报名参赛");
        initGoBack();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Paying and the entry form both read userInfo.getUserId() without a check, so without a
        // login the screen closes before anything else is set up.
        if (userInfo == null) {
            toast("请先登录！");
            finish();
            return;
        }
        matchId = getIntent().getStringExtra("matchId");
        // getApplyMessage replaces this with the rules of the apply message.
        personalConfBean = (MatchBean.PersonalConfBean) getIntent().getSerializableExtra("personalConfBean");
        // The adapter shares the prices list, so initView's changes show once notifyDataSetChanged
        // is called.
        priceAdapter = new PriceAdapter(prices, this, R.layout.item_team_member_price);
        lvPrices.setAdapter(priceAdapter);
        lvPrices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One price class at a time; the total is the chosen class's price.
                for (MatchApplyBaseMessage.PricesBean bean : prices) {
                    bean.setCheck(false);
                }
                prices.get(position).setCheck(true);
                priceAdapter.notifyDataSetChanged();
                totalprice = prices.get(position).getPrice();
                // The form may not be filled yet. In that case onActivityResult attaches the
                // checked price when the form returns.
                if (member != null) {
                    member.setPriceBean(prices.get(position));
                }
                // A ticket was chosen for the old total, so it is dropped.
                ticketsBean = new TicketsBean();
                refreshPrice(ticketsBean);
            }
        });
        // Runs refreshPrice once with no ticket so that ticketId and payPrice start from the
        // initial "0.00" total.
        ticketsBean = new TicketsBean();
        refreshPrice(ticketsBean);
        // The reply arrives in getApplyMessage.
        presenter.applyPriceMessage(matchId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every return so that paying uses the login that is current now.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
    }

    private void initView(MatchApplyBaseMessage messageBean) {
        matchTip.setText(getString(R.string.event_apply_tip, messageBean.getTuiSaiEndTime()));
        matchTitle.setText(messageBean.getName());
        matchAddress.setText(messageBean.getAddress());
        matchTiem.setText(messageBean.getBaoMingEndTime());
        // Prices are replaced rather than merged; a null or empty list from the server leaves none
        // to choose.
        prices.clear();
        if (!CollectionUtil.isEmpty(messageBean.getPrices())) {
            prices.addAll(messageBean.getPrices());
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked price class, or null. Callers use null to mean no price has been
     * chosen yet.
     */
    private MatchApplyBaseMessage.PricesBean checkedPrice() {
        for (MatchApplyBaseMessage.PricesBean bean : prices) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }

    @OnClick({R.id.ci_info, R.id.ci_tickets, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ci_info:
                // The form needs the match's field rules, which come with the apply message.
                if (personalConfBean == null) {
                    return;
                }
                Intent intent = new Intent(this, MatchIntentActivity.class);
                if (member != null) {
                    intent.putExtra("teamMemberListBean", member);
                }
                intent.putExtra("personalConfBean", personalConfBean);
                startActivityForResult(intent, PERSON_INFO);
                break;
            case R.id.ci_tickets:
                // The ticket screen works from a total, so a price class must be chosen first.
                if (checkedPrice() == null) {
                    toast("请选择报名价格");
                    return;
                }
                List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();
                CommentTicketBean ticketBean = new CommentTicketBean();
                // matchId must be numeric text, otherwise Integer.valueOf throws; the match goes
                // in as a single product with quantity 1.
                ticketBean.setProductId(Integer.valueOf(matchId));
                ticketBean.setNum(1);
                commentTicketBeanList.add(ticketBean);
                startActivityForResult(new Intent(this, TicketModelActivity.class).putExtra("totalMoney", totalprice)
                        .putExtra("modelType", "11").putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList)), TICKETS_RESULT);
                break;
            case R.id.tv_pay:
                // An order needs both the filled form and a checked price; each missing piece
                // stops here with its own message.
                if (member == null) {
                    toast("请填写参赛信息");
                    return;
                }
                if (checkedPrice() == null) {
                    toast("请选择报名价格");
                    return;
                }
                // Set again so the member carries the price that is checked at the moment of
                // paying.
                member.setPriceBean(checkedPrice());
                List<MatchApplyMessage.TeamMemberListBean> members = new ArrayList<>();
                members.add(member);
                // The order carries the list's text, as the team entry does.
                map.put("applyMemberMsg", members.toString());
                // The reply goes to onTeamMoneyManager, which decides between team and personal
                // payment.
                presenter.getUserTeamMoney(userInfo.getUserId());
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves member and the ticket as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case PERSON_INFO:
                // A missing extra sets member to null, so paying asks for the form again.
                member = (MatchApplyMessage.TeamMemberListBean) data.getSerializableExtra("teamMemberListBean");
                if (member != null) {
                    // The returned form gets the logged-in user's id and the checked price, which
                    // is null if no price has been tapped yet.
                    member.setUserId(Integer.valueOf(userInfo.getUserId()));
                    member.setPriceBean(checkedPrice());
                    ciInfo.rightText.setText(member.getName());
                }
                break;
            case TICKETS_RESULT:
                ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
                refreshPrice(ticketsBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void getApplyMessage(MatchApplyMessage msg) {
        // Replies without a match part are ignored and leave the previous state in place.
        if (msg != null && msg.getApplyMatchMessage() != null) {
            this.msg = msg;
            // competitionId comes from the reply, not from the intent's matchId.
            map.put("competitionId", String.valueOf(msg.getApplyMatchMessage().getId()));
            initView(msg.getApplyMatchMessage());
            // Replaces the rules read from the intent in onCreate.
            personalConfBean = msg.getApplyMatchMessage().getPersonalConf();
        }
    }

    /**
     * 队费判断
     */
    @Override
    public void onTeamMoneyManager(String str) {
        // "true" offers paying from a team's fund; anything else places a personal order.
        if ("true".equals(str)) {
            // Even here the dialog's negative button still places a personal order.
            setDialog("队费支付", "请选择支付账户");
        } else {
            payType = 0;
            setPersonMakeOrder(payteamId);
        }
    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeanList) {
        // An empty or null team list only shows a message and places no order.
        if (!CollectionUtil.isEmpty(myTeamBeanList)) {
            final TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(MatchPersonApplyActivity.this, myTeamBeanList, rl_title);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow mPopWindow) {
                    teamCostUtil.dismiss(mPopWindow);
                    // The chosen team and payType 1 are kept before the balance check, so either
                    // branch uses them.
                    payteamId = String.valueOf(myTeamBean.getTeamId());
                    payType = 1;
                    // A team whose balance is below the amount due offers a recharge instead.
                    if (new BigDecimal(payPrice).compareTo(new BigDecimal(myTeamBean.getTeamBalance())) > 0) {
                        setDialog("充值余额", myTeamBean.getTeamName() + "余额不足");
                    } else {
                        setPersonMakeOrder(payteamId);
                    }
                }
            });
        } else {
            toast("你还没有加入球队");
        }
    }

    @Override
    public void getOrder(String id) {
        // An empty reply opens nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            // The reply is JSON with orderId at its top level.
            String orderId = new JSONObject(id).getString("orderId");
            Intent intent = new Intent(this, ObnoTorPayActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderType", "match");
            // Passes on the amount, team and payType that the order was placed with.
            intent.putExtra("money", payPrice);
            intent.putExtra("payTeamId", payteamId);
            intent.putExtra("payType", payType);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTeams(List<MyTeamBean> list) {

    }

    @Override
    public void getTeamMembers(List<TeamMemberListBean> list) {

    }

    @Override
    public void onListSuc(MatchTeamBean bean) {

    }

    /**
     * 刷新界面价格
     */
    public void refreshPrice(TicketsBean ticketsBean) {
        // A ticket id of 0 means no ticket was chosen.
        ticketId = ticketsBean.getTicketId() == 0 ? "" : String.valueOf(ticketsBean.getId());
        // Its return value becomes payPrice; the ticket row's text and tvPayNum are handed to it
        // along with the total.
        payPrice = TicketMoneyUtil.setCoachAndClassTicket(this, ticketsBean, totalprice, ciTicket.rightText, tvPayNum, 2);
    }

    private void setPersonMakeOrder(String teamId) {
        // The remark is read when the order is placed, so edits up to that moment count.
        map.put("remark", edRemark.getText().toString());
        // String.valueOf(double) gives, for example, 88.5 as "88.5" and 100 as "100.0".
        map.put("payMoney", String.valueOf(payPrice));
        map.put("ticketId", ticketId);
        map.put("payTeamId", teamId);
        // The reply comes back through getOrder.
        presenter.applyMatchOrder(map);
    }

    /**
     * 没有余额弹框
     */
    public void setDialog(final String rightText, String message) {
        // One dialog serves two cases: rightText picks between offering the team fund and offering
        // a recharge.
        final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(message);
        dialog.setNegText("个人支付");
        dialog.setPosiText(rightText);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // payType becomes 1 before the team list is fetched or the recharge opens.
                payType = 1;
                if ("队费支付".equals(rightText)) {
                    presenter.getUserTeamMoneyList(userInfo.getUserId());
                } else if ("充值余额".equals(rightText)) {
                    // A recharge only opens the recharge screen and places no order.
                    startActivity(new Intent(MatchPersonApplyActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button always switches to personal payment and places the order.
                payType = 0;
                dialog.dismiss();
                setPersonMakeOrder(payteamId);
            }
        });
        dialog.show();
    }
}
