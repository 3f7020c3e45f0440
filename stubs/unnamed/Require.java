package unnamed;

/** Stand-in for Compose's precondition helper. */
public final class Require {
    private Require() {
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
