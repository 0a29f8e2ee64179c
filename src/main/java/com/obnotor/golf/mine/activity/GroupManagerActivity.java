/*
 * Lists IM groups with a join or chat button on each row. With "type" 1, initData asks the IMImpl
 * presenter for the groups of the Intent's "uid". Otherwise it asks for the logged-in user's
 * groups; with no user it shows a toast and sends nothing. Results arrive in getGroups(List),
 * which refills the groups list and refreshes groupsAdapter. initData runs from both onCreate and
 * onResume, so the first display sends the request twice and the list is requested again on every
 * return to the screen.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.activity.ApplyGroupActivty;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {
    @BindView(R.id.lv_all)
    ListView lvAll;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    /**
     * getGroups clears and refills this same list instead of assigning a new one, then notifies
     * groupsAdapter, which was built on it.
     */
    List<GroupBean> groups;
    CommonlyAdapter groupsAdapter;
    /**
     * 1 selects groups by the Intent's uid; any other value, including the default 0, selects the
     * current user's groups.
     */
    int type;
    int uid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list_divider;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        type = getIntent().getIntExtra("type", 0);
        // initData runs before groups and groupsAdapter exist. A getGroups callback delivered
        // before onCreate returns would therefore hit null fields.
        initData();
        groups = new ArrayList<>();
        groupsAdapter = new CommonlyAdapter<GroupBean>(groups, this, R.layout.item_group) {
            @Override
            public void convert(ViewHolderHelper helper, final GroupBean bean, int position) {
                ImageView img_avatar = helper.getView(R.id.img_avatar);
                // If the avatar fails to load, R.mipmap.ic_apks is shown instead.
                GlideApp.with(context).load(bean.getHeadPortraitUrl()).error(R.mipmap.ic_apks).into(img_avatar);
                ((TextView) helper.getView(R.id.tv_title)).setText(bean.getName());
                TextView tv_btn = helper.getView(R.id.tv_btn);
                tv_btn.setText((bean.isHasIn()) ? "进入聊天" : "申请进群");
                if (!bean.isHasIn()) {
                    // tv_btn's background in item_group must be a GradientDrawable, or this cast
                    // throws ClassCastException. Non-members get apply_blue fill and stroke,
                    // members get ccp_green, and the stroke is 1 pixel wide.
                    GradientDrawable myGrad = (GradientDrawable) tv_btn.getBackground();
                    myGrad.setColor(context.getResources().getColor(R.color.apply_blue));
                    myGrad.setStroke(1, context.getResources().getColor(R.color.apply_blue));
                } else {
                    GradientDrawable myGrad = (GradientDrawable) tv_btn.getBackground();
                    myGrad.setColor(context.getResources().getColor(R.color.ccp_green));
                    myGrad.setStroke(1, context.getResources().getColor(R.color.ccp_green));
                }

                ((TextView) helper.getView(R.id.tv_hint)).setText(bean.getCount() + "人");
                // A new listener is made on every bind so that it captures this row's final bean
                // rather than a recycled one.
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a member with no current login, the Login_Activity preference
                        // decides: true ignores the click, and false shows a toast and opens
                        // LoginActivity. A logged-in member goes to the group's chat.
                        if (bean.isHasIn()) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                                boolean isLogin = PreferenceManager.getDefaultSharedPreferences(GroupManagerActivity.this).getBoolean(IMContants.Login_Activity, false);
                                if (isLogin)
                                    return;
                                toast(R.string.un_login);
                                startActivity(new Intent(GroupManagerActivity.this, LoginActivity.class));
                            } else {
                                IMLibChattingHelper.getInstance().startConversationActivity(GroupManagerActivity.this, bean.getGroupId(), bean.getName());
                            }
                        } else {
                            // A non-member opens ApplyGroupActivty with the "groupId" extra, and
                            // no login check is made on this path.
                            startActivity(new Intent(GroupManagerActivity.this, ApplyGroupActivty.class).putExtra("groupId", bean.getGroupId()));
                        }
                    }
                });
            }
        };
        lvAll.setAdapter(groupsAdapter);
        // imgEmpty takes the list's place while groups is empty, including before the first result
        // arrives.
        lvAll.setEmptyView(imgEmpty);
    }

    private void initData() {
        if (type == 1) {
            settitle("球会群");
            // A missing "uid" extra defaults to 0, so the request is sent with "0".
            uid = getIntent().getIntExtra("uid", 0);
            presenter.getGroups(String.valueOf(uid));
        } else {
            settitle("我的群");
            UserInfoBean bean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
            // Returning here also skips GroupService.syncGroup, so nothing is synced without a
            // logged-in user.
            if (bean == null) {
                toast("请先登录");
                return;
            }
            presenter.getGroups(bean.getUserId());
        }
        // Runs on every successful initData pass, so each resume triggers another sync.
        GroupService.syncGroup();
    }

    /**
     * Left empty: of the IIMView callbacks, this screen uses only getGroups.
     */
    @Override
    public void dealResult(String op, String code) {

    }

    @Override
    public void getList(Object objs) {

    }

    @Override
    public void getGroups(List<GroupBean> beans) {
        // A null result keeps the rows already shown; any other result, an empty one too, replaces
        // them.
        if (beans != null) {
            this.groups.clear();
            this.groups.addAll(beans);
        }
        groupsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPersonInfo(UserInfoBean bean) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> beans) {

    }

    @Override
    public void onTeamMoneyManager(String info) {

    }

    @Override
    public void sendRedPacket(String packId) {

    }

    @Override
    public void getRedPacketState(String state) {

    }

    /**
     * Supplies the IMImpl that initData sends its getGroups requests to.
     */
    @Override
    protected void createPresenter() {
        presenter = new IMImpl();
    }

    /**
     * Reloading here means that returning from LoginActivity, ApplyGroupActivty or a chat requests
     * the list again and picks up membership changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Left empty: this screen has no paging or reload behavior tied to these hooks.
     */
    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }
}
