/*
 * Stand-in for Firebase Remote Config (not served; no Firebase project here). It keeps the
 * defaults the app sets and answers them. fetchAndActivate makes the values of the remote side,
 * serverValues, active; that map stays empty here, so the defaults answer. Values are kept as
 * strings and converted on read as the real client does; a value that does not convert throws
 * IllegalArgumentException.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The values the remote side holds. */
    public final Map<String, Object> serverValues = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
    /** Runs the config's work at once. */
    public final Executor executor = Runnable::run;

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Task.forResult(null);
    }

    /** Fetches the remote values and activates them; the result says whether the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        for (Map.Entry<String, Object> entry : serverValues.entrySet()) {
            fetched.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Task.forResult(changed);
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null || FALSE.matcher(value).matches()) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long getLong(String key) {
        String value = value(key);
        // NumberFormatException is an IllegalArgumentException.
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }
}
