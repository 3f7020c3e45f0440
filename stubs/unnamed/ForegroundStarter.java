/*
 * Stand-in for AndroidX core's ServiceCompat.startForeground (API 34+ form): puts the run
 * notification service in the foreground with notification 101 and the data-sync service type
 * that the manifest declares.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundStarter {
    private ForegroundStarter() {
    }

    public static void start(Service service, Notification notification) {
        service.startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
