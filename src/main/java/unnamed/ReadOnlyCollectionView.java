/*
 * Adapts either a CompactSet it creates itself or a given CompactMap to java.util.Collection, with
 * every method switching on the mode byte. Membership, size and emptiness work in both modes,
 * using the map's keys in mode 1. Other mutators forward to the set in mode 0 and throw
 * UnsupportedOperationException in mode 1, while addAll and removeIf throw in both modes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

// Mode 0 is a mutable view over a set, mode 1 a read-only view over a map's keys.
public final class ReadOnlyCollectionView implements Collection, IterableMarker {
    /**
     * Any non-zero value takes the default branches, the same as 1.
     */
    public final byte mode;
    /**
     * A CompactSet in mode 0 and a CompactMap in mode 1; each constructor pairs them so the casts
     * below hold.
     */
    public final Object target;

    public ReadOnlyCollectionView() {
        this.mode = 0;
        // This form owns a fresh set, so the view starts with size 0.
        CompactSet set = CompactSets.create();
        target = set;
    }

    public ReadOnlyCollectionView(CompactMap map) {
        this.mode = 1;
        // The map is stored by reference, so later changes to it show through this view.
        this.target = map;
    }

    @Override
    public final boolean add(Object element) {
        switch (mode) {
            case 0:
                return ((CompactSet) target).add(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (mode) {
            case 0:
                // Even the set mode rejects addAll, so elements must be added one at a time.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                ((CompactSet) target).clear();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (mode) {
            case 0:
                return ((CompactSet) target).contains(element);
            default:
                return ((CompactMap) target).containsKey(element);
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (mode) {
            case 0: {
                CompactSet self = (CompactSet) target;
                // Stops at the first element the set lacks; an empty argument leaves the result
                // true.
                boolean allMatch = true;

                for (Object elem : elements) {
                    boolean present = self.contains(elem);
                    if (!present) {
                        allMatch = false;
                        break;
                    }
                }

                return allMatch;
            }
            default:
                // A null argument throws NullPointerException here, before isEmpty.
                elements.getClass();
                Iterable source = elements;

                boolean isEmpty = ((Collection) source).isEmpty();
                if (isEmpty) {
                    return true;
                }

                Iterator iterator = source.iterator();
                Object current;

                // Exits true when the iterator runs out and false at the first key the map lacks:
                // with keys {a, b} and argument [a, c], a passes, c fails, and the result is
                // false.
                do {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        return true;
                    }

                    current = iterator.next();
                } while (((CompactMap) target).containsKey(current));

                return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                // Mode 0 reads the set's size field directly instead of calling a method.
                return ((CompactSet) target).size == 0;
            default:
                return ((CompactMap) target).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                CompactSet self = (CompactSet) target;
                // Mode 0 walks the set's elements through an adapter, while mode 1 builds its
                // iterator from a block that is given this view.
                CompactSetElements source = new CompactSetElements(self);

                IteratorAdapter adapter = new IteratorAdapter(source);

                return adapter;
            }
            default:
                return IteratorBuilder.build(new SuspendBlock(this, null, (byte) 3));
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (mode) {
            case 0:
                return ((CompactSet) target).remove(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (mode) {
            case 0:
                return ((CompactSet) target).removeAll(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        switch (mode) {
            case 0:
                // removeIf throws in both modes, although remove, removeAll and retainAll work in
                // mode 0.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (mode) {
            case 0:
                return ((CompactSet) target).retainAll(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
                return ((CompactSet) target).size;
            default:
                // A map holds one entry per key, so its size is also the key count.
                return ((CompactMap) target).size;
        }
    }

    @Override
    public final Object[] toArray() {
        switch (mode) {
            case 0:
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (mode) {
            case 0:
                return CollectionArrays.toTypedArray(this, array);
            default:
                // Mode 1 rejects a null array with NullPointerException before converting; mode 0
                // passes it straight on.
                array.getClass();
                return CollectionArrays.toTypedArray(this, array);
        }
    }
}
