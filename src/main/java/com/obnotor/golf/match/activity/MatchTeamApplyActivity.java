/*
 * Runs the team sign-up flow for a match: the user picks a team, picks players from its roster,
 * optionally applies a ticket, then places an order paid personally or from a team balance.
 * Loading starts in onCreate, and the presenter answers through the MatchApplyView callbacks,
 * which fill the shared fields and the request map. The chooser screens return through
 * onActivityResult. Payment is a chain: tv_pay asks whether team fees are allowed,
 * onTeamMoneyManager or setDialog branches, onTeamMoneyList checks the chosen team's balance, and
 * setPersonMakeOrder submits the map. getOrder then opens the pay screen with the resulting order
 * id.
 */
package com.obnotor.golf.match.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.obnotor.golf.match.adapter.MatchTeamMemberPriceAdapter;
import com.obnotor.golf.match.bean.MatchApplyBaseMessage;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.MatchTeamBean;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事-报名参赛（团队）
 */

public class MatchTeamApplyActivity extends ObnoTorActivity<MatchApplyView, MatchApplyPresenterImpl> implements MatchApplyView {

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
    @BindView(R.id.ci_members)
    CommonItem ciMembers;
    @BindView(R.id.ci_tickets)
    CommonItem ciTicket;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    /**
     * Request codes that tell onActivityResult which chooser returned: members, ticket or team.
     */
    private static final int SELECT_MEMBER = 4097;
    private static final int TICKETS_RESULT = 8193;
    private static final int SELECT_INTENT = 12289;

    /**
     * Apply details from getApplyMessage; the member chooser is blocked until this is set.
     */
    MatchApplyMessage msg;
    @BindView(R.id.lv_members)
    NoScrollListView lvMembers;
    @BindView(R.id.ic_team_name)
    CommonItem ciName;
    /**
     * Built around the teamMembers list itself, so that list is only ever cleared and refilled,
     * never reassigned, or the adapter would stop seeing changes.
     */
    MatchTeamMemberPriceAdapter priceAdapter;
    /**
     * Players picked for the entry; emptiness here blocks the ticket and pay buttons.
     */
    private List<MatchApplyMessage.TeamMemberListBean> teamMembers;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    String teamName;
    /**
     * Amount left to pay after any ticket, set only by refreshPrice; it is sent as payMoney and
     * shown on the pay screen.
     */
    double payPrice = 0;
    /**
     * Full roster of the chosen team, passed to the member chooser so it can offer every player.
     */
    private List<MatchApplyMessage.TeamMemberListBean> teamAllMembers;
    TicketsBean ticketsBean = null;
    String ticketId = null;
    /**
     * Sum of the picked players' prices as a string, handed to the ticket screen as the total.
     */
    String totalprice = "0.00";
    /**
     * Set to 1 on the team-fee paths and 0 on the personal ones, then passed to the pay screen.
     */
    int payType;
    UserInfoBean userInfo;
    String teamBalance;
    /**
     * Parameters for applyMatchOrder, filled step by step: competitionId, attachteamId and
     * applyMemberMsg as data arrives, the rest in setPersonMakeOrder.
     */
    Map<String, String> map;
    MatchBean.PersonalConfBean personalConfBean;
    List<MyTeamBean> teams;
    private List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();
    /**
     * Team whose balance pays the order; null for personal payment.
     */
    String payteamId;
    String matchId;

    @Override
    protected void createPresenter() {
        this.presenter = new MatchApplyPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_match_team_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("报名参赛");
        map = new HashMap<>();
        teamMembers = new ArrayList<>();
        teamAllMembers = new ArrayList<>();
        // The adapter shows the selected players, not the whole roster.
        priceAdapter = new MatchTeamMemberPriceAdapter(teamMembers, this, R.layout.item_team_price);
        lvMembers.setAdapter(priceAdapter);
        ticketsBean = new TicketsBean();
        teams = new ArrayList<>();
        initGoBack();
        initDate();
        // Runs with an empty ticket so the price views start at the untickted total of "0.00".
        refreshPrice(ticketsBean);
        lvMembers.setVisibility(CollectionUtil.isEmpty(teamMembers) ? View.GONE : View.VISIBLE);
        // Taken from the launching intent first; getApplyMessage overwrites it once the apply
        // details arrive.
        personalConfBean = (MatchBean.PersonalConfBean)getIntent().getSerializableExtra("personalConfBean");
        floatingDragger.floatingView.setVisibility(View.GONE);

    }

    private void initDate() {
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (userInfo == null) {
            toast("请先登录！");
            finish();
        }
        // Three requests go out together; their answers come back through getApplyMessage,
        // onListSuc and the other view callbacks in whatever order the presenter delivers them.
        matchId = getIntent().getStringExtra("matchId");
        presenter.applyPriceMessage(matchId);
        presenter.applyMessage(matchId);
        presenter.getTeams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every return so payment requests use the user logged in now.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

    }

