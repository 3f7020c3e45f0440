package unnamed

// A session_table row. url holds the dividers (item indices joined by ","; the
// linePositionsJson column), fragment the document's title.
data class ReadingSession(
    val id: String,
    val url: String,
    val fragment: String?,
    val snippet: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
)
