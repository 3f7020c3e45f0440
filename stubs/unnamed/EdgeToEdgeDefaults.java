package unnamed;

/**
 * Stand-in for androidx.activity's EdgeToEdge defaults: the navigation bar scrims and the bar
 * styler picked once per process.
 */
public final class EdgeToEdgeDefaults {
    /** Mostly opaque white. */
    public static final int lightScrim = 0xE6FFFFFF;
    /** Half-transparent near black. */
    public static final int darkScrim = 0x801B1B1B;
    public static BarStyler styler;

    private EdgeToEdgeDefaults() {
    }
}
