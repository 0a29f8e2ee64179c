/*
 * Checks the points exchange screen against a fixed integral/exchange/info reply loaded before
 * each test. It shows the totals and choice grid, checks a typed amount against the reply's limit,
 * minimum and base, and only after the confirm dialog sends integral/exchange. Refused exchanges
 * and out-of-range amounts end in toasts.
 */
package com.obnotor.golf.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.IntegralActivity;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonItem;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Points to balance: the screen shows the points of integral/exchange/info, checks the amount
 * against its rules and sends a confirmed exchange (integral/exchange), toasting a refused one.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private IntegralActivity activity;

    @Before
    public void open() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // The rules every test uses: 2500 points may be exchanged, the least amount is 500,
        // amounts go in steps of 100, and there are three preset amounts.
        server.body("integral/exchange/info", "{\"status\":0,\"data\":{\"memberIntegral\":\"2600\","
                + "\"memberWithdrawableIntegral\":\"2500\",\"integralExchangeBalanceLeastLimit\":\"500\","
                + "\"integralExchangeBalanceBase\":\"100\",\"gradientLIst\":[\"500\",\"1000\",\"2000\"]}}");
        activity = Robolectric.buildActivity(IntegralActivity.class, new Intent()).setup().get();
        server.settle();
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Types an amount and taps exchange, which either toasts a rule or opens the confirm dialog.
     */
    private void exchange(String amount) {
        ((EditText) activity.findViewById(R.id.edit_amount)).setText(amount);
        Ui.click(activity.findViewById(R.id.btn_Money));
    }

    @Test
    public void pointsAreShownAndAConfirmedExchangeIsSent() {
        assertEquals("2600", ((CommonItem) activity.findViewById(R.id.item_integral)).rightText.getText().toString());
        assertEquals("2500", ((CommonItem) activity.findViewById(R.id.item_available_integral)).rightText.getText().toString());
        // The grid has one cell for each of the three gradientLIst amounts.
        assertEquals(3, ((android.widget.AdapterView<?>) activity.findViewById(R.id.gvMoney)).getAdapter().getCount());

        server.body("integral/exchange", "{\"status\":0,\"data\":\"ok\"}");
        // 1200 passes each rule: it is at most 2500, at least 500 and a multiple of 100; the
        // dialog shows 1200 / 100 = 12.0 of balance.
        exchange("1200");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您的1200可兑换积分\n将兑换为余额12.0元",
                ((TextView) confirm.findViewById(R.id.tv_notice_dialog_content)).getText().toString());
        // Nothing is sent until the dialog is confirmed.
        Ui.click(confirm.findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();

        // The typed amount is sent as exchangePoints.
        assertEquals("1200", server.request("integral/exchange").fields.get("exchangePoints"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedExchangeIsToasted() {
        server.body("integral/exchange", "{\"status\":\"1\",\"message\":\"积分兑换暂停中\"}");
        exchange("1000");
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();

        assertEquals("积分兑换暂停中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountMustFollowTheExchangeRules() {
        // The amount checks in turn: empty is refused; 3000 is over 2500; 300 is under 500; 550 is
        // not a multiple of 100.
        exchange("");
        assertEquals("请输入需要兑换的积分数", ShadowToast.getTextOfLatestToast());
        exchange("3000");
        assertEquals("兑换积分超额，请修改后确认兑换。", ShadowToast.getTextOfLatestToast());
        exchange("300");
        assertEquals("最低兑换积分不得小于500", ShadowToast.getTextOfLatestToast());
        exchange("550");
        assertEquals("兑换积分必须为100的倍数\n请修改后确认兑换", ShadowToast.getTextOfLatestToast());
        server.settle();
        // No amount that failed a rule was sent.
        assertNull(server.request("integral/exchange"));
    }

    @Test
    public void anAmountPastTheNumberRangeIsRefusedAsTooMuch() {
        // 30000000000 is larger than the largest int, 2147483647, and the screen still shows the
        // over-limit toast.
        exchange("30000000000");
        assertEquals("兑换积分超额，请修改后确认兑换。", ShadowToast.getTextOfLatestToast());
    }
}
