package unnamed;

/** Type of the empty-slot marker (Slots.EMPTY), compared by identity. */
public final class EmptySlot {
    EmptySlot() {
    }
}
