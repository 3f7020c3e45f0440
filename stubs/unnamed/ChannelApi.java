/*
 * Stand-in for AndroidX core's outlined API-26 check that runs before a NotificationChannel is
 * made (the caller already tests the SDK level): there is nothing to check here.
 */
package unnamed;

public final class ChannelApi {
    private ChannelApi() {
    }

    public static void check() {
    }
}
