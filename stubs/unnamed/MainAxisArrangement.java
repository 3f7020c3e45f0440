package unnamed;

/** Stand-in for Compose's Arrangement.Vertical. */
public class MainAxisArrangement {
    public final String name;

    public MainAxisArrangement(String name) {
        this.name = name;
    }
}
