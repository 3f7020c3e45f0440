package unnamed

// A session_table row. linePositions holds the dividers (item indices joined by ","; the
// linePositionsJson column), title the document's title.
data class ReadingSession(
    val id: String,
    val linePositions: String,
    val title: String?,
    val snippet: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
)
