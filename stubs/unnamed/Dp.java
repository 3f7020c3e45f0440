package unnamed;

/** Stand-in for Compose's Dp value class, whose values are plain floats here. */
public final class Dp {
    private Dp() {
    }

    public static boolean equals(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String toString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
