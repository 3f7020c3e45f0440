package unnamed;

/** The outlined hash step of Compose's data classes. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
