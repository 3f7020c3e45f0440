package unnamed;

/** Stand-in for Compose's CompositionLocal: a key with the value read where none is given. */
public final class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
