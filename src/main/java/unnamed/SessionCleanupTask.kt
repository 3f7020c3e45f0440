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

    override fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        SessionCleanupTask(viewModel, sessionId, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (createCopy(p2 as Continuation<Any?>, p1) as SessionCleanupTask).resumeBody(Unit)

    override fun resumeBody(result: Any?): Any? {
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
