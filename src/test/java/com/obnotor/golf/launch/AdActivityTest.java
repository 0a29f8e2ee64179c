/*
 * Checks the launch ad screen against answers for ad/advertising registered on a StubServerRule.
 * Each test builds the activity through start, which settles the server so the answer has been
 * handled. It then checks, through the activity shadow, whether home was started and the activity
 * is finishing. The main looper clock is advanced by hand to run the countdown.
 */
package com.obnotor.golf.launch;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.launch.activity.AdActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch ad: fetched from ad/advertising, shown with a skip label for three seconds, then home;
 * without an ad (or without an answer) it goes home at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    private static final String PATH = "ad/advertising";

    @Rule
    public StubServerRule server = new StubServerRule();

    private AdActivity start() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, new Intent()).setup().get();
        server.settle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a later call only sees a later
     * start; skipGoesHomeOnce relies on this.
     */
    private static void assertWentHome(AdActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsFetchedAdThenGoesHome() {
        // The image address points at the test server itself, so any fetch of the picture stays
        // inside the test.
        server.body(PATH, "{\"status\":0,\"data\":{\"advertising\":{\"image\":\"http://" + server.address()
                + "/img/ad.jpg\",\"url\":\"https://golf.example/spring\"}}}");

        AdActivity activity = start();

        StubServer.Request request = server.request(PATH);
        assertEquals("POST", request.method);
        assertEquals("Android", request.fields.get("platform"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pass).getVisibility());
        // The ad's url is kept in the default shared preferences under AD_LINKURL.
        assertEquals("https://golf.example/spring",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("AD_LINKURL", null));
        assertFalse(activity.isFinishing());
        // peek leaves the queue of started intents untouched, so assertWentHome below still sees
        // the later start.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Advancing the main looper by the three-second countdown is what makes the screen go
        // home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertWentHome(activity);
    }

    @Test
    public void skipGoesHomeOnce() {
        server.body(PATH, "{\"status\":0,\"data\":{\"advertising\":{\"image\":\"http://" + server.address()
                + "/img/ad.jpg\",\"url\":\"\"}}}");
        AdActivity activity = start();

        activity.findViewById(R.id.tv_pass).performClick();
        assertWentHome(activity);

        // The countdown was stopped, so no second home screen follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void answerWithoutAdGoesHomeAtOnce() {
        // An empty image counts as no ad.
        server.body(PATH, "{\"status\":0,\"data\":{\"advertising\":{\"image\":\"\"}}}");

        assertWentHome(start());
    }

    @Test
    public void emptyAnswerGoesHomeAtOnce() {
        // No body is registered for the path here, and the screen must still go home without
        // waiting.
        assertWentHome(start());
    }

    @Test
    public void failedRequestGoesHomeAtOnce() {
        server.body(PATH, "{\"status\":\"1\",\"message\":\"no ad\"}");

        assertWentHome(start());
    }

    @Test
    public void noServerGoesHomeAtOnce() {
        // With the server stopped the request fails outright, and the screen must still go home at
        // once.
        server.stop();

        assertWentHome(start());
    }
}
