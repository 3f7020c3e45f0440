package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AppCompat's context-available listener, which installs AppCompat's view factory
 * and delegate; neither is rebuilt, so it does nothing.
 */
public final class CompatContextListener {
    public CompatContextListener(Activity activity) {
    }

    public void onContextAvailable(Context context) {
    }
}
