package unnamed;

/** Stand-in for EdgeToEdge below API 26: leaves the window as it is. */
public class BaseBarStyler extends BarStyler {
}
