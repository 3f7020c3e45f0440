/*
 * Runs as a foreground service that keeps a single notification, id 101, in step with a copy run.
 * onCreate registers a receiver for the copy-next broadcast, creates the idle and active channels,
 * and goes to the foreground with a notification built from the default idle fields. Callers then
 * send UPDATE_NOTIFICATION intents carrying the state, texts and segment counts; onStartCommand
 * stores them and re-posts the notification only when a value changed. buildNotification renders
 * "active", "finished", or the idle layout for any other state. Destroying the service or removing
 * its task cancels the notification.
 */
package com.dormemex.tapcopy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.dormemex.tapcopy.MainActivity;
import com.dormemex.tapcopy.R;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionReceiver;
import unnamed.ChannelApi;
import unnamed.ForegroundStarter;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.NotificationStyle;
import unnamed.ServiceEvents;

public final class RunNotificationService extends Service {
    /** True while a service instance exists. */
    public static volatile boolean isRunning;
    /** Set once the service has been started directly; update requests before that stop the service. */
    public boolean initialized;
    /**
     * The segment index and total appear only in the title of the active layout.
     */
    public int segmentIndex;
    public int totalSegments;
    /**
     * "active" and "finished" select their own layouts, and any other value renders the idle one.
     */
    public String notificationState = "idle";
    /**
     * An empty string means the text is absent; buildNotification checks each text's length before
     * using it.
     */
    public String currentText = "";
    public String nextText = "";
    public String errorText = "";
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final ActionReceiver copyNextReceiver = new ActionReceiver((byte) 1);

