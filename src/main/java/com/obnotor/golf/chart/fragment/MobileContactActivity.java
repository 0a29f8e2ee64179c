/*
 * Lets the user invite phone contacts into a group or a team. Once the contacts permission is
 * granted, it reads the device contacts, remembers each number's local name, and sends all the
 * numbers in one comma-joined string to the presenter for matching. The matched list comes back
 * through getList and fills the adapter. Each row shows the local name if known, otherwise the
 * platform nickname, with an invite button unless the person has already joined. The type extra,
 * read once in onCreate, selects the team or the group calls, both for matching and for inviting.
 */
package com.obnotor.golf.chart.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.bean.ContactResultBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.moments.bean.PhoneInfo;
import com.obnotor.golf.util.GetPhoneNumberFromMobile;
import com.solrenor.imlib.db.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录邀请：读出通讯录的手机号交给服务器匹配，列出匹配到的人，未加入的可以邀请。
 * extra "type"为1时邀请进球队（teamId、teamName），否则邀请进群（groupId）
 */
public class MobileContactActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView {
    /** 邀请进球队 */
    public static final int TYPE_TEAM = 1;

    private ListView lvContact;
    private TextView tvEmpty;
    /**
     * Read once from the intent; 0 when the extra is missing, which means group mode.
     */
    private int type;
    private String teamId;
    private String groupId;
    /**
     * Maps each phone number to its device contact name; filled in loadContacts and read whenever
     * a row is drawn.
     */
    private final Map<String, String> localNames = new HashMap<>();
    /**
     * Final list shared with the adapter, so getList updates it in place.
     */
    private final List<ContactResultBean.ContactBean> contacts = new ArrayList<>();
    private CommonlyAdapter<ContactResultBean.ContactBean> adapter;

    @Override
    protected void createPresenter() {
        presenter = new IMImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_mobile_contact;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        type = getIntent().getIntExtra("type", 0);
        teamId = getIntent().getStringExtra("teamId");
        groupId = getIntent().getStringExtra("groupId");
        String teamName = getIntent().getStringExtra("teamName");
        // The team name appears in the title only in team mode and only when it is non-empty;
        // otherwise a fixed title is used.
        settitle(type == TYPE_TEAM && !TextUtils.isEmpty(teamName) ? "邀请加入" + teamName : "手机通讯录");
        lvContact = (ListView) findViewById(R.id.lv_mobile_contact);
        tvEmpty = (TextView) findViewById(R.id.tv_mobile_contact_empty);
        // The empty view shows until the matched list arrives, and again whenever that list has no
        // entries.
        lvContact.setEmptyView(tvEmpty);
        adapter = new CommonlyAdapter<ContactResultBean.ContactBean>(contacts, this, R.layout.item_mobile_contact) {
            @Override
            public void convert(ViewHolderHelper helper, final ContactResultBean.ContactBean item, int position) {
                String name = localNames.get(item.getPhone());
                // Prefers the name saved on the device, falling back to the nickname from the
                // server when the number has no local name.
                helper.setText(R.id.tv_contact_name, !TextUtils.isEmpty(name) ? name : item.getNickName());
                helper.setText(R.id.tv_contact_phone, item.getPhone());
                TextView invite = (TextView) helper.getView(R.id.tv_contact_invite);
                if ("1".equals(item.getIsJoin())) {
                    invite.setText("已加入");
                    invite.setEnabled(false);
                    // Rows are recycled, so the joined branch must clear any listener a previous
                    // row left on this view.
                    invite.setOnClickListener(null);
                } else {
                    invite.setText("邀请");
                    // Re-enabled for the same reason: a recycled view may come from a joined row.
                    invite.setEnabled(true);
                    invite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == TYPE_TEAM) {
                                // Team invites are sent by phone number and group invites by user
                                // id; an unregistered contact has an empty userId.
                                presenter.inviteJoinTeam(item.getPhone(), teamId);
                            } else {
                                presenter.inviteMembers(item.getUserId(), groupId);
                            }
                        }
                    });
                }
            }
        };
        lvContact.setAdapter(adapter);
        // Contacts are read only in onPass; if permission is denied, a warning toast shows and the
        // list stays empty.
        requestPermission("lianxiren", new String[]{Manifest.permission.READ_CONTACTS}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] permissions) {
                loadContacts();
            }

            @Override
            public void onUnPass(String[] permissions) {
                toast(getString(R.string.common_authority_warn));
            }
        }, getString(R.string.common_authority_warn));
    }

    /**
     * 读通讯录，手机号用逗号连起来交给服务器匹配
     */
    private void loadContacts() {
        List<PhoneInfo> phoneInfos = new GetPhoneNumberFromMobile().getPhoneNumberFromMobile(this);
        StringBuilder phones = new StringBuilder();
        localNames.clear();
        if (phoneInfos != null) {
            for (PhoneInfo info : phoneInfos) {
                // If two contacts share a number, the later name wins, while the number is still
                // appended twice.
                localNames.put(info.getPhoneNumber(), info.getPhoneName());
                // Leaves a trailing comma: two contacts give "a,b,". With no contacts the string
                // is empty, but the request is still sent.
                phones.append(info.getPhoneNumber()).append(",");
            }
        }
        if (type == TYPE_TEAM) {
            presenter.getTeamContacts(phones.toString(), teamId);
        } else {
            presenter.getMobileContacts(phones.toString(), groupId);
        }
    }

    @Override
    public void getList(Object ticket) {
        contacts.clear();
        // A reply of any other type, or one with a null list, leaves the list empty so the empty
        // view shows.
        if (ticket instanceof ContactResultBean && ((ContactResultBean) ticket).getList() != null) {
            contacts.addAll(((ContactResultBean) ticket).getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dealResult(String msg, String type) {
        // Shows the same toast whatever msg and type hold.
        toast("邀请已发送");
    }

    /**
     * The remaining IIMView callbacks have no use on this screen and are left empty.
     */
    @Override
    public void getGroups(List<GroupBean> groups) {
    }

    @Override
    public void sendRedPacket(String result) {
    }

    @Override
    public void getRedPacketState(String result) {
    }

    @Override
    public void getPersonInfo(UserInfoBean person) {
    }

    @Override
    public void onTeamMoneyManager(String msg) {
    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeans) {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void onLoadFinished() {
    }
}
