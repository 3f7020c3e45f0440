package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide event buses between parts that hold no reference to each other. */
object AppEvents {
    // Copy-next presses from the run notification (ActionReceiver posts with tryEmit).
    @JvmField
    val copyNextPresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // New runs split from a document: the session id and its segments. The latest one waits here
    // until the run view model (created when the copy screen opens) takes it.
    @JvmField
    val segments = MutableSharedFlow<Pair<String, List<Segment>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
