package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Stand-in for the hidden marker view that enableEdgeToEdge adds to the decor view: it styles the
 * bars again when the configuration (light or dark mode) changes.
 */
public final class InsetsListenerView extends View {
    private final EdgeToEdgeApplier applier;

    public InsetsListenerView(EdgeToEdgeApplier applier, Context context) {
        super(context);
        this.applier = applier;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applier.run();
    }
}
