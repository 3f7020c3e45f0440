package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Stand-in for EdgeToEdge on API 28+: content also goes into the short-edge display cutouts. */
public class BarStylerApi28 extends BarStylerApi26 {
    @Override
    public void applyCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
