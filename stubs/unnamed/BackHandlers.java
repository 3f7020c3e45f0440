package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher.addCallback(owner) { ... }: adds an
 * enabled back callback that handles back while its owner is at least STARTED.
 */
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void addCallback(CompatActivity.BackDispatcher dispatcher, LifecycleOwner owner, Function1<Object, ?> onBack) {
        dispatcher.add(owner, onBack);
    }
}
