/*
 * Robolectric tests of the splash screen's consent handling and its delayed hand-off to
 * SelectActivity. The main looper's clock is moved by hand, so the 500 ms delay can be checked
 * from both sides. Outside the EEA no dialog may appear. Inside it, a dialog whose message holds
 * the privacy_link string must block navigation until its positive button is pressed. The answer
 * is then kept in shared preferences, so a later launch goes on without asking again.
 */
package maa.paint.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.ayoubfletcher.consentsdk.ConsentSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import maa.paint.effect.photo.R;
import maa.paint.effect.sketch.photo.SelectActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Opens the splash and checks it goes on to the home screen 500 ms later, not well before. */
    private void launchGoesHomeAfter500ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 400 ms is still short of the delay, so no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // These 100 ms bring the total to exactly 500 ms, when the start of SelectActivity is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SelectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void outsideEeaGoesHomeWithoutDialog() {
        ConsentSDK.setUserLocationWithinEea(false);
        launchGoesHomeAfter500ms();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void insideEeaAsksOnceAndRecordsConsent() {
        ConsentSDK.setUserLocationWithinEea(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(splash.getString(R.string.privacy_link)));
        // Five seconds is ten times the normal delay; while the dialog is open, nothing may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the click, 500 ms lets the delayed start run as it does without a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        // The answer is stored as isDone in the consentpreff preferences, which the second launch
        // below relies on.
        assertTrue(splash.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertEquals(SelectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Consent recorded: a second launch, still inside the EEA, goes straight on.
        launchGoesHomeAfter500ms();
        // ShadowDialog keeps every dialog shown during the test, so a count of one means the
        // second launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
