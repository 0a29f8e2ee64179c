package com.solrenor.imlib.group;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;

/**
 * A group's page, opened from its chat ("group_id"): its name and its members (fetched again from
 * the IM cloud when it opens).
 */
public class IMGroupInfoActivity extends RongXinFragmentActivity implements IMGroupMemberService.OnSynsGroupMemberListener {

    private String mGroupId;
    private IMHeadAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra("group_id");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = getLayoutInflater().inflate(R.layout.title_view_base, root, false);
        root.addView(title);
        GridView members = new GridView(this);
        members.setNumColumns(4);
        root.addView(members, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);

        ECGroup group = DBECGroupTools.getInstance().getECGroup(mGroupId);
        IMTopBar topBar = (IMTopBar) title.findViewById(R.id.title_bar);
        topBar.setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1,
                group != null && group.getName() != null ? group.getName() : mGroupId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_left) {
                            finish();
                        }
                    }
                });
        mAdapter = new IMHeadAdapter(this, new ECGroupMember(), mGroupId);
        members.setAdapter(mAdapter);
        IMGroupMemberService.addListener(this);
        IMGroupMemberService.synsGroupMember(mGroupId);
    }

    @Override
    public void onSynsGroupMember(String groupId) {
        if (mAdapter != null && groupId != null && groupId.equals(mGroupId)) {
            mAdapter.notifyChange(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMGroupMemberService.removeListener(this);
    }
}
