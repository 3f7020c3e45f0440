package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands app-wide events to the run: kind 0 starts a new run from (sessionId, segments); kind 1 is
 * a copy-next press.
 */
class SegmentEventCollector(
    private val owner: SegmentsViewModel,
    private val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0.toByte()) {
            val run = value as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            owner.startRun(run.first as String, run.second as List<Segment>)
            // Taken: a run view model made later must not start it again.
            AppEvents.segments.resetReplayCache()
            return
        }
        // A copy-next press from the notification.
        owner.copyNext("notification", false)
    }
}
