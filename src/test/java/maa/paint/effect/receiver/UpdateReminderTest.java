/*
 * Robolectric tests of the daily update reminder. onlyAlarm asserts that the AlarmManager shadow
 * holds exactly one alarm, repeating once a day, whose PendingIntent is a broadcast to
 * AlarmReceiver. One test starts the application twice more, then cancels the alarm and sends a
 * boot-completed broadcast, expecting a single alarm each time. The other fires the alarm and
 * checks the notification it posts: its channel exists, its title and text come from resources, a
 * tap clears it, and its content intent opens SplashActivity.
 */
package maa.paint.effect.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import maa.paint.effect.SplashActivity;
import maa.paint.effect.photo.R;

@RunWith(RobolectricTestRunner.class)
public class UpdateReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /** The one daily alarm, which must be a broadcast to AlarmReceiver. */
    private ScheduledAlarm onlyAlarm() {
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void everyStartLeavesOneDailyAlarmAndBootSetsItAgain() {
        // The test runner has already started the application once.
        app.onCreate();
        // Three starts in all; more than one alarm afterwards would mean that each start adds one
        // instead of replacing it.
        app.onCreate();
        ScheduledAlarm alarm = onlyAlarm();

        // With the alarm cancelled, only the boot receiver can bring it back.
        alarmManager.cancel(alarm.operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the queued broadcast before the alarms are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        onlyAlarm();
    }

    @Test
    public void alarmPostsReminderThatOpensSplash() throws Exception {
        // Sending the alarm's PendingIntent delivers its broadcast to AlarmReceiver, as firing the
        // alarm would.
        onlyAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The channel must be registered with the manager; from Android 8.0 a notification on a
        // missing channel is not shown.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.update_reminder_text),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        notification.contentIntent.send();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
