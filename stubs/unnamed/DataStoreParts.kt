/*
 * Stands in for the androidx.datastore core internals (not served) that TaskCoroutine bodies 0 and 4
 * name: the store's scope, state cache and collector count (DataStoreImpl), its states
 * (State: UnInitialized, Data, ReadException, Final) and the shared directory watcher
 * (MulticastFileObserver). Nothing in the app starts those bodies.
 */
package unnamed

import android.os.FileObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class DataStoreCore(@JvmField val scope: CoroutineScope, initial: DataStoreState) {
    @JvmField val cache = MutableStateFlow(initial)
    @JvmField var collectors = 0

    fun readState(requireLock: Boolean): DataStoreState = cache.value

    @Synchronized fun incrementCollector() { collectors++ }

    @Synchronized fun decrementCollector() { collectors-- }
}

sealed class DataStoreState(@JvmField val version: Int) {
    object UnInitialized : DataStoreState(-1)
    class Data(@JvmField val value: Any?, version: Int) : DataStoreState(version)
    class ReadException(@JvmField val readException: Throwable, version: Int) : DataStoreState(version)
    object Final : DataStoreState(Int.MAX_VALUE)
}

// One watcher per directory; onEvent fans each changed name out to the registered observers.
@Suppress("DEPRECATION")
class MulticastFileObserver(path: String) : FileObserver(path, MOVED_TO or CLOSE_WRITE) {
    @JvmField val observers = mutableListOf<(String?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        observers.forEach { it(path) }
    }

    companion object {
        @JvmField val lock = Any()
        @JvmField val watchers = mutableMapOf<String, MulticastFileObserver>()

        // Drops one observer; the last one to leave stops the directory's watcher.
        fun removeObserver(path: String, observer: (String?) -> Unit) = synchronized(lock) {
            val watcher = watchers[path] ?: return@synchronized
            watcher.observers.remove(observer)
            if (watcher.observers.isEmpty()) {
                watcher.stopWatching()
                watchers.remove(path)
            }
        }
    }
}
