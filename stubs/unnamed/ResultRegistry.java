package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ComponentActivity's ActivityResultRegistry, for permission requests: a request
 * code per key, launch asks the activity for the permission, and the answer goes to the key's
 * callback while it is started, or waits until it is.
 */
public final class ResultRegistry {
    public final LinkedHashMap<String, ObserverContainer> lifecycleContainers = new LinkedHashMap<>();
    private final Activity activity;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Set<String> launched = new HashSet<>();
    private final Map<String, Object[]> started = new HashMap<>();
    private final Map<String, int[]> pending = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!codes.containsKey(key)) {
            // Codes count up from 0x10000 in order of registration, unlike ActivityResultRegistry,
            // which draws random codes from 0x10000 up and skips codes already in use.
            int code = 0x10000 + codes.size();
            codes.put(key, code);
            keys.put(code, key);
        }
    }

    void launch(String key, PermissionContract contract, Object input) {
        Integer code = codes.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input);
        }
        launched.add(key);
        activity.requestPermissions(contract.permissions(input), code);
    }

    /** Hands the grant results of a request to its callback; false if the code is not ours. */
    public boolean dispatchResult(int requestCode, int[] grantResults) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        Object[] entry = started.get(key);
        if (entry != null && launched.remove(key)) {
            ((PermissionResultCallback) entry[0]).onActivityResult(((PermissionContract) entry[1]).parseResult(grantResults));
        } else {
            launched.remove(key);
            pending.put(key, grantResults);
        }
        return true;
    }

    void startCallback(String key, PermissionResultCallback callback, PermissionContract contract) {
        started.put(key, new Object[] {callback, contract});
        int[] result = pending.remove(key);
        if (result != null) {
            callback.onActivityResult(contract.parseResult(result));
        }
    }

    void stopCallback(String key) {
        started.remove(key);
    }

    void unregister(String key) {
        // Drops the code mapping even while a launch is pending, unlike ActivityResultRegistry,
        // which keeps it until that launch's result arrives.
        keys.remove(codes.remove(key));
        launched.remove(key);
        started.remove(key);
        pending.remove(key);
        ObserverContainer container = lifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }
}
