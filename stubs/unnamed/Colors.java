package unnamed;

/** Stand-in for Compose's Color helpers: an sRGB colour is its ARGB in the high 32 bits of a long. */
public final class Colors {
    public static final long UNSPECIFIED = 16L;

    private Colors() {
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        int rgb = (int) (color >>> 32) & 0x00FF_FFFF;
        return fromArgb(Math.round(alpha * 255) << 24 | rgb);
    }

    /** Modifier.background(color, shape). */
    public static UiModifier background(UiModifier modifier, long color, CornerShape shape) {
        return modifier.then(new LayoutModifier("background", color));
    }
}
