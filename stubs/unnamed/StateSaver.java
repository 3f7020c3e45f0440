package unnamed;

/** Stand-in for Compose's Saver: rememberSaved keeps its value by position, so nothing is called on it. */
public interface StateSaver {
}
