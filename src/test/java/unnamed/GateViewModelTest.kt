/*
 * Robolectric tests of GateViewModel's gate decision, driven by the server values of the shared
 * Remote Config instance. Those values are cleared before each test, so only the app defaults
 * apply until a test sets one. gate() builds a new view model and reads its first state, as a
 * fresh app start would. The invite test also checks that an accepted hash carries over to later
 * instances.
 */
package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class GateViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val remote = AppComponents.getInstance().get(FirebaseRemoteConfig::class.java) as FirebaseRemoteConfig

    @Before
    fun clearRemoteValues() = remote.serverValues.clear()

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun gate() = GateViewModel(app).gateFlow.value

    @Test
    fun opensWithTheAppDefaults() = assertEquals(GateOpen, gate())

    @Test
    fun disabledAndTooOldBlock() {
        remote.serverValues["app_enabled"] = "false"
        assertEquals(GateDisabled, gate())
        remote.serverValues["app_enabled"] = "true"
        // 8 is above the version code of the build under test, so the gate asks for an update.
        remote.serverValues["minimum_version_code"] = "8"
        assertEquals(GateUpdateRequired, gate())
    }

    @Test
    fun inviteRequiredUntilTheStoredHashMatches() {
        remote.serverValues["authorization_required"] = "true"
        // The spaces and uppercase check that the stored hash is trimmed and compared without
        // regard to case.
        remote.serverValues["invite_code_sha256"] = " " + sha256("letmein").uppercase() + " "
        val gate = GateViewModel(app)
        assertEquals(GateInviteRequired(false), gate.gateFlow.value)
        gate.submitInviteCode("wrong")
        assertEquals(GateInviteRequired(true), gate.gateFlow.value)
        gate.submitInviteCode("letmein")
        assertEquals(GateOpen, gate.gateFlow.value)
        // The accepted hash is kept, so the next start opens at once; a new code blocks again.
        assertEquals(GateOpen, gate())
        remote.serverValues["invite_code_sha256"] = sha256("other")
        assertEquals(GateInviteRequired(false), gate())
    }

    @Test
    fun anErrorFailsOpen() {
        remote.serverValues["authorization_required"] = "true"
        remote.serverValues["invite_code_sha256"] = sha256("letmein")
        // A version that does not parse makes the check fail, and the gate opens rather than
        // asking for the invite.
        remote.serverValues["minimum_version_code"] = "not a number"
        assertEquals(GateOpen, gate())
    }
}
