package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for rememberSaveable, and the capture-free button labels the screens share. */
public final class SharedContent {
    /** back_workspace: the copy screen's close button. */
    public static final Object SECONDARY_BUTTON_CONTENT = new AppScreenLambda((byte) 25);
    /** go_to_home: the button under the end-of-run message. */
    public static final Object END_BUTTON_CONTENT = new AppScreenLambda((byte) 6);
    public static final Object PRIVACY_LINK_LABEL = new AppScreenLambda((byte) 3);
    public static final Object FEEDBACK_LINK_LABEL = new AppScreenLambda((byte) 4);

    private SharedContent() {
    }

    /** rememberSaveable(saver) { init }: kept by position for as long as the composition lives. */
    public static Object rememberSaved(Object[] inputs, StateSaver saver, Function0<?> init, UiComposer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == Slots.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
