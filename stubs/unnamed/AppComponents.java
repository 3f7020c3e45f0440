/*
 * Stand-in for FirebaseApp's component registry (not served): get(Class) answers one instance per
 * process of the crash reporter and of remote config, and null for any other type.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public final class AppComponents {
    private static final AppComponents INSTANCE = new AppComponents();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == CrashReporter.class) {
                component = new CrashReporter();
            } else if (type == FirebaseRemoteConfig.class) {
                component = new FirebaseRemoteConfig();
            } else {
                return null;
            }
            components.put(type, component);
        }
        return component;
    }
}
