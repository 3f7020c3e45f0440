package unnamed

// The active_run DAO, and the session documents kept in files beside the rows: the items of a
// session (FileStore) with its dividers, title and snippet in session_table.
class RunDao(@JvmField val database: BaseDatabase) {

    suspend fun get(): ActiveSession? = runQuery(database, true, false, ActiveSessionStatement(2)) as ActiveSession?

    suspend fun clear() {
        runQuery(database, false, true, ActiveSessionStatement(1))
    }

    suspend fun upsert(run: ActiveSession) {
        runQuery(database, false, true) {
            it.execSQL(
                "INSERT OR REPLACE INTO active_run (id, docId, activeIndex) VALUES (?, ?, ?)",
                arrayOf<Any?>(run.id, run.sessionId, run.segmentIndex),
            )
        }
    }

    // Saves the items, then the session's dividers, title and preview.
    suspend fun saveProgress(sessionId: String, items: List<ContentRef>, highlighted: List<Int>, title: String?) {
        runQuery(database, false, true) {
            FileStore.write(FileStore.fileFor(database.context, sessionId), Codec.toJson(items))
            it.execSQL(
                "UPDATE session_table SET linePositionsJson = ?, title = ?, snippet = ?, lastUpdated = ? WHERE docId = ?",
                arrayOf(highlighted.joinToString(","), title, Codec.snippetOf(items), System.currentTimeMillis(), sessionId),
            )
        }
    }

    // The saved items (none when nothing is saved) and the dividers; blocking, call it on IO.
    fun loadDocument(sessionId: String): Pair<List<ContentRef>, List<Int>> {
        val text = FileStore.read(FileStore.fileFor(database.context, sessionId))
        val items = if (text != null) Codec.decode(text) else emptyList()
        val session = SessionStatement(sessionId, 4).invoke(database.connection) as ReadingSession?
        val dividers = session?.linePositions?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        return Pair(items, dividers)
    }

    suspend fun replaceItems(sessionId: String, items: List<ContentRef>) {
        runQuery(database, false, true) {
            FileStore.write(FileStore.fileFor(database.context, sessionId), Codec.toJson(items))
            it.execSQL("UPDATE session_table SET snippet = ? WHERE docId = ?", arrayOf<Any?>(Codec.snippetOf(items), sessionId))
        }
    }
}
