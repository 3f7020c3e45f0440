package unnamed;

/**
 * Stand-in for androidx.activity's SystemBarStyle.auto: a bar's scrim colour in light and dark
 * mode and how dark mode is detected.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final BarStyleLambda detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, BarStyleLambda detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
