// Stand-in for kotlinx-coroutines-play-services' Task.await (not served): the stand-in Tasks are
// always complete, so this returns the result without suspending.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

@Suppress("RedundantSuspendModifier")
suspend fun <T> Task<T>.await(): T = result
