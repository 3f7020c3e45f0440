/*
 * Turns off fitting the system windows before the inherited bar setup runs, and always lets
 * content into display cutouts.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for EdgeToEdge on API 30+: the window stops fitting the system bars; cutouts always. */
public class BarStylerApi30 extends BarStylerApi29 {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        window.setDecorFitsSystemWindows(false);
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
    }

    @Override
    public void applyCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
