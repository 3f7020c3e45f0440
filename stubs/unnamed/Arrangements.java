/*
 * Only the start and center arrangements exist here.
 */
package unnamed;

/** Stand-in for Compose's Arrangement constants. */
public final class Arrangements {
    public static final MainAxisArrangement START = new MainAxisArrangement("Top");
    public static final MainAxisArrangement CENTER = new MainAxisArrangement("Center");

    private Arrangements() {
    }
}
