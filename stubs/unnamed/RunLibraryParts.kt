/*
 * Compile-level stand-ins for library internals whose merged lambda bodies RunSegmentsCoroutine
 * carries: kind 0 (a store pipeline), kind 1 (a one-job flag), kind 10 (a cached lazy provider),
 * kind 11 (Material3's drawer state) and kind 14 (DataStore's preferences migration). Nothing in
 * the app starts those bodies; these hold just the members the bodies touch.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

// Kind 0's payload, and the coroutine kind 0 launches for it.
class Pipeline

class StoreCoroutine(@JvmField val pipeline: Pipeline, completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

// Kind 1: the slot of the single running job, and its successor, which ends the old job first.
class Flag {
    @JvmField val job = AtomicReference<Job?>()
}

class FlagCoroutine(private val oldJob: Job?, @JvmField val flag: Flag, completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        oldJob?.cancelAndJoin()
    }
}

// Kind 10's payload.
class CachedLazyProvider

// Kind 11: a drawer's settled value, and the animation states reset when it is closed.
enum class DrawerValue { Closed, Open }

class DrawerAnchors(initial: DrawerValue) {
    @JvmField val currentValue: MutableState<DrawerValue> = mutableStateOf(initial)
}

class DrawerState(initial: DrawerValue) {
    @JvmField val anchoredDraggableState = DrawerAnchors(initial)
}

class AnimatorHolder(
    @JvmField val visible: MutableState<Boolean>,
    @JvmField val fade: MutableFloatState,
    @JvmField val scale: MutableFloatState,
)

// Kind 14: stored preferences by key, and the "migrate every key" sentinel (compared by identity).
class PreferenceKey(@JvmField val name: String)

class DataStorePreferences(private val values: Map<PreferenceKey, Any?>) {
    fun asMap(): Map<PreferenceKey, Any?> = values
}

object PreferencesMigrationKeys {
    @JvmField val MIGRATE_ALL_KEYS: Set<String> = LinkedHashSet()
}
