/*
 * Layout params that add two gravity ints and four flags to BaseLayoutParams. All start at zero or
 * false, and every constructor only passes through to the base class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends BaseLayoutParams {
   public int gravityX;

   public int gravityY;

   public boolean isExpanded;

   public boolean isFixed;

   public boolean isHidden;

   public boolean isPinned;

   public CustomLayoutParams(int width, int height) {
      super(width, height);
   }

   public CustomLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CustomLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
