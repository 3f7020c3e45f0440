/*
 * Stores a layout scope, a content source, three timing values, a threshold and a padding
 * callback, and when invoked renders the segment copy view with them, returning the shared unit
 * result.
 */
package unnamed;

public final class SegmentCopyAction implements BiCallback {
    public final LayoutScope scope;
    public final ContentSource source;
    public final long timeoutMs;
    public final long intervalMs;
    public final long delayMs;
    public final float threshold;
    public final Padding callback;

    public SegmentCopyAction(LayoutScope scope, ContentSource source, long timeoutMs, long intervalMs, long delayMs, float threshold, Padding callback, int i) {
        this.scope = scope;
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.delayMs = delayMs;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a composition context, or the cast throws.
        ComposeContext position = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed to render come from a fixed input of 1, not from the incoming change
        // value.
        int copyMode = ChangedFlags.update(1);
        SegmentCopyView.render(this.scope, this.source, this.timeoutMs, this.intervalMs, this.delayMs, this.threshold, this.callback, position, copyMode);
        return UnitResult.INSTANCE;
    }
}
