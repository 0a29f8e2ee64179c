/*
 * Exercises sending a picture and the chat's image view. setUp signs in and grants both storage
 * permissions on the object signIn returns. The first test writes a real PNG to a temporary folder
 * and opens a chat through startChatting. It picks the album entry in the footer's app panel,
 * answers the picker launch with a result naming the file, and waits until a successful image
 * message is stored before tapping its row to open the viewer. The second test checks IMImageView
 * on its own: without a mask it keeps the drawable, and with a mask it replaces the bitmap.
 */
package com.solrenor.imlib.chatting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.chatting.base.IMImageView;
import com.solrenor.imlib.chatting.view.IMECImageGralleryPagerActivity;
import com.solrenor.imlib.photo.activity.IMPhotoPickerActivity;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pictures: a picture chosen from the chat's panel goes out through the SDK stand-in as an image
 * message, shows as a picture row, and a tap on it opens the picture viewer on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * The JUnit rule creates the folder per test and deletes it with the picture afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String FRIEND = "13800000002";

    @Before
    public void setUp() {
        // Both permissions are granted up front, so permission checks in the picture flow pass
        // without a prompt.
        shadowOf(ImSession.signIn()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first stored IMAGE message with SUCCESS status, or null until the send
     * completes; idleUntil polls it.
     */
    private static ECMessage sentImage() {
        for (ECMessage m : DBECMessageTools.getInstance().query()) {
            if (m.getType() == ECMessage.Type.IMAGE && m.getMsgStatus() == ECMessage.MessageStatus.SUCCESS) return m;
        }
        return null;
    }

    @Test
    public void aChosenPictureIsSentShownAndViewed() throws Exception {
        File picture = tmp.newFile("green.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 64 by 48 bitmap compressed as PNG at quality 100 gives the send path a real,
            // decodable file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMPluginManager.getManager().startChatting(from, FRIEND);
        IMChattingActivity chat = Robolectric.buildActivity(IMChattingActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();

        chat.findViewById(R.id.chatting_attach_btn).performClick();
        // mAppPanel is read directly as a field of the footer; the attach click above is what
        // shows it.
        GridView panel = ((CCPChattingFooter2) chat.findViewById(R.id.nav_footer)).mAppPanel;
        int album = 0;
        while (!ImSession.listTexts(panel, album).contains(chat.getString(R.string.app_panel_pic))) album++;
        shadowOf(panel).performItemClick(album);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(IMPhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The test delivers the picker's answer itself: an OK result with the file path in a list
        // under "picker_result".
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        ImSession.idleUntil(() -> sentImage() != null);

        ECMessage sent = sentImage();
        assertNotNull(sent);
        assertEquals(FRIEND, sent.getTo());
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        // The sent picture is the last row; getView builds it directly so its click area can be
        // clicked without a layout pass.
        int row = list.getAdapter().getCount() - 1;
        android.view.View shown = list.getAdapter().getView(row, null, list);
        shown.findViewById(R.id.chatting_click_area).performClick();

        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(IMECImageGralleryPagerActivity.class.getName(), viewer.getComponent().getClassName());
        IMECImageGralleryPagerActivity gallery = Robolectric.buildActivity(IMECImageGralleryPagerActivity.class, viewer).setup().get();
        // "1/1" shows the viewer opened on this picture as the only one.
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void aPictureShowsInTheChatImageViewMaskedOrNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        IMImageView plain = new IMImageView(activity);
        plain.setImageDrawable(new BitmapDrawable(activity.getResources(), picture));
        assertNotNull(plain.getDrawable());

        IMImageView bubble = new IMImageView(activity);
        // With a mask resource and a 100 by 80 layout, each setImageDrawable is expected to
        // produce a new masked bitmap, not keep the given one; the loop checks that a second call
        // replaces it as well.
        bubble.setMaskResource(R.drawable.im_dialogue_left);
        bubble.layout(0, 0, 100, 80);
        for (int i = 0; i < 2; i++) {
            bubble.setImageDrawable(new BitmapDrawable(activity.getResources(), picture));
            assertNotSame(picture, ((BitmapDrawable) bubble.getDrawable()).getBitmap());
        }
    }
}
