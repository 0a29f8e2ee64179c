/*
 * Checks EventActivity's score table by rendering each table view onto a bitmap-backed canvas and
 * comparing the texts the shadow canvas recorded, in drawing order, with the expected rows.
 */
package com.obnotor.golf.event;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.event.activity.EventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match detail: its score table shows the holes as columns and the par and score rows under
 * them, each value in its hole's column.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the legacy canvas keeps the texts drawn
public class EventActivityTest {

    /** The texts a view draws, in drawing order. */
    private static List<String> drawnTexts(View view) {
        // Width is capped at 1080 and height is unspecified, so the view takes its full natural
        // height. Without measure and layout it would have no size and would draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // Each recorded text draw adds one entry, so a text drawn twice would appear twice in the
        // list.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void tableShowsHolesWithParAndScoreRows() {
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();

        List<String> texts = drawnTexts(activity.findViewById(R.id.table1));

        // Drawing order encodes the columns: each row is its label, then nine hole values, then
        // the Out value, so the k-th value after a label belongs to hole k. In the score row,
        // holes 2 and 3 show "-".
        assertEquals(Arrays.asList(
                "Hole", "1", "2", "3", "4", "5", "6", "7", "8", "9", "Out",
                "Par", "8", "3", "4", "5", "6", "7", "8", "9", "10", "33",
                "Score", "8", "-", "-", "5", "6", "7", "8", "9", "10", "33"), texts);
        // The second table draws no text with the data the activity starts with.
        assertTrue(drawnTexts(activity.findViewById(R.id.table2)).isEmpty());
    }
}
