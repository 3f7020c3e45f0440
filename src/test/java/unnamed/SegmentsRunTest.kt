/*
 * Runs SegmentsViewModel against the real database, clipboard and RunNotificationService under
 * Robolectric. Each test builds its view models through kept, so the ViewModelStore cancels their
 * coroutines in tearDown. await pumps the main looper and hands every service intent the app
 * started to the one service instance, then polls a condition for up to five seconds. Results are
 * read back from the saved run in the database, the clipboard, the view model's state, its
 * pendingUpdates messages and notification 101.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.dormemex.tapcopy.R
import com.dormemex.tapcopy.data.local.TapCopyDatabase
import com.dormemex.tapcopy.service.RunNotificationService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The copy run through SegmentsViewModel, its coroutines, the database and the run notification.
@RunWith(RobolectricTestRunner::class)
class SegmentsRunTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each use, so it always reads the current application's clipboard.
     */
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)!!
    /**
     * Holds every view model a test creates; clearing it in tearDown cancels their scopes so none
     * reacts to a later test.
     */
    private val store = ViewModelStore()
    private lateinit var service: RunNotificationService
    private val image = ImageSegment("docs/d/images/p.JPG")
    private val run = listOf(TextSegment("one", "<p>one</p>"), image, TextSegment("three", "three"))

    @Before
    fun setUp() {
        TapCopyDatabase.instance = null
        // Created and started with a null intent before any view model, so it is already running
        // when the run posts updates.
        service = Robolectric.buildService(RunNotificationService::class.java).create().get()
        service.onStartCommand(null, 0, 1)
    }

    @After
    fun tearDown() = store.clear()

    /**
     * Keys by identity hash so several view models can be held at once without replacing one
     * another.
     */
    private fun <T : ViewModel> kept(vm: T): T = vm.also { store.put("vm" + System.identityHashCode(it), it) }

    // Runs the main looper and hands the service the update intents, as the platform would.
    private fun await(what: String, check: () -> Boolean) {
        // Each check runs at least once before the five-second deadline is tested.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            // Drains every queued start intent into the one service; the elvis break ends the
            // inner loop when the queue is empty.
            while (true) service.onStartCommand(shadowOf(app).nextStartedService ?: break, 0, 1)
            if (check()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Reads an extra from notification 101; null when nothing with that id is posted.
     */
    private fun shown(key: String) = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(101)?.extras?.getCharSequence(key)?.toString()

    private fun activeRun() = runBlocking { TapCopyDatabase.Companion.getInstance(app).runDao().get() }

    /**
     * The Unconfined launch starts collecting at once on the calling thread, so messages emitted
     * after this returns land in the list.
     */
    private fun messagesOf(vm: SegmentsViewModel) = mutableListOf<Any?>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { vm.pendingUpdates.collect { list += it } }
    }

    // Starts the run as the app does, once the view model's start-up restore has ended and only its
    // three listeners are left in its scope.
    private fun started(segments: List<Segment>) = kept(SegmentsViewModel(app)).also {
        // Three children remain once the restore job has finished, so the run is not started while
        // a restore could still overwrite it.
        await("start-up restore ended") { it.viewModelScope.coroutineContext.job.children.count() == 3 }
        it.startRun("d", segments)
        // Returns only after the new run is saved at index 0, so later checks of saved progress
        // start from that row.
        await("run saved") { activeRun() == ActiveSession(1, "d", 0) }
    }

    /**
     * Sent to the app's own package with the action the notification's copy button uses.
     */
    private fun copyNext() = app.sendBroadcast(Intent("com.dormemex.tapcopy.ACTION_COPY_NEXT").setPackage(app.packageName))

    @Test
    fun splittingADocumentStartsAndSavesTheRun() {
        val items = listOf(TextRef("a", "<b>a</b>"), TextRef("b", "b"), ImageRef("docs/doc1/images/p.png"),
            TextRef("c", "c"), TextRef("d", "d"))
        // The document's items go to its file and the session row carries divider "0", as
        // openSession expects to find them.
        FileStore.write(FileStore.fileFor(app, "doc1"), Codec.toJson(items))
        val session = ReadingSession("doc1", "0", "Title")
        runBlocking { TapCopyDatabase.Companion.getInstance(app).sessionDao().insert(session) }
        val runModel = kept(SegmentsViewModel(app))
        val documents = kept(DocumentViewModel(app))
        documents.openSession(session)
        await("document open") { documents.items.size == 5 }

        // Splitting happens in the document view model, yet the result appears in the separate run
        // view model.
        documents.generateSegments()

        // Divider 0 closes "a"; the image closes "b"; the last run closes "c" and "d".
        val expected = listOf(TextSegment("a", "<b>a</b>"), TextSegment("b", "b"),
            ImageSegment("docs/doc1/images/p.png"), TextSegment("c\n\nd", "cd"))
        await("run started") { runModel.segments.value == expected }
        await("run saved") { activeRun() == ActiveSession(1, "doc1", 0) }
        // A started run has copying enabled and its notification shows the first of four segments.
        assertEquals(true, runModel.copyEnabled.value)
        assertEquals("Segment 1 of 4", shown(Notification.EXTRA_TITLE))
    }

    @Test
    fun theServiceStartedDuringARunShowsTheRun() {
        // With the service gone, the copy below posts nothing, which the null title confirms.
        service.onDestroy()
        val vm = started(run)
        vm.copySegment(run[0], false)
        assertNull(shown(Notification.EXTRA_TITLE))

        service = Robolectric.buildService(RunNotificationService::class.java).create().get()
        service.onStartCommand(null, 0, 1)

        // A service started mid-run shows the current segment and names the next one by its file
        // name, "p.JPG".
        await("run shown") { shown(Notification.EXTRA_TITLE) == "Segment 1 of 3" }
        assertEquals("Next: p.JPG", shown(Notification.EXTRA_TEXT))
    }

    @Test
    fun aNewViewModelRestoresTheSavedRun() {
        val first = started(run)
        // Advancing without auto-copy moves to index 1 and saves it.
        first.advanceSegment("tap", false)
        await("progress saved") { activeRun()?.segmentIndex == 1 }

        // A second view model reads the saved run, lands on index 1 and starts with nothing
        // copied.
        val second = kept(SegmentsViewModel(app))

        await("restored") { second.segments.value == run }
        assertEquals(1, second.currentIndex.value)
        assertEquals(true, second.copyEnabled.value)
        assertNull(second.copiedIndex.value)
    }

    @Test
    fun copyPutsTextAndImagesOnTheClipboard() {
        File(app.filesDir, "docs/d/images").mkdirs()
        // Gives the image segment a real file under filesDir so the copy can succeed.
        File(app.filesDir, image.fileName).writeBytes(byteArrayOf(1, 2, 3))
        val vm = started(run)

        // Only the segment at the current index is copied.
        vm.copySegment(run[2], true)
        // The third segment is not current, so the clipboard stays empty.
        assertNull(clipboard.primaryClip)
        vm.copySegment(run[0], true)
        assertEquals("one", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("text/plain", clipboard.primaryClip!!.description.getMimeType(0))
        assertEquals(0, vm.copiedIndex.value)
        await("notification") { shown(Notification.EXTRA_TITLE) == "Segment 1 of 3" }

        // Auto-advance copies the next segment, here the image, as a content URI.
        vm.advanceSegment("tap", true)
        val clip = clipboard.primaryClip!!
        val uri = clip.getItemAt(0).uri
        // The image is shared through the app's file provider with a path under filesDir; the
        // upper-case .JPG still maps to image/jpeg.
        assertEquals("content://com.dormemex.tapcopy.fileprovider/files/docs/d/images/p.JPG", uri.toString())
        assertEquals("image/jpeg", clip.description.getMimeType(0))
        await("progress saved") { activeRun()?.segmentIndex == 1 }
        await("notification") { shown(Notification.EXTRA_TITLE) == "Segment 2 of 3" }
    }

    @Test
    fun aMissingImageShowsAnErrorAndStaysUncopied() {
        val vm = started(listOf(ImageSegment("docs/d/images/gone.png")))
        val messages = messagesOf(vm)

        // Copies the only segment, whose image file was never written.
        vm.copySegment((vm.segments.value as List<*>)[0] as Segment, true)

        val error = app.getString(R.string.image_load_failed)
        await("error shown") { messages == listOf<Any?>(error) }
        // A failed copy leaves copiedIndex null, and the message also reaches the notification
        // text.
        assertNull(vm.copiedIndex.value)
        await("notification") { shown(Notification.EXTRA_TEXT) == error }
    }

    @Test
    fun aManualAdvancePastTheLastSegmentFinishesTheRun() {
        val vm = started(listOf(TextSegment("only", "only")))

        // Advancing past the only segment ends the run: segments empty, copying disabled, finished
        // notification and no saved run.
        vm.advanceSegment("tap", false)

        assertEquals(emptyList<Segment>(), vm.segments.value)
        assertEquals(false, vm.copyEnabled.value)
        await("finished shown") { shown(Notification.EXTRA_TITLE) == app.getString(R.string.notification_finished_title) }
        await("active run cleared") { activeRun() == null }
    }

    @Test
    fun copyNextFromTheNotificationRunsToTheEnd() {
        val segments = listOf(TextSegment("one", "one"), TextSegment("two", "two"))
        val vm = started(segments)
        val messages = messagesOf(vm)

        // Nothing is copied yet, so the first press copies the segment the notification shows.
        copyNext()
        // The second press copies the next segment, and a third press past the end finishes the
        // run.
        await("first copied") { vm.copiedIndex.value == 0 }
        assertEquals("one", clipboard.primaryClip!!.getItemAt(0).text)

        copyNext()
        await("second copied") { vm.copiedIndex.value == 1 }
        assertEquals("two", clipboard.primaryClip!!.getItemAt(0).text)

        // Past the last segment the run finishes and the active run is cleared.
        copyNext()
        await("finished") { messages.contains(app.getString(R.string.all_segments_completed)) }
        assertEquals(emptyList<Segment>(), vm.segments.value)
        assertEquals(app.getString(R.string.notification_finished_title), shown(Notification.EXTRA_TITLE))
        await("active run cleared") { activeRun() == null }
    }
}
