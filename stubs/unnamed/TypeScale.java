package unnamed;

/** Stand-in for LocalTypography and MaterialTheme.typography. */
public final class TypeScale {
    public static final LocalKey LOCAL = new LocalKey(TypeSet.DEFAULT);

    private TypeScale() {
    }

    public static TypeSet current(UiComposer composer) {
        return (TypeSet) composer.readLocal(LOCAL);
    }
}
