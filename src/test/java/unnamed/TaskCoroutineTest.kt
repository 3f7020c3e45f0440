/*
 * Runs the bodies that TaskCoroutine gives the run and document view models on real coroutines,
 * the main looper and the database. Saved runs are set up directly through the run DAO and the
 * segments file in filesDir, then a new SegmentsViewModel is created and its outcome is polled
 * with waitFor. The split test launches a TaskCoroutine body itself and collects the document view
 * model's segmentEvents. closeDatabase clears the stored view model before closing the database,
 * so no coroutine touches a closed instance.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.dormemex.tapcopy.data.local.TapCopyDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// TaskCoroutine's bodies on the real coroutine machinery: restore (5), clear (6), split (2), delete (1).
@RunWith(RobolectricTestRunner::class)
class TaskCoroutineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the instance through getInstance again.
     */
    private val database get() = TapCopyDatabase.Companion.getInstance(app)
    private val segmentsFile get() = File(app.filesDir, "active_run_segments.json")

    private val store = ViewModelStore()

    // Cleared after each test, so no run view model outlives it and answers later tests' events.
    private fun kept(viewModel: SegmentsViewModel) = viewModel.also { store.put("run", it) }

    @After fun closeDatabase() {
        store.clear()
        TapCopyDatabase.instance?.close()
        TapCopyDatabase.instance = null
    }

    /**
     * Pumps the main looper every 10 ms; check throws IllegalStateException after twenty seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Saves a run row at the given index together with a two-segment file, a text and an image
     * under that session's folder.
     */
    private fun saveRun(sessionId: String, index: Int) = runBlocking {
        database.runDao().upsert(ActiveSession(1, sessionId, index))
        segmentsFile.writeText("""[{"type":"text","text":"A","html":"<b>A</b>"},{"type":"image","fileName":"docs/$sessionId/images/a.png"}]""")
    }

    /**
     * Creates the session's images folder with one file and returns the folder, so tests can check
     * whether it survives.
     */
    private fun images(sessionId: String) = File(app.filesDir, "docs/$sessionId/images").apply { mkdirs(); File(this, "a.png").writeText("png") }

    @Test fun theActiveRunIsRestoredAtStartUpWithItsIndexClamped() {
        // Index 9 against two saved segments is clamped to the last index, 1.
        saveRun("doc", 9)
        val viewModel = kept(SegmentsViewModel(app))
        waitFor { viewModel.copyEnabled.value == true }
        assertEquals(listOf(TextSegment("A", "<b>A</b>"), ImageSegment("docs/doc/images/a.png")), viewModel.segments.value)
        assertEquals(1, viewModel.currentIndex.value)
        assertEquals("doc", viewModel.sessionId)
        assertNull(viewModel.copiedIndex.value)
    }

    @Test fun aRunWithoutSavedSegmentsIsClearedWithTheImagesOfItsDeletedSession() {
        // A run row with no segments file, for a session that has no row.
        runBlocking { database.runDao().upsert(ActiveSession(1, "gone", 0)) }
        val images = images("gone")
        val viewModel = kept(SegmentsViewModel(app))
        // The session no longer exists, so its images folder is deleted along with the run row,
        // and the segments file is rewritten as an empty list.
        waitFor { !images.exists() }
        assertNull(runBlocking { database.runDao().get() })
        assertEquals("[]", segmentsFile.readText())
        assertEquals(false, viewModel.copyEnabled.value)
    }

    @Test fun resetCancelsAndJoinsThePreviousJobThenClearsTheRun() {
        runBlocking { database.sessionDao().insert(ReadingSession(id = "doc", linePositions = "", title = null)) }
        saveRun("doc", 0)
        val images = images("doc")
        val viewModel = kept(SegmentsViewModel(app))
        waitFor { viewModel.copyEnabled.value == true }
        // A job that never completes on its own, so only resetState's cancel can end it.
        val previous = viewModel.viewModelScope.launch { delay(Long.MAX_VALUE) }
        viewModel.saveJob = previous
        viewModel.resetState()
        // saveJob is replaced by resetState's own work, which finishes only after the previous job
        // was cancelled and joined.
        waitFor { viewModel.saveJob.isCompleted }
        assertTrue(previous.isCancelled)
        assertNull(runBlocking { database.runDao().get() })
        assertEquals("[]", segmentsFile.readText())
        // The session still exists, so its images stay.
        assertTrue(images.exists())
    }

    @Test fun aDocumentIsSplitAtItsDividersAndImages() {
        val viewModel = DocumentViewModel(app)
        val received = mutableListOf<List<Segment>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.segmentEvents.collect { received.add(it) } }
        // Idled so the collector is already running on the main looper before the split emits.
        shadowOf(Looper.getMainLooper()).idle()
        val items = listOf(TextRef("a", "<i>a</i>"), TextRef("b", "b"), ImageRef("docs/d/images/x.png"), TextRef("c", "c"), TextRef("d", "d"))
        // The body is cast to a suspend block and launched directly, with divider set {0} over the
        // five items.
        scope.launch(block = TaskCoroutine(hashSetOf(0), viewModel, items, null, 2) as suspend CoroutineScope.() -> Unit)
        waitFor { received.isNotEmpty() }
        // Divider 0 closes "a", the image closes "b", and "c" and "d" join into one segment: text
        // with a blank line between them, HTML concatenated.
        val expected = listOf(TextSegment("a", "<i>a</i>"), TextSegment("b", "b"), ImageSegment("docs/d/images/x.png"), TextSegment("c\n\nd", "cd"))
        assertEquals(expected, received.single())
    }

    @Test fun deletingTheActiveRunsSessionKeepsItsImages() {
        runBlocking {
            database.sessionDao().insert(ReadingSession(id = "doc", linePositions = "", title = null))
            database.runDao().upsert(ActiveSession(1, "doc", 0))
        }
        val images = images("doc")
        FileStore.write(FileStore.fileFor(app, "doc"), "[]")
        // A real analytics instance lets the logger write the "session_deleted" entry that signals
        // the delete finished; the finally resets it so later tests log nothing.
        AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(app)
        try {
            DocumentViewModel(app).closeDocument("doc")
            waitFor { ShadowLog.getLogs().any { it.msg == "session_deleted" } }
        } finally {
            AnalyticsLogger.analytics = null
        }
        assertNull(runBlocking { database.sessionDao().getById("doc") })
        // The session row and its document file are gone, while the images of the active run's
        // session remain.
        assertFalse(FileStore.fileFor(app, "doc").baseFile.exists())
        assertTrue(images.exists())
    }
}
