/*
 * Opens ImagePagerActivity in two modes with no server involved. With type "1" and a url list it
 * pages a plain gallery whose title reads current/total and whose check box is hidden. With
 * PhotoAibum extras it is the picker preview: checking is capped by the max count less the photos
 * already checked, the back key returns the checked album as the result, and delete mode removes
 * the shown photo. title reads the title bar and photo builds a PhotoItem from an id.
 */
package com.obnotor.golf.photopreview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.photopreview.bean.PhotoAibum;
import com.obnotor.golf.photopreview.bean.PhotoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo preview: a gallery of image urls opened at a position (as the banners and albums open
 * it), and the picker preview where a photo is checked within the remaining slots.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    /**
     * The title bar text is the page counter these tests compare, as position/total.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString();
    }

    /**
     * The id also forms the path; only the id is compared later.
     */
    private static PhotoItem photo(String id) {
        PhotoItem item = new PhotoItem();
        item.setPhotoID(id);
        item.setPhotoPath("/sdcard/" + id + ".jpg");
        return item;
    }

    @Test
    public void galleryOpensAtThePositionAndPagesThrough() {
        // position 1 counts from zero, so the title shows "2/3".
        Intent intent = new Intent()
                .putExtra("type", "1")
                .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList("http://a/1.jpg", "http://a/2.jpg", "http://a/3.jpg")))
                .putExtra("position", 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();

        assertEquals("2/3", title(activity));
        // In url mode there is nothing to pick, so the check box is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.cb_photo_checked).getVisibility());

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_photo_preview)).setCurrentItem(2);
        // Paging with setCurrentItem updates the title to "3/3".
        assertEquals("3/3", title(activity));
    }

    @Test
    public void checkingIsLimitedToTheFreeSlots() {
        List<PhotoItem> all = new ArrayList<>(Arrays.asList(photo("a"), photo("b"), photo("c")));
        // Photo a is already checked, so with a max of 2 exactly one slot is free.
        List<PhotoItem> checked = new ArrayList<>(Arrays.asList(photo("a")));
        // BIG_INDEX 1 opens the preview on photo b.
        Intent intent = new Intent()
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_ALL, new PhotoAibum(all))
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_CHECKED, new PhotoAibum(checked))
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_MAX_NUM, 2)
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_BIG_INDEX, 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        CheckBox box = activity.findViewById(R.id.cb_photo_checked);
        assertEquals("2/3", title(activity));

        ViewTexts.click(box);                     // b: the one free slot
        assertTrue(box.isChecked());

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_photo_preview)).setCurrentItem(2);
        ViewTexts.click(box);                     // c: no slot left
        assertFalse(box.isChecked());
        // The toast text carries the max count, here 2.
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());

        // The back key is what sets the result read below.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Intent result = shadowOf(activity).getResultIntent();
        List<PhotoItem> back = ((PhotoAibum) result.getSerializableExtra(PhotoPickerConstants.INTENT_PHOTO_CHECKED)).getPhotoList();
        // The result holds a then b: the newly checked photo is added after the ones passed in,
        // and c was refused.
        assertEquals(2, back.size());
        assertEquals("b", back.get(1).getPhotoID());
    }

    @Test
    public void deletingTheLastPhotoShowsTheNewLastWithoutACheckbox() {
        List<PhotoItem> all = new ArrayList<>(Arrays.asList(photo("a"), photo("b"), photo("c")));
        // All three photos start checked, and delete mode opens on index 2, the last one.
        List<PhotoItem> checked = new ArrayList<>(all);
        Intent intent = new Intent()
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_ALL, new PhotoAibum(all))
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_CHECKED, new PhotoAibum(checked))
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_ISDELETE, true)
                .putExtra(PhotoPickerConstants.INTENT_PHOTO_BIG_INDEX, 2);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // In delete mode the check box is hidden as well.
        assertEquals(View.GONE, activity.findViewById(R.id.cb_photo_checked).getVisibility());

        // The right icon deletes the shown photo; with c gone the pager shows b, now the last of
        // two, so "2/2".
        ViewTexts.click(activity.findViewById(R.id.iv_common_image_right));
        assertEquals("2/2", title(activity));
    }
}
