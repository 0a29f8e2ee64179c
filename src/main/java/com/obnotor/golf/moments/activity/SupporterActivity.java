/*
 * Shows the list of supporters for one hope, chosen by the "HopeId" intent extra, with
 * pull-to-refresh at both ends. The first load and both pull directions go through onLoadData to
 * the presenter's getSupportList. The presenter answers through SupportView callbacks, which
 * replace the list data, stop the refresh spinner and switch pull-up on or off. Only those list
 * callbacks act here, and the other SupportView methods are left empty.
 */
package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.impl.SupportPresenterImpl;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class SupporterActivity extends ObnoTorActivity<SupportView, SupportPresenterImpl> implements SupportView {

    /**
     * Defaults to 0 when the extra is absent, and is sent to the presenter as a string.
     */
    int hopeId;

    @BindView(R.id.lv_supporter)
    PullToRefreshListView lv_supporter;
    /**
     * This is the backing list shared with the adapter. It is changed in place, so the adapter
     * keeps seeing the same instance.
     */
    List<SupporterBean> mData;
    CommonlyAdapter lv_supportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("支持者");
        mData = new ArrayList<>();
        hopeId = getIntent().getIntExtra("HopeId", 0);
        // BOTH lets pull-down and pull-up each start a request. onLoadAll later narrows this to
        // pull-down only, and onReload widens it again.
        lv_supporter.setMode(PullToRefreshBase.Mode.BOTH);
        lv_supporter.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down passes clean as true and pull-up passes false. The hope id is the same
                // in both.
                onLoadData(true, hopeId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false, hopeId);
            }
        });
        // The initial load uses the same clean flag as a pull-down.
        onLoadData(true, hopeId);

        lv_supportAdapter = new CommonlyAdapter<SupporterBean>(mData, this, R.layout.item_help) {
            @Override
            public void convert(ViewHolderHelper helper, final SupporterBean item, int position) {
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                // The avatar is rounded with CircleCornerTransform(25) and shows ic_head both
                // while it loads and when loading fails.
                GlideApp.with(context).load(item.getHeadPortraitUrl()).transform( new
                        CircleCornerTransform(25)).placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head).into(iv_icon);
                helper.setText(R.id.tv_name, item.getNickName());
                helper.setText(R.id.comfrom_t, "来自: " + item.getRegion());

                TextView tvTxt = (TextView) helper.getView(R.id.tag);

                ImageView ivSex = (ImageView) helper.getView(R.id.tv_sex);
                // Gender "0" shows the girl icon and "1" the boy icon. Any other or empty value
                // shows no icon.
                if (!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("0"))
                    ivSex.setImageResource(R.mipmap.icon_girl);
                else if (!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("1"))
                    ivSex.setImageResource(R.mipmap.icon_boy);
                else
                    ivSex.setImageDrawable(null);
                // EntityUtil.userTypeTv fills the tag view from the supporter's user type.
                EntityUtil.userTypeTv(context, item.getUserType(), tvTxt);
                helper.setText(R.id.tv_money, "支持 ¥ " + item.getPayMoney());
                iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens CaddieAppointDetailActivity with the
                        // supporter's user id, converted by Integer.valueOf, under "QTid".
                        context.startActivity(new Intent(context, CaddieAppointDetailActivity.class).putExtra("QTid",Integer.valueOf(item.getUserId())));
                    }
                });
            }
        };
        lv_supporter.setAdapter(lv_supportAdapter);
    }

    /**
     * A thin wrapper, so the first load and both pull directions hand the hope id to the presenter
     * the same way.
     */
    private void onLoadData(boolean clean, int HopeId) {
        presenter.getSupportList(clean, String.valueOf(HopeId));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_supporter;
    }

    @Override
    protected void createPresenter() {
        presenter = new SupportPresenterImpl();
    }

    @Override
    public void onReload() {
        // Restores pull-up after an earlier onLoadAll had turned it off.
        lv_supporter.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh animation. Without this call the header or footer spinner stays on
        // screen after a load.
        lv_supporter.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once there is nothing more to load, only pull-down remains active, so pulling up no
        // longer sends requests.
        lv_supporter.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * This screen does not use the SupportView callbacks from here on, and they do nothing.
     */
    @Override
    public void onSupportDetail(SupportBean data) {

    }

    @Override
    public void onSupportData(List<SupporterBean> data) {
        // The list is replaced rather than appended to, whatever clean was, so after a pull-up the
        // screen shows exactly what this call passes in. An empty list clears the screen.
        mData.clear();
        mData.addAll(data);
        lv_supportAdapter.notifyDataSetChanged();
    }

    @Override
    public void transferConfirm(TransferConfirmBean data) {
    }

    @Override
    public void onBusinessPaySuc(String data) {
    }

    @Override
    public void onGetGiftMsg(HopeGiftBean data) {

    }

    @Override
    public void onGetHopeMsg(CollectionBean data) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> data) {

    }

    @Override
    public void onTeamMoneyManager(String data) {
    }

    @Override
    public void updateOrder(String data) {
    }
}