    /**
     * Creates a PendingIntent that opens the app.
     * @param navigateToSegments If true, sets extra to navigate to segments screen
     */
    public final PendingIntent createContentIntent(boolean navigateToSegments) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (navigateToSegments) {
            intent.putExtra("navigate_to", "segments");
        }
        // Request codes 3 and 2 keep the two PendingIntents separate, so the intent that carries
        // the navigation extra does not replace the plain one.
        return PendingIntent.getActivity(this, navigateToSegments ? 3 : 2, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final Notification buildNotification() {
        String state = this.notificationState;
        if (Intrinsics.areEqual(state, "active")) {
            String title = getString(R.string.notification_segment_progress, Integer.valueOf(this.segmentIndex),
                    Integer.valueOf(totalSegments));
            // The summary uses the error if present, otherwise the next text cut with take(60),
            // otherwise the copied text, otherwise "". For example, an empty error with next text
            // "abc" gives the next label, a space, then "abc".
            String summary = errorText.length() > 0 ? errorText
                    : nextText.length() > 0 ? getString(R.string.notification_next_label) + " " + StringsKt.take(nextText, 60)
                    : currentText.length() > 0 ? getString(R.string.notification_copied_label) + " " + StringsKt.take(currentText, 60) : "";
            // Builds the detail text as: the error and a blank line, then the copied block, a
            // blank line only if a next block follows, then the next block. Each text is cut with
            // take(120). With only copied and next texts, the result is label, newline, text,
            // blank line, label, newline, text.
            StringBuilder details = new StringBuilder();
            if (errorText.length() > 0) {
                details.append(errorText);
                details.append("\n\n");
            }
            if (currentText.length() > 0) {
                details.append(getString(R.string.notification_copied_label));
                details.append('\n');
                details.append(StringsKt.take(currentText, 120));
                if (nextText.length() > 0) {
                    details.append("\n\n");
                }
            }
            if (nextText.length() > 0) {
                details.append(getString(R.string.notification_next_label));
                details.append('\n');
                details.append(StringsKt.take(nextText, 120));
            }
            String detailText = details.toString();
            NotificationBuilder builder = new NotificationBuilder(this, "run_notification_active");
            builder.contentTitle = NotificationBuilder.limitLength(title);
            builder.contentText = NotificationBuilder.limitLength(summary);
            builder.notification.icon = R.drawable.ic_notification;
            builder.contentIntent = createContentIntent(true);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.priority = Notification.PRIORITY_DEFAULT;
            // The big-text style is only set when at least one detail part is present.
            if (detailText.length() > 0) {
                NotificationStyle style = new NotificationStyle((byte) 20, false);
                style.bigText = NotificationBuilder.limitLength(detailText);
                builder.setStyle(style);
            }
            // The copy-next action appears only when there is a next text. Its broadcast is
            // limited to this package and uses the same action string as the receiver's filter in
            // onCreate.
            if (nextText.length() > 0) {
                Intent intent = new Intent("com.dormemex.tapcopy.ACTION_COPY_NEXT");
                intent.setPackage(getPackageName());
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                String actionLabel = getString(R.string.copy_next);
                NotificationAction action = new NotificationAction(android.R.drawable.ic_menu_set_as, actionLabel, broadcast);
                builder.actions.add(action);
            }
            return builder.build();
        }
        if (Intrinsics.areEqual(state, "finished")) {
            // The finished layout uses the active channel but clears the ongoing flag, which the
            // active layout sets, and sets auto-cancel.
            NotificationBuilder builder = new NotificationBuilder(this, "run_notification_active");
            builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_finished_title));
            builder.contentText = NotificationBuilder.limitLength(getString(R.string.notification_finished_text));
            builder.notification.icon = R.drawable.ic_notification;
            builder.contentIntent = createContentIntent(true);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.priority = Notification.PRIORITY_DEFAULT;
            return builder.build();
        }
        // The idle layout uses the idle channel, a low priority and a content intent without the
        // navigation extra.
        NotificationBuilder builder = new NotificationBuilder(this, "run_notification_idle");
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_waiting_title));
        builder.contentText = NotificationBuilder.limitLength(getString(R.string.notification_waiting_text));
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentIntent = createContentIntent(false);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.priority = Notification.PRIORITY_LOW;
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate and cleared in onDestroy.
        isRunning = true;
        IntentFilter filter = new IntentFilter("com.dormemex.tapcopy.ACTION_COPY_NEXT");
        int sdk = Build.VERSION.SDK_INT;
        ActionReceiver receiver = this.copyNextReceiver;
        // From SDK 33 the receiver is registered with an extra flags argument; older versions use
        // the two-argument overload.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Notification channels exist only from API 26, so nothing is created on older versions.
        if (sdk >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                ChannelApi.check();
                String idleName = getString(R.string.notification_channel_idle);
                manager.createNotificationChannel(new NotificationChannel("run_notification_idle", idleName, NotificationManager.IMPORTANCE_LOW));
                ChannelApi.check();
                String activeName = getString(R.string.notification_channel_active);
                NotificationChannel channel = new NotificationChannel("run_notification_active", activeName, NotificationManager.IMPORTANCE_DEFAULT);
                // The active channel plays no sound, vibration or lights, so frequent updates stay
                // silent.
                channel.setSound(null, null);
                channel.enableVibration(false);
                channel.enableLights(false);
                manager.createNotificationChannel(channel);
            }
        }
        // At this point the fields still hold their defaults, so the first foreground notification
        // uses the idle layout.
        Notification notification = buildNotification();
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From SDK 34, going foreground is delegated to ForegroundStarter; older versions call
            // startForeground with id 101, the same id later updated and cancelled.
            ForegroundStarter.start(this, notification);
        } else {
            startForeground(101, notification);
        }
        // Emitted only after the service is in the foreground.
        ServiceEvents.started.tryEmit(Unit.INSTANCE);
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(101);
        }
        // Leaves the foreground after the notification has been cancelled.
        stopForeground(STOP_FOREGROUND_REMOVE);
        try {
            unregisterReceiver(copyNextReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // A null intent gives a null action, so it is handled like a plain start.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if ("com.dormemex.tapcopy.UPDATE_NOTIFICATION".equals(action)) {
            // An update that arrives before any plain start returns without storing its values.
            if (!initialized) {
                stopSelf();
                return START_NOT_STICKY;
            }
            // Missing extras fall back to state "idle", empty texts and counts of 0.
            String state = intent.getStringExtra("notification_state");
            if (state == null) {
                state = "idle";
            }
            String current = intent.getStringExtra("current_text");
            String error = "";
            if (current == null) {
                current = "";
            }
            String next = intent.getStringExtra("next_text");
            if (next == null) {
                next = "";
            }
            int index = intent.getIntExtra("segment_index", 0);
            int total = intent.getIntExtra("total_segments", 0);
            String errorExtra = intent.getStringExtra("error_text");
            if (errorExtra != null) {
                error = errorExtra;
            }
            // Only re-post the notification when something changed.
            if (!state.equals(notificationState) || !current.equals(currentText) || !next.equals(nextText) || index != this.segmentIndex
                    || total != totalSegments || !error.equals(errorText)) {
                // The fields are updated before buildNotification runs because it reads them. For
                // example, the same update intent sent twice posts only once.
                notificationState = state;
                currentText = current;
                nextText = next;
                this.segmentIndex = index;
                totalSegments = total;
                errorText = error;
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.notify(101, buildNotification());
                }
            }
            return START_NOT_STICKY;
        }
        // Any start without the update action, including a null intent, only marks the service
        // initialized and does not touch the notification.
        initialized = true;
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the task cancels notification 101 and stops the service.
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(101);
        }
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only used through start intents.
        return null;
    }
}
