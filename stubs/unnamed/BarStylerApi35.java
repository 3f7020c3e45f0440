package unnamed;

/** Stand-in for EdgeToEdge on API 35+, where edge-to-edge is the default: as on API 30. */
public class BarStylerApi35 extends BarStylerApi30 {
}
