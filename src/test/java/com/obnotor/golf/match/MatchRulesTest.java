/*
 * Checks two match screens through their visible behaviour. The player entry form is driven by a
 * configuration extra that marks which fields are required, and its OK button checks those fields
 * in a fixed order before returning the player. The round results screen is built against a canned
 * scorerSubmitScore reply, and the test reads back the request it sent and the rows it drew. Each
 * test builds its screen, taps or waits, then asserts on toasts, the activity result or row views.
 */
package com.obnotor.golf.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.match.activity.MatchIntentActivity;
import com.obnotor.golf.match.activity.MatchScoreResultActivity;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules the match jobs rest on: the player form's required fields (an optional phone may stay
 * empty), and how a round's results show strokes and the special codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

    /** Taps a view and lets the main looper run (the bound click handlers ignore a second tap until it has). */
    static void click(View view) {
        view.performClick();
        // Running the queued main-thread tasks also shows the toast, so the next assertion reads
        // this tap's message rather than the last one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The rule gives each test its own replies: body sets the reply for a path, settle lets the
     * sent calls finish, and request returns what was sent on a path.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void locate() {
        AppState.homeLocation();
    }

    /**
     * In this configuration "1" marks a field as required and "0" as not asked for;
     * optionalPhoneMayBeLeftEmpty shows that a "0" phone may stay empty. Name is set through an
     * int setter and the others through strings.
     */
    private static MatchBean.PersonalConfBean nameAndPhoneRequired() {
        MatchBean.PersonalConfBean conf = new MatchBean.PersonalConfBean();
        conf.setName(1);
        conf.setGender("0");
        conf.setIdCardNo("0");
        conf.setPhone("1");
        conf.setChaDian("0");
        conf.setAge("0");
        return conf;
    }

    @Test
    public void playerFormNeedsTheRequiredFieldsAndAValidPhone() {
        MatchIntentActivity activity = Robolectric.buildActivity(MatchIntentActivity.class,
                new Intent().putExtra("personalConfBean", nameAndPhoneRequired())).setup().get();
        CommonEditTextItem name = activity.findViewById(R.id.ct_name);
        CommonEditTextItem phone = activity.findViewById(R.id.ct_phone);
        View ok = activity.findViewById(R.id.tv_ok);

        // With both fields empty the name prompt comes first, so the name is checked before the
        // phone.
        click(ok);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        name.edClear.setText("张三");
        click(ok);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // Five digits fail the format check even though the phone is now filled in; the
        // eleven-digit number below passes it.
        phone.edClear.setText("12345");
        click(ok);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        phone.edClear.setText("13800138000");
        click(ok);
        ShadowActivity shadow = shadowOf(activity);
        // A passing form ends with RESULT_OK and the entered player in the "teamMemberListBean"
        // extra.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        MatchApplyMessage.TeamMemberListBean player = (MatchApplyMessage.TeamMemberListBean)
                shadow.getResultIntent().getSerializableExtra("teamMemberListBean");
        assertEquals("张三", player.getName());
        assertEquals("13800138000", player.getPhone());
        // Unset optional choices go back empty, not as the "请选择" placeholder.
        assertEquals("", player.getChadian());
        assertEquals("", player.getBornyear());
    }

    @Test
    public void optionalPhoneMayBeLeftEmpty() {
        MatchBean.PersonalConfBean conf = nameAndPhoneRequired();
        // Turning the phone from "1" to "0" is the only change from the other test, so only the
        // phone rule differs.
        conf.setPhone("0");
        MatchIntentActivity activity = Robolectric.buildActivity(MatchIntentActivity.class,
                new Intent().putExtra("personalConfBean", conf)).setup().get();
        ((CommonEditTextItem) activity.findViewById(R.id.ct_name)).edClear.setText("张三");

        // Only the name is filled in, yet the form still returns RESULT_OK.
        click(activity.findViewById(R.id.tv_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void roundResultsShowTotalsStrokesAndCodes() {
        // The second member's scores hold one stroke count, 3, and two codes, -1 and -2, so one
        // grid can test both kinds of cell.
        server.body("match/scorerSubmitScore", "{\"status\":\"0\",\"data\":{\"memberScores\":["
                + "{\"memberName\":\"张三\",\"sumStemNum\":9,\"scores\":[4,5,0]},"
                + "{\"memberName\":\"李四\",\"sumStemNum\":3,\"scores\":[3,-1,-2]}]}}");

        MatchScoreResultActivity activity = Robolectric.buildActivity(MatchScoreResultActivity.class,
                new Intent().putExtra("matchId", "9").putExtra("recordFormat", 1)).setup().get();
        // The list is filled only after the reply arrives, so settle must run before any row is
        // read.
        server.settle();

        // The "matchId" extra is sent as the competitionId field.
        assertEquals("9", server.request("match/scorerSubmitScore").fields.get("competitionId"));
        ListView list = activity.findViewById(R.id.lv_result);
        List<View> rows = MatchJobsTest.rows(list);
        assertEquals(2, rows.size());
        CommonItem first = rows.get(0).findViewById(R.id.ci_name);
        assertEquals("张三", first.titleTv.getText().toString());
        // The right text of each row puts sumStemNum after the total label, so 9 becomes "总杆数：9".
        assertEquals("总杆数：9", first.rightText.getText().toString());

        // A stroke count shows as text; 0, -1 and -2 show as icons instead.
        GridView holes = rows.get(1).findViewById(R.id.gv_num);
        // Cell 0 of the second member is scores[0], which is 3, and it is drawn as text.
        View stroke = holes.getAdapter().getView(0, null, holes);
        assertEquals("3", ((TextView) stroke.findViewById(R.id.tv)).getText().toString());
        // Cell 1 is -1, a code, so its text view is GONE and its image view is VISIBLE.
        View gaveUp = holes.getAdapter().getView(1, null, holes);
        assertEquals(View.GONE, gaveUp.findViewById(R.id.tv).getVisibility());
        assertEquals(View.VISIBLE, gaveUp.findViewById(R.id.img).getVisibility());
        // The tip under the list reads that all scores have been submitted.
        assertEquals("成绩已全部提交", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void roundResultsWithNoDataLeaveTheScreenOpen() {
        // The reply succeeds but carries no data object at all.
        server.body("match/scorerSubmitScore", "{\"status\":\"0\"}");

        MatchScoreResultActivity activity = Robolectric.buildActivity(MatchScoreResultActivity.class,
                new Intent().putExtra("matchId", "9").putExtra("recordFormat", 1)).setup().get();
        server.settle();

        // Without data the screen still builds, and the throw_layout view stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.throw_layout).getVisibility());
    }
}
