/*
 * Reschedules the update reminder alarm through NotificationUtil when the broadcast arrives, since
 * Android clears scheduled alarms on reboot.
 */
package maa.paint.effect.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtil.initUpdateReminderNotificationAlarm(context);
    }
}
