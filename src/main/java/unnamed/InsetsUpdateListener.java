/*
 * Receives InsetsUpdate values; the defaults leave only onUpdate to implement.
 */
package unnamed;

public interface InsetsUpdateListener extends ModifierNodeBase {
   default boolean isEnabled() {
      return true;
   }

   default boolean isInteractive() {
      return false;
   }

   default boolean isTransient() {
      return false;
   }

   void onUpdate(InsetsUpdate update);
}
