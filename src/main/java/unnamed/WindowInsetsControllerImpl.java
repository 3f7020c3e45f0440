/*
 * Sets light or dark status and navigation bar appearance for a window. When a window is held, it
 * toggles bits in the decor view's system UI visibility. Otherwise it uses the
 * WindowInsetsController appearance. Each setter passes a visibility bit and an appearance bit to
 * one shared method.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends SystemBarsController {
   public final WindowInsetsController insetsController;

   public final Window window;

   public WindowInsetsControllerImpl(Window window) {
      super();
      WindowInsetsController controller = window.getInsetsController();
      this.insetsController = controller;
      this.window = window;
   }

   @Override
   public void setLightNavigationBars(boolean light) {
      // The first argument is the decor view visibility bit, the second the controller appearance
      // bit.
      this.setSystemBarsFlags(16, 16, light);
   }

   @Override
   public void setLightStatusBars(boolean light) {
      this.setSystemBarsFlags(8192, 8, light);
   }

   // Uses the decor view flags when a window is present, else the controller's appearance.
   public final void setSystemBarsFlags(int visibilityFlag, int appearanceFlag, boolean enable) {
      Window window = this.window;
      if (window != null) {
         if (enable) {
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(visibility | visibilityFlag);
         } else {
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            // Clears only this bit and keeps the others. For example, 8208 with bit 16 cleared
            // gives 8192.
            decorView.setSystemUiVisibility(~visibilityFlag & visibility);
         }
      } else {
         WindowInsetsController controller = this.insetsController;
         if (enable) {
            // Passing the flag as both value and mask sets only that appearance bit.
            controller.setSystemBarsAppearance(appearanceFlag, appearanceFlag);
         } else {
            WindowInsetsApi.clearAppearance(controller, appearanceFlag);
         }
      }

   }
}
