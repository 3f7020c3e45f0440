package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for ComposableLambdaImpl: a composable (composer, changed) block under a key. */
public final class ComposableBlock implements Function2<Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Forwards directly; ComposableLambdaImpl also opens a restart group.
        return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }
}
