package unnamed;

/** Stand-in for Composer.Empty: what rememberedValue() returns for a new slot. */
public final class Slots {
    public static final EmptySlot EMPTY = new EmptySlot();

    private Slots() {
    }
}
