/*
 * Screen that shows the result of claiming a coupon. It reads the coupon ids from the launching
 * intent and asks the IMImpl presenter for the ticket result, which comes back through getList and
 * is handed to initData. initData picks the result icon and text from the status, adds the
 * returned ticket to the list behind the TicketNewAdapter, and fills the claimer panel when the
 * server status is not "1". Tapping the user-info view on a ticket row dims the screen and opens a
 * detail popup anchored at the bottom of the result header. Dismissing the popup restores full
 * brightness.
 */
package com.obnotor.golf.chart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.bean.TicketResultBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.mine.adapter.TicketNewAdapter;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.TicketInfoDetailPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IMTicketActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {
    @BindView(R.id.img_result)
    ImageView imgRes;
    @BindView(R.id.tv_result)
    TextView tvRes;
    @BindView(R.id.img_support)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvId;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.tv_from)
    TextView tvTime;
    @BindView(R.id.tv_support_money)
    TextView tvRight;
    @BindView(R.id.lv_ticket)
    ListView lvTic;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.ll_suc)
    LinearLayout tvTop;
    /**
     * Current logged-in user, read in initView. Its id is sent with the ticket request and
     * compared with the receiver id in initData.
     */
    UserInfoBean user;
    /**
     * Backing list handed to the adapter. initData appends to it, so each delivered result adds
     * one more row.
     */
    List<TicketsBean> list = new ArrayList<>();
    TicketNewAdapter adapter;
    /**
     * Filled from the intent extras "id" and "ticketZzId" and passed unchanged to the presenter.
     */
    String youhuiquanId, ticketZzId;
    TicketInfoDetailPopupWindow ticketInfoDetailPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initGoBack();
        settitle("领取优惠券");
        ticketInfoDetailPopupWindow=new TicketInfoDetailPopupWindow(IMTicketActivity.this);
        youhuiquanId = getIntent().getStringExtra("id");
        ticketZzId = getIntent().getStringExtra("ticketZzId");
        user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // The claimer panel is hidden and the header shows the empty image until a result arrives.
        llGet.setVisibility(View.GONE);
        imgRes.setImageResource(R.mipmap.ic_empty_img);
        presenter.getTicket(user.getUserId(), youhuiquanId, ticketZzId);
        adapter = new TicketNewAdapter(list, IMTicketActivity.this, R.layout.item_newticket, -1, null);
        lvTic.setAdapter(adapter);
        // Only clicks on a row's tv_user_info view open the popup, and of the callback arguments
        // only id is used.
        adapter.setOnTicketClickListener(new TicketNewAdapter.TicketsOnClickListener() {

            @Override
            public void setOnTicketListener(View view, TicketsBean ticketsBean, int type, String id) {
                if(view.getId()== R.id.tv_user_info){
                    // The screen is dimmed to 0.7 here, and the dismiss listener below sets it
                    // back to 1, so every show has a matching restore.
                    backgroundAlpha(0.7f);
                    ticketInfoDetailPopupWindow.setData(id);
                    ticketInfoDetailPopupWindow.showAtLocation(tvTop, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        ticketInfoDetailPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /*
    * status：0、1 获得优惠券，2 优惠券已过时，3 优惠券已被领取
    *
    * */
    public void initData(TicketResultBean data) {
        // A null result changes nothing, so the header keeps the empty image set in initView.
        if (data == null) return;
        String status = data.getStatus();
        // When the recorded receiver is the current user, the success state is shown whatever the
        // server said. For example, receiver 42 with user id "42" turns status "3" into "1".
        if (data.getByQianTicketDetailsVo()!=null && data.getByQianTicketDetailsVo().getRecieverId() == Integer.valueOf(user.getUserId()).intValue())
            status = "1";
        // A status other than "0" to "3" leaves the header icon and text unchanged.
        switch (status) {
            case "0":
            case "1":
                imgRes.setImageResource(R.mipmap.icon_correct);
                tvRes.setText("获得优惠券");
                llGet.setVisibility(View.GONE);
                break;
            case "2":
                imgRes.setImageResource(R.mipmap.ic_yihan);
                tvRes.setText("很遗憾，优惠券已过时");
                break;
            case "3":
                imgRes.setImageResource(R.mipmap.ic_yihan);
                tvRes.setText("很遗憾，优惠券已被领取");
                break;
        }

        // The ticket is appended rather than replacing earlier rows, and the adapter is notified
        // even when nothing was added.
        if (data.getTickets() != null)
            list.add(data.getTickets());
        adapter.notifyDataSetChanged();
        // This tests the server status, not the local override. So a result whose receiver is the
        // current user but whose server status is "3" still shows the claimer panel below.
        if (!data.getStatus().equals("1")){
            // Without claimer details the panel stays hidden and the method stops here.
            if(data.getByQianTicketDetailsVo() == null){
                llGet.setVisibility(View.GONE);
                return;
            }
            llGet.setVisibility(View.VISIBLE);
            tvName.setText(data.getByQianTicketDetailsVo().getNickName());
            // The money text and gender icon are hidden. The panel shows only the name, user type,
            // avatar and creation time.
            tvRight.setVisibility(View.GONE);
            EntityUtil.userTypeTv(this, data.getByQianTicketDetailsVo().getUserType(), tvId);
            // Glide loads the avatar and falls back to ic_apks if loading fails.
            GlideApp.with(this).load(data.getByQianTicketDetailsVo().getHeadPortraitUrl()).error(R.mipmap.ic_apks).into(imgAvatar);
            imgGender.setVisibility(View.GONE);
            tvTime.setText(data.getByQianTicketDetailsVo().getCreateTime());
        }
    }

    @Override
    public void getList(Object t) {
        // Presenter results arrive here. A null is dropped, and any type other than
        // TicketResultBean would fail the cast.
        if (t != null)
            initData((TicketResultBean) t);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The base setup runs first, then the presenter is set to a new IMImpl.
        presenter = new IMImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_im_ticket;
    }

    /**
     * The remaining IIMView callbacks have empty bodies, because this screen reacts only to
     * getList.
     */
    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void dealResult(String code, String message) {

    }

    @Override
    public void getRedPacketState(String data) {

    }

    @Override
    public void getPersonInfo(UserInfoBean userBean) {

    }


    @Override
    public void sendRedPacket(String data) {

    }

    @Override
    public void onTeamMoneyManager(String result) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> find_list) {

    }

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
