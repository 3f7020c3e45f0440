/*
 * Holds the statement objects that runQuery applies to a Database, plus the shared
 * cursor-to-ReadingSession mapping. Each when branches on tag: only 4 and 2 read, and any other
 * tag runs the delete.
 */
package unnamed

import android.database.Cursor

// The session DAO's statements on one docId, for runQuery: 4 reads the row, 5 deletes it.
class SessionStatement(private val docId: String, private val tag: Int) : (Database) -> Any? {
    override fun invoke(db: Database): Any? = when (tag) {
        4 -> db.query("SELECT * FROM session_table WHERE docId = ?", arrayOf<Any?>(docId)).use {
            // An unknown docId gives null instead of throwing.
            if (it.moveToFirst()) readSession(it) else null
        }
        else -> db.execSQL("DELETE FROM session_table WHERE docId = ?", arrayOf<Any?>(docId))
    }
}

// The run DAO's statements on the single active_run row: 1 deletes it, 2 reads it.
class ActiveSessionStatement(private val tag: Int) : (Database) -> Any? {
    override fun invoke(db: Database): Any? = when (tag) {
        // LIMIT 1 returns a single row. The upserts write it with id 1.
        2 -> db.query("SELECT * FROM active_run LIMIT 1").use {
            if (!it.moveToFirst()) null
            else ActiveSession(
                it.getInt(it.getColumnIndexOrThrow("id")),
                it.getString(it.getColumnIndexOrThrow("docId")),
                it.getInt(it.getColumnIndexOrThrow("activeIndex")),
            )
        }
        else -> db.execSQL("DELETE FROM active_run")
    }
}

/**
 * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the query must
 * select docId, linePositionsJson, title, snippet and lastUpdated.
 */
internal fun readSession(cursor: Cursor): ReadingSession {
    // title is the one column checked with isNull, so a null title becomes a Kotlin null.
    val title = cursor.getColumnIndexOrThrow("title")
    return ReadingSession(
        cursor.getString(cursor.getColumnIndexOrThrow("docId")),
        cursor.getString(cursor.getColumnIndexOrThrow("linePositionsJson")),
        if (cursor.isNull(title)) null else cursor.getString(title),
        cursor.getString(cursor.getColumnIndexOrThrow("snippet")),
        cursor.getLong(cursor.getColumnIndexOrThrow("lastUpdated")),
    )
}
