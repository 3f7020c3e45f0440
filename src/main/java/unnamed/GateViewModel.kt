/*
 * Decides whether the app may be used and publishes the answer through one state flow that starts
 * at GateLoading. Construction launches evaluateGate, which sets up Remote Config, applies
 * defaults and fetches. It then runs its checks in order, and the first one that decides sets the
 * state and returns. submitInviteCode depends on lastInviteCode, which is filled in only when
 * evaluation reaches the invite step.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.ConfigSettingsCall
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TaskAwait
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException

class GateViewModel(application: Application) : ApplicationViewModel(application) {

    val configSource = SettingsStore(application)
    val _gateState = MutableStateFlow<GateState>(GateLoading)
    val gateFlow = _gateState
    /**
     * While this is empty, submitInviteCode rejects every code.
     */
    var lastInviteCode: String = ""

    init {
        viewModelScope.launch { evaluateGate() }
    }

    suspend fun evaluateGate() {
        try {
            val config = AppComponents.getInstance().get(FirebaseRemoteConfig::class.java) as FirebaseRemoteConfig

            // Firebase serves a fetch made within 3600 s of the last one from its cache, and a
            // fetch is given up after 5 s.
            val defaults = FirebaseRemoteConfigSettings().also {
                it.minimumFetchIntervalInSeconds = 3600
                it.fetchTimeoutInSeconds = 5
            }
            val localDefaults = FirebaseRemoteConfigSettings().also {
                it.fetchTimeoutInSeconds = defaults.fetchTimeoutInSeconds
                it.minimumFetchIntervalInSeconds = defaults.minimumFetchIntervalInSeconds
            }
            val localConfig = Tasks.call(
                config.executor,
                ConfigSettingsCall(config, localDefaults, 1)
            )
            TaskAwait.await(localConfig)

            // With only these values, the gate opens: the app is enabled, the minimum of 1 does
            // not exceed 7, and no authorization is required.
            val defaultsToSet = mapOf<String, Any>(
                Pair("app_enabled", true),
                Pair("minimum_version_code", 1L),
                Pair("authorization_required", false),
                Pair("invite_code_sha256", ""),
                Pair("latest_version_code", 7L),
                Pair("latest_version_name", "1.2.1"),
                Pair("apk_download_url", "")
            )
            TaskAwait.await(config.setDefaultsAsync(defaultsToSet))

            // A failed fetch falls back to the cached or default values.
            try {
                TaskAwait.await(config.fetchAndActivate())
            } catch (e: Exception) {
                Log.w("GateViewModel", "Remote Config fetch failed — using cached/defaults: ${e.message}")
            }

            if (!config.getBoolean("app_enabled")) {
                AnalyticsLogger.logGateBlocked("disabled")
                _gateState.value = GateDisabled
                return
            }

            val requiredVersion = config.getLong("minimum_version_code").toInt()
            // With a fetched minimum of 8, 7 < 8 gives GateUpdateRequired. A minimum of 7 passes.
            val currentVersion = 7
            if (currentVersion < requiredVersion) {
                AnalyticsLogger.logGateBlocked("update_required")
                _gateState.value = GateUpdateRequired
                return
            }

            if (!config.getBoolean("authorization_required")) {
                AnalyticsLogger.analytics?.logEvent("gate_opened", null)
                _gateState.value = GateOpen
                return
            }

            // Normalized so it can equal the lowercase hex produced by submitInviteCode.
            val storedHash = config.getString("invite_code_sha256").trim().lowercase(Locale.ROOT)
            lastInviteCode = storedHash

            if (lastInviteCode.isEmpty()) {
                AnalyticsLogger.analytics?.logEvent("gate_opened", null)
                _gateState.value = GateOpen
                return
            }

            val prefs = configSource.storedInviteHash
            // Only the first stored value is read. It matches only if a code was accepted earlier,
            // so changing the configured hash asks for a new code.
            val cachedBytes = prefs.first()
            if ((cachedBytes as String).isNotEmpty() && cachedBytes == lastInviteCode) {
                AnalyticsLogger.analytics?.logEvent("gate_opened", null)
                _gateState.value = GateOpen
                return
            }

            AnalyticsLogger.logGateBlocked("invite_required")
            _gateState.value = GateInviteRequired(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GateViewModel", "Gate evaluation error, failing open: ${e.message}")
            AnalyticsLogger.analytics?.logEvent("gate_opened", null)
            _gateState.value = GateOpen
        }
    }

    /** The invite screen's submit: a code whose SHA-256 matches the configured hash is kept and opens the gate. */
    fun submitInviteCode(code: String) {
        // Each byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", so the digest is 64
        // characters.
        val hash = MessageDigest.getInstance("SHA-256").digest(code.trim().toByteArray())
            .joinToString("") { "%02x".format(it) }
        // The saved hash lets the cached-hash check in evaluateGate open the gate on later runs. A
        // mismatch shows the invite screen again with its flag set to true.
        if (lastInviteCode.isNotEmpty() && hash == lastInviteCode) {
            configSource.saveInviteHash(hash)
            _gateState.value = GateOpen
        } else {
            _gateState.value = GateInviteRequired(true)
        }
    }
}
