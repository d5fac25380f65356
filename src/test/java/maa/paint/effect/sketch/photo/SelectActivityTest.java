/*
 * Robolectric tests of the home screen SelectActivity and its bottom-sheet photo picker. One test
 * registers MediaProvider under the MediaStore authority, so the picker's query gets one row with
 * PHOTO's path. Picking it must close the sheet and start ImageCrop with that path and the single
 * tool title CROP. Another test checks that My creations starts ThemeActivity. The last checks the
 * sheet closing on a tap of its dim layer and on back, and that only a second back finishes the
 * activity.
 */
package maa.paint.effect.sketch.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import maa.paint.effect.ThemeActivity;
import maa.paint.effect.chooser.BottomSheetLayout;
import maa.paint.effect.chooser.OnSheetDismissedListener;
import maa.paint.effect.photo.R;
import maa.paint.effect.sketchphoto.pencil.ImageCrop;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    static final String PHOTO = "/sdcard/DCIM/IMG_1.JPG";

    /** Serves the device's photo list as the media provider does: one row with its DATA path. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The query ignores its URI, projection, selection and sort, so every query gets this
            // same one-column, one-row cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PHOTO});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private SelectActivity home() {
        return Robolectric.buildActivity(SelectActivity.class).setup().get();
    }

    private BottomSheetLayout showPicker(SelectActivity activity) {
        activity.findViewById(R.id.select_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetLayout sheet = activity.findViewById(R.id.bottomsheet);
        assertTrue(sheet.isSheetShowing());
        return sheet;
    }

    @Test
    public void pickingAPhotoOpensCropWithItsPath() {
        // Registered before the activity is built, so the picker's query reaches this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        SelectActivity activity = home();
        BottomSheetLayout sheet = showPicker(activity);
        GridView grid = activity.findViewById(R.id.picker_grid);
        // One child for the single row, and it must be an ImageView.
        assertEquals(1, grid.getChildCount());
        assertTrue(grid.getChildAt(0) instanceof ImageView);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertFalse(sheet.isSheetShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCrop.class.getName(), next.getComponent().getClassName());
        assertEquals(PHOTO, next.getStringExtra("path"));
        assertArrayEquals(new String[]{"CROP"}, next.getStringArrayExtra("tool_title"));
    }

    @Test
    public void myCreationsOpensThemeActivity() {
        SelectActivity activity = home();
        activity.findViewById(R.id.my_creations).performClick();
        assertEquals(ThemeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sheetGoesAwayOnDimTapAndOnBack() {
        SelectActivity activity = home();
        BottomSheetLayout sheet = showPicker(activity);
        // No media provider answers: the sheet says there are no photos.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picker_empty).getVisibility());
        // A one-element array lets the anonymous listener count its calls.
        final int[] dismissed = {0};
        sheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override public void onDismissed(BottomSheetLayout layout) { dismissed[0]++; }
        });
        // Child 1 is the dim layer; it is dimmed to 0.7 alpha while the sheet shows.
        View dim = sheet.getChildAt(1);
        assertEquals(0.7f, dim.getAlpha(), 0.001f);
        dim.performClick();
        assertFalse(sheet.isSheetShowing());
        // Dismissing removes the dim layer, leaving only the screen's own content as child 0.
        assertEquals(1, sheet.getChildCount());
        assertEquals(1, dismissed[0]);

        showPicker(activity);
        // While the sheet shows, back only closes the sheet; the next back finishes the activity.
        activity.onBackPressed();
        assertFalse(sheet.isSheetShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
