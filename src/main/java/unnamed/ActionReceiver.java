package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

/**
 * The run notification's broadcast receiver. Tag 1, the only one used, is "copy next": it hands
 * the press to the running copy run through the app-wide event flow, without waiting.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final byte kind;

    public ActionReceiver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppEvents.copyNextPresses.tryEmit(Unit.INSTANCE);
    }
}
