/*
 * Stand-in for Firebase Remote Config's settings (not served). The caller sets the fields in
 * place, as on the real settings builder.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60;
    public long minimumFetchIntervalInSeconds = 43200;
}
