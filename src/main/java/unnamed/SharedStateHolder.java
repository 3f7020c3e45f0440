/*
 * Holds a snapshot mutable state starting at LongValue(0) and a fresh Registry.
 */
package unnamed;

public final class SharedStateHolder implements Holder {
    public final MutableState state = Snapshots.mutableStateOf(new LongValue(0L));

    public final Registry registry = new Registry();
}
