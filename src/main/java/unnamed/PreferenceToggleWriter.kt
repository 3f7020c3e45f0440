/*
 * Runs one of three actions chosen by kind: kind 0 treats the argument as a CoroutineScope and
 * waits out frames until it is cancelled, kind 1 writes enabled under
 * SettingsStore.NOTIFICATION_KEY, and any other kind writes it under SettingsStore.CHAR_LIMIT_KEY.
 */
package unnamed

import android.content.SharedPreferences.Editor
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PreferenceToggleWriter(
    private val enabled: Boolean,
    private val kind: Byte,
) {
    suspend operator fun invoke(collector: Any?) {
        run(collector)
    }

    suspend fun run(collector: Any?) {
        when (kind) {
            0.toByte() -> {
                val scope = collector as CoroutineScope
                // Wait for one frame after another until the scope is cancelled
                while (scope.coroutineContext.isActive) {
                    withFrameNanos { }
                }
            }
            // Only puts the value into the Editor; nothing here commits or applies it.
            1.toByte() -> (collector as Editor).putBoolean(SettingsStore.NOTIFICATION_KEY, enabled)
            else -> (collector as Editor).putBoolean(SettingsStore.CHAR_LIMIT_KEY, enabled)
        }
    }
}
