/*
 * Stand-in for AndroidX core's NotificationCompat.BigTextStyle: the long text shown when the
 * notification is expanded. NotificationBuilder.build() turns it into Notification.BigTextStyle.
 */
package unnamed;

public final class NotificationStyle {
    /** The style's tag (20: big text, the only one used). */
    public final byte kind;
    public final boolean summaryTextSet;
    public CharSequence bigText;

    public NotificationStyle(byte kind, boolean summaryTextSet) {
        this.kind = kind;
        this.summaryTextSet = summaryTextSet;
    }
}
