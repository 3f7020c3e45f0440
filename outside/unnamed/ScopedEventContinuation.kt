/*
 * Stores the owner's next counter value in the shared IntRef and fails if the target scope is
 * closed. Otherwise it runs ScopedEventBlock in that scope's context and, when notify is set,
 * posts a ScopedEvent keyed by the key's hash, or 0 for null.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScopedEventContinuation(
    private val scope: Ref.IntRef,
    private val owner: EventOwner,
    private val key: Any?,
    private val notify: Boolean
) {

    suspend fun invoke(target: ClosableScope) {
        val counter = owner.counter()
        val n = counter.next()
        scope.element = (n as Number).toInt()
        if (target.closed.get()) {
            error("This scope has already been closed.")
        }
        runWithin(target.context, ScopedEventBlock(target, key, null))
        if (notify) {
            owner.events.post(ScopedEvent(key?.hashCode() ?: 0, scope.element, key))
        }
    }
}
