/*
 * The kind byte picks one of three actions. Kind 0, which the no-argument constructor gives, waits
 * frame by frame while a coroutine scope stays active. Kind 1 stores value under the notification
 * key on a preferences editor, and any other kind stores it under the character-limit key.
 */
package unnamed

import android.content.SharedPreferences.Editor
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ConfigSyncCoroutine(val value: Boolean, val kind: Byte) : suspend (Any?) -> Unit {

    constructor() : this(false, 0)

    override suspend fun invoke(target: Any?) {
        when (kind) {
            0.toByte() -> {
                val scope = target as CoroutineScope
                // Repeats until the scope is no longer active.
                while (scope.coroutineContext.isActive) {
                    // Suspends until the next frame, so the loop checks the scope once per frame
                    // instead of spinning.
                    withFrameNanos { }
                }
            }
            1.toByte() -> (target as Editor).putBoolean(SettingsStore.NOTIFICATION_KEY, value)
            else -> (target as Editor).putBoolean(SettingsStore.CHAR_LIMIT_KEY, value)
        }
    }
}
