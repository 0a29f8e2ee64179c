/*
 * Drives the login screen through sign-in and profile loading against canned replies. A password
 * login switches the screen to account mode, accepts the agreement, and sends the typed phone and
 * password to userLogin/loginUnion; a success then fetches mineInfo. The user and profile that the
 * managers hold afterwards come from those replies. The other tests cover refusals from either
 * call, the local form checks that stop a request from being sent, the SMS code request, and
 * gotoLogin from both UserManager classes.
 */
package com.obnotor.golf.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: the login screen sends the typed account to userLogin/loginUnion, then loads the profile
 * (mineInfo); the signed-in user is what the server stand-in answers. gotoLogin opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void signOut() {
        // Clears the stored user after every test, so the next test starts signed out;
        // refusedLoginShowsTheServersMessage relies on this when it expects no current user.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * An empty intent opens the screen in its default mode, which asks for an SMS code and not a
     * password.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheServersUserAndProfile() {
        // The sid in userVo is what the user manager later holds, and auth carries the member
        // fields.
        server.body("userLogin/loginUnion", "{\"status\":0,\"data\":{\"state\":0,"
                + "\"userVo\":{\"userId\":\"1001\",\"uid\":\"u1001\",\"sid\":\"s1001\"},"
                + "\"auth\":{\"memberId\":\"m1001\",\"memberName\":\"13800138000\"}}}");
        server.body("mineInfo", "{\"status\":0,\"data\":{\"mineVo\":{\"userId\":\"1001\",\"nickName\":\"老王\","
                + "\"phone\":\"13800138000\",\"userType\":\"1\"}}}");
        LoginActivity activity = open();

        // This tap switches the screen to account-and-password login, and the title change
        // confirms the switch.
        Ui.click(activity.findViewById(R.id.tv_login_other));
        assertEquals(activity.getString(R.string.login_account_title),
                ((TextView) activity.findViewById(R.id.tv_login_title)).getText().toString());
        type(activity, R.id.et_phone, "13800138000");
        type(activity, R.id.ed_pwd, "secret1");
        // Ticks the privacy agreement; without it the login stops with the agreement toast, as
        // formChecksStopTheLoginWithTheirMessages shows.
        Ui.click(activity.findViewById(R.id.iv_check));
        Ui.click(activity.findViewById(R.id.btn_login));
        // Settling lets both calls run in order, loginUnion first and then mineInfo.
        server.settle();

        StubServer.Request login = server.request("userLogin/loginUnion");
        assertEquals("13800138000", login.fields.get("userName"));
        assertEquals("secret1", login.fields.get("userPwd"));
        // A password login is sent with loginType "1".
        assertEquals("1", login.fields.get("loginType"));
        // The current user's sid, s1001, comes from the loginUnion reply, and the nickname comes
        // from the mineInfo reply.
        assertEquals("s1001", UserManager.sharedInstance().getCurrentLoginUser(activity).getSid());
        assertEquals("老王", UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getNickName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gotoLoginOpensTheLoginScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // gotoLogin starts the login screen for a result, and the request code passed here is 7.
        UserManager.sharedInstance().gotoLogin(from, 7);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A second UserManager lives in the mine package itself, and it opens the same login
        // screen.
        com.obnotor.golf.mine.UserManager.sharedInstance().gotoLogin(from, 8);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        // A status of "1" marks a refusal, and the reply's message is shown as the toast.
        server.body("userLogin/loginUnion", "{\"status\":\"1\",\"message\":\"密码错误\"}");
        LoginActivity activity = open();
        Ui.click(activity.findViewById(R.id.tv_login_other));
        type(activity, R.id.et_phone, "13800138000");
        type(activity, R.id.ed_pwd, "wrong12");
        Ui.click(activity.findViewById(R.id.iv_check));
        Ui.click(activity.findViewById(R.id.btn_login));
        server.settle();

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // After a refusal no user is stored and the screen stays open.
        assertNull(UserManager.sharedInstance().getCurrentLoginUser(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedProfileFetchShowsTheServersMessageAndEndsTheProgress() {
        server.body("userLogin/loginUnion", "{\"status\":0,\"data\":{\"state\":0,"
                + "\"userVo\":{\"userId\":\"1001\",\"uid\":\"u1001\",\"sid\":\"s1001\"}}}");
        // The login succeeds but the profile call is refused.
        server.body("mineInfo", "{\"status\":\"1\",\"message\":\"账号已冻结\"}");
        LoginActivity activity = open();
        Ui.click(activity.findViewById(R.id.tv_login_other));
        type(activity, R.id.et_phone, "13800138000");
        type(activity, R.id.ed_pwd, "secret1");
        Ui.click(activity.findViewById(R.id.iv_check));
        Ui.click(activity.findViewById(R.id.btn_login));
        server.settle();

        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());
        // The message is toasted and the throw_layout view is no longer shown.
        assertFalse(activity.findViewById(R.id.throw_layout).isShown());
    }

    @Test
    public void formChecksStopTheLoginWithTheirMessages() {
        LoginActivity activity = open();
        type(activity, R.id.et_phone, "13800138000");
        // The phone is valid, but the agreement is not ticked, and that is reported.
        Ui.click(activity.findViewById(R.id.btn_login));
        assertEquals("请查看并同意用户隐私协议", ShadowToast.getTextOfLatestToast());

        Ui.click(activity.findViewById(R.id.iv_check));
        Ui.click(activity.findViewById(R.id.btn_login));
        // With the agreement ticked, the missing code is the next thing reported.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_phone, "1380013");
        Ui.click(activity.findViewById(R.id.btn_login));
        // A seven-digit phone is reported ahead of the still-missing code, so the phone is checked
        // before the code.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Ui.click(activity.findViewById(R.id.tv_getcode));
        // The get-code button runs the same phone check.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        server.settle();
        // None of the stopped attempts reached the server.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void smsCodeIsRequestedForTheTypedPhone() {
        server.body("sendCode", "{\"status\":0,\"data\":{\"flag\":true}}");
        LoginActivity activity = open();
        type(activity, R.id.et_phone, "13800138000");
        Ui.click(activity.findViewById(R.id.tv_getcode));
        server.settle();

        // The typed phone is sent as phoneNumber, and success shows the code-sent string.
        assertEquals("13800138000", server.request("sendCode").fields.get("phoneNumber"));
        assertEquals(activity.getString(R.string.user_reg_validcode_send_suc), ShadowToast.getTextOfLatestToast());
    }
}
