package unnamed;

/** Stand-in for Box: its measure policy, and a Box with no content. */
public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy boxPolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment);
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        LayoutNode node = composer.startLayoutNode();
        node.policy = new BoxPolicy(null);
        node.modifier = modifier;
        composer.end(true);
    }
}
