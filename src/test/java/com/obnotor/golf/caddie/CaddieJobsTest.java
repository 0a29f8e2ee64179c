/*
 * Runs the caddie screens with canned server bodies and user 7 signed in. It covers the club list
 * that opens into each club's caddies, a caddie's home page whose moments and wishes open with
 * their ids, and the amount rules for rewarding a caddie. Tests read rows in two ways: row binds a
 * fresh view holder outside layout, which is enough for reading text, while shown lays the list
 * out so a tapped row has a real adapter position. click pairs a tap with an idle of the main
 * looper, so toasts and started activities can be read right after it.
 */
package com.obnotor.golf.caddie;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddieHomeNewestActivity;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The caddie jobs on data from the server stand-in: the clubs with their caddies, and the rules of
 * rewarding a caddie.
 */
@RunWith(RobolectricTestRunner.class)
public class CaddieJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        ObnoTorUtils.init(context);
        SignedIn.as(context, "7", "13800000007");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates and binds a new holder that is never attached; its view shows the adapter's data at
     * call time, so it reflects changes made after the last layout.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row shown at a position, as the list lays it out (for taps that read the row's position). */
    static View shown(RecyclerView list, int position) {
        // Measures at width 1080 with unbounded height so every row is laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theClubsAreListedAndOpenToTheirCaddies() {
        // Club 5 is tapped later, and club 6's distance "20" is checked in row 1.
        server.body("golfClub/getGolfClubList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"clubId\":\"5\",\"nickName\":\"沙河球会\",\"distance\":\"3.1\"},{\"clubId\":\"6\",\"nickName\":\"观澜湖球会\",\"distance\":\"20\"}]}}");
        server.body("caddie/getCaddieList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"41\",\"nickName\":\"小美\",\"serialNumber\":\"A08\",\"gender\":\"0\",\"score\":\"4.8\"},"
                + "{\"userId\":\"42\",\"nickName\":\"小李\",\"serialNumber\":\"A09\",\"gender\":\"1\",\"score\":\"4.5\"}]}}");
        server.body("hot/hotCommonByType", "{\"status\":\"0\",\"data\":{\"hot\":[]}}");
        server.body("banner/getBannerList", "{\"status\":\"0\",\"data\":[]}");

        CaddieHomeNewestActivity activity = Robolectric.buildActivity(CaddieHomeNewestActivity.class).setup().get();
        server.settle();

        RecyclerView clubs = activity.findViewById(R.id.rv_list);
        assertEquals(2, clubs.getAdapter().getItemCount());
        assertEquals("沙河球会", text(row(clubs, 0), R.id.text_clud_name));
        // The distance text is a prefix, then the distance value, then Km, so "20" becomes
        // 直线距离20Km.
        assertEquals("直线距离20Km", text(row(clubs, 1), R.id.text_clud_distance));
        assertEquals("1", server.request("golfClub/getGolfClubList").fields.get("pageNo"));

        // Tapping the first club asks for its caddies with clubId 5.
        click(shown(clubs, 0));
        server.settle();

        assertEquals("5", server.request("caddie/getCaddieList").fields.get("clubId"));
        // A freshly bound row 0 shows its caddie list visible with both caddies, so the open state
        // and the caddies are kept in the adapter's data, not only in the tapped view.
        RecyclerView caddies = row(clubs, 0).findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, caddies.getVisibility());
        assertEquals(2, caddies.getAdapter().getItemCount());
        View second = row(caddies, 1);
        assertEquals("小李", text(second, R.id.text_name));
        assertEquals("A09", text(second, R.id.text_number));
    }

    @Test
    public void aMomentAndAWishOnAHomePageOpenWithTheirOwnIds() {
        // The wish carries hopeId "77", and userInfo gives user 41.
        server.body("quanziMine", "{\"status\":\"0\",\"data\":{\"fans\":\"3\",\"mineGuanzhu\":\"5\","
                + "\"unrealizedHope\":[{\"hopeId\":\"77\",\"hopeType\":\"1\"}],"
                + "\"userInfo\":{\"userId\":\"41\",\"nickName\":\"小美\",\"userType\":\"3\"}}}");
        server.body("userDaynami", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"dynamicId\":\"301\",\"userId\":\"41\",\"content\":\"周末打球\"},{\"dynamicId\":\"302\",\"userId\":\"41\"}]}}");
        CaddieAppointDetailActivity activity = Robolectric.buildActivity(CaddieAppointDetailActivity.class,
                new Intent().putExtra("QTid", 41)).setup().get();
        server.settle();

        ListView moments = activity.findViewById(R.id.dt_listView);
        assertEquals(2, moments.getAdapter().getCount());
        // Tapping the second moment row opens a screen with dynamicId 302 and itemUserId 41 as int
        // extras, taken from the strings in the body.
        click(moments.getAdapter().getView(1, null, moments));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(302, opened.getIntExtra("dynamicId", 0));
        assertEquals(41, opened.getIntExtra("itemUserId", 0));

        ListView wishes = activity.findViewById(R.id.YW_recycleView);
        // The wish opens with HopeId 77, taken from the hopeId string.
        click(wishes.getAdapter().getView(0, null, wishes).findViewById(R.id.ll_hope));
        assertEquals(77, shadowOf(activity).getNextStartedActivity().getIntExtra("HopeId", 0));
    }

    @Test
    public void aCaddieRewardIsAnAmountUpTo200() {
        // Opened in caddie mode for recipient 41, with no bodies registered.
        CaddiePayActivity activity = Robolectric.buildActivity(CaddiePayActivity.class, new Intent()
                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.CADDIE).putExtra("recipient", "41")
                .putExtra("nickName", "小美").putExtra("exclusiveNo", "A08")).setup().get();
        server.settle();
        EditText amount = activity.findViewById(R.id.pay_money);

        // With the amount left empty, confirming asks for a valid amount.
        click(activity.findViewById(R.id.besure_ds));
        assertEquals("请您输入有效金额", ShadowToast.getTextOfLatestToast());

        // 250 is over the 200 limit, so a toast asks again and no team/existPayTeam request goes
        // out; assertNull shows that request() gives null for a path never called.
        amount.setText("250");
        click(activity.findViewById(R.id.besure_ds));
        assertEquals("您输入的金额大于200，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("team/existPayTeam"));

        // 50 is within the limit, so the request goes out with the signed-in user id 7, not the
        // recipient 41.
        amount.setText("50");
        click(activity.findViewById(R.id.besure_ds));
        server.settle();
        assertEquals("7", server.request("team/existPayTeam").fields.get("userId"));
    }

    @Test
    public void aHomePageWithoutUserInfoStillShowsItsWishes() {
        // userInfo is absent, yet the one wish in unrealizedHope still makes a row.
        server.body("quanziMine", "{\"status\":\"0\",\"data\":{\"fans\":\"3\",\"mineGuanzhu\":\"5\","
                + "\"unrealizedHope\":[{\"hopeId\":\"77\",\"hopeType\":\"1\"}]}}");
        server.body("userDaynami", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        CaddieAppointDetailActivity activity = Robolectric.buildActivity(CaddieAppointDetailActivity.class,
                new Intent().putExtra("QTid", 41)).setup().get();
        server.settle();

        ListView wishes = activity.findViewById(R.id.YW_recycleView);
        assertEquals(1, wishes.getAdapter().getCount());
    }
}
