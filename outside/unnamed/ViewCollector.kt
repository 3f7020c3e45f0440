/*
 * Ties a View and a ValueUpdater host to a borrowed coroutine scope; each collect call hands
 * runSession the shared sessionRef, a session-creating lambda and a host-awaiting lambda.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewCollector(
    val view: View,
    val host: ValueUpdater,
    context: CoroutineScope
) : CoroutineScope {
    private val context: CoroutineScope = context
    private val sessionRef: AtomicReference<Any?> = AtomicReference(null)

    /**
     * Declared to return Nothing, so it only ever ends by throwing, such as on cancellation.
     */
    suspend fun collect(request: SessionRequest): Nothing {
        coroutineScope<Nothing> {
            runSession(
                sessionRef,
                { request.createSession(this@ViewCollector) },
                { host.awaitSession(this@ViewCollector) }
            )
        }
    }

    override val coroutineContext: CoroutineContext
        get() = context.coroutineContext
}
