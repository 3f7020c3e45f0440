/*
 * A SlotOperation subclass with a shared DEFAULT instance built from the values 1, 0 and 2.
 */
package unnamed;

public final class AppVersionHolder extends SlotOperation {
    public static final AppVersionHolder DEFAULT = new AppVersionHolder(1, 0, 2);

    public AppVersionHolder(int minor, int major, int patch) {
        super(minor, major, patch);
    }
}
