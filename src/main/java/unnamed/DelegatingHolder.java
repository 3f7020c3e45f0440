/*
 * Forwards keyed handling and stream access to one of two store types, chosen by a variant byte
 * that is fixed at construction. The caller must pass a delegate that matches the variant.
 */
package unnamed;

public final class DelegatingHolder implements KeyedHandler, StreamSource {
    // 0: delegate is a PrimaryStore, otherwise a SecondaryStore
    public final byte variant;
    public final Object delegate;

    public DelegatingHolder(Object delegate, byte variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object handle(String key, UnaryCallback callback, ResumeContext continuation) {
        // Any nonzero variant picks SecondaryStore. If the delegate does not match the variant,
        // the cast throws ClassCastException on the first call.
        switch (variant) {
            case 0:
                return ((PrimaryStore) delegate).handle(key, callback, continuation);
            default:
                return ((SecondaryStore) delegate).handle(key, callback, continuation);
        }
    }

    @Override
    public final StateStream getFlow() {
        // Returns the delegate's stream field directly, with no wrapping.
        switch (variant) {
            case 0:
                return ((PrimaryStore) delegate).stream;
            default:
                return ((SecondaryStore) delegate).stream;
        }
    }
}
