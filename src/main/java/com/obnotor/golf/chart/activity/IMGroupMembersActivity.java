/*
 * Lists the members of one IM group and lets the group owner remove them. initView reads groupId
 * and isOwner from the intent, requests the members when groupId is non-empty, and binds the list
 * view to beans. The presenter delivers members through getList, which replaces the contents of
 * beans and refreshes the adapter. A remove tap calls deleteGroupMembers, and dealResult refetches
 * the members for this screen's groupId.
 */
package com.obnotor.golf.chart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.chart.bean.GroupMemberBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class IMGroupMembersActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {


    @BindView(R.id.lv_all)
    ListView lvAll;
    @BindView(R.id.img_empty)
    ImageView empty;
    CommonlyAdapter adapter;
    List<GroupMemberBean> beans;
    String groupId;
    /**
     * Controls whether the remove button is shown on each row; false when the extra is absent.
     */
    boolean isOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initGoBack();
        settitle("群成员");
    }

    private void initView() {
        beans = new ArrayList<>();
        groupId = getIntent().getStringExtra("groupId");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        // With no groupId, no request is made and the list stays empty, so the empty image is
        // shown.
        if (!TextUtils.isEmpty(groupId)) {
            presenter.getGroupMembers(groupId);
        }
        adapter = new CommonlyAdapter<GroupMemberBean>(beans, this, R.layout.item_support) {

            @Override
            public void convert(ViewHolderHelper helper, final GroupMemberBean item, int position) {
                // Null entries are skipped, so the row's views keep whatever they last showed.
                if (item == null) {
                    return;
                }
                ImageView img = helper.getView(R.id.img_support);
                GlideApp.with(context).load(item.getHeadPortraitUrl()).into(img);
                TextView name = helper.getView(R.id.tv_name);
                name.setText(item.getNickname());
                ImageView gender = helper.getView(R.id.img_gender);
                // The gender icon is hidden when gender is empty. "1" gives the boy icon, and any
                // other non-empty value gives the girl icon.
                gender.setVisibility(!TextUtils.isEmpty(item.getGender()) ? View.VISIBLE : View.GONE);
                gender.setImageResource(!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("1") ? R.mipmap.icon_boy : R.mipmap.icon_girl);
                EntityUtil.userTypeTv(context, item.getUserType(), (TextView) helper.getView(R.id.tv_identity));
                TextView address = helper.getView(R.id.tv_from);
                address.setVisibility(TextUtils.isEmpty(item.getRegion()) ? View.GONE : View.VISIBLE);
                address.setText(item.getRegion());
                TextView sup = helper.getView(R.id.tv_support_money);
                sup.setText("移出");
                // The remove label is fixed text that only owners see. Tapping it sends this row's
                // userId together with the screen's groupId.
                sup.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                sup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteGroupMembers(groupId, item.getUserId());
                    }
                });
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(IMGroupMembersActivity.this, CaddieAppointDetailActivity.class);
                        // userId is passed as the Integer extra "QTid", so it must parse as a
                        // decimal int or Integer.valueOf throws NumberFormatException.
                        intent.putExtra("QTid", Integer.valueOf(item.getUserId()));
                        startActivity(intent);
                    }
                });
            }
        };
        lvAll.setAdapter(adapter);
        lvAll.setEmptyView(empty);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list_divider;
    }

    @Override
    protected void createPresenter() {
        // The base setup runs first, and then presenter is replaced with an IMImpl.
        super.createPresenter();
        presenter = new IMImpl();
    }

    /**
     * Ignores both arguments and refetches the members using the groupId taken from the intent.
     */
    @Override
    public void dealResult(String groupId, String id) {
        presenter.getGroupMembers(this.groupId);
    }


    @Override
    public void getPersonInfo(UserInfoBean personInfo) {

    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void getList(Object object) {
        // beans is cleared and refilled in place rather than reassigned. A null object leaves it
        // empty, and the adapter is notified either way.
        if (beans != null) {
            beans.clear();
        }
        if (object != null) {
            List<GroupMemberBean> list = (List<GroupMemberBean>) object;
            if (list != null) {
                beans.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void getRedPacketState(String result) {

    }

    @Override
    public void sendRedPacket(String result) {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> list) {

    }

    @Override
    public void onTeamMoneyManager(String result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
