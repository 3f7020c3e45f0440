package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

/**
 * Thin static wrappers around API 30 window-insets classes.
 */
public abstract class InsetsApi30Helper {
    public static WindowInsetsAnimation.Bounds createBounds(
            final Insets lower, final Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(
            final int typeMask, final Interpolator interpolator, final long durationMillis)
    {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Intentionally does nothing.
    public static void placeholder() {
    }

    public static void setInsets(
            final WindowInsets.Builder builder,
            final int typeMask,
            final Insets insets)
    {
        builder.setInsets(typeMask, insets);
    }

    /**
     * With 0 as the appearance and the given mask, the flags in mask are turned off and all other
     * flags are left as they are.
     */
    public static void setAppearance(final WindowInsetsController windowInsetsController, final int mask) {
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }
}
