/*
 * Opens ObnoTorPayActivity for order 9001 costing 268.0 with payType 0, after setUp signs in, sets
 * the user's isSetting to "false" and answers the balance calls with 300. One test picks the wx
 * channel and expects the pay_fail toast with no paySuccess request and no next screen; two others
 * pay from balance by typing a six-digit password into the dialog, then check payPwdCheck, pay and
 * paySuccess and the start of ObnoTorPayResultActivity. A balance of 100, below the price, opens a
 * dialog showing the amount instead of a password check, and ObnoTorRechargeActivity is checked
 * for the amount it sends.
 */
package com.obnotor.golf.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.order.activity.ObnoTorPayResultActivity;
import com.obnotor.golf.order.activity.ObnoTorRechargeActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order: an outside channel (the Ping++ stand-in) never pays, so the order stays unpaid;
 * a balance payment is checked by the server stand-in (payPwdCheck, pay, paySuccess) and ends on
 * the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // The user info returned by SignedIn.as is edited and stored again through UserInfoManager
        // so the activity reads the changed flag.
        UserInfoBean info = SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        info.setIsSetting("false");
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), info);
        // Both answers are set before any test opens the screen;
        // balanceShortOfThePriceOffersRecharge overrides the balance body before it calls open.
        server.body("common/isBalanceAvailable", "{\"status\":0,\"data\":\"true\"}");
        server.body("manage/balance", "{\"status\":0,\"data\":{\"balance\":\"300\"}}");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    private ObnoTorPayActivity open() {
        // money is a double extra of 268.0, a price a balance of 300 covers and a balance of 100
        // does not.
        Intent intent = new Intent().putExtra("orderId", "9001").putExtra("orderType", "shop")
                .putExtra("money", 268.0).putExtra("payType", 0);
        ObnoTorPayActivity activity = Robolectric.buildActivity(ObnoTorPayActivity.class, intent).setup().get();
        server.settle();
        return activity;
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order, and
     * returns the first EditText found or null, so it works whether the id points at the field or
     * at a group holding it.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void outsideChannelLeavesTheOrderUnpaid() {
        // amount 26800 is 268.0 counted in hundredths.
        server.body("pay", "{\"status\":0,\"data\":{\"id\":\"ch_9001\",\"channel\":\"wx\",\"amount\":26800}}");
        ObnoTorPayActivity activity = open();
        // The balance "300" is shown exactly as sent.
        assertEquals("300", ((TextView) activity.findViewById(R.id.yue_Money)).getText().toString());

        Ui.click(activity.findViewById(R.id.tv_pay_wx));
        server.settle();
        // Idling the main looper runs anything still posted to the main thread, so the failure
        // toast is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("wx", server.request("pay").fields.get("channel"));
        assertEquals("9001", server.request("pay").fields.get("orderId"));
        assertEquals(activity.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertNull(server.request("paySuccess"));
        // No next activity shows the failure keeps the user on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void balancePaymentIsSettledByTheServer() {
        // The digits 12345 at the end of unix also appear in the string hashed for result, so the
        // two values are kept in step.
        String unix = "1700000012345";
        server.body("payPwdCheck", "{\"status\":0,\"data\":{\"status\":0,\"unix\":\"" + unix + "\",\"result\":\""
                + MD5.encode("<SALT_PREFIX>12345<CHECK_SUFFIX>") + "\"}}");
        server.body("pay", "{\"status\":0,\"data\":{\"orderId\":\"9001\"}}");
        server.body("paySuccess", "{\"status\":0,\"data\":{\"paid\":true,\"message\":\"支付成功\"}}");
        ObnoTorPayActivity activity = open();

        Ui.click(activity.findViewById(R.id.tv_pay_charge));
        Dialog password = ShadowDialog.getLatestDialog();
        // No confirm click follows; after six digits are typed, settling alone is enough for the
        // password check and payment requests to appear.
        firstEditText(password.findViewById(R.id.ppe_pay_dialog_pwd)).setText("123456");
        server.settle();

        assertEquals("1001", server.request("payPwdCheck").fields.get("userId"));
        // The payment is sent with the balance channel, and paySuccess then gets order 9001.
        assertEquals("balance", server.request("pay").fields.get("channel"));
        assertEquals("9001", server.request("paySuccess").fields.get("orderId"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObnoTorPayResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void balanceShortOfThePriceOffersRecharge() {
        server.body("manage/balance", "{\"status\":0,\"data\":{\"balance\":\"100\"}}");
        ObnoTorPayActivity activity = open();

        Ui.click(activity.findViewById(R.id.tv_pay_charge));

        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer shows the price 268.0, and the null below shows no password check was made.
        assertEquals("268.0", ((TextView) offer.findViewById(R.id.tv_money)).getText().toString());
        server.settle();
        assertNull(server.request("payPwdCheck"));
    }

    @Test
    public void aPaymentWithoutOrderTypeOrMessageEndsOnTheResultScreen() {
        server.body("payPwdCheck", "{\"status\":0,\"data\":{\"status\":0,"
                + "\"unix\":\"1700000012345\",\"result\":\""
                + MD5.encode("<SALT_PREFIX>12345<CHECK_SUFFIX>") + "\"}}");
        server.body("pay", "{\"status\":0,\"data\":{\"orderId\":\"9001\"}}");
        server.body("paySuccess", "{\"status\":0,\"data\":{\"paid\":true}}");
        // orderType is left out here and paySuccess carries no message; the result screen must
        // still open.
        Intent noType = new Intent().putExtra("orderId", "9001").putExtra("money", 268.0)
                .putExtra("payType", 0);
        ObnoTorPayActivity activity = Robolectric.buildActivity(ObnoTorPayActivity.class, noType)
                .setup().get();
        server.settle();

        Ui.click(activity.findViewById(R.id.tv_pay_charge));
        Dialog password = ShadowDialog.getLatestDialog();
        firstEditText(password.findViewById(R.id.ppe_pay_dialog_pwd)).setText("123456");
        server.settle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObnoTorPayResultActivity.class.getName(),
                result.getComponent().getClassName());
        // getTextOfLatestToast is null when this test showed no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRechargeSendsTheAmountInFen() {
        // Status 1 makes the recharge fail; only the amount in the request matters here.
        server.body("recharge", "{\"status\":1,\"message\":\"忙\"}");
        ObnoTorRechargeActivity activity = Robolectric.buildActivity(ObnoTorRechargeActivity.class,
                new Intent().putExtra("rechargeMoney", "19.99")).setup().get();

        Ui.click(activity.findViewById(R.id.tv_pay_wx));
        server.settle();

        // "19.99" goes out as "1999"; 19.99 * 100 in double gives 1998.9999999999998, so this
        // exact string catches a truncating conversion.
        assertEquals("1999", server.request("recharge").fields.get("amount"));
    }
}
