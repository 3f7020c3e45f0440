package unnamed;

/** Stand-in for Compose's Updater: applies a setter to the current node when its value is new. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void update(NodeSetter setter, UiComposer composer, Object value) {
        composer.updateNode(setter, value);
    }

    /** The step after the key hash on a first node; nothing to do here. */
    public static void finishKeyUpdate(UiComposer composer) {
    }
}
