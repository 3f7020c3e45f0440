package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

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
                    g33.w(coroutineContext).c(FrameTick(14))
                }
            }
            1.toByte() -> (collector as d32).d(PreferencesRepository.primaryToggleKey, enabled)
            else -> (collector as d32).d(PreferencesRepository.secondaryToggleKey, enabled)
        }
    }
}
