package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands app-wide events to the run: kind 0 starts a new run from (sessionId, segments); kind 1 is
 * a copy-next press; kind 2 is the run notification service's start.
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
        if (kind == 2.toByte()) {
            // Updates sent before the service ran were dropped: send it the run as it stands now,
            // in the shapes copySegment (copied at the index) and startRun send.
            val list = owner.segments.value as List<*>
            val index = owner.currentIndex.value as Int
            if (index < list.size) {
                val copied = owner.copiedIndex.value == index
                SegmentsViewModel.updateNotification(owner, "active",
                    if (copied) SegmentFormatter.describe(list[index] as Segment) else null,
                    SegmentFormatter.describe(list.getOrNull(if (copied) index + 1 else index) as Segment?),
                    index + 1, list.size, null, if (copied) 32 else 34)
            } else if (owner.runFinished.value == true) {
                // resetState sets runFinished when a run ends, as the copy screen's "Run finished" reads it.
                SegmentsViewModel.updateNotification(owner, "finished", null, null, 0, 0, null, 62)
            }
            return
        }
        // A copy-next press from the notification.
        owner.copyNext("notification", false)
    }
}
