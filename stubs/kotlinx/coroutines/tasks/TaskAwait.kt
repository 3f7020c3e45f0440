// Stand-in for kotlinx-coroutines-play-services' Task.await (not served): the stand-in Tasks are
// already complete, so it gives the result, or throws the failure, without suspending.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

object TaskAwait {
    @Suppress("RedundantSuspendModifier")
    suspend fun <T> await(task: Task<T>): T {
        task.exception?.let { throw it }
        return task.result
    }
}
