/*
 * Robolectric tests of the location screen, where no fix arrives and place search finds nothing.
 * An empty intent opens the send mode. There, a drag on the map adds the picked centre as the only
 * place, and search mode shows its empty state until Back closes it. Latitude, longitude and
 * address extras open the show mode, which centres the map there and hides sending and the list.
 * The idle, touch and places helpers are shared by all three tests.
 */
package com.yuntongxun.plugin.im.ui.location;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mapsdk.raster.model.LatLng;
import com.yuntongxun.plugin.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's location screen (opened from the chat's panel to send a place, or from a received
 * location to show it) with the stand-in map, where the location service gives no fix and the
 * place search finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RongXinProxyUITest {

    /**
     * Runs the tasks queued on the main looper. The screen posts its work, so results only appear
     * after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Event and down times are both now, with no meta keys. The event comes from a pool, so it is
     * recycled after dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Footer rows are not places. For example, a count of 2 with 1 footer gives 1.
     */
    private static int places(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void withNoFixThePointPickedOnTheMapIsListedButNotSendable() {
        RongXinProxyUI activity = Robolectric.buildActivity(RongXinProxyUI.class, new Intent()).setup().get();
        idle();
        ListView list = activity.findViewById(R.id.poi_list);
        TextView send = activity.findViewById(R.id.action_option_button);
        assertEquals("发送", send.getText().toString());
        assertFalse(send.isEnabled());
        assertEquals(0, places(list));
        // The send button stays off and the loading view stays shown, since no fix ever comes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load).getVisibility());   // waits for a fix

        RongXinMapView map = activity.findViewById(R.id.g_mapView);
        // Drags by (60, 120) pixels, which must move the map centre off latitude 0.
        touch(map, MotionEvent.ACTION_DOWN, 100, 100);
        touch(map, MotionEvent.ACTION_MOVE, 160, 220);
        touch(map, MotionEvent.ACTION_UP, 160, 220);
        idle();

        LatLng center = map.getMap().getMapCenter();
        assertTrue(center.getLatitude() != 0);
        assertEquals(1, places(list));
        // Row 0 is the picked point, marked as chosen. Its coordinates are floats, so the centre
        // is cast to float and compared exactly.
        NearByLocation picked = (NearByLocation) list.getItemAtPosition(0);
        assertEquals("所选位置", picked.address);
        assertTrue(picked.choice);
        assertEquals((float) center.getLatitude(), picked.location.lat, 0f);
        assertEquals((float) center.getLongitude(), picked.location.lng, 0f);
        // The address lookup failed: no places near it, and sending stays off.
        assertEquals(View.GONE, activity.findViewById(R.id.load).getVisibility());
        assertFalse(send.isEnabled());
    }

    @Test
    public void aSearchWithNoPlaceServiceShowsNothingFoundAndBackLeavesIt() {
        RongXinProxyUI activity = Robolectric.buildActivity(RongXinProxyUI.class, new Intent()).setup().get();
        // The search icon swaps the header bar for the search helper.
        activity.findViewById(R.id.title_search_icon).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view_helper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_bar).getVisibility());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("球场");
        activity.findViewById(R.id.search_btn).performClick();
        // The progress view stays up until idle() delivers the empty answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_prg).getVisibility());
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.search_prg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_empty).getVisibility());

        // Calls onKeyDown directly. Back must leave search mode rather than finish the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_list).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReceivedLocationIsShownWithItsAddressAndNothingToSend() {
        Intent intent = new Intent()
                .putExtra("com.yuntongxun.rongxin.location_lat", 39.908823)
                .putExtra("com.yuntongxun.rongxin.location_lng", 116.397128)
                .putExtra("com.yuntongxun.rongxin.location_addr", "北京市东城区东长安街");
        RongXinProxyUI activity = Robolectric.buildActivity(RongXinProxyUI.class, intent).setup().get();
        idle();

        View header = activity.findViewById(R.id.poi_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        // innerText joins the text of the header's descendant views.
        assertTrue(shadowOf(header).innerText().contains("北京市东城区东长安街"));
        assertEquals(View.GONE, activity.findViewById(R.id.action_option_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.poi_list).getVisibility());
        LatLng center = ((RongXinMapView) activity.findViewById(R.id.g_mapView)).getMap().getMapCenter();
        // The centre is kept as a double, so the tolerance is 1e-9.
        assertEquals(39.908823, center.getLatitude(), 1e-9);
        assertEquals(116.397128, center.getLongitude(), 1e-9);
    }
}
