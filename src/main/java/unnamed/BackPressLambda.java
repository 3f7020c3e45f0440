package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back on the main screen below API 31: moves the task to the background instead of finishing
 * the activity, as Android 12 and later do for a launcher's root activity.
 */
public final class BackPressLambda implements Function1<Object, Unit> {
    private final Activity activity;

    public BackPressLambda(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object callback) {
        activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }
}
