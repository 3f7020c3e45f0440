// Stand-in for androidx.room.util.DBUtil.performSuspending: runs a statement on the IO
// dispatcher, in a transaction when asked, and reports writes to the change tracker.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <R> runQuery(db: BaseDatabase, readOnly: Boolean, inTransaction: Boolean, block: (Database) -> R): R =
    withContext(Dispatchers.IO) {
        val result = if (inTransaction) db.runInTransaction { block(db.connection) } else block(db.connection)
        if (!readOnly) db.tracker.notifyChanged()
        result
    }

object DatabaseCalls {
    // runQuery for callers that pass their own continuation; returns the result or COROUTINE_SUSPENDED.
    @JvmStatic
    fun perform(db: BaseDatabase, readOnly: Boolean, inTransaction: Boolean, block: (Database) -> Any?,
                continuation: Continuation<Any?>): Any? =
        suspend { runQuery(db, readOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
