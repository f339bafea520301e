/*
 * Robolectric tests that broadcast readings to bmw_notification and check the notification it
 * posts, as one string of icon resource name, title and text joined by spaces.
 */
package ccc71.bmw.icons.lcd.percent_hour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class bmw_notificationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sends the reading to the receiver as the host does; returns the notification's icon name, title and text. */
    private String show(Intent reading) {
        // The explicit component sends the broadcast to that receiver alone.
        context.sendBroadcast(reading.setComponent(new ComponentName(context, bmw_notification.class)));
        // Idling the main looper runs onReceive before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        // notify always uses id 1, so a later broadcast in the same test replaces the earlier
        // notification and index 0 is the latest.
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        return context.getResources().getResourceEntryName(shown.icon) + " " + shown.extras.get(Notification.EXTRA_TITLE)
                + " " + shown.extras.get(Notification.EXTRA_TEXT);
    }

    @Test
    public void hostReadingIsShown() {
        // 150 of a 1500 capacity is 10 percent, giving the title 10%/h and icon levelc100, while
        // the text extra passes through as abc.
        assertEquals("levelc100 10%/h abc",
                show(new Intent().putExtra("text", "abc").putExtra("consume", 150).putExtra("capacity", 1500)));
    }

    @Test
    public void levelRoundsBeyondHundredClampsAt990AndCapacityFallsBackTo1500() {
        // -233 of 1000 is -23.3 percent, shown as -23%/h with icon level230; with no text extra
        // the content text is null.
        assertEquals("level230 -23%/h null", show(new Intent().putExtra("consume", -233).putExtra("capacity", 1000)));
        // 1500 of 1000 is 150 percent, yet the icon name stops at levelc990.
        assertEquals("levelc990 150%/h null", show(new Intent().putExtra("consume", 1500).putExtra("capacity", 1000)));
        // With no capacity extra, 300 is measured against 1500, giving 20 percent.
        assertEquals("levelc200 20%/h null", show(new Intent().putExtra("consume", 300)));
    }
}
