/*
 * Schedules the update-reminder notification alarm each time the application process starts.
 */
package maa.paint.effect;

import android.app.Application;

import maa.paint.effect.receiver.NotificationUtil;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationUtil.initUpdateReminderNotificationAlarm(this);
    }
}
