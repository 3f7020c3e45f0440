package unnamed;

/** Stand-in for LocalColorScheme and MaterialTheme.colorScheme. */
public final class Palette {
    public static final LocalKey LOCAL = new LocalKey(ColorSet.LIGHT);

    private Palette() {
    }

    public static ColorSet current(UiComposer composer) {
        return (ColorSet) composer.readLocal(LOCAL);
    }
}
