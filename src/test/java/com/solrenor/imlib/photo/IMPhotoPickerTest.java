/*
 * Tests the picture picker under Robolectric against a fake media provider that serves the
 * PICTURES rows. Before each test, three real temporary files are created, along with one path
 * whose file is never written, and the provider is registered. open() launches the picker and
 * waits for its grid to be filled. listed() and box() then read the grid and click its check
 * boxes. Each test checks the listing and the count label, then picks by box or tap and compares
 * the result intent's paths.
 */
package com.solrenor.imlib.photo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.photo.activity.IMPhotoPickerActivity;
import com.yuntongxun.plugin.photopicker.photopicker.model.Photo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's picture picker (opened from the chat's panel) over the phone's pictures: all of
 * them first, a folder's alone once chosen, and the ones chosen handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class IMPhotoPickerTest {

    /**
     * Each test gets fresh files, and JUnit deletes them afterwards, so paths never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The phone's pictures: path and folder, newest first. */
    private static final List<String[]> PICTURES = new ArrayList<>();

    /**
     * Robolectric builds this provider from its class, so it can't be handed data and reads the
     * static PICTURES list instead. Every query gets every row, whatever the URI, selection or
     * sort order, so rows come back in insertion order.
     */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A projection is required: a null one would fail at projection.length.
            MatrixCursor cursor = new MatrixCursor(projection);
            int id = 1;
            for (String[] picture : PICTURES) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Columns are filled by name, and any other requested column is null. For
                    // example, the projection {_ID, DATA, BUCKET_DISPLAY_NAME} gives row 1 as {1,
                    // camera1, "Camera"} and row 4 as {4, …/gone.jpg, "Camera"}.
                    row[i] = MediaStore.Images.Media._ID.equals(column) ? (Object) id
                            : MediaStore.Images.Media.DATA.equals(column) ? picture[0]
                            : MediaStore.Images.Media.BUCKET_DISPLAY_NAME.equals(column) ? picture[1] : null;
                }
                cursor.addRow(row);
                id++;
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String camera1, camera2, shot;

    @Before
    public void pictures() throws Exception {
        camera1 = tmp.newFile("c1.jpg").getAbsolutePath();
        camera2 = tmp.newFile("c2.jpg").getAbsolutePath();
        shot = tmp.newFile("s1.png").getAbsolutePath();
        // The list is static and outlives each test, so without clearing it the rows would pile up
        // from test to test.
        PICTURES.clear();
        PICTURES.add(new String[]{camera1, "Camera"});
        PICTURES.add(new String[]{shot, "Screenshots"});
        PICTURES.add(new String[]{camera2, "Camera"});
        // This file is never created, and every test expects it not to be listed, so the picker
        // must drop paths with no file behind them.
        PICTURES.add(new String[]{new File(tmp.getRoot(), "gone.jpg").getAbsolutePath(), "Camera"});
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
    }

    /**
     * The extras choose single or multi mode and a limit of 9, which shows up as the "/9" in the
     * commit label.
     */
    private static IMPhotoPickerActivity open(int mode) throws InterruptedException {
        Intent intent = new Intent().putExtra(IMPhotoPickerActivity.EXTRA_SELECT_MODE, mode)
                .putExtra(IMPhotoPickerActivity.EXTRA_MAX_MUN, 9);
        ActivityController<IMPhotoPickerActivity> controller =
                Robolectric.buildActivity(IMPhotoPickerActivity.class, intent).setup();
        GridView grid = controller.get().findViewById(R.id.photo_gridview);
        // The pictures are read off the main thread.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no pictures listed", grid.getAdapter());
        return controller.get();
    }

    private static List<String> listed(GridView grid) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            paths.add(((Photo) grid.getAdapter().getItem(i)).getPath());
        }
        return paths;
    }

    /**
     * Builds a fresh cell with no view to reuse and looks only at its direct children. A box
     * nested deeper is not found and raises AssertionError.
     */
    private static CheckBox box(GridView grid, int position) {
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(position, null, grid);
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) cell.getChildAt(i);
            }
        }
        throw new AssertionError("no box at " + position);
    }

    @Test
    public void listsAllPicturesAndReturnsTheCheckedOnes() throws Exception {
        IMPhotoPickerActivity activity = open(IMPhotoPickerActivity.MODE_MULTI);
        GridView grid = activity.findViewById(R.id.photo_gridview);

        // The rows appear in provider order with gone.jpg left out.
        assertEquals(Arrays.asList(camera1, shot, camera2), listed(grid));
        assertEquals("共3张", ((TextView) activity.findViewById(R.id.photo_num)).getText().toString());

        // Positions 0 and 2 are camera1 and camera2. The commit label then shows 2 chosen of 9.
        box(grid, 0).performClick();
        box(grid, 2).performClick();
        TextView commit = activity.getTopBarView().getRightText();
        assertEquals("完成(2/9)", commit.getText().toString());
        commit.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result lists the chosen paths in grid order.
        assertEquals(Arrays.asList(camera1, camera2),
                shadow.getResultIntent().getStringArrayListExtra(IMPhotoPickerActivity.KEY_RESULT));
    }

    @Test
    public void aFolderListsItsOwnPicturesAndATapReturnsOne() throws Exception {
        IMPhotoPickerActivity activity = open(IMPhotoPickerActivity.MODE_SINGLE);
        GridView grid = activity.findViewById(R.id.photo_gridview);
        TextView folderName = activity.findViewById(R.id.floder_name);

        folderName.performClick();
        ListView folders = activity.findViewById(R.id.listview_floder);
        assertEquals(View.VISIBLE, folders.getVisibility());
        // The list holds the all-pictures entry first, then one row per folder. Camera counts once
        // even though it holds three rows.
        assertEquals(3, folders.getAdapter().getCount());   // all, Camera, Screenshots
        // Position 2, with id 2, is Screenshots. A null view is enough for the click listener.
        folders.performItemClick(null, 2, 2);

        assertEquals("Screenshots", folderName.getText().toString());
        assertEquals(Arrays.asList(shot), listed(grid));
        assertEquals("共1张", ((TextView) activity.findViewById(R.id.photo_num)).getText().toString());

        // In single mode a tap on a cell returns that picture at once, with no commit step.
        grid.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(shot),
                shadow.getResultIntent().getStringArrayListExtra(IMPhotoPickerActivity.KEY_RESULT));
    }

    @Test
    public void theFolderListReopenedAtOnceStaysAndAllPicturesAreCountedAgain() throws Exception {
        IMPhotoPickerActivity activity = open(IMPhotoPickerActivity.MODE_MULTI);
        TextView folderName = activity.findViewById(R.id.floder_name);
        folderName.performClick();
        ListView folders = activity.findViewById(R.id.listview_floder);
        folders.performItemClick(null, 2, 2);   // Screenshots, which closes the list
        folderName.performClick();              // opened again at once
        // Advances the paused looper clock by a second so any delayed hide of the list would run.
        // The list must still be visible after it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, folders.getVisibility());

        // Position 0 is all pictures, which brings the count back to 3.
        folders.performItemClick(null, 0, 0);   // all pictures
        assertEquals("共3张", ((TextView) activity.findViewById(R.id.photo_num)).getText().toString());
    }
}
