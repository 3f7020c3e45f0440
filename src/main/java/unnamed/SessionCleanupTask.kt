/*
 * Removes a deleted session's stored files, run on Dispatchers.IO by TaskCoroutine bodies 1 and 6.
 * Kind 0 deletes the session's items file; kind 1 deletes its downloaded images (filesDir/docs/<id>),
 * which body 1 keeps while the active run still shows them.
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation

class SessionCleanupTask(
    private val viewModel: ApplicationViewModel,
    private val sessionId: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambdaBase(2, completion) {

    override fun r(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        SessionCleanupTask(viewModel, sessionId, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override fun f(p1: Any?, p2: Any?): Any? = (r(p2 as Continuation<Any?>, p1) as SessionCleanupTask).t(Unit)

    override fun t(result: Any?): Any? {
        throwOnFailure(result)
        val context = viewModel.application
        if (kind == 0) {
            FileStore.fileFor(context, sessionId).delete()
        } else {
            File(context.filesDir, "docs/$sessionId").deleteRecursively()
        }
        return Unit
    }
}
