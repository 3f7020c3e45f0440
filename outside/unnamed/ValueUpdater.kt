/*
 * Waits Timing.saveDelayMillis, saves update to store, then assigns it to target's primaryValue
 * when kind is 0 and to secondaryValue for any other kind; invoke ignores its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ValueUpdater(
    private val store: ValueStore,
    private val update: StoredValue,
    private val target: ValueHost,
    private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        delay(Timing.saveDelayMillis)
        store.save(update)
        if (kind == 0.toByte()) {
            target.primaryValue = update
        } else {
            target.secondaryValue = update
        }
    }
}
