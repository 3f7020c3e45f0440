/*
 * Adapts the platform window insets animation callback to an InsetsAnimationCallback that works
 * with InsetsAnimation wrappers. Each platform animation gets one wrapper, kept in animationStates
 * from first sight until onEnd. The callback therefore sees the same object through prepare,
 * start, progress and end. onProgress reuses one list and its read-only view on every frame.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {
   public final InsetsAnimationCallback callback;

   /**
    * Keyed by platform animation and valued by its wrapper; entries are removed only in onEnd.
    */
   public final HashMap animationStates = new HashMap();

   public List unmodifiableAnimations;

   public ArrayList mutableAnimations;

   public InsetsAnimationCallbackWrapper(InsetsAnimationCallback callback) {
      super(callback.dispatchMode);
      this.callback = callback;
   }

   public final InsetsAnimation getOrCreateState(WindowInsetsAnimation animation) {
      InsetsAnimation state = (InsetsAnimation)this.animationStates.get(animation);
      if (state == null) {
         // The wrapper's impl is replaced at once by one that wraps the platform animation.
         state = new InsetsAnimation(0, null, 0L);
         PlatformAnimationImpl impl = new PlatformAnimationImpl(animation);
         state.impl = impl;
         this.animationStates.put(animation, state);
      }

      return state;
   }

   public final void onEnd(WindowInsetsAnimation animation) {
      this.callback.onEnd(this.getOrCreateState(animation));
      // Removed only after the callback returns, so the callback still gets the same wrapper. An
      // end for an animation never seen creates a wrapper and then drops it.
      this.animationStates.remove(animation);
   }

   public final void onPrepare(WindowInsetsAnimation animation) {
      this.callback.onPrepare(this.getOrCreateState(animation));
   }

   public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
      // Created on the first frame, sized to the running count, and cleared on later frames. The
      // view handed to the callback is live, so its contents change on the next frame.
      ArrayList animations = this.mutableAnimations;
      if (animations == null) {
         this.mutableAnimations = new ArrayList(runningAnimations.size());
         this.unmodifiableAnimations = Collections.unmodifiableList(this.mutableAnimations);
      } else {
         animations.clear();
      }

      CompatWindowInsets compatInsets = CompatWindowInsets.toWindowInsetsCompat(insets, null);

      // Walk the running animations from last to first.
      for(int i = runningAnimations.size() - 1; -1 < i; --i) {
         WindowInsetsAnimation animation = (WindowInsetsAnimation)runningAnimations.get(i);
         InsetsAnimation state = this.getOrCreateState(animation);
         float fraction = animation.getFraction();
         // Copies the platform fraction into the wrapper on every frame, before the callback reads
         // it.
         state.impl.setFraction(fraction);
         this.mutableAnimations.add(state);
      }

      List stateList = this.unmodifiableAnimations;
      return this.callback.onProgress(compatInsets, stateList).toWindowInsets();
   }

   public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
      InsetsAnimationCallback callback = this.callback;
      InsetsAnimation state = this.getOrCreateState(animation);
      AnimationBounds compatBounds = new AnimationBounds(bounds);
      compatBounds = callback.onStart(state, compatBounds);
      WindowInsetsApi.prepareBounds();
      // Converts the bounds the callback returned back into platform insets.
      return WindowInsetsApi.createBounds(((EdgeInsets)compatBounds.lowerBound).toPlatformInsets(), ((EdgeInsets)compatBounds.upperBound).toPlatformInsets());
   }
}
