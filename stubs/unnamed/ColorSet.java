package unnamed;

/** Stand-in for Material3's ColorScheme, with the app's own colour slots; colours are Compose longs. */
public final class ColorSet {
    /**
     * One fixed set of nine app-specific slots, whereas Material3's ColorScheme has a larger set
     * of standard roles and is built with lightColorScheme().
     */
    public static final ColorSet LIGHT = new ColorSet(Colors.fromArgb(0xFF3F51B5), Colors.fromArgb(0xFF5C6BC0),
            Colors.fromArgb(0xFF1C1B1F), Colors.fromArgb(0xFF49454F), Colors.fromArgb(0xFF2E7D32),
            Colors.fromArgb(0xFF757575), Colors.fromArgb(0xFF1565C0), Colors.fromArgb(0xFF424242),
            Colors.fromArgb(0xFFE8EAF6));

    public final long primary;
    public final long secondary;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long successColor;
    public final long mutedColor;
    public final long activeColor;
    public final long idleColor;
    public final long panelColor;

    public ColorSet(long primary, long secondary, long onSurface, long onSurfaceVariant, long successColor,
            long mutedColor, long activeColor, long idleColor, long panelColor) {
        this.primary = primary;
        this.secondary = secondary;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.successColor = successColor;
        this.mutedColor = mutedColor;
        this.activeColor = activeColor;
        this.idleColor = idleColor;
        this.panelColor = panelColor;
    }
}
