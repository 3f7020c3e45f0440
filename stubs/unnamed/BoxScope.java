package unnamed;

/** Stand-in for Compose's BoxScope: the receiver handed to box content. */
public final class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();

    private BoxScope() {
    }
}
