package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the observer that ActivityResultRegistry.register adds: the callback receives
 * results only while the owner is started; a result that came while stopped waits for ON_START.
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    private final ResultRegistry registry;
    private final String key;
    private final PermissionResultCallback callback;
    private final PermissionContract contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, PermissionResultCallback callback, PermissionContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.startCallback(key, callback, contract);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.stopCallback(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
