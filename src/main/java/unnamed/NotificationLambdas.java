/*
 * Handles a press on the notification setting. It computes the opposite of the current value, then
 * either writes it to both the store and the shown state, or launches the permission request and
 * leaves the setting unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the persistent-notification setting. Turning it on from API 33 without the notification
 * permission asks for the permission instead.
 */
public final class NotificationLambdas implements Function0<Object> {
    public final State notification;
    public final SettingsStore store;
    public final Context context;
    public final ResultLauncher launcher;

    public NotificationLambdas(State notification, SettingsStore store, Context context, ResultLauncher launcher, byte tag) {
        this.notification = notification;
        this.store = store;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        // The new value is the opposite of the one currently shown.
        boolean enabled = !(Boolean) notification.getValue();
        String permission = "android.permission.POST_NOTIFICATIONS";
        // The request happens only when turning the setting on, on API 33 or later, and only while
        // the permission is not granted. Turning it off always goes through.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission);
        } else {
            // The store and the shown state are both updated, so the switch shows the new value at
            // once.
            store.setNotificationEnabled(enabled);
            ((MutableState) notification).setValue(enabled);
        }
        return Unit.INSTANCE;
    }
}
