/*
 * Robolectric tests, with native graphics, of the editing screen ImageActivity. Before each test,
 * a 60 by 40 solid-colour picture is written to external storage and its path is passed with
 * orientation 0. takeShown removes and returns the bitmap the result view holds, so a later call
 * gives non-null only if the screen drew again. The tests cover the first picture and the back
 * button, a picture from every filter type, and the effect strip filling the settings bar. They
 * also cover a slider redrawing, the vertical order of the screen's parts, and saving a JPEG that
 * ThemeActivity then lists.
 */
package maa.paint.effect.photo.sketch.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import maa.paint.effect.ThemeActivity;
import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.utils.CustomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    private ImageActivity activity;
    private CustomImageView shown;

    @Before
    public void openOnCroppedPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(Environment.getExternalStorageDirectory(), "crop.jpg");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("path", file.getPath()).putExtra("orientation", 0f);
        activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // Runs the main-thread work queued while opening, so the picture is on screen before any
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        shown = (CustomImageView) activity.findViewById(R.id.image_result);
    }

    private Bitmap takeShown() {
        BitmapDrawable d = (BitmapDrawable) shown.getDrawable();
        // Clearing the view means the next takeShown sees only a picture drawn after this point.
        shown.setImageDrawable(null);
        return d == null ? null : d.getBitmap();
    }

    private static int top(View v) {
        // Window coordinates let views under different parents be compared on one vertical axis.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void opensShowingTheCroppedPictureAndBackCloses() {
        Bitmap b = takeShown();
        assertEquals(60, b.getWidth());
        assertEquals(40, b.getHeight());
        // PNG is lossless, so the centre pixel keeps exactly the colour the picture was filled
        // with.
        assertEquals(Color.rgb(200, 120, 40), b.getPixel(30, 20));
        activity.findViewById(R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyTypeCarriesAFrameThroughItsGraphToThePicture() {
        for (int type = 0; type <= 25; type++) {
            // Clears the view first, so a non-null picture proves that this type drew one.
            takeShown();
            activity.onFilterChanged(type, type == 0 ? 0 : type + 1);
            assertNotNull("type " + type, takeShown());
        }
    }

    @Test
    public void choosingAnEffectInTheStripFillsItsSettingsAndASliderRedraws() {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.filter_listView);
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.settingBar);
        assertEquals(27, strip.getAdapter().getItemCount());
        assertEquals(0, bar.getChildCount());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        takeShown();
        // Clicks the third entry of the strip, at adapter position 2, through its filter_root
        // view, which handles the choice.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_root).performClick();
        assertNotNull(takeShown());
        assertTrue(bar.getChildCount() > 0);
        // Top bar, picture, settings and strip stand one under the other.
        shadowOf(Looper.getMainLooper()).idle();
        View topbar = activity.findViewById(R.id.image_edit_topbar);
        assertTrue(shown.getHeight() > 0);
        // Each check allows no overlap: every part's top must be at or below the bottom of the
        // part above it.
        assertTrue(top(shown) >= top(topbar) + topbar.getHeight());
        assertTrue(top(shown) + shown.getHeight() <= top(bar));
        assertTrue(top(strip) >= top(bar) + bar.getHeight());

        SeekBar slider = (SeekBar) bar.getChildAt(0).findViewById(R.id.seekbar);
        // Picks a value different from the current one, so the slider must report a change and
        // trigger a redraw.
        slider.setProgress(slider.getProgress() == 1 ? 2 : 1);
        assertNotNull(takeShown());

        // Type 0 takes the settings away again, leaving the bar empty.
        activity.onFilterChanged(0, 0);
        assertEquals(0, bar.getChildCount());
    }

    @Test
    public void saveWritesTheShownPictureAsJpegThatMyCreationsLists() {
        // Runs the save task inline, so the file exists when the folder is listed right after the
        // click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.image_save).performClick();
        File[] saved = new File(ThemeActivity.getOutputPath(activity)).listFiles();
        assertEquals(1, saved.length);
        // The name must be digits only, followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the header, which gives type and size without decoding any pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(60, o.outWidth);
        assertEquals(40, o.outHeight);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) theme.findViewById(R.id.rcvcall);
        // The grid counts only the one file this test saved.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
