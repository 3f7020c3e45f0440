package unnamed;

/** Stand-in for the outlined composite-key update on a node. */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static void applyKey(int hash, UiComposer composer, NodeSetter setter, UiComposer sameComposer) {
        composer.updateNode(setter, hash);
    }
}
