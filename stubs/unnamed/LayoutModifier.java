package unnamed;

/** Stand-in for the other Compose modifier elements: a name ("padding", "height", ...) and its value. */
public final class LayoutModifier implements UiModifier {
    public final String name;
    public final Object value;

    public LayoutModifier(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
