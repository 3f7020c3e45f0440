package unnamed

// The single active_run row: the session being copied and its current segment.
data class ActiveSession(val id: Int = 1, val sessionId: String, val segmentIndex: Int)
