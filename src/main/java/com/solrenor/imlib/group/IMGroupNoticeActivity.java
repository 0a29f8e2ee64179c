/*
 * Lists group join notices from the local notice table in reverse of the query's order. Only join
 * requests from other users and join replies addressed to the signed-in user are kept. The list is
 * rebuilt on create and on every resume. Tapping a join request opens an apply-detail screen by
 * class name and marks that notice read. On destroy, every listed reply is marked read and saved.
 */
package com.solrenor.imlib.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.manager.IMLibHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXGroupNoticeTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IMGroupNoticeActivity extends RongXinFragmentActivity {

    ListView lv;
    ImageView empty;

    GroupNoticeAdapter adapter;
    List<RXGroupNotice> notices;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(this, R.layout.act_list, null);
        setContentView(root);
        IMTopBar topBar = (IMTopBar) root.findViewById(R.id.title_bar);
        topBar.setTitle("群通知", -1, 18);
        topBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        empty = (ImageView) root.findViewById(R.id.img_empty);
        lv = (ListView) findViewById(R.id.lv);
        notices = new ArrayList<>();
        lv.setEmptyView(empty);
        adapter = new GroupNoticeAdapter(this, notices);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes notices directly, which holds because the adapter was built
                // on this same list.
                RXGroupNotice groupNotice = notices.get(position);
                // Only join requests respond to a tap. Replies are marked read in onDestroy
                // instead.
                if (groupNotice.getAuditType() == ECGroupNoticeMessage.ECGroupMessageType.PROPOSE.ordinal()) {
                    Intent intent = new Intent();
                    intent.setClassName(IMGroupNoticeActivity.this, "com.obnotor.golf.chart.activity.ApplyDetailActivity");
                    intent.putExtra("id", groupNotice.getId());
                    startActivity(intent);
                    groupNotice.setIsRead(1);
                    DBRXGroupNoticeTools.getInstance().update(groupNotice);
                }
            }
        });

        initData();
    }


    public void initData() {
        // The list is cleared and the adapter notified first, so an empty query result still
        // leaves the view showing nothing.
        notices.clear();
        adapter.notifyDataSetChanged();
        IMUserBean manager = IMLibHelper.getManager().getInfo();
        List<RXGroupNotice> groupNotices = DBRXGroupNoticeTools.getInstance().query();
        if (CollectionUtil.isEmpty(groupNotices))
            return;
        // Reverses the query order, so the last notice returned shows at the top.
        Collections.reverse(groupNotices);

        if (!CollectionUtil.isEmpty(groupNotices)) {
            // Requests are checked against the helper's user info, while replies are checked
            // against AppMgr's user id. A request by the signed-in user and a reply meant for
            // someone else are both skipped.
            for (RXGroupNotice notice : groupNotices) {

                /**
                 * 只显示他人的入群申请和发给当前登录人的入群回复
                 */
                if ((notice.getAuditType() == ECGroupNoticeMessage.ECGroupMessageType.PROPOSE.ordinal() && !notice.getMember().equals(manager.getUserId()))
                        || notice.getAuditType() == ECGroupNoticeMessage.ECGroupMessageType.REPLY_JOIN.ordinal() && AppMgr.getUserId().equals(notice.getMember())) {
                    notices.add(notice);
                }
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start too, so the list is loaded twice when the activity opens.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only replies are marked read here, after super.onDestroy. Requests were marked when
        // tapped.
        for (RXGroupNotice notice : notices) {
            if (notice.getAuditType() == ECGroupNoticeMessage.ECGroupMessageType.REPLY_JOIN.ordinal()) {
                notice.setIsRead(1);
                DBRXGroupNoticeTools.getInstance().update(notice);
            }
        }

    }
}
