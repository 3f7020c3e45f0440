package unnamed

import android.app.Application
import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException

class GateViewModel(application: Application) : qd(application) {

    val configSource = ConfigRepository(application)
    val _gateState = av3.b(GateLoading)
    val gateFlow = _gateState
    var lastInviteCode: String = ""

    init {
        qk1.N(pk1.Y(this), null, LaunchBlock(this, null, 5), 3)
    }

    suspend fun evaluateGate() {
        try {
            val config = bx0.c().b(eu2::class.java).a()

            val defaults = ux0().also {
                it.b = '\u0e10'
                it.a = 5
            }
            val localDefaults = ux0().also {
                it.a = defaults.a
                it.b = defaults.b
            }
            val localConfig = ry3.c(
                config.b,
                e60(config, localDefaults, 1)
            )
            s73.a(localConfig)

            val defaultsToSet = xz1.N(
                oh2("app_enabled", true),
                oh2("minimum_version_code", 1L),
                oh2("authorization_required", false),
                oh2("invite_code_sha256", ""),
                oh2("latest_version_code", 7L),
                oh2("latest_version_name", "1.2.1"),
                oh2("apk_download_url", "")
            )
            s73.a(config.f(defaultsToSet))

            // A failed fetch falls back to the cached or default values.
            try {
                s73.a(config.a())
            } catch (e: Exception) {
                Log.w("GateViewModel", "Remote Config fetch failed — using cached/defaults: ${e.message}")
            }

            if (!config.b("app_enabled")) {
                CrashReporter.logGateBlocked("disabled")
                _gateState.j(null, GateDisabled)
                return
            }

            val requiredVersion = config.c("minimum_version_code").toInt()
            val currentVersion = 7
            if (currentVersion < requiredVersion) {
                CrashReporter.logGateBlocked("update_required")
                _gateState.j(null, GateUpdateRequired)
                return
            }

            if (!config.b("authorization_required")) {
                CrashReporter.analytics?.a("gate_opened", null)
                _gateState.j(null, GateOpen)
                return
            }

            val storedHash = re3.f0(config.d("invite_code_sha256")).toString().lowercase(Locale.ROOT)
            lastInviteCode = storedHash

            if (lastInviteCode.isEmpty()) {
                CrashReporter.analytics?.a("gate_opened", null)
                _gateState.j(null, GateOpen)
                return
            }

            val prefs = configSource.storedInviteHash
            val cachedBytes = mf0.p(prefs)
            if ((cachedBytes as String).isNotEmpty() && cachedBytes == lastInviteCode) {
                CrashReporter.analytics?.a("gate_opened", null)
                _gateState.j(null, GateOpen)
                return
            }

            CrashReporter.logGateBlocked("invite_required")
            _gateState.j(null, GateInviteRequired(false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GateViewModel", "Gate evaluation error, failing open: ${e.message}")
            CrashReporter.analytics?.a("gate_opened", null)
            _gateState.j(null, GateOpen)
        }
    }
}
