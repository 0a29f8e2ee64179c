/*
 * Every test starts from a signed-in user whose isSetting flag is stored through UserInfoManager,
 * and AppState signs the user out afterwards. With isSetting "true", sending a red packet leads to
 * pay-password setup. With "false", the pay dialog appears, and the payPwdCheck and
 * redPackageAllocation replies let the allocation go out. The gift tests stub getGift and
 * giftSend, build GiftListActivity with a type and an id, tap a gift on the first ViewPager page,
 * and read the sendType and other fields from the giftSend call.
 */
package com.obnotor.golf.chart;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.GiftListActivity;
import com.obnotor.golf.chart.activity.RedPacketSendActivity;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.mine.activity.EnterPayPasswordActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.util.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red packets and gifts: the red packet form wants a sum and a count, and asks for a pay password
 * to be set first; the gift list shows the gifts of getGift eight to a page with my points, and a
 * tapped gift is sent to the moment through giftSend.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketAndGiftTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AppState.homeLocation();
        UserInfoBean user = AppState.signIn("30", "老周");
        // With isSetting "true", pressing send is expected to open EnterPayPasswordActivity with
        // firstSetBool "true" rather than allocate.
        user.setIsSetting("true");
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() {
        AppState.signOut();
    }

    @Test
    public void redPacketNeedsSumAndCountThenAPayPassword() {
        RedPacketSendActivity activity = Robolectric.buildActivity(RedPacketSendActivity.class,
                new Intent().putExtra("id", "g88")).setup().get();

        // With both fields empty, the form only shows the "forgot to fill in" toast.
        ViewTexts.click(activity.findViewById(R.id.btn_sure));
        assertEquals("哎呀，你忘记填写了！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the bound button takes one click a frame

        ((EditText) activity.findViewById(R.id.ed_sum)).setText("8.8");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("3");
        // The form is complete now, with 8.8 as the sum and 3 as the count, so the press moves on
        // to the password step.
        ViewTexts.click(activity.findViewById(R.id.btn_sure));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("firstSetBool"));
        // No allocation call is made before a pay password exists.
        assertNull(server.request("redPackageAllocation"));
    }

    @Test
    public void aRedPacketIsSentWithTheCentsEntered() {
        UserInfoBean user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(RuntimeEnvironment.getApplication());
        // "false" is stored back through the manager, so the screen built below shows the pay
        // dialog instead of the setup screen.
        user.setIsSetting("false");
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), user);
        // The check reply carries a unix value and an MD5 result. The test expects this pair to
        // let the payment go on to redPackageAllocation.
        server.body("payPwdCheck", "{\"status\":0,\"data\":{\"status\":0,\"unix\":\"1700000012345\",\"result\":\""
                + MD5.encode("iFunGolf_12345+Correct+Pwd") + "\"}}");
        server.body("redPackageAllocation", "{\"status\":0,\"data\":{\"bigRedPackageId\":\"r1\"}}");
        RedPacketSendActivity activity = Robolectric.buildActivity(RedPacketSendActivity.class,
                new Intent().putExtra("id", "g88")).setup().get();

        ((EditText) activity.findViewById(R.id.ed_sum)).setText("0.29");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("1");
        ViewTexts.click(activity.findViewById(R.id.btn_sure));
        // Six digits are typed into the dialog's first password cell. settle then lets both the
        // check call and the allocation call answer.
        ViewGroup cells = ShadowDialog.getLatestDialog().findViewById(R.id.ppe_pay_dialog_pwd);
        ((EditText) cells.getChildAt(0)).setText("123456");
        server.settle();

        // The amount is sent as the sum times 100: 0.29 becomes "29".
        assertEquals("29", server.request("redPackageAllocation").fields.get("moneyAmount"));
    }

    @Test
    public void giftsArePagedByEightAndATappedGiftIsSent() {
        // Builds nine gifts with ids 1 to 9, names 礼物1 to 礼物9, and giftIntegral i*10. Only the
        // first entry has no leading comma.
        StringBuilder gifts = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            gifts.append(i == 1 ? "" : ",").append("{\"giftId\":\"").append(i).append("\",\"giftName\":\"礼物")
                    .append(i).append("\",\"giftIntegral\":\"").append(i * 10).append("\"}");
        }
        server.body("getGift", "{\"status\":\"0\",\"data\":{\"totalScore\":\"120\",\"gift\":[" + gifts + "]}}");
        // data is itself a JSON string, which is why its inner quotes are escaped.
        server.body("giftSend", "{\"status\":\"0\",\"data\":\"{\\\"status\\\":0,\\\"message\\\":\\\"赠送成功\\\"}\"}");
        GiftListActivity activity = Robolectric.buildActivity(GiftListActivity.class,
                new Intent().putExtra("type", 2).putExtra("id", 9)).setup().get();
        server.settle();

        assertEquals("我的积分：120", ((TextView) activity.findViewById(R.id.my_integer)).getText().toString());
        ViewPager pages = activity.findViewById(R.id.vp_contains);
        // Nine gifts at eight per page give two pages, with 礼物9 alone on the second.
        assertEquals(2, pages.getAdapter().getCount());
        List<String> first = ViewTexts.texts(pages.getChildAt(0));
        assertTrue(first.toString(), first.contains("礼物1"));
        assertTrue(first.toString(), first.contains("礼物8"));
        assertTrue(first.toString(), !first.contains("礼物9"));
        // Gift 3 has giftIntegral 30, shown as "30积分".
        assertTrue(first.toString(), first.contains("30积分"));

        ViewTexts.clickText(pages.getChildAt(0), "礼物3");
        server.settle();

        StubServer.Request send = server.request("giftSend");
        assertEquals("3", send.fields.get("giftId"));
        // Type 2 with the int id 9 gives sendType "3" and dynamicId "9".
        assertEquals("3", send.fields.get("sendType"));
        assertEquals("9", send.fields.get("dynamicId"));
        // After a sent gift, the screen returns RESULT_OK and finishes.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGiftInAChatWithAUserWhoseIdHasAGInsideGoesToAUser() {
        // These gifts have no giftIntegral. Only the sendType is checked.
        server.body("getGift", "{\"status\":\"0\",\"data\":{\"totalScore\":\"120\",\"gift\":["
                + "{\"giftId\":\"1\",\"giftName\":\"礼物1\"},{\"giftId\":\"2\",\"giftName\":\"礼物2\"}]}}");
        server.body("giftSend", "{\"status\":\"0\",\"data\":\"{\\\"status\\\":0}\"}");
        // With type 1 and the string id "wang88", the gift is expected to go out with sendType
        // "1".
        GiftListActivity activity = Robolectric.buildActivity(GiftListActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", "wang88")).setup().get();
        server.settle();

        ViewTexts.clickText(((ViewPager) activity.findViewById(R.id.vp_contains)).getChildAt(0), "礼物2");
        server.settle();

        assertEquals("1", server.request("giftSend").fields.get("sendType"));
    }
}
