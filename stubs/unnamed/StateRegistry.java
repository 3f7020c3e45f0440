package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.savedstate's SavedStateRegistry (not served): providers by key, each
 * asked for its state when the activity saves its instance state.
 */
public final class StateRegistry {
    private final Map<String, CompatStateProvider> providers = new LinkedHashMap<>();

    public void registerProvider(String key, CompatStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    void save(Bundle outState) {
        Bundle states = new Bundle();
        for (Map.Entry<String, CompatStateProvider> entry : providers.entrySet()) {
            states.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", states);
    }
}
