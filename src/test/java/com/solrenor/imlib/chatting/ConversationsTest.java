/*
 * Checks the conversation list fragment, its search and its long-press menu, fed by messages
 * injected through IMLibChattingHelper.OnReceivedMessage as if pushed by the SDK. setUp signs in
 * and receives two texts from FRIEND, so each test starts with one conversation holding two unread
 * messages. showList builds a FragmentActivity host, adds the fragment from
 * IMLibManager.chattingFragment and keeps host and fragment in fields, which later reads of
 * started intents and the search box depend on. Rows are found by session id through adapter
 * items, and menu entries are clicked by position in the dialog's list.
 */
package com.solrenor.imlib.chatting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.conversation.IMSearchedMsgDetailListActivity;
import com.solrenor.imlib.manager.IMLibManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.solrenor.imlib.ImSession.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation list: what came in is listed with its unread count, a search finds the
 * message and opens its details, a tap opens the chat and reading it clears the count; a group
 * muted from the list's menu leaves the unread badge, a chat deleted there leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    /**
     * FRIEND is both the sender of every injected message and the session id of the one-to-one
     * chat.
     */
    private static final String FRIEND = "13800000002";

    @Before
    public void setUp() {
        ImSession.signIn();
        receive("m-1", "Range at five");
        receive("m-2", "Bring the new driver");
        // One idle after both messages lets the conversation settle with the later text and an
        // unread count of 2 before any list is built.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void receive(String id, String text) {
        receive(id, FRIEND, text);
    }

    /**
     * A session id starting with "g" is treated as a group and the message is addressed to it;
     * otherwise it is addressed to the signed-in user, and FRIEND's chat is the session.
     */
    private static void receive(String id, String session, String text) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setMsgId(id);
        msg.setFrom(FRIEND);
        msg.setTo(session.startsWith("g") ? session : ImSession.ME);
        msg.setSessionId(session);
        msg.setDirection(ECMessage.Direction.RECEIVE);
        // Both setUp messages take the current time in call order; the test expects the later one,
        // "Bring the new driver", to be the row's content.
        msg.setMsgTime(System.currentTimeMillis());
        msg.setBody(new ECTextMessageBody(text));
        // The user data JSON carries senderInfo with FRIEND's id and the nickname that the list
        // row shows as the chat's name; it is built by concatenation, so FRIEND must contain no
        // quote.
        msg.setUserData("{\"senderInfo\":{\"userId\":\"" + FRIEND + "\",\"nickName\":\"Li Lei\",\"headPortraitUrl\":\"\"}}");
        // Delivery goes through the helper entry point the SDK calls, so storage, unread counting
        // and the list refresh run as for a pushed message.
        IMLibChattingHelper.getInstance().OnReceivedMessage(msg);
    }

    /**
     * Reassigned by each showList call, so both always refer to the list shown last: host records
     * the intents the list starts, fragment gives access to the search box.
     */
    private FragmentActivity host;
    private Fragment fragment;

    private ListView showList() {
        return showList(false);
    }

    /** The list of chats with people, or of group chats (under its two fixed rows). */
    private ListView showList(boolean groups) {
        // The groups flag picks the list of group chats instead of chats with people.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = IMLibManager.getManager().chattingFragment(host, false, groups);
        // commitNow attaches the fragment synchronously, so its view exists for the findViewById
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        // pull_refresh_list is a wrapper view; findList descends to the first ListView inside it.
        return findList(fragment.getView().findViewById(R.id.pull_refresh_list));
    }

    @Test
    public void listedSearchedOpenedAndRead() throws Exception {
        ListView list = showList();
        String rows = listTexts(list);
        // Two messages from one sender give a single row, and the "2" in its text is the unread
        // count.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows, rows.contains("Li Lei"));
        assertTrue(rows, rows.contains("Bring the new driver"));
        assertTrue(rows, rows.contains("2"));

        // search
        ViewGroup search = fragment.getView().findViewById(R.id.search_ll);
        ((EditText) search.getChildAt(0)).setText("driver");
        final ListView results = list;
        // Search results come asynchronously into the same ListView, so idleUntil keeps idling
        // until the result summary text appears; the next line expects exactly one match, shown
        // with the count 1.
        ImSession.idleUntil(() -> listTexts(results).contains("条相关的聊天记录"));
        assertTrue(listTexts(list).contains("1条相关的聊天记录"));
        // Tapping the result row starts IMSearchedMsgDetailListActivity, whose list must show the
        // matching message and not the other one.
        shadowOf(list).performItemClick(0);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(IMSearchedMsgDetailListActivity.class.getName(), details.getComponent().getClassName());
        IMSearchedMsgDetailListActivity found = Robolectric.buildActivity(IMSearchedMsgDetailListActivity.class, details).setup().get();
        String foundRows = listTexts(findList(found.getWindow().getDecorView()));
        assertTrue(foundRows, foundRows.contains("Bring the new driver"));
        assertTrue(foundRows, !foundRows.contains("Range at five"));

        // back to the list, open the chat
        ((EditText) search.getChildAt(0)).setText("");
        // After the search text is emptied the same ListView shows conversations again, so
        // position 0 is FRIEND's row.
        idle();
        shadowOf(list).performItemClick(0);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(IMChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the session id under the "recipients" extra.
        assertEquals(FRIEND, chat.getStringExtra("recipients"));
        Robolectric.buildActivity(IMChattingActivity.class, chat).setup();
        idle();
        // Opening the chat marks its messages read, so the stored unread count drops from 2 to 0.
        assertEquals(0, DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND).getUnreadCount());
    }

    /**
     * Turns rowOf's AssertionError into -1 so a test can assert that a row is gone.
     */
    private static int rowOfOrNone(ListView list, String sessionId) {
        try {
            return rowOf(list, sessionId);
        } catch (AssertionError none) {
            return -1;
        }
    }

    /**
     * Compares adapter items rather than shown text and skips null items; the index returned is an
     * adapter position, headers included.
     */
    private static int rowOf(ListView list, String sessionId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RXConversation row = (RXConversation) list.getAdapter().getItem(i);
            if (row != null && sessionId.equals(row.getSessionId())) return i;
        }
        throw new AssertionError("no row for " + sessionId);
    }

    /**
     * Calls the long-click listener directly, with a null view and the row as both position and
     * id. The menu it opens is the latest dialog, and item picks an entry by position in that
     * dialog's list; idling lets the chosen action finish.
     */
    private static void menu(ListView list, String sessionId, int item) {
        int row = rowOf(list, sessionId);
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        Dialog menu = ShadowDialog.getLatestDialog();
        shadowOf(findList(menu.getWindow().getDecorView())).performItemClick(item);
        idle();
    }

    @Test
    public void aMutedGroupLeavesTheBadgeAndADeletedChatTheList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Creates a group with two friends; its id is read from the "recipients" extra of the chat
        // that creation starts.
        IMLibManager.getManager().startGroupChatting(from, Arrays.asList(FRIEND, "13800000003"));
        idle();
        String group = shadowOf(from).getNextStartedActivity().getStringExtra("recipients");
        // Creating the group already leaves an invite notice counted as unread, so that count is
        // captured instead of assumed.
        int invited = IMPluginManager.getManager().getGroupUnReadMsgCount(); // the invite notice
        receive("g-1", group, "Who brings balls?");
        receive("g-2", group, "Me");
        receive("g-3", group, "Great");
        idle();
        // Worked example: FRIEND's 2 unread, plus invited, plus the 3 group messages; with invited
        // at 1 the total is 6 and the group count is 4.
        assertEquals(2 + invited + 3, IMPluginManager.getUnReadMsgCount());
        assertEquals(invited + 3, IMPluginManager.getManager().getGroupUnReadMsgCount());

        ListView groups = showList(true);
        // Entry 1 of the group's menu mutes it; the badge count then drops to FRIEND's 2, while
        // getAllUnreadMsg still counts the muted group's invited + 3.
        menu(groups, group, 1);
        assertEquals(host.getString(R.string.im_new_msg_mute_notify), ShadowToast.getTextOfLatestToast());
        assertEquals(2, IMPluginManager.getUnReadMsgCount());
        assertEquals(2 + invited + 3, IMPluginManager.getManager().getAllUnreadMsg());

        ListView list = showList(false);
        // Entry 0 of the one-to-one menu deletes the chat: its row and conversation record go, and
        // only the group's invited + 3 messages remain, so FRIEND's two are deleted too.
        menu(list, FRIEND, 0);
        assertEquals(host.getString(R.string.im_clear_msg_success), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, rowOfOrNone(list, FRIEND));
        assertNull(DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND));
        assertEquals(invited + 3, DBECMessageTools.getInstance().getCount());
    }

    @Test
    public void aTextWithColonAndBraceIsReceivedAndListed() {
        // The body holds a colon and braces, characters that also occur in the JSON user data; the
        // list row must show the text unchanged.
        receive("m-3", "Scores: 42 {par 36}");
        idle();
        String rows = listTexts(showList());
        assertTrue(rows, rows.contains("Scores: 42 {par 36}"));
    }

    @Test
    public void aSearchedGroupNotKeptLocallyIsNamedByItsIdAndOpens() throws Exception {
        // Group g8000077 exists only through this received message, so no group record names it,
        // and the search result is expected to show its id.
        receive("g-9", "g8000077", "Driver at ten");
        idle();
        ListView list = showList(true);
        ((EditText) ((ViewGroup) fragment.getView().findViewById(R.id.search_ll)).getChildAt(0)).setText("Driver");
        ImSession.idleUntil(() -> listTexts(list).contains("条相关的聊天记录"));
        assertTrue(listTexts(list).contains("g8000077"));
        // Clicking at headerViewsCount skips the group list's fixed header rows and hits the first
        // result.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        IMSearchedMsgDetailListActivity found = Robolectric.buildActivity(IMSearchedMsgDetailListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView hits = findList(found.getWindow().getDecorView());
        // Tapping a hit in the details opens the group's chat, with the id in "recipients".
        shadowOf(hits).performItemClick(0);
        assertEquals("g8000077", shadowOf(found).getNextStartedActivity().getStringExtra("recipients"));
    }

    /**
     * Depth-first search that returns the first ListView found, including the view itself, or null
     * if none.
     */
    static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
