/*
 * Immutable padding with start, top, end and bottom sizes. It maps start and end to left and right
 * according to layout direction, and it compares, hashes and prints by all four values.
 */
package unnamed;

public final class PaddingValues implements InsetsPadding {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;

   public PaddingValues(float start, float top, float end, float bottom) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
      // A NaN side fails the >= 0 comparison, so it counts as negative just like a value below
      // zero.
      boolean nonNegative;
      if (start >= 0.0F && top >= 0.0F && end >= 0.0F && bottom >= 0.0F) {
         nonNegative = true;
      } else {
         nonNegative = false;
      }

      if (!nonNegative) {
         // Reached when any side is negative; all four fields are already assigned at this point.
         Require.check("Padding must be non-negative");
      }

   }

   @Override
   public final float calculateLeftPadding(LayoutDirection layoutDirection) {
      // Ltr maps start to left and any other direction maps end to left, so start=4, end=8 in Rtl
      // gives left 8.
      float padding;
      if (layoutDirection == LayoutDirection.Ltr) {
         padding = this.start;
      } else {
         padding = this.end;
      }

      return padding;
   }

   @Override
   public final float calculateRightPadding(LayoutDirection layoutDirection) {
      // Mirror of calculateLeftPadding: in Rtl with start=4 and end=8 this returns 4.
      float padding;
      if (layoutDirection == LayoutDirection.Ltr) {
         padding = this.end;
      } else {
         padding = this.start;
      }

      return padding;
   }

   @Override
   public final float calculateBottomPadding() {
      return this.bottom;
   }

   @Override
   public final float calculateTopPadding() {
      return this.top;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PaddingValues) {
         PaddingValues values = (PaddingValues)other;
         if (Dp.equals(this.start, values.start) && Dp.equals(this.top, values.top) && Dp.equals(this.end, values.end) && Dp.equals(this.bottom, values.bottom)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Folds start, top, end and then bottom in a fixed order with multiplier 31, covering the
      // same four fields that equals compares.
      return SharedHelpers.combineHash(this.end, SharedHelpers.combineHash(this.top, Float.hashCode(this.start) * 31, 31), 31) + Float.hashCode(this.bottom);
   }

   @Override
   public final String toString() {
      String startText = Dp.toString(this.start);
      String topText = Dp.toString(this.top);
      String endText = Dp.toString(this.end);
      String bottomText = Dp.toString(this.bottom);
      return "PaddingValues(start=" + startText + ", top=" + topText + ", end=" + endText + ", bottom=" + bottomText + ")";
   }
}
