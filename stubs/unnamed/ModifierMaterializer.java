package unnamed;

/** Stand-in for materializeModifier: the stand-in's modifiers need no composed parts. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
