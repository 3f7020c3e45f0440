/*
 * Takes one element out of a holder's ScatterSet, removing it from the set, and falls back to
 * NodeUtils.empty() when the set is empty.
 */
package unnamed;

public abstract class ScatterSets {

   public static final ScatterHolder Empty = new ScatterHolder((byte) 3);

   public static final Element firstElement(ScatterHolder holder) {
        ScatterSet set = (ScatterSet) holder.set;
        boolean notEmpty = set.isNotEmpty();
        Object found = null;

        search:
        {
            if (notEmpty) {
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Metadata holds one long per group of eight one-byte slots, and lastIndex is the
                // last group the scan visits.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int groupIndex = 0;

                    while (true) {
                        long group = metadata[groupIndex];
                        // Only scan groups that contain at least one full slot.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // Yields 8 for every group before lastIndex and 7 for the last one,
                            // because at groupIndex == lastIndex, ~0 >>> 31 is 1.
                            int slots = 8 - (~(groupIndex - lastIndex) >>> 31);

                            for (int slot = 0; slot < slots; slot++) {
                                // A slot byte below 128 marks a full slot, and its element sits at
                                // groupIndex * 8 + slot.
                                if ((0xffL & group) < 128L) {
                                    found = elements[(groupIndex << 3) + slot];
                                    set.remove(found);
                                    break search;
                                }

                                group >>= 8;
                            }

                            // Only the last group has fewer than 8 slots, so this ends the scan
                            // after that group.
                            if (slots != 8) {
                                break;
                            }
                        }

                        if (groupIndex == lastIndex) {
                            break;
                        }

                        ++groupIndex;
                    }
                }

                // Reached when the set reported elements but the scan found no full slot.
                Assertions.fail("The ScatterSet is empty");
                return null;
            }
        }

        Element element = (Element) found;
        if (element == null) {
            return NodeUtils.empty();
        }

        return element;
    }
}
