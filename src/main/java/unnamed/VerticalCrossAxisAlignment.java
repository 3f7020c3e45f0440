/*
 * Alignment whose hashCode is the constant Float.hashCode(-1.0F), so every instance shares one
 * hash, and whose toString embeds Alignment.VERTICAL.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends BaseAlignment {
   @Override
   public final boolean equals(Object other) {
      // The same reference is always equal; another object can be equal only when it is also a
      // VerticalCrossAxisAlignment.
      if (this != other) {
         if (other instanceof VerticalCrossAxisAlignment) {
            VerticalAlignment vertical = Alignment.VERTICAL;
            if (vertical.equals(vertical)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(-1.0F);
   }

   @Override
   public final String toString() {
      return "VerticalCrossAxisAlignment(vertical=" + Alignment.VERTICAL + ")";
   }
}
