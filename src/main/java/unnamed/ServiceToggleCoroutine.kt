/*
 * Keeps a service running while the activity's view model says it should be enabled, starting or
 * stopping it on each emitted value while the activity is at least started.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dormemex.tapcopy.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// The block MainActivity launches in its lifecycle scope (a suspend lambda over the scope).
class ServiceToggleCoroutine(
    private val activity: MainActivity,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun toggle(enabled: Boolean) {
        if (enabled) {
            activity.startService(intent)
        } else {
            activity.stopService(intent)
        }
    }

    suspend fun collectServiceState() {
        activity.getSessionViewModel().serviceEnabled.collectLatest { enabled ->
            toggle(enabled)
        }
    }

    suspend fun invokeSuspend() {
        // Collection is cancelled when the activity falls below STARTED and begins again on its
        // next start.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectServiceState()
        }
    }
}
