/*
 * Stand-in for the body of Firebase Remote Config's setConfigSettingsAsync, run on the config's
 * executor: it keeps the settings in the config.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class ConfigSettingsCall implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    /** kind 1 is the only one: set the settings. */
    public ConfigSettingsCall(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings, byte kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
