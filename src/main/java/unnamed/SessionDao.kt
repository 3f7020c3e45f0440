/*
 * Wraps access to session_table. Reads call runQuery with the flags (true, false) and writes with
 * (false, true). observeAll builds a new list each time the database tracker's version flow emits.
 * getById and deleteById use SessionStatement, whose tag picks a read (4) or a delete (5).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The session_table DAO.
class SessionDao(@JvmField val database: BaseDatabase) {

    // All sessions, newest first; queried again after every write.
    fun observeAll(): Flow<List<ReadingSession>> = database.tracker.version.map {
        // Each version value triggers a full re-query. The cursor's count sizes the list, and
        // readSession maps the rows in lastUpdated DESC order.
        runQuery(database, true, false) { db ->
            db.query("SELECT * FROM session_table ORDER BY lastUpdated DESC").use { cursor ->
                val sessions = ArrayList<ReadingSession>(cursor.count)
                while (cursor.moveToNext()) sessions.add(readSession(cursor))
                sessions
            }
        }
    }

    // A session already stored keeps its row: opening its link again loads what was saved.
    suspend fun insert(session: ReadingSession) {
        runQuery(database, false, true) {
            it.execSQL(
                "INSERT OR IGNORE INTO session_table (docId, linePositionsJson, title, snippet, lastUpdated) VALUES (?, ?, ?, ?, ?)",
                arrayOf(session.id, session.linePositions, session.title, session.snippet, session.lastUpdated),
            )
        }
    }

    /**
     * Matches on docId. When no row has that id, the UPDATE changes nothing and raises no error.
     */
    suspend fun update(session: ReadingSession) {
        runQuery(database, false, true) {
            it.execSQL(
                "UPDATE session_table SET linePositionsJson = ?, title = ?, snippet = ?, lastUpdated = ? WHERE docId = ?",
                arrayOf(session.linePositions, session.title, session.snippet, session.lastUpdated, session.id),
            )
        }
    }

    suspend fun getById(id: String): ReadingSession? =
        runQuery(database, true, false, SessionStatement(id, 4)) as ReadingSession?

    suspend fun deleteById(id: String) {
        runQuery(database, false, true, SessionStatement(id, 5))
    }
}
