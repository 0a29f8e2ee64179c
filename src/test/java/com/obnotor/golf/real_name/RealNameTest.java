/*
 * Opens RealNameActivity with type "1" for a signed-in user before each test and drives its name
 * and ID fields and its OK button. A name with an 18- or 15-digit ID sends mixedCheck/getToken;
 * the face check that follows fails, so no authentication request is sent and the screen stays
 * open. Missing or malformed input is refused by toasts before any request.
 */
package com.obnotor.golf.real_name;

import android.content.Intent;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.real_name.activity.RealNameActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Real-name verification: the typed name and ID ask the server for a face-check token
 * (mixedCheck/getToken); the face check (a stand-in that never verifies) fails, so nothing is
 * submitted and the user is told to try again. The form's own checks come first.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Built anew in open() for each test, so each one starts with empty fields.
     */
    private RealNameActivity activity;

    @Before
    public void open() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        activity = Robolectric.buildActivity(RealNameActivity.class, new Intent().putExtra("type", "1")).setup().get();
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void faceCheckNeverVerifiesSoNothingIsSubmitted() {
        server.body("mixedCheck/getToken", "{\"status\":0,\"data\":{\"token\":\"tk-1\"}}");
        Ui.type(activity, R.id.et_name, "王小明");
        Ui.type(activity, R.id.et_id, "110101199003071233");
        // Settling after the click lets the token request and the failing face check finish before
        // the toast is read.
        Ui.click(activity, R.id.btn_ok);
        server.settle();

        assertEquals("王小明", server.request("mixedCheck/getToken").fields.get("name"));
        assertEquals("认证失败，请重新认证", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("common/user/authentication"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFifteenDigitIdIsAccepted() {
        server.body("mixedCheck/getToken", "{\"status\":0,\"data\":{\"token\":\"tk-1\"}}");
        Ui.type(activity, R.id.et_name, "王小明");
        // A 15-digit ID passes the form check just as the 18-digit one does and reaches the token
        // request.
        Ui.type(activity, R.id.et_id, "110101900307123");
        Ui.click(activity, R.id.btn_ok);
        server.settle();

        assertEquals("王小明", server.request("mixedCheck/getToken").fields.get("name"));
    }

    @Test
    public void nameAndIdAreChecked() {
        // The checks run in order, name, then ID present, then ID form, and each click stops at
        // the first one that fails.
        Ui.click(activity, R.id.btn_ok);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        Ui.type(activity, R.id.et_name, "王小明");
        Ui.click(activity, R.id.btn_ok);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        // Ten digits is neither 15 nor 18 long, so the format check refuses it.
        Ui.type(activity, R.id.et_id, "1101011990");
        Ui.click(activity, R.id.btn_ok);
        assertEquals("请填写正确身份证号", ShadowToast.getTextOfLatestToast());
        // Settling before the null check makes sure none of the three clicks left a request
        // pending.
        server.settle();
        assertNull(server.request("mixedCheck/getToken"));
    }
}
