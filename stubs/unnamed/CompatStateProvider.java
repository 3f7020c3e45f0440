package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for AppCompat's "androidx:appcompat" saved-state provider. The AppCompat delegate it
 * saves for is not rebuilt, so its state is empty.
 */
public final class CompatStateProvider {
    public CompatStateProvider(Activity activity) {
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
