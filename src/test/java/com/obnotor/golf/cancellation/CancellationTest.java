/*
 * Drives the cancellation screens under Robolectric against a stub server rule, whose canned
 * bodies are keyed by request path. Before each test, a user is signed in and the same phone
 * number is stored under "Account" in the default shared preferences, and the user is signed out
 * again after the test. The agreeAndConfirm helper runs the agreement screen up to its logoff
 * request. The tests then check the recorded request fields, the latest dialog or toast, and the
 * next started activity.
 */
package com.obnotor.golf.cancellation;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.cancellation.activity.CancellationActivity;
import com.obnotor.golf.cancellation.activity.VerificationCancellationActivity;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.testsupport.StubServerRule;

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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account cancellation: the SMS check (validate) leads to the agreement screen, whose confirmed
 * request (userLogin/logoff) either signs the user out or shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {

    /**
     * A new rule is created for each test. body sets the reply for a path, settle lets pending
     * calls answer, and request returns the call recorded for a path, or null if no call was made.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // The phone given here is also written under "Account" below, and the first test expects
        // the verification screen to show it in et_phone.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // commit writes synchronously, so the value is already stored when setup() builds the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Account", "13800138000").commit();
    }

    @After
    public void signOut() {
        // Clears the sign-in so the next test starts again from signIn.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * The order matters: without the tick on iv_check, btn_ver only shows a toast, as the last
     * test shows. The confirmation dialog is the latest dialog after that click, and settle lets
     * the logoff reply arrive before the screen is returned.
     */
    private CancellationActivity agreeAndConfirm() {
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class, new Intent()).setup().get();
        Ui.click(activity.findViewById(R.id.iv_check));
        Ui.click(activity.findViewById(R.id.btn_ver));
        Dialog ask = ShadowDialog.getLatestDialog();
        Ui.click(ask.findViewById(R.id.tv_confirm));
        server.settle();
        return activity;
    }

    @Test
    public void verifiedCodeLeadsToCancellationWhichSignsOut() {
        // A flag of true in the validate reply means the code is accepted. The reply is stubbed
        // before the screen is built and clicked.
        server.body("validate", "{\"status\":0,\"data\":{\"flag\":true}}");
        VerificationCancellationActivity verify = Robolectric.buildActivity(VerificationCancellationActivity.class,
                new Intent()).setup().get();
        assertEquals("13800138000", ((TextView) verify.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) verify.findViewById(R.id.ed_code)).setText("2468");
        Ui.click(verify.findViewById(R.id.btn_ver));
        server.settle();

        // The request must pair the prefilled phone with the typed code 2468.
        StubServer.Request check = server.request("validate");
        assertEquals("13800138000", check.fields.get("phone"));
        assertEquals("2468", check.fields.get("code"));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(CancellationActivity.class.getName(), next.getComponent().getClassName());

        // A string flag of "0" is the success case. It is stubbed before agreeAndConfirm, so its
        // settle answers the logoff call.
        server.body("userLogin/logoff", "{\"status\":0,\"data\":{\"flag\":\"0\",\"message\":\"注销成功\"}}");
        CancellationActivity activity = agreeAndConfirm();

        assertNotNull(server.request("userLogin/logoff"));
        // The success dialog has tv_confirm but no tv_tips, which tells it apart from the refusal
        // dialog that shows the server's message in tv_tips.
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(done.findViewById(R.id.tv_confirm));
        assertNull(done.findViewById(R.id.tv_tips));
    }

    @Test
    public void refusedCancellationShowsTheServersReason() {
        // A flag of "1" is a refusal. Its message is expected word for word in the dialog.
        server.body("userLogin/logoff", "{\"status\":0,\"data\":{\"flag\":\"1\",\"message\":\"您有未完成的订单，暂不能注销\"}}");

        CancellationActivity activity = agreeAndConfirm();

        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("您有未完成的订单，暂不能注销", ((TextView) fail.findViewById(R.id.tv_tips)).getText().toString());
        // The user info is still present after a refusal, so a refused cancellation does not sign
        // the user out.
        assertNotNull(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity));
    }

    @Test
    public void noSecondCodeIsAskedForDuringTheCountdown() {
        server.body("sendCode", "{\"status\":0,\"data\":{\"flag\":true}}");
        VerificationCancellationActivity verify = Robolectric.buildActivity(VerificationCancellationActivity.class,
                new Intent()).setup().get();
        Ui.click(verify.findViewById(R.id.tv_getcode));
        server.settle();
        // The second tap comes while the countdown started by the first one is still running.
        Ui.click(verify.findViewById(R.id.tv_getcode));
        server.settle();

        // requests() holds every recorded call, so counting the sendCode entries shows that
        // exactly one code was requested.
        int sent = 0;
        for (StubServer.Request request : server.requests()) {
            if (request.path.equals("sendCode")) {
                sent++;
            }
        }
        assertEquals(1, sent);
    }

    @Test
    public void agreementMustBeTickedAndCodeRight() {
        // The agreement is left unticked, so pressing btn_ver should only raise the toast.
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class, new Intent()).setup().get();
        Ui.click(activity.findViewById(R.id.btn_ver));
        assertEquals("请同意注销协议", ShadowToast.getTextOfLatestToast());
        // Settling first shows that no logoff call goes out, even after pending work has run.
        server.settle();
        assertNull(server.request("userLogin/logoff"));

        // A flag of false is expected to give the wrong-code toast and to start no next screen.
        server.body("validate", "{\"status\":0,\"data\":{\"flag\":false}}");
        VerificationCancellationActivity verify = Robolectric.buildActivity(VerificationCancellationActivity.class,
                new Intent()).setup().get();
        ((EditText) verify.findViewById(R.id.ed_code)).setText("1111");
        Ui.click(verify.findViewById(R.id.btn_ver));
        server.settle();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }
}