    private void initView(MatchApplyBaseMessage messageBean) {
        // The tip text is a format string filled with the withdrawal deadline.
        matchTip.setText(getString(R.string.event_apply_tip, messageBean.getTuiSaiEndTime()));
        matchTitle.setText(messageBean.getName());
        matchAddress.setText(messageBean.getAddress());
        matchTiem.setText(messageBean.getBaoMingEndTime());
        TicketMoneyUtil.initPrice(this, "0", tvPayNum);
    }

    @OnClick({R.id.ci_tickets,R.id.ci_members,R.id.tv_pay,R.id.ic_team_name})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the team chooser for this match; the pick comes back under SELECT_INTENT.
            case R.id.ic_team_name:
                List<String> list = new ArrayList<>();

                for (MyTeamBean team : teams) {
                    list.add(team.getTeamName());
                }
                Intent intent = new Intent(this, MatchTeamActivity.class);
                intent.putExtra("matchId",getIntent().getStringExtra("matchId"));
                startActivityForResult(intent, SELECT_INTENT);
                break;
            case R.id.ci_members:
                // The right-hand text still showing the placeholder means no team has been chosen
                // yet.
                if (ciName.rightText.getText().toString().equals("请选择球队")) {
                    toast("请选择球队");
                    return;
                }
                if (msg == null) {
                    return;
                }
                // The chooser gets the roster, the price tiers and the max and min player counts,
                // and returns the selection under SELECT_MEMBER.
                intent = new Intent(this, MatchTeamChooseMemberActivity.class);
                intent.putExtra("teamMembers", (Serializable) teamAllMembers);
                intent.putExtra("teamPrices", (Serializable) msg.getApplyMatchMessage().getPrices());
                intent.putExtra("maxNum", msg.getApplyMatchMessage().getHighPersons());
                intent.putExtra("minNum", msg.getApplyMatchMessage().getLimitPersons());
                intent.putExtra("personalConfBean", personalConfBean);
                startActivityForResult(intent, SELECT_MEMBER);
                break;
            case R.id.ci_tickets:
                if (ciName.rightText.getText().toString().equals("请选择球队")) {
                    toast("请选择球队");
                    return;
                }
                if (CollectionUtil.isEmpty(teamMembers)) {
                    toast("请选择参赛队员");
                    return;
                }
                // The ticket screen gets a one-item list naming this match as the product,
                // quantity 1, plus the current total.
                commentTicketBeanList.clear();
                CommentTicketBean ticketBean = new CommentTicketBean();
                ticketBean.setProductId(Integer.valueOf(matchId));
                ticketBean.setNum(1);
                commentTicketBeanList.add(ticketBean);
                startActivityForResult(new Intent(this, TicketModelActivity.class).putExtra("totalMoney", totalprice).putExtra("modelType", "12").putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList)), TICKETS_RESULT);
                return;
            case R.id.tv_pay://支付
                if (ciName.rightText.getText().toString().equals("请选择球队")) {
                    toast("请选择球队");
                    return;
                }
                if (CollectionUtil.isEmpty(teamMembers)) {
                    toast("请选择参赛队员");
                    return;
                }
                // Only asks whether team fees apply; the answer comes back in onTeamMoneyManager.
                presenter.getUserTeamMoney(userInfo.getUserId());
                break;
            default:
        }
    }


    /**
     * 跳转页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handled whether or not the chooser returned RESULT_OK, as long as it sent data.
            case SELECT_MEMBER://成员
                if (data != null) {
                    List<MatchApplyMessage.TeamMemberListBean> teamSeletedMembers = (List<MatchApplyMessage.TeamMemberListBean>) data.getSerializableExtra("selectedMembers");
                    List<MatchApplyMessage.TeamMemberListBean> members = (List<MatchApplyMessage.TeamMemberListBean>) data.getSerializableExtra("allMembers");
                    teamMembers.clear();
                    if (!CollectionUtil.isEmpty(teamSeletedMembers)) {
                        teamMembers.addAll(teamSeletedMembers);
                        // Players with no price are left out of the sum. For example, prices "200"
                        // and "150" give 350.0, so totalprice becomes "350.0".
                        double price = 0;
                        Map<String, String> mapPrice = new HashMap<>();
                        for (MatchApplyMessage.TeamMemberListBean bean : teamMembers) {
                            if (bean.getPriceBean().getPrice() != null) {
                                price += Double.valueOf(bean.getPriceBean().getPrice());
                                mapPrice.put(String.valueOf(bean.getUserId()), String.valueOf(bean.getPriceBean().getId()));
                            }
                        }
                        map.put("applyMemberMsg", teamMembers.toString());
                        totalprice = String.valueOf(price);
                        // The total has changed, so any chosen ticket is dropped and the price is
                        // worked out again with an empty one.
                        ciTicket.rightText.setHint("请选择");
                        ciTicket.rightText.setText("");
                        ticketsBean = new TicketsBean();
                        refreshPrice(ticketsBean);
                    }
                    ciMembers.rightText.setText(teamSeletedMembers.size() + "人");
                    // The roster is replaced only when the chooser sent a non-empty one back.
                    if (!CollectionUtil.isEmpty(members)) {
                        teamAllMembers.clear();
                        teamAllMembers.addAll(members);
                    }
                    priceAdapter.notifyDataSetChanged();

                    lvMembers.setVisibility(CollectionUtil.isEmpty(teamMembers) ? View.GONE : View.VISIBLE);
                }
                break;
            case TICKETS_RESULT://选中票
                if (resultCode == RESULT_OK && data != null) {
                    ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
                    refreshPrice(ticketsBean);

                }
                break;
            case SELECT_INTENT:
                if (resultCode == RESULT_OK&&data!=null) {
                        MatchTeamBean.TeamListBean myTeamBean = (MatchTeamBean.TeamListBean) data.getSerializableExtra("MyTeamBean");
                        teamName = myTeamBean.getTeamName();
                        // Switching to a different team drops the earlier player picks. Picking
                        // the same team again keeps them.
                        if (!ciName.rightText.getText().toString().equals(teamName)) {
                            teamMembers.clear();
                            priceAdapter.notifyDataSetChanged();
                            ciMembers.rightText.setText("0人");
                        }
                        ciName.rightText.setText(teamName);
                        map.put("attachteamId", String.valueOf(myTeamBean.getTeamId()));
                        // The new roster arrives in getTeamMembers, which also resets the ticket
                        // and price.
                        presenter.getTeamMembers(String.valueOf(myTeamBean.getTeamId()));

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getApplyMessage(MatchApplyMessage msg) {
        if (msg != null) {
            this.msg = msg;

            // The match id goes into the order map as soon as the details arrive.
            map.put("competitionId",
                    String.valueOf(this.msg.getApplyMatchMessage().getId()));
            initView(msg.getApplyMatchMessage());
            personalConfBean = msg.getApplyMatchMessage().getPersonalConf();
        }
    }

    @Override
    public void getTeams(List<MyTeamBean> myTeamBeens) {

    }

    @Override
    public void getOrder(String id) {
        if (!TextUtils.isEmpty(id)) {
            JSONObject jsonObject = null;
            JSONObject jsonObject1 = null;
            try {
                jsonObject = new JSONObject(id);
                jsonObject1 = new JSONObject(jsonObject.getString("obj"));


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The order id is read from the top-level object, so it is used even if parsing "obj"
            // failed.
            if (jsonObject != null) {
                try {
                    String orderId = jsonObject.getString("orderId");

                    Intent intent = new Intent(this, ObnoTorPayActivity.class);

                    intent.putExtra("orderId", orderId);

                    intent.putExtra("orderType", "match");

                    // Sends the discounted payPrice, not the raw member total.
                    intent.putExtra("money", Double.valueOf(payPrice));

                    intent.putExtra("payTeamId", payteamId);
                    intent.putExtra("payType", payType);
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeanList) {
        // An empty list means the user belongs to no team with a balance to pay from.
        if (!CollectionUtil.isEmpty(myTeamBeanList)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(MatchTeamApplyActivity.this, myTeamBeanList, rl_title);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow mPopWindow) {
                    teamCostUtil.dismiss(mPopWindow);
                    payteamId = String.valueOf(myTeamBean.getTeamId());
                    // The picked team now pays the order.
                    payType = 1;
                    BigDecimal bg1 = new BigDecimal(payPrice);
                    BigDecimal bg2 = new BigDecimal(myTeamBean.getTeamBalance());
                    // The two tests are complementary, so exactly one branch runs. For example,
                    // paying 300 from a balance of 200 shows the recharge dialog, while a balance
                    // of 300 places the order.
                    if (bg1.compareTo(bg2) > 0) {
                        setDialog("充值余额", myTeamBean.getTeamName() + "余额不足");
                    }
                    if (bg1.compareTo(bg2) <= 0) {
                        setPersonMakeOrder(payteamId);
                    }
                }
            });
        } else {
            toast("你还没有加入球队");
        }
    }


    /**
     * 队费判断
     *
     * @param str
     */
    @Override
    public void onTeamMoneyManager(String str) {
        // "true" lets the user choose between team fees and personal payment. Any other value goes
        // straight to a personal order with whatever payteamId is currently set.
        if (str.equals("true")) {
            setDialog("队费支付", "请选择支付账户");
        } else {
            payType = 0;
            //设置个人订单
            setPersonMakeOrder(payteamId);
        }
    }

    @Override
    public void getTeamMembers(List<TeamMemberListBean> teamMemberListBeanList) {
        // A new roster replaces the old one, and the ticket and shown price go back to their empty
        // state.
        teamAllMembers.clear();
        ticketsBean = new TicketsBean();
        ciTicket.rightText.setHint("请选择");
        ciTicket.rightText.setText("");
        refreshPrice(ticketsBean);
        TicketMoneyUtil.initPrice(this, "0", tvPayNum);

        for (TeamMemberListBean bean : teamMemberListBeanList) {
            MatchApplyMessage.TeamMemberListBean teamMemberBean = new MatchApplyMessage.TeamMemberListBean();
            // The roster bean holds the user id as text and the apply bean needs an int, so each
            // id is parsed.
            teamMemberBean.setUserId(Integer.valueOf(bean.getUserId()));
            teamMemberBean.setName(bean.getName());
            teamMemberBean.setMemberId(bean.getMemberId());
            teamMemberBean.setGender(bean.getGender());
            teamMemberBean.setCardNo(bean.getCardNo());
            teamMemberBean.setPhone(bean.getPhone());
            teamMemberBean.setChadian(bean.getChadian());
            teamMemberBean.setBornyear(bean.getBornyear());
            teamAllMembers.add(teamMemberBean);
        }
    }

    /**
     * 加载我的球队
     *
     * @param teamBean
     */
    @Override
    public void onListSuc(MatchTeamBean teamBean) {
        List<MatchTeamBean.TeamListBean> mTeams = new ArrayList<>();
        // Keeps only the teams that carry a user id.
        for (int i = 0; i < teamBean.getTeamList().size(); i++) {

            if (teamBean.getTeamList().get(i).getUserId() != null) {
                mTeams.add(teamBean.getTeamList().get(i));

            }

        }
        // With exactly one such team it is selected automatically, just like a manual pick under
        // SELECT_INTENT. With none or several, the user must choose.
        if (mTeams.size() == 1) {
            teamName = mTeams.get(0).getTeamName();
            if (!ciName.rightText.getText().toString().equals(teamName)) {
                teamMembers.clear();
                priceAdapter.notifyDataSetChanged();
                ciMembers.rightText.setText("0人");
            }
            ciName.rightText.setText(teamName);
            map.put("attachteamId",
                    String.valueOf(mTeams.get(0).getTeamId()));
            presenter.getTeamMembers(String.valueOf(mTeams.get(0).getTeamId()));

        }

    }

    /**
     * 刷新界面价格
     */
    public void refreshPrice(TicketsBean ticketsBean) {
        // A ticket id of 0 means no ticket, and an empty ticketId is sent. Otherwise the bean's id
        // is sent.
        if (ticketsBean.getTicketId()==0){
            ticketId="";

        }else {
            ticketId=String.valueOf(ticketsBean.getId());
        }
        // The helper gets the ticket, the member total and the two views to update; its return
        // value becomes the amount to pay.
        payPrice = TicketMoneyUtil.setCoachAndClassTicket(this, ticketsBean, totalprice,
                ciTicket.rightText, tvPayNum, 2);
    }

    /**
     * Called last in every payment path, so the remark and the price are read at the moment of
     * ordering.
     */
    private void setPersonMakeOrder(String teamId) {
        map.put("remark", edRemark.getText().toString());
        map.put("payMoney", String.valueOf(payPrice));
        map.put("ticketId", ticketId);
        map.put("payTeamId", teamId);
        presenter.applyMatchOrder(map);
    }

    /**
     * 没有余额弹框
     *
     * @param rightText
     * @param message
     */
    public void setDialog(final String rightText, String message) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(message);
        dialog.setNegText("个人支付");
        dialog.setPosiText(rightText);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 1;
                // The positive button's label picks its action: team-fee choice loads the user's
                // teams with balances for onTeamMoneyList, while recharge opens the top-up screen
                // for the team that fell short.
                if ("队费支付".equals(rightText)) {//队费支付
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchTeamApplyActivity.this).getUserId());
                } else if ("充值余额".equals(rightText)) {
                    //充值余额跳转
                    startActivity(new Intent(MatchTeamApplyActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button is always "个人支付", so it places a personal order whatever
                // dialog this is, without any team picked before.
                payType = 0;
                dialog.dismiss();
                payteamId = null;
                setPersonMakeOrder(payteamId);
            }
        });
        dialog.show();
    }
}
