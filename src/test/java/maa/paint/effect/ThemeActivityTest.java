/*
 * Robolectric tests of the My creations grid in ThemeActivity and the PreviewActivity it opens.
 * Files are written into the folder that ThemeActivity.getOutputPath gives, each with a chosen
 * last-modified time. The tests expect only the jpg, jpeg and png files, newest first. They tap
 * grid cells with real touch events and read the path extra of the preview intent that starts. A
 * delete in the preview, fed back as a result, must shrink the grid, and an empty folder must show
 * the instruction text in place of the grid.
 */
package maa.paint.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.photo.PreviewActivity;

/** My creations (ThemeActivity) and the preview it opens. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private String folder;

    @Before
    public void runPhotoLoadingInline() {
        // Runs AsyncTask work on the calling thread, so the folder scan finishes before the
        // assertions that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        folder = ThemeActivity.getOutputPath(RuntimeEnvironment.getApplication());
    }

    private File picture(String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte is enough, because the listing goes only by file name and modified time,
            // not by content.
            out.write(1);
        }
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        // Past ThemeActivity's two-second guard against repeated taps, and lays the grid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps the grid item at position and returns the intent of the preview it opens. */
    private static Intent tap(ThemeActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rcvcall);
        View item = grid.getLayoutManager().findViewByPosition(position);
        float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form one single tap for the grid's touch
        // listener.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    @Test
    public void listsPicturesNewestFirstAndPreviewDeletes() throws Exception {
        // The times rise from a to c, so c.jpeg is shown first and a.jpg last, at position 2.
        File oldest = picture("a.jpg", 1000000L);
        File middle = picture("b.png", 2000000L);
        File newest = picture("c.jpeg", 3000000L);
        // This is the newest file of all but not a picture, so the grid still counts three items.
        picture("notes.txt", 4000000L);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        idle();
        RecyclerView grid = activity.findViewById(R.id.rcvcall);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(oldest.getAbsolutePath(), tap(activity, 2).getStringExtra("path"));
        Intent open = tap(activity, 0);
        assertEquals(newest.getAbsolutePath(), open.getStringExtra("path"));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.btn_delete).performClick();
        assertFalse(newest.exists());
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // Delivers the preview's OK result for the request that open started, as happens on
        // returning from the preview.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        idle();
        // With c.jpeg deleted, b.png moves up to position 0.
        assertEquals(2, grid.getAdapter().getItemCount());
        Intent second = tap(activity, 0);
        assertEquals(middle.getAbsolutePath(), second.getStringExtra("path"));

        // Until a reload is shown, a tap opens the picture that the grid still shows there.
        File added = picture("d.jpg", 5000000L);
        shadowOf(activity).receiveResult(second, Activity.RESULT_CANCELED, null);
        assertEquals(middle.getAbsolutePath(), tap(activity, 0).getStringExtra("path"));
        // By the second tap the grid has been refreshed, and d.jpg, the newest file, is at
        // position 0.
        assertEquals(added.getAbsolutePath(), tap(activity, 0).getStringExtra("path"));
    }

    @Test
    public void emptyFolderShowsInstructionInsteadOfGrid() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        idle();
        // With no pictures in the folder, the instruction is visible and the grid is removed from
        // the layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvInstruction).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcvcall).getVisibility());
    }
}
