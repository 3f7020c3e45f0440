/*
 * Extends the base insets wrapper with system-gesture, mandatory-gesture and tappable-element
 * insets read from the platform WindowInsets held in platformInsets. Each of the three getters
 * converts its platform value once, stores it and returns the stored InsetValues on later calls.
 * inset() builds a new wrapper around the platform's inset result.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsWindowInsets extends BaseInsetsImpl {
    /**
     * A null field means that inset kind has not been read yet; the matching getter fills it on
     * first use.
     */
    public InsetValues mandatorySystemGestureInsets = null;
    public InsetValues systemGestureInsets = null;
    public InsetValues tappableElementInsets = null;

    public GestureInsetsWindowInsets(InsetsWrapper host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // The first call converts and stores the value; later calls return the stored object.
        InsetValues insets = this.mandatorySystemGestureInsets;
        if (insets == null) {
            insets = InsetValues.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
            this.mandatorySystemGestureInsets = insets;
        }
        return insets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        InsetValues insets = this.systemGestureInsets;
        if (insets == null) {
            insets = InsetValues.fromPlatform(this.platformInsets.getSystemGestureInsets());
            this.systemGestureInsets = insets;
        }
        return insets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        InsetValues insets = this.tappableElementInsets;
        if (insets == null) {
            insets = InsetValues.fromPlatform(this.platformInsets.getTappableElementInsets());
            this.tappableElementInsets = insets;
        }
        return insets;
    }

    @Override
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        // The four amounts go straight to the platform's inset call, and the result is wrapped
        // with null as the second argument.
        return InsetsWrapper.wrap(this.platformInsets.inset(left, top, right, bottom), null);
    }

    // Stable insets are not stored at this level.
    @Override
    public void setStableInsets(InsetValues stableInsets) {
    }
}
