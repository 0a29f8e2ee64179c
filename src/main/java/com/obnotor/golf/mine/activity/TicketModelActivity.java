/*
 * Lists the coupons usable in one payment scene and returns the chosen one to the caller. onCreate
 * reads modelType, the passed JSON, the total amount and the search bean from the intent, sets up
 * the adapter, and asks the presenter for coupons. ticketSuc refills ticketsBeanList, the list the
 * adapter shows. Tapping a coupon returns it as "ticket" with RESULT_OK, and tapping its info
 * opens a detail popup over a dimmed screen.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.match.activity.MatchPersonApplyActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.mine.adapter.TicketNewAdapter;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.presenter.impl.TicketModelPresenterImpl;
import com.obnotor.golf.mine.view.TicketModelView;
import com.obnotor.golf.shop.activity.GoodInfoActivity;
import com.obnotor.golf.view.TicketInfoDetailPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TicketModelActivity extends ObnoTorActivity<TicketModelView, TicketModelPresenterImpl> implements TicketModelView {


    @BindView(R.id.rl_common_title)
    public LinearLayout tvTop;


    @BindView(R.id.lv_model)
    public ListView lvModel;

    /**
     * Built over ticketsBeanList, so ticketSuc changes that same list in place.
     */
    private TicketNewAdapter ticketsAdapter;

    private List<TicketsBean> ticketsBeanList = new ArrayList<>();

    private TicketInfoDetailPopupWindow ticketInfoDetailPopupWindow;  //优惠券详情弹窗

    private SearchAgencyBean searchBean;
    private String modelType; // 优惠券使用场景类型

    /**
     * Passed unchanged to the presenter request.
     */
    private String commentTicketBeanJson;

    private String totalMoney;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ticket_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("优惠券");

        modelType = getIntent().getStringExtra("modelType");
        commentTicketBeanJson = getIntent().getStringExtra("commentTicketBeanJson");   // 上个页面传入的 传给网络请求，
        totalMoney = getIntent().getStringExtra("totalMoney");


        // The adapter has to exist before initData registers its click listener on it.
        ticketsAdapter = new TicketNewAdapter(ticketsBeanList, this, R.layout.item_newticket, -1, "model");
        lvModel.setAdapter(ticketsAdapter);


        initData();

        // getSerializableExtra gives null when the caller passed nothing, and the value goes
        // straight to the presenter.
        searchBean = (SearchAgencyBean) getIntent().getSerializableExtra("searchBean");
        presenter.getTicketsModelData(modelType, commentTicketBeanJson, totalMoney,searchBean);
    }

    private void initData(){
        ticketInfoDetailPopupWindow = new TicketInfoDetailPopupWindow(this);

        // 使用优惠券(点击优惠券侧栏做操作)
        ticketsAdapter.setOnTicketClickListener((view, bean,position,isLimtTimes) -> {
            switch (view.getId()) {
                case R.id.ll_ticket_item:
                    setChoiceTicket(bean);
                    break;
                case R.id.tv_user_info:
                    backgroundAlpha(0.7f);
                    ticketInfoDetailPopupWindow.setData(isLimtTimes);
                    ticketInfoDetailPopupWindow.showAtLocation(tvTop, Gravity.BOTTOM, 0, 0);
                    break;
                default:
            }
        });

        // Restores full brightness whenever the popup closes.
        ticketInfoDetailPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 选中优惠券，返回订单页面
     * @param beans
     */
    private void setChoiceTicket(TicketsBean beans) {
        // With no modelType, or a value other than 0, 2, 3, 7, 8, 11 or 12, a tap does nothing and
        // the screen stays open.
        if (modelType == null){
            return;
        }

        if ("0".equals(modelType)) {
            // Scenes 0, 2, 3 and 7 behave the same. setResult delivers only the extras to
            // whichever activity started this one for a result; the class named in the intent does
            // not decide who gets it.
            Intent intent = new Intent(this, CaddiePayActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        } else if ("2".equals(modelType)) {
            Intent intent = new Intent(this, CaddiePayActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        } else if ("3".equals(modelType)) {
            Intent intent = new Intent(this, CaddiePayActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        } else if ("7".equals(modelType)) {

            Intent intent = new Intent(this, CaddiePayActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        } else if ("8".equals(modelType)) {

            Intent intent = new Intent(this, GoodInfoActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        } else if ("12".equals(modelType)) {
            Intent intent = new Intent(this, MatchTeamApplyActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();

        }else if ("11".equals(modelType)) {
            Intent intent = new Intent(this, MatchPersonApplyActivity.class);
            intent.putExtra("ticket", beans);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new TicketModelPresenterImpl();
    }

    @Override
    public void ticketSuc(List<TicketsBean> list) {
        // Clearing and refilling keeps the list reference the adapter holds.
        ticketsBeanList.clear();
        ticketsBeanList.addAll(list);
        ticketsAdapter.notifyDataSetChanged();
    }
}
