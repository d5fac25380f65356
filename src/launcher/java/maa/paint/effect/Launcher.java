/*
 * Drives the app end to end on a simulated device, outside any test suite. main hands the single
 * launch method to JUnit, which builds the Robolectric environment from the class annotations and
 * calls it; each failure trace goes to standard error and the exit status is 0 only on success.
 * launch gives the fake device an OpenGL ES configuration, follows the chain of started activities
 * while pushing the main looper's clock forward after each one, then renders the last window to a
 * file.
 */
package maa.paint.effect;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, as Android's launcher would: the MAIN/LAUNCHER
 * activity of the manifest first, then each activity that the app starts, until none is started.
 * Prints the name of the activity on screen at the end and saves its picture under target/screens/.
 * Not a test: the README's run command calls main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // Major version in the upper 16 bits, minor in the lower: 0x20000 reports OpenGL ES 2.0 to
        // any code that reads the device configuration.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Throws IndexOutOfBoundsException when the manifest has no launcher activity, which fails
        // the run with exit status 1.
        ResolveInfo main = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // An explicit component, so getComponent in the loop is not null for this first intent.
        intent.setClassName(app, main.activityInfo.name);

        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs tasks posted up to two seconds ahead, including a delayed startActivity, so
            // they happen before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Takes the next intent this activity started, or null when it started none, which
            // ends the loop; activity keeps the last screen built.
            intent = shadowOf(activity).getNextStartedActivity();
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already have been
        // laid out by setup above.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getName() + " (" + png.getPath() + ")");
    }
}
