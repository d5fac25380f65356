/*
 * Robolectric tests for the ImageCrop activity, run from a picture file to its result. Each test
 * writes or names a file in external storage and launches the activity on that path through open.
 * It then checks one of three things: the static ImageCrop.pic_result, the Intent started next, or
 * the latest toast. Native graphics mode gives real PNG and JPEG encoding and decoding, so sizes
 * and pixel colours read back from files can be asserted.
 */
package maa.paint.effect.sketchphoto.pencil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Executor;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.photo.activity.ImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {

    @Before
    public void setUp() {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits and the minor in the lower
        // 16, so 0x20000 reports OpenGL ES 2.0.
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        // The load task runs on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override public void execute(Runnable r) { r.run(); }
        });
    }

    /**
     * Starts ImageCrop with the picture path and a one-entry tool_title array as extras; setup()
     * carries it through create, start, resume and visible.
     */
    private ImageCrop open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCrop.class)
                .putExtra("path", path).putExtra("tool_title", new String[]{"CROP"});
        ImageCrop activity = Robolectric.buildActivity(ImageCrop.class, intent).setup().get();
        // The main looper is paused, so posted work runs only when idled; advancing 3 seconds of
        // virtual time also runs anything posted with a delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void applySavesTheCropAndOpensTheEditor() throws Exception {
        // An upper-case extension, as cameras name their photos.
        File photo = new File(Environment.getExternalStorageDirectory(), "IMG_1.PNG");
        // A uniformly red 120x90 image: whatever rectangle gets cropped, its centre pixel must
        // still be Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless and ignores the quality value, so the file decodes back to exactly
            // this red.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCrop activity = open(photo.getPath());
        // Loading must have finished by the time open returns.
        assertNotNull(ImageCrop.pic_result);

        activity.onClick(activity.findViewById(R.id.pic_apply_layout));
        // getNextStartedActivity returns and removes the oldest Intent the activity started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        String saved = next.getStringExtra("path");
        // The crop goes to a new file, not over the source photo.
        assertNotEquals(photo.getPath(), saved);
        Bitmap crop = BitmapFactory.decodeFile(saved);
        assertEquals(Color.RED, crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLargeCameraPhotoLoadsSampledAndTurnedByItsOrientation() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "IMG_2.JPG");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 1600x1200 landscape JPEG, large enough that it is expected to load subsampled.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Bitmap.compress writes no EXIF data, so the 90-degree orientation tag is added
        // afterwards and saved into the same file.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        ImageCrop activity = open(photo.getPath());
        // Worked case: turned by 90 degrees, the 1600x1200 photo is 1200 wide and 1600 tall, so
        // the loaded bitmap must be taller than wide, with its height held to the screen width.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        assertTrue(ImageCrop.pic_result.getHeight() <= screen);
        assertTrue(ImageCrop.pic_result.getWidth() < ImageCrop.pic_result.getHeight());
        activity.onClick(activity.findViewById(R.id.pic_apply_layout));
        // The orientation extra is read as a float with 0 as default and must equal 90 exactly.
        assertEquals(90f, shadowOf(activity).getNextStartedActivity().getFloatExtra("orientation", 0), 0f);
    }

    @Test
    public void aFileThatIsNoPictureIsRefused() {
        // notes.txt is never written, so this path names no file on disk.
        ImageCrop activity = open(new File(Environment.getExternalStorageDirectory(), "notes.txt").getPath());
        // The refusal is a toast with this exact text, after which the activity closes.
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
