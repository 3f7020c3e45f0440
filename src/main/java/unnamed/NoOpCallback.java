/*
 * Exposes one shared instance of a marker callback that has no members.
 */
package unnamed;

public final class NoOpCallback implements CallbackMarker {
    public static final NoOpCallback INSTANCE;
    static {
        NoOpCallback noOpCallback = new NoOpCallback();
        INSTANCE = noOpCallback;
    }
}
