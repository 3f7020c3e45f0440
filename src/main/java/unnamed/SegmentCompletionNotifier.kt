/*
 * With kind 0, collects AppEvents.copyNextPresses into a SegmentEventCollector for owner and does
 * not return; with any other kind, emits the all-segments-completed string to
 * owner.pendingUpdates.
 */
package unnamed

import com.dormemex.tapcopy.R
import kotlinx.coroutines.CoroutineScope

class SegmentCompletionNotifier(
    private val owner: SegmentsViewModel,
    private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        if (kind == 0.toByte()) {
            // Collecting a shared flow never returns
            AppEvents.copyNextPresses.collect(SegmentEventCollector(owner, 1))
        } else {
            val message = owner.application.getString(R.string.all_segments_completed)
            owner.pendingUpdates.emit(message)
        }
    }
}
