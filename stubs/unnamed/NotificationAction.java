/*
 * Stand-in for AndroidX core's NotificationCompat.Action: an icon, a title and the intent that a
 * press sends. NotificationBuilder.build() turns it into a Notification.Action.
 */
package unnamed;

import android.app.PendingIntent;

public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
