package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity's EdgeToEdge implementation per API level: lays the window out
 * behind the system bars and colours them. This base does nothing.
 */
public abstract class BarStyler {
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
    }

    public void applyCutoutMode(Window window) {
    }
}
