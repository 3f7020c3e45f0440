package unnamed;

import android.content.Context;

/** Stand-in for stringResource: reads the string from the host view's context. */
public final class Strings {
    private Strings() {
    }

    public static String text(int resId, UiComposer composer) {
        return ((Context) composer.readLocal(AppComposeView.LOCAL_CONTEXT)).getString(resId);
    }

    public static String formatText(int resId, Object[] args, UiComposer composer) {
        return ((Context) composer.readLocal(AppComposeView.LOCAL_CONTEXT)).getString(resId, args);
    }
}
