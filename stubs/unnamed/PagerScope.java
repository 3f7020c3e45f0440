package unnamed;

/** Stand-in for Compose's PagerScope: the receiver handed to pager content. */
public final class PagerScope {
    public static final PagerScope INSTANCE = new PagerScope();

    private PagerScope() {
    }
}
