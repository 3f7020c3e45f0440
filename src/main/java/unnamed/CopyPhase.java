package unnamed;

/** Status of the page shown on the copy screen, relative to the run's current segment. */
public enum CopyPhase {
    /** A page before the current one: already copied and pasted. */
    PASTED,
    /** A page after the current one: not reachable yet. */
    LOCKED,
    /** The current page, on the clipboard and waiting to be pasted. */
    COPIED,
    /** The current page, not copied yet. */
    READY
}
