package unnamed

import java.util.concurrent.CancellationException

class GuardedBlockCoroutine(
    val owner: g80,
    val block: tx3,
    val onTimeout: nu,
    val timeoutMs: Long
) : suspend (va0) -> Unit {
    override suspend fun invoke(scope: va0) {
        val copy = owner.H
        val databaseJob = av3.s(scope.j())
        var keepStartupGate = false
        try {
            owner.K = true
            owner.D.g(
                c62.Default,
                e80(block, owner, onTimeout, timeoutMs, databaseJob, null)
            )
            copy.b()
        } catch (e: CancellationException) {
            // The cleanup runs here once, with the exception, so the finally block does not repeat
            // it before the cancellation is rethrown.
            keepStartupGate = true
            owner.K = false
            copy.a(e)
            owner.I = false
            throw e
        } finally {
            if (!keepStartupGate) {
                owner.K = false
                copy.a(null)
                owner.I = false
            }
        }
    }
}
