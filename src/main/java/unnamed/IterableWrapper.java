/*
 * Picks an iterator by kind: kind 0 treats source as a Wrapper holding an Object[] and walks it as
 * a list, and any other kind walks source as a Tree.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, IterableMarker {
   public final byte kind;

   public final Object source;

   public IterableWrapper(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            return new ArrayIterator(Effects.asList((Object[]) ((Wrapper) source).value));
         default: {
            Tree tree = (Tree) source;
            return new TreeIterator(tree);
         }
      }
   }
}
