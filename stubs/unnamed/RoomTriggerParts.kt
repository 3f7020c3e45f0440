/*
 * Stands in for the Room invalidation-tracker internals (not served) that TaskCoroutine body 10
 * (TriggerBasedInvalidationTracker.syncTriggers) names: ObservedTableStates, ObserveOp, the pooled
 * connection's transaction calls and SQLiteTransactionType. The app's database stand-in has no
 * triggers and nothing starts body 10; a sync only records which tables are tracked.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

enum class ObserveOp { NO_OP, ADD, REMOVE }

enum class TransactionType { DEFERRED, IMMEDIATE, EXCLUSIVE }

interface PooledConnection {
    suspend fun inTransaction(): Boolean
    suspend fun <R> withTransaction(type: TransactionType, block: suspend () -> R): R
}

// Observer counts per table (observerCounts), the state of the last sync (observed), and the locks.
class ObservedTableStates(tableCount: Int) {
    @JvmField val lock = ReentrantLock()
    @JvmField val observerCounts = LongArray(tableCount)
    @JvmField val observed = BooleanArray(tableCount)
    @JvmField var needsSync = false
    @JvmField val syncLock = ReentrantLock()
    @JvmField var syncInProgress = false
}

class TriggerTracker(tableCount: Int) {
    @JvmField val tableStates = ObservedTableStates(tableCount)
    @JvmField val tracked = BooleanArray(tableCount)

    // ADD starts tracking a table, REMOVE stops it.
    fun sync(ops: Array<ObserveOp?>) {
        ops.forEachIndexed { i, op ->
            if (op == ObserveOp.ADD) tracked[i] = true else if (op == ObserveOp.REMOVE) tracked[i] = false
        }
    }
}
