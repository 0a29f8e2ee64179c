/*
 * Lists the user's coupons of one type and lets the user send one to the recipient given by the
 * "sendId" argument. Data loads through TicketsPresenterImpl, pull-down reloading and pull-up
 * loading more, and arrives in ticketSuc and ticketNumber. Tapping a coupon's info opens a detail
 * popup over a dimmed window; tapping the coupon itself asks the presenter to send it and records
 * its id, text and condition label. sendTicket reads those recorded fields, so a row tap must come
 * before its response; on success it returns them to the hosting activity as a RESULT_OK intent
 * and finishes it.
 */
package com.obnotor.golf.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.adapter.TicketNewAdapter;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.TicketsPresenterImpl;
import com.obnotor.golf.mine.view.TicketView;
import com.obnotor.golf.view.TicketInfoDetailPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketFragment extends ObnoTorFragment<TicketView, TicketsPresenterImpl> implements TicketView {
    /**
     * Backing list shared with ticketsAdapter; ticketSuc replaces its contents in place so the
     * adapter sees them.
     */
    private List<TicketsBean> ticketsBeanList = new ArrayList<>();
    private int mType;
    @BindView(R.id.fragment_center)
    PullToRefreshListView ticketPv;//优惠券容器
    TicketNewAdapter ticketsAdapter;//优惠券适配器
    private TicketInfoDetailPopupWindow ticketInfoDetailPopupWindow;//门槛说明
    /**
     * Latest page info from ticketNumber, posted as an event on each pull-down refresh.
     */
    public PageNBean pageBean = new PageNBean<>();
    public UserInfoBean userInfoBean;//用户信息
    private String sendId;
    private int conponsVisible;
    /**
     * itemId, title and conut are set on a row tap and read by sendTicket to build the result
     * intent.
     */
    private String itemId;
    private String title;
    private String conut;
    @BindView(R.id.top)
    View tvTop;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_new_ticket_center;
    }


    @Override
    protected void init() {
        super.init();
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        // Arguments must be set: type selects the coupon category, sendId the recipient, and
        // conponsVisible is handed to the adapter.
        mType = getArguments().getInt("type", 0);
        sendId = getArguments().getString("sendId");
        conponsVisible = getArguments().getInt("conponsVisible",0);
        ticketLoadData(mType,true);
        ticketPv.setMode(PullToRefreshBase.Mode.BOTH);
        // initData creates the detail popup, which the tap handler and the dismiss listener below
        // both use, so it must run before them.
        initData();
        ticketsAdapter = new TicketNewAdapter(ticketsBeanList,getActivity(), R.layout.item_newticket,conponsVisible,sendId);
        ticketPv.setAdapter(ticketsAdapter);
        ticketsAdapter.setOnTicketClickListener((v,data,pos,content)->{
            switch (v.getId()){
                case R.id.tv_user_info:
                    // Dims the window to 0.7 alpha while the popup shows; the dismiss listener
                    // restores 1.0.
                    backgroundAlpha(0.7f);
                    ticketInfoDetailPopupWindow.setData(content);
                    ticketInfoDetailPopupWindow.showAtLocation(tvTop, Gravity.BOTTOM,0,0);
                    break;
                case R.id.ll_ticket_item:
                    String userType = "0";
                    // sendId must be non-null. A leading "g" sends userType "2", otherwise "1", so
                    // the initial "0" is never sent.
                    if (sendId.startsWith("g")) {
                        userType = "2";
                    } else {
                        userType = "1";
                    }
                    presenter.sendTicket(sendId,String.valueOf(data.getId()),userType);
                    // Recorded for the sendTicket callback, together with title and conut below.
                    itemId = String.valueOf(data.getId());
                    title = content;
                    String conditions = null;//优惠券类型
                    // Maps the coupon location code to a label, several codes sharing one; a code
                    // with no case leaves conditions null, which the concatenation below renders
                    // as "null".
                    switch (data.getLocation()) {
                        case 3:
                            conditions = "教练劵";
                            break;
                        case 7:
                            conditions = "商家劵";
                            break;
                        case 1:
                            conditions = "通用劵";
                            break;
                        case 2:
                            conditions = "订场劵";
                            break;
                        case 0:
                            conditions = "课程劵";
                            break;
                        case 6://赛事劵
                        case 11:
                        case 12:
                            conditions = "赛事券";
                            break;
                        case 8://商城劵
                        case 13:
                        case 14:
                            conditions = "商城劵";
                            break;
                        case 9:
                            conditions = "旅游券";
                            break;
                    }
                    // has_door "0" gives, for location 1, "通用劵:无门槛劵"; any other has_door gives a
                    // minimum-spend text such as "满100可用" for door_money 100.
                    conut = conditions + ":" + (data.getHas_door().equals("0") ? "无门槛劵" : ("满" + data.getDoor_money() + "可用"));
                    break;
            }
        });
        ticketInfoDetailPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    private void initData() {
        ticketInfoDetailPopupWindow = new TicketInfoDetailPopupWindow(getActivity());
        ticketPv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ticketLoadData(mType,true);
                // Besides reloading, a pull-down posts the current page info under event type id
                // 262179 for other subscribers.
                EventBusUtil.post(new EventNoticeBean(262179,pageBean));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ticketLoadData(mType,false);
            }
        });
    }

    /**
     * 优惠券分类加载数据
     */
    public void ticketLoadData(int type, boolean isRefresh) {
        // The type goes to the presenter as a string; isRefresh tells a pull-down reload from a
        // pull-up load.
        presenter.getTicketsMineData(String.valueOf(type),isRefresh);
    }

    @Override
    protected void createPresenter() {
        presenter = new TicketsPresenterImpl();
    }


    @Override
    public void onReload() {
        // Restores both pull directions after onLoadAll limited them.
        ticketPv.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Completion is skipped when the list view is not bound.
        if (ticketPv != null) {
            ticketPv.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Once everything is loaded only pull-down stays enabled, so no further load-more is
        // requested.
        ticketPv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void ticketSuc(List<TicketsBean> ticketsBeans) {
        ticketsBeanList.clear();
        ticketsBeanList.addAll(ticketsBeans);
        ticketsAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendTicket(String res) {
        if(!TextUtils.isEmpty(res)){
            Map map=(Map) JSON.parse(res);
            if(map.containsKey("status")){
                // String.valueOf lets a numeric 0 and a string "0" match alike; any other status
                // shows the server message as a toast.
                if(String.valueOf(map.get("status")).equals("0")){
                    String  ticketId=String.valueOf(map.get("ticketZzId"));
                    Intent intent=new Intent();
                    intent.putExtra("content",title);
                    intent.putExtra("id",itemId);
                    intent.putExtra("ticketZzId",ticketId);
                    intent.putExtra("conut",conut);
                    intent.putExtra("title","送你一张优惠券");
                    // The recorded coupon fields go back to the launching activity, which is then
                    // closed.
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }else {
                    String msg=(String)map.get("message");
                    toast(msg);
                }

            }
        }
    }

    @Override
    public void ticketNumber(PageNBean response) {
        // Kept so the next pull-down can post it.
        pageBean = response;
    }
}
