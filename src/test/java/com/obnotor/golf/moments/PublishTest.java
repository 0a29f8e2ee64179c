/*
 * Drives PublishActivity under Robolectric against StubServerRule, which answers each path with
 * the body set by server.body and records the requests it gets for later lookup. Each test
 * registers bodies first, builds the activity with a photo extra, calls server.settle, then acts
 * on views and settles again before reading requests. setUp signs a user in, grants storage and
 * camera permissions and answers hopeList with an empty page, and tearDown signs out so shared
 * AppState does not carry over to the next test. openWithAPhoto writes a real PNG file and feeds
 * its Uri back as the gallery result.
 */
package com.obnotor.golf.moments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureConfig;
import com.obnotor.golf.R;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.moments.activity.PromiseActivity;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a photo moment as the home page's publish button opens it: the gallery picks the
 * photos, the text and photos go to upload/issueDynamic; without text the code's own message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Bodies registered here are what the activity's requests get back; request(path) returns null
     * when that path was never called, which emptyTextIsRefused relies on.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * JUnit deletes this folder after each test, so tee.png never outlives the test that wrote it.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    @Before
    public void setUp() {
        AppState.homeLocation();
        AppState.signIn("30", "老周");
        // The permissions are granted up front so the screen can go straight to the gallery, which
        // openWithAPhoto asserts it does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This default answers the wish list with an empty single page;
        // aWishCanBeMadeWhenTheWishListFailed replaces it with an error status.
        server.body("hopeList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
    }

    @After
    public void tearDown() {
        AppState.signOut();
    }

    /** A 2x2 green PNG. */
    private static final byte[] PNG = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 2,
            0, 0, 0, 2, 8, 6, 0, 0, 0, 114, -74, 13, 36, 0, 0, 0, 17, 73, 68, 65, 84, 120, -38, 99, -104, 126, -119,
            -15, 63, 8, 51, -64, 24, 0, 86, 8, 9, -91, 126, 28, 98, -17, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};

    /** Opens the screen in photo mode and answers its gallery with one photo. */
    private PublishActivity openWithAPhoto() throws Exception {
        // Photo "1" is the value for which the screen starts the gallery picker as soon as it
        // opens.
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("photo", "1")).setup().get();
        server.settle();
        // The started-for-result intent is taken so the same request can be answered below; null
        // here would mean the screen never asked the gallery.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(gallery);
        File photo = files.newFile("tee.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        // RESULT_OK with a file Uri reaches the activity's result handling as if the user had
        // picked that one photo.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return activity;
    }

    @Test
    public void photoMomentIsUploadedWithItsText() throws Exception {
        // Registered before the activity opens so the answer is ready when the publish click sends
        // its request.
        server.body("upload/issueDynamic", "{\"status\":\"0\",\"data\":{}}");
        PublishActivity activity = openWithAPhoto();

        ((EditText) activity.findViewById(R.id.ed_content)).setText("一杆进洞");
        // Settling after the click lets the upload reach the server before its fields are read.
        ViewTexts.click(activity.findViewById(R.id.tv_common_btn));
        server.settle();

        StubServer.Request upload = server.request("upload/issueDynamic");
        assertNotNull(upload);
        assertEquals("一杆进洞", upload.fields.get("content"));
        assertEquals("天津市", upload.fields.get("city"));
        // parts holds the names of the multipart parts; printing them as the message shows what
        // was sent if the file part is missing.
        assertTrue(upload.parts.toString(), upload.parts.contains("issueDynamicFile"));
        // The screen closes once the upload answers with status "0".
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textMomentIsSentWithoutAPicture() {
        server.body("upload/issueDynamic", "{\"status\":\"0\",\"data\":{}}");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("photo", "3")).setup().get();
        server.settle();

        ((EditText) activity.findViewById(R.id.ed_content)).setText("今天打出79杆");
        ViewTexts.click(activity.findViewById(R.id.tv_common_btn));
        server.settle();

        // With photo "3" no gallery result is given, and the upload still goes to the same path
        // with the typed content.
        assertEquals("今天打出79杆", server.request("upload/issueDynamic").fields.get("content"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWishCanBeMadeWhenTheWishListFailed() {
        // Status "1" makes the wish list fail; the wish button must still open its screen.
        server.body("hopeList", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("photo", "3")).setup().get();
        server.settle();

        // No settle is needed after this click because starting PromiseActivity happens on the
        // click itself.
        ViewTexts.click(activity.findViewById(R.id.btn_publish_hope));

        assertEquals(PromiseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        PublishActivity activity = openWithAPhoto();

        ViewTexts.click(activity.findViewById(R.id.tv_common_btn));
        server.settle();

        // The text was never set, so the refusal toast comes before any request, and the null
        // below confirms nothing was sent.
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("upload/issueDynamic"));
        assertTrue(!activity.isFinishing());
    }
}
