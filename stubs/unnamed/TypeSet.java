package unnamed;

/** Stand-in for Material3's Typography, with the app's own names for the slots it reads. */
public final class TypeSet {
    public static final TypeSet DEFAULT = new TypeSet();

    /**
     * Sizes and line heights match Material3's defaults, but these styles carry no font weight or
     * letter spacing.
     */
    public final TextLook headlineMedium = new TextLook(28, 36);
    public final TextLook headlineSmall = new TextLook(24, 32);
    public final TextLook titleMedium = new TextLook(16, 24);
    public final TextLook bodyLarge = new TextLook(16, 24);
    public final TextLook bodyMedium = new TextLook(14, 20);
    public final TextLook labelLarge = new TextLook(14, 20);
    public final TextLook labelMedium = new TextLook(12, 16);
    public final TextLook labelSmall = new TextLook(11, 16);
    public final TextLook statusStyle = titleMedium;
    public final TextLook smallStyle = labelMedium;
    public final TextLook headingStyle = titleMedium;
}
