/*
 * Draws a switch whose checked state comes from the notification State each time this body runs.
 * Any toggle passes the same store, context, launcher and state to a fresh NotificationLambdas and
 * invokes it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The persistent-notification row's switch; changing it flips the setting as the row click does. */
public final class NotificationSwitchContent implements Function2<Object, Object, Object> {
    public final SettingsStore store;
    public final Context context;
    public final ResultLauncher launcher;
    /**
     * Read on every invoke, so the switch follows changes to this state.
     */
    public final State notification;

    public NotificationSwitchContent(SettingsStore store, Context context, ResultLauncher launcher, State notification, byte tag) {
        this.store = store;
        this.context = context;
        this.launcher = launcher;
        this.notification = notification;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The checked argument is not read. The switch only shows another value once the
        // notification state itself changes.
        Widgets.switchToggle((Boolean) notification.getValue(),
                checked -> new NotificationLambdas(notification, store, context, launcher, (byte) 4).invoke(), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
