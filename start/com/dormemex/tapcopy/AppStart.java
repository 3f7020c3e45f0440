/*
 * Launches the app under Robolectric as a runnable start-up rather than a check, then prints the
 * screen texts and posted notifications. It gives the shadow connectivity manager an
 * internet-capable network and serves every document under stubs/docs-server/documents locally.
 * Forty passes each idle the main looper, hand RunNotificationService any intent the app started,
 * and sleep 25 ms so background work can finish. The output is read from the first AppComposeView
 * under the decor view and from the notification manager's shadow, and the server is stopped last.
 */
package com.dormemex.tapcopy;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import com.dormemex.tapcopy.service.RunNotificationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import java.io.File;
import unnamed.AppComposeView;
import unnamed.DocsExportServer;

/**
 * The start: not a test. Runs MainActivity under Robolectric through its whole start-up, does the
 * host's part (an internet connection, the docs stand-in serving stubs/docs-server/documents while
 * it runs, and each service that the app started), then prints what the screen shows and the
 * notifications that were posted. Run it with `mvn -B -q -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Serves the whole documents folder in place, unlike the tests, which copy one document.
        DocsExportServer server = DocsExportServer.start(new File("stubs/docs-server/documents"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Forty passes of 25 ms give start-up roughly a second of real time plus the work itself.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Drains every queued start intent; only RunNotificationService intents are built and
            // started, others are dropped from the queue.
            while ((started = Shadows.shadowOf(app).getNextStartedService()) != null) {
                if (RunNotificationService.class.getName().equals(started.getComponent().getClassName())) {
                    // Each intent gets a newly built service that is created and started with
                    // start id 1.
                    Robolectric.buildService(RunNotificationService.class, started).create().startCommand(0, 1);
                }
            }
            Thread.sleep(25);
        }
        // One last idle so work posted by the final pass appears on the screen before printing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Screen ==");
        AppComposeView view = find(activity.getWindow().getDecorView());
        // Nothing is printed under the heading when no AppComposeView is found.
        if (view != null) {
            for (String text : view.texts()) {
                System.out.println("  " + text);
            }
        }
        System.out.println("== Notifications ==");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each line shows a notification's title and text, with "null" where an extra is absent.
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            System.out.println("  " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        server.stop();
    }

    /**
     * Depth-first search returning the first AppComposeView in child order, or null when the tree
     * has none.
     */
    private static AppComposeView find(View view) {
        if (view instanceof AppComposeView) {
            return (AppComposeView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AppComposeView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
