/*
 * Checks which activity CommonUtil.startIntentUrl starts for each kind of link, and what the link
 * puts in the intent. Each test passes a string through open() and inspects the next activity the
 * Application started. A null result means no activity was started.
 */
package com.obnotor.golf.util;

import android.app.Application;
import android.content.Intent;

import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.moments.activity.CommentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links opened through CommonUtil.startIntentUrl: the screen each kind of link starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads from the Application's shadow the activity the call started, or null if none was
     * started.
     */
    private Intent open(String url) {
        CommonUtil.startIntentUrl(app, url);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appLinkOpensItsScreenWithTheLinkAsData() {
        Intent intent = open("ifungolf://trendDetail?trendId=5");

        assertEquals(CommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getData().getQueryParameter("trendId"));
        // The intent is started from an Application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void webLinkOpensInTheAppWebPage() {
        Intent intent = open("https://example.org/page?id=1");

        assertEquals(RegisterTipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/page?id=1", intent.getStringExtra("url"));
    }

    @Test
    public void mallLinkPassesEverythingAfterPage() {
        // The page value has its own ? and &. The whole rest after page= must arrive as the url
        // extra, not cut off at &b=2.
        Intent intent = open("ifungolf://mallNewHome?page=http://mall.example/p?a=1&b=2");

        assertEquals(MallHomeWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://mall.example/p?a=1&b=2", intent.getStringExtra("url"));
    }

    @Test
    public void competitionLinkOpensTeamApplyForType2() {
        Intent intent = open("ifungolf://competitionJoin?matchId=7&competitionType=2");

        assertEquals(MatchTeamApplyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("matchId"));
    }

    @Test
    public void emptyNullAndUnknownLinksOpenNothing() {
        assertNull(open(""));
        assertNull(open("null"));
        assertNull(open("ifungolf://noSuchPage?id=1"));
        // An unknown host and a competitionType other than 2, here 9, both start nothing, as do an
        // empty string and the literal "null".
        assertNull(open("ifungolf://competitionJoin?matchId=7&competitionType=9"));
    }
}
