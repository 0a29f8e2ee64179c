/*
 * Shows a red packet's sender, blessing and total amount above a list of the people who grabbed a
 * share. onCreate reads three Intent extras: an optional serialized RedPacketBean, an id and a
 * type. A bean found in the Intent is drawn at once, and a non-empty id triggers
 * presenter.redPacketsWars. Any non-null object later passed to getList is drawn by the same
 * initView. initView accepts two response shapes: one nested under getResultMap, and a flat one
 * built from getMineinfo, getBigRedDetails and getQiangRedPackageList. For type 1 the header and
 * every row divide amounts by 100.0, and tvTip is hidden.
 */
package com.obnotor.golf.chart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.bean.RedPacketBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RedPacketReceiversActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView{

    @BindView(R.id.rl_title)
    RelativeLayout rlTitleBar;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_name)
    TextView tvRedName;

    @BindView(R.id.tv_blessing)
    TextView tvBless;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_red_packets)
    NoScrollListView lvPackets;

    CommonlyAdapter adapter;

    /**
     * Backing list owned by the adapter and filled only by initView. initView appends and never
     * clears, so rows from the Intent bean and from a later getList result accumulate.
     */
    List<RedPacketBean.QianRedPackageListVoBean> packets = new ArrayList<>();

    /**
     * Read from the Intent with a default of 0. Only the value 1 changes behaviour: amounts are
     * divided by 100.0 and tvTip is hidden.
     */
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rlTitleBar.setBackgroundColor(getResources().getColor(R.color.red_packet_title));
        String id = getIntent().getStringExtra("id");
        RedPacketBean redPacketBean = (RedPacketBean) getIntent().getSerializableExtra("redPacket");
        type = getIntent().getIntExtra("type",0);
        initGoBack();
        settitle("红包");

        // Each row binds one receiver: avatar, nickname, identity label, gender icon, receive time
        // and share amount.
        adapter = new CommonlyAdapter<RedPacketBean.QianRedPackageListVoBean>(packets,this,R.layout.item_support) {
            @Override
            public void convert(ViewHolderHelper helper, RedPacketBean.QianRedPackageListVoBean bean, int position) {
                ImageView headImg = helper.getView(R.id.img_support);
                GlideApp.with(context).load(bean.getHeadPortraitUrl()).error(R.mipmap.ic_apks).placeholder(R.mipmap.banner_default).into(headImg);
                TextView tvRedName = helper.getView(R.id.tv_name);
                tvRedName.setText(bean.getNickname());
                TextView tvIdentity = helper.getView(R.id.tv_identity);
                EntityUtil.userTypeTv(context, bean.getUserType(), tvIdentity);
                ImageView imgGender = helper.getView(R.id.img_gender);
                // Only a gender of exactly "1" shows the boy icon; null, empty or any other value
                // shows the girl icon.
                imgGender.setImageResource(!TextUtils.isEmpty(bean.getGender())&&bean.getGender().equals("1")?R.mipmap.icon_boy:R.mipmap.icon_girl);
                TextView tvTime = helper.getView(R.id.tv_from);
                tvTime.setText(bean.getReceiveTime());
                // Worked example: with type 1, a raw amount of 250 prints "2.5元"; with any other
                // type it prints "250元".
                TextView tvMoney = helper.getView(R.id.tv_support_money);
                // type 1 amounts are in cents
                tvMoney.setText((type==1?(bean.getSmallMoneyAmount()/100.0):bean.getSmallMoneyAmount())+"元");
            }


        };
        lvPackets.setAdapter(adapter);
        // The Intent bean fills the screen immediately, without waiting for the request below.
        if(redPacketBean!=null){
            initView(redPacketBean);
        }
        // With no id, no request is made and only the Intent bean, if any, is shown.
        if(!TextUtils.isEmpty(id))
            presenter.redPacketsWars(id);
        tvTip.setVisibility(type==1?View.GONE:View.VISIBLE);
    }

    @Override
    public void getRedPacketState(String value) {

    }



    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void getPersonInfo(UserInfoBean result) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> list) {

    }

    /**
     * A non-null result is cast directly to RedPacketBean, so any other type here would throw
     * ClassCastException.
     */
    @Override
    public void getList(Object result) {
        if(result!=null){
            initView((RedPacketBean) result);
        }
    }

    /**
     * When a shape lacks its header objects, the header views keep whatever text the layout gave
     * them. The receiver list is still read from whichever shape is present.
     */
    public void initView(RedPacketBean redPacketBean){
        if(redPacketBean==null)
            return;
        List<RedPacketBean.QianRedPackageListVoBean> packetList = null;
        if(redPacketBean.getResultMap()!=null){
            RedPacketBean.RedPackageDetailsVoBean valueBean = redPacketBean.getResultMap().getRedPackageDetailsVo();
            if(valueBean!=null) {
                GlideApp.with(this).load(valueBean.getHeadPortraitUrl()).error(R.mipmap.ic_apks).placeholder(R.mipmap.banner_default).into(imgAvatar);
                tvRedName.setText(valueBean.getNickName());
                tvBless.setText(valueBean.getContent());
                // Follows the same rule as the rows. With type 1, 1000 becomes "10.0"; otherwise
                // the text is "1000".
                tvMoney.setText(type == 1 ? (valueBean.getSmallMoneyAmount() / 100.0) + "" : String.valueOf(valueBean.getSmallMoneyAmount()));
            }
            packetList = redPacketBean.getResultMap().getQianRedPackageListVo();
        }else{
            packetList = redPacketBean.getQiangRedPackageList();
            // In the flat shape, blessing and amount are set only when both getMineinfo and
            // getBigRedDetails are non-null.
            if(redPacketBean.getMineinfo()!=null) {
                GlideApp.with(this).load(redPacketBean.getMineinfo().getHeadPortraitUrl()).error(R.mipmap.ic_apks).placeholder(R.mipmap.banner_default).into(imgAvatar);
                tvRedName.setText(redPacketBean.getMineinfo().getNickName());
                if(redPacketBean.getBigRedDetails()!=null) {
                    tvBless.setText(redPacketBean.getBigRedDetails().getContent());
                    tvMoney.setText(type == 1 ? (redPacketBean.getBigRedDetails().getMoneyAmount() / 100.0) + "" : String.valueOf(redPacketBean.getBigRedDetails().getMoneyAmount()));
                }
            }
        }
        // A null or empty list leaves the adapter untouched. Otherwise the rows are appended and
        // the ListView is refreshed.
        if(!CollectionUtil.isEmpty(packetList)) {
            packets.addAll(packetList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void sendRedPacket(String value) {

    }

    @Override
    public void onTeamMoneyManager(String value) {

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new IMImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_red_packet_list;
    }

    @Override
    public void dealResult(String url, String result) {

    }
}
