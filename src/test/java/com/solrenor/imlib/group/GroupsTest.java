/*
 * Covers group creation, listing, notices, dismissal, mentions and the database upgrade. Groups
 * are made through IMLibManager.startGroupChatting, and the chat it starts carries the new group
 * id under "recipients". Group notices are injected through
 * IMLibChattingHelper.OnReceiveGroupNoticeMessage as if pushed. Each test idles the main looper
 * after these calls because creation, member queries and notice handling finish in posted work.
 * The screens are built directly or from captured intents and read through their list adapters.
 */
package com.solrenor.imlib.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.contact.IMAtSomeoneUI;
import com.solrenor.imlib.db.DBOpenHelper;
import com.solrenor.imlib.manager.IMLibManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.group.ECDismissGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECProposerMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyInviteGroupMsg;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.manager.port.OnCreateGroupStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.solrenor.imlib.ImSession.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts and groups: a group chat started with two friends is made in the SDK stand-in with
 * them in it, listed under "my groups" and opened from there; join requests pushed for a group
 * show in the group notices, the user's own ones not; a group needs members, and one dismissed
 * by its owner leaves the chats; someone mentioned with "@" is picked from the group's members
 * and named in the message sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Before
    public void setUp() {
        // Each test runs signed in as ImSession.ME; the notice test relies on this to tell the
        // user's own request apart.
        ImSession.signIn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGroupChatIsMadeListedAndOpened() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMLibManager.getManager().startGroupChatting(from, Arrays.asList("13800000002", "13800000003"));
        idle();

        Intent chat = shadowOf(from).getNextStartedActivity();
        assertEquals(IMChattingActivity.class.getName(), chat.getComponent().getClassName());
        String groupId = chat.getStringExtra("recipients");
        // Group ids carry a "g" prefix, which also tells group sessions apart in the other tests.
        assertTrue(groupId.startsWith("g"));
        final List<String> members = new ArrayList<>();
        // Members arrive through the callback and are checked after idling; containsAll still
        // passes if the group holds further accounts.
        ECDevice.getECGroupManager().queryGroupMembers(groupId, (error, got) -> {
            for (ECGroupMember m : got) members.add(m.getVoipAccount());
        });
        idle();
        assertTrue(members.containsAll(Arrays.asList("13800000002", "13800000003")));

        IMGroupListActivity groups = Robolectric.buildActivity(IMGroupListActivity.class).setup().get();
        idle();
        ListView list = groups.findViewById(R.id.group_list);
        // The created group is the only row in the group list, and its text contains a fixed
        // fragment of the generated group name.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(listTexts(list).contains("发起的群聊"));

        shadowOf(list).performItemClick(0);
        Intent opened = shadowOf(groups).getNextStartedActivity();
        assertEquals(IMChattingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(groupId, opened.getStringExtra("recipients"));
    }

    /**
     * The message id is derived from the account, so requests from different accounts get distinct
     * ids; sender and proposer are the same account.
     */
    private static ECProposerMsg request(String who, String name) {
        ECProposerMsg msg = new ECProposerMsg();
        msg.setMsgId("n-" + who);
        msg.setGroupId("g8000009");
        msg.setGroupName("Sunday fourball");
        msg.setSender(who);
        msg.setProposer(who);
        msg.setNickName(name);
        msg.setDeclared("let me in");
        msg.setDateCreated(System.currentTimeMillis());
        return msg;
    }

    @Test
    public void joinRequestsOfOthersShowInTheNotices() {
        IMLibChattingHelper.getInstance().OnReceiveGroupNoticeMessage(request("13800000004", "Han Meimei"));
        // One request comes from another account and one from the signed-in user, and only the
        // first is expected in the notices.
        IMLibChattingHelper.getInstance().OnReceiveGroupNoticeMessage(request(ImSession.ME, "Me"));
        idle();

        IMGroupNoticeActivity notices = Robolectric.buildActivity(IMGroupNoticeActivity.class).setup().get();
        ListView list = notices.findViewById(R.id.lv);
        assertEquals(1, list.getAdapter().getCount());
        String shown = listTexts(list);
        assertTrue(shown, shown.contains("Han Meimei"));
        // The newline matters because a bare "Me" would also match inside "Meimei" in the other
        // request's row.
        assertFalse(shown.contains("Me\n"));
    }

    @Test
    public void aReplyToAnInviteNamesTheMember() {
        ECReplyInviteGroupMsg reply = new ECReplyInviteGroupMsg();
        reply.setMsgId("r-1");
        reply.setGroupId("g8000009");
        reply.setMember("13800000004");
        reply.setNickName("Han Meimei");
        reply.setDateCreated(System.currentTimeMillis());
        // Handling the reply writes the group's conversation content as a fixed sentence with the
        // member's nickname inserted.
        IMLibChattingHelper.getInstance().OnReceiveGroupNoticeMessage(reply);
        idle();

        assertEquals("你邀请Han Meimei加入了群聊",
                DBRXConversationTools.getInstance().queryConversionBySessionId("g8000009").getContent());
    }

    @Test
    public void aGroupWithoutMembersIsNotMadeAndADismissedOneLeavesTheChats() {
        // A one-element array lets the anonymous listener write the error code back.
        final int[] failed = {0};
        IMPluginManager.getManager().startChatting(RuntimeEnvironment.getApplication(), new ArrayList<String>(),
                new OnCreateGroupStateListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        failed[0] = errorCode;
                    }

                    @Override
                    public void onSuccess(Context context, String groupId) {
                    }
                });
        idle();
        // An empty member list must reach onFailed with exactly 170002 and leave no group stored.
        assertEquals(170002, failed[0]);
        assertEquals(0, DBECGroupTools.getInstance().getCount());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-member group is created so it can be dismissed; its conversation exists before the
        // notice.
        IMLibManager.getManager().startGroupChatting(from, Arrays.asList("13800000002"));
        idle();
        String groupId = shadowOf(from).getNextStartedActivity().getStringExtra("recipients");
        assertNotNull(DBRXConversationTools.getInstance().queryConversionBySessionId(groupId));

        ECDismissGroupMsg dismissed = new ECDismissGroupMsg();
        dismissed.setMsgId("d-1");
        dismissed.setGroupId(groupId);
        dismissed.setGroupName("Sunday fourball");
        dismissed.setAdmin("13800000002");
        dismissed.setDateCreated(System.currentTimeMillis());
        // A dismiss notice naming the group's admin must remove the group's conversation.
        IMLibChattingHelper.getInstance().OnReceiveGroupNoticeMessage(dismissed);
        idle();
        assertNull(DBRXConversationTools.getInstance().queryConversionBySessionId(groupId));
    }

    @Test
    public void someoneMentionedInAGroupChatIsPickedFromItsMembers() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMLibManager.getManager().startGroupChatting(from, Arrays.asList("13800000002", "13800000003"));
        idle();
        IMChattingActivity chat = Robolectric.buildActivity(IMChattingActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();

        EditText input = chat.findViewById(R.id.chatting_content_et);
        // Typing "@" in a group chat starts IMAtSomeoneUI for a result, and setText triggers that
        // at once.
        input.setText("@");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(IMAtSomeoneUI.class.getName(), pick.intent.getComponent().getClassName());
        IMAtSomeoneUI members = Robolectric.buildActivity(IMAtSomeoneUI.class, pick.intent).setup().get();
        idle();
        ListView list = members.findViewById(R.id.chatroom_member_lv);
        assertEquals(2, list.getAdapter().getCount()); // the two friends, not the user
        int row = 0;
        while (!listTexts(list, row).contains("13800000003")) row++;
        shadowOf(list).performItemClick(row);
        assertTrue(members.isFinishing());
        // The member screen finishes on the pick, and its result intent is returned to the chat as
        // the answer to the original request, which puts the mention into the input.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        idle();

        // Appending keeps the inserted "@13800000003" at the start; the body must begin with it
        // and list the account among its at members.
        input.append("bring the balls");
        chat.findViewById(R.id.chatting_send_btn).performClick();
        idle();
        ECMessage sent = null;
        // The loop keeps the last SEND message in query order.
        for (ECMessage m : DBECMessageTools.getInstance().query()) {
            if (m.getDirection() == ECMessage.Direction.SEND) sent = m;
        }
        ECTextMessageBody body = (ECTextMessageBody) sent.getBody();
        assertTrue(body.getMessage().startsWith("@13800000003"));
        assertTrue(body.getMessage().endsWith("bring the balls"));
        assertTrue(Arrays.asList(body.getAtMembers()).contains("13800000003"));
    }

    @Test
    public void anImDatabaseOfVersionTwoGetsTheGroupTableOnUpgrade() {
        Context app = RuntimeEnvironment.getApplication();
        // Makes a version-2 database with an im_user_table lacking im_userId and no group table.
        // Opening it with DBOpenHelper at version 8 runs the upgrade. Both inserts need
        // im_group_table with three columns and an im_userId column added to im_user_table; if
        // either is missing, execSQL throws and the test fails.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v2_im.db"), null);
        old.execSQL("CREATE TABLE im_user_table (im_nickname TEXT, im_avatar TEXT);");
        old.setVersion(2);
        old.close();
        SQLiteDatabase db = new DBOpenHelper(app, "v2_im.db", null, 8).getWritableDatabase();
        db.execSQL("INSERT INTO im_group_table VALUES (?, ?, ?)", new Object[]{"g8000009", "Sunday fourball", ""});
        db.execSQL("INSERT INTO im_user_table (im_userId) VALUES (?)", new Object[]{"13800000002"});
        db.close();
    }
}
