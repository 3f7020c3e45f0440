package unnamed;

/** Stand-in for PopupProperties: its flags, unused here. */
public final class PopupConfig {
    public final int flags;

    public PopupConfig(int flags) {
        this.flags = flags;
    }
}
