/*
 * A broadcast receiver base that turns each incoming intent into one status-bar notification.
 * Subclasses set text, level and icon in prepareData, and formatData turns level into the title.
 * Each broadcast replaces the notification with id 1.
 */
package ccc71.at.icons;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class notification extends BroadcastReceiver {
    protected String text;
    protected int level;
    protected int icon;

    protected abstract void prepareData(Context context, Intent intent, boolean animated);

    protected abstract String formatData(Context context, int data);

    @Override
    public void onReceive(Context context, Intent intent) {
        // prepareData must run first because the builder reads icon, level and text right after
        // it; the animated extra is false when absent.
        prepareData(context, intent, intent.getBooleanExtra("animated", false));
        Notification shown = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(formatData(context, level))
                .setContentText(text)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, shown);
    }
}
