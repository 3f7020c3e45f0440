/*
 * Exercises the app's local store under Robolectric: session rows and their change stream, the
 * document items and dividers kept beside them, the single saved run, and the upgrade of
 * hand-built older database files. Each test reaches the database through database(). reopen()
 * discards the shared instance so later reads check what reached the file. closeDatabase runs
 * around every test, so none starts with or leaves an open instance.
 */
package unnamed

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.dormemex.tapcopy.data.local.TapCopyDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun database() = TapCopyDatabase.Companion.getInstance(app)

    /**
     * Closes the held instance and clears the field before asking again, so the DAO returned comes
     * from a freshly opened database and not from memory.
     */
    private fun reopen(): TapCopyDatabase {
        TapCopyDatabase.instance?.close()
        TapCopyDatabase.instance = null
        return database()
    }

    /**
     * Runs both before and after each test; the safe call skips the close when no instance is
     * held.
     */
    @Before
    @After
    fun closeDatabase() {
        TapCopyDatabase.instance?.close()
        TapCopyDatabase.instance = null
    }

    @Test
    fun sessionsAreListedOnChangeAndSurviveReopening() = runBlocking {
        val dao = database().sessionDao()
        // Unlimited capacity means the collector's send never waits, so each emission is queued in
        // order until the test receives it.
        val emissions = Channel<List<ReadingSession>>(Channel.UNLIMITED)
        // A child of runBlocking; the first value is the initial query result, an empty list on a
        // fresh database.
        val watcher = launch(Dispatchers.IO) { dao.observeAll().collect { emissions.send(it) } }
        // One five-second bound over all the receives, so a change that never emits fails the test
        // instead of hanging it.
        withTimeout(5000) {
            assertEquals(emptyList<ReadingSession>(), emissions.receive())
            val older = ReadingSession(id = "a", linePositions = "", title = null, lastUpdated = 1)
            dao.insert(older)
            assertEquals(listOf(older), emissions.receive())
            val newer = ReadingSession(id = "b", linePositions = "2", title = "Title B", lastUpdated = 2)
            dao.insert(newer)
            // Newer has lastUpdated 2 and older 1, and the list comes back as [newer, older],
            // larger lastUpdated first.
            assertEquals(listOf(newer, older), emissions.receive())
            val renamed = older.copy(linePositions = "0,3", title = "Title A")
            // The copy keeps lastUpdated 1, so the renamed row stays second.
            dao.update(renamed)
            assertEquals(listOf(newer, renamed), emissions.receive())
        }
        // runBlocking waits for its children, so without this cancel the collecting watcher would
        // keep the test from returning.
        watcher.cancel()

        val reopened = reopen().sessionDao()
        assertEquals(ReadingSession("a", "0,3", "Title A", "", 1), reopened.getById("a"))
        reopened.deleteById("a")
        assertNull(reopened.getById("a"))
        assertEquals("b", reopened.getById("b")?.id)
    }

    @Test
    fun itemsDividersAndTitleRoundTrip() = runBlocking {
        val database = database()
        database.sessionDao().insert(ReadingSession(id = "doc", linePositions = "https://docs.google.com/document/d/doc", title = null))
        val runDao = database.runDao()
        // A link stored in linePositions gives no dividers.
        assertEquals(Pair(emptyList<ContentRef>(), emptyList<Int>()), runDao.loadDocument("doc"))

        val items = listOf(TextRef("First", "<b>First</b>"), ImageRef("docs/doc/images/a.png"), TextRef("Second", "Second"))
        // Items, dividers 0 and 2 and the title go in one call; the reopen below shows all of them
        // were written.
        runDao.saveProgress("doc", items, listOf(0, 2), "My title")
        val reopened = reopen()
        assertEquals(Pair(items, listOf(0, 2)), reopened.runDao().loadDocument("doc"))
        val session = reopened.sessionDao().getById("doc")!!
        assertEquals("My title", session.title)
        // The snippet joins the text items' plain text with a space and skips the image, giving
        // "First Second" rather than the HTML.
        assertEquals("First Second", session.snippet)
        assertEquals(3, DocumentCache.itemCount(app, "doc"))

        val fetched = listOf(TextRef("New", "New"))
        // Replacing the items keeps the stored dividers [0, 2] although only one item remains, and
        // recomputes the snippet from the new text.
        reopened.runDao().replaceItems("doc", fetched)
        assertEquals(Pair(fetched, listOf(0, 2)), reopened.runDao().loadDocument("doc"))
        assertEquals("New", reopened.sessionDao().getById("doc")!!.snippet)
    }

    @Test
    fun activeRunIsSavedRestoredAndCleared() = runBlocking {
        val runDao = database().runDao()
        assertNull(runDao.get())
        runDao.upsert(ActiveSession(sessionId = "doc", segmentIndex = 3))
        // Both upserts use the default id, so the second replaces the first; get() then returns id
        // 1 with index 4.
        runDao.upsert(ActiveSession(sessionId = "doc", segmentIndex = 4))
        val reopened = reopen().runDao()
        assertEquals(ActiveSession(1, "doc", 4), reopened.get())
        reopened.clear()
        assertNull(reopened.get())
    }

    /**
     * Builds a database file by hand at the path the app opens, runs the statements with their
     * bound arguments and stamps the version, so the next database() call must upgrade it from
     * that version. The parent folder is created first because it may not exist yet.
     */
    private fun oldDatabase(version: Int, vararg statements: Pair<String, Array<Any?>>) {
        val file = app.getDatabasePath(DatabaseCompanion.DATABASE_NAME)
        file.parentFile!!.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        for ((sql, args) in statements) db.execSQL(sql, args)
        db.version = version
        db.close()
    }

    @Test
    fun versionOneMigratesToCurrentKeepingItsRows() = runBlocking {
        // Larger than one read of Queries.selectColumn.
        val longText = "x".repeat(1_200_000)
        val blocksJson = Codec.toJson(listOf(TextRef(longText, longText), ImageRef("docs/d1/images/i.png")))
        oldDatabase(
            1,
            "CREATE TABLE session_table (docId TEXT NOT NULL PRIMARY KEY, blocksJson TEXT NOT NULL, linePositionsJson TEXT NOT NULL, lastUpdated INTEGER NOT NULL)" to arrayOf(),
            "INSERT INTO session_table VALUES (?, ?, ?, ?)" to arrayOf("d1", blocksJson, "1", 42L),
        )
        val database = database()
        // The version one row keeps id, positions and time, gets a null title, and its snippet is
        // the first 200 characters of the long text.
        assertEquals(ReadingSession("d1", "1", null, "x".repeat(200), 42), database.sessionDao().getById("d1"))
        // The blocks JSON left the table for the document's file unchanged, at over a million
        // characters.
        assertEquals(blocksJson, FileStore.read(FileStore.fileFor(app, "d1")))
        // Version one had no run table, so no run exists after the upgrade.
        assertNull(database.runDao().get())
    }

    @Test
    fun versionThreeMovesTheRunSegmentsToTheirFile() = runBlocking {
        val segmentsJson = """[{"type":"text","text":"a","html":"a"}]"""
        oldDatabase(
            3,
            "CREATE TABLE session_table (docId TEXT NOT NULL PRIMARY KEY, blocksJson TEXT NOT NULL, linePositionsJson TEXT NOT NULL, title TEXT, lastUpdated INTEGER NOT NULL)" to arrayOf(),
            "INSERT INTO session_table VALUES (?, ?, ?, ?, ?)" to arrayOf("d3", "[]", "", "Old title", 7L),
            "CREATE TABLE active_run (id INTEGER NOT NULL PRIMARY KEY, docId TEXT NOT NULL, segmentsJson TEXT NOT NULL, activeIndex INTEGER NOT NULL)" to arrayOf(),
            "INSERT INTO active_run VALUES (?, ?, ?, ?)" to arrayOf(1, "d3", segmentsJson, 2),
        )
        val database = database()
        // Title and time survive; the item list "[]" yields an empty snippet.
        assertEquals(ReadingSession("d3", "", "Old title", "", 7), database.sessionDao().getById("d3"))
        assertEquals(ActiveSession(1, "d3", 2), database.runDao().get())
        // The segments column left the run row and is now stored verbatim in its own file under
        // filesDir.
        assertEquals(segmentsJson, File(app.filesDir, "active_run_segments.json").readText())
    }
}
