package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Stand-in for the body of androidx.activity's enableEdgeToEdge: detects light or dark mode for
 * each bar and has the styler set the window up.
 */
public final class EdgeToEdgeApplier implements Runnable {
    private final BarStyler styler;
    private final BarStyle statusBarStyle;
    private final BarStyle navigationBarStyle;
    private final Activity activity;
    private final View view;

    public EdgeToEdgeApplier(BarStyler styler, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity, View view) {
        this.styler = styler;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        boolean statusBarDark = statusBarStyle.detectDarkMode.invoke(resources);
        boolean navigationBarDark = navigationBarStyle.detectDarkMode.invoke(resources);
        styler.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusBarDark, navigationBarDark);
    }
}
