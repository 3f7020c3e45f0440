/*
 * Robolectric tests of the document flow against a local export server. Before each test, setUp
 * copies a sample document into a temporary folder, serves it with DocsExportServer, resets the
 * database singleton and marks the network as online. Tests go through DocumentViewModel or
 * DocumentRepository, then check the parsed items, the stored session, the cache files and the
 * server's exportRequests counter, which counts the fetches that actually reached the server.
 * waitFor polls a condition while draining the main looper, because the view model's work
 * completes asynchronously.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dormemex.tapcopy.R
import com.dormemex.tapcopy.data.local.TapCopyDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Runs with -Djdk.net.hosts.file=stubs/docs-server/hosts and -Djavax.net.ssl.trustStore pointing
// at the key store that DocsExportServer makes, so the app's docs.google.com is the local server.
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @get:Rule val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Serves both as the folder name of the sample document and as the id parsed out of the links
     * below.
     */
    private val id = "1LocalSampleDocumentServedOnLoopback"
    private lateinit var docs: File
    private lateinit var server: DocsExportServer

    @Before fun setUp() {
        // The database singleton would keep an earlier test's application and files.
        TapCopyDatabase.instance = null
        docs = folder.newFolder("docs")
        // Each test gets its own copy, so tests that edit the HTML or add a private marker leave
        // the others unaffected.
        File("stubs/docs-server/documents/$id").copyRecursively(File(docs, id))
        server = DocsExportServer.start(docs)
        // Without this, a fetch fails before making any request, as the no-network test shows.
        online(true)
    }

    @After fun tearDown() = server.stop()

    // The host's part: Robolectric's network has no internet capability unless given one.
    private fun online(internet: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Replaces the capabilities of the current active network, so calling again with false
        // takes the internet away.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Thirty-second limit; once it passes, check throws IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round runs pending main-thread work, and the sleep leaves time for background
            // work between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun fetch(): Result<List<ContentRef>> = runBlocking { DocumentRepository(app).fetchDocument(id) }

    private fun openDocument(): DocumentViewModel {
        val viewModel = DocumentViewModel(app)
        viewModel.openUrl("https://docs.google.com/document/u/0/d/$id/edit?usp=sharing")
        // A link with /u/0/ and a query string must still yield the sample id, since the state
        // becomes Ready only after the fetch.
        waitFor { viewModel.stateFlow.value == DocumentState.Ready }
        return viewModel
    }

    @Test fun openingALinkCreatesFetchesAndShowsTheDocument() {
        val viewModel = openDocument()
        val items = viewModel.items.toList()
        // Items come in document order: a heading, a paragraph with a bold run, a two-line
        // paragraph, a link, the image and the last paragraph, six in all.
        assertEquals(TextRef("Sample notes", "<span class=\"c1\" style=\"font-weight:700\">Sample notes</span>"), items[0])
        assertTrue((items[1] as TextRef).html.contains("<span class=\"c1\" style=\"font-weight:700\">bold</span>"))
        assertEquals("Line one\nline two", (items[2] as TextRef).text)
        assertTrue((items[3] as TextRef).html.contains("color:#1155cc;text-decoration:underline"))
        val image = "docs/$id/images/image1.png"
        assertEquals(ImageRef(image), items[4])
        // Equal file lengths show the image was downloaded into filesDir under docs/<id>/images,
        // not only referenced.
        assertEquals(File(docs, "$id/images/image1.png").length(), File(app.filesDir, image).length())
        assertEquals(TextRef("The last paragraph.", "<span>The last paragraph.</span>"), items[5])
        assertEquals(6, items.size)
        assertEquals(1, server.exportRequests.get())
        val session = runBlocking { viewModel.sessionDao.getById(id) }!!
        assertEquals("Sample notes", session.title)
        assertEquals(items, viewModel.activeSessionDao.loadDocument(id).first)
    }

    @Test fun anInvalidLinkAsksToCheckTheUrl() {
        val viewModel = DocumentViewModel(app)
        val errors = ArrayList<String>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorFlow.collect { errors.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        // An id this short is rejected before any request, so no session is set and the counter
        // stays at 0.
        viewModel.openUrl("https://docs.google.com/document/d/tooShort/edit")
        waitFor { errors.isNotEmpty() }
        assertEquals(app.getString(R.string.check_document_url), errors[0])
        assertEquals(null, viewModel.sessionIdFlow.value)
        assertEquals(0, server.exportRequests.get())
    }

    @Test fun throttlingAndServerErrorsAreRetriedUpToThreeAttempts() {
        // The server answers 429, then 503, then the real export, so the third attempt succeeds
        // after three requests.
        server.answerNext(429, 503)
        assertEquals(6, fetch().getOrThrow().size)
        assertEquals(3, server.exportRequests.get())

        server.exportRequests.set(0)
        // Three server errors use up every attempt, and the failure carries the status 500.
        server.answerNext(500, 502, 500)
        assertEquals("HTTP Error: 500", fetch().exceptionOrNull()!!.message)
        assertEquals(3, server.exportRequests.get())
    }

    @Test fun otherStatusesFailAtOnce() {
        server.answerNext(403)
        assertEquals("HTTP Error: 403", fetch().exceptionOrNull()!!.message)
        assertEquals(1, server.exportRequests.get())
    }

    @Test fun aSignInPageFailsAsPrivate() {
        // The private marker file changes the stub's answer. The fetch then fails as private after
        // one request, and the title lookup returns null.
        File(docs, "$id/private").writeText("")
        assertTrue(fetch().exceptionOrNull()!!.message!!.startsWith("Document is private"))
        assertEquals(1, server.exportRequests.get())
        assertEquals(null, runBlocking { DocumentRepository(app).fetchTitle(id) })
    }

    @Test fun withoutNetworkTheFetchFailsWithNoInternet() {
        online(false)
        assertEquals("No internet connection.", fetch().exceptionOrNull()!!.message)
        assertEquals(0, server.exportRequests.get())
    }

    @Test fun dividersAreSavedAndASavedSessionOpensWithoutFetching() {
        val viewModel = openDocument()
        // Toggling 1, then 3, then 1 again leaves only 3, which is stored as the string "3".
        viewModel.toggleDivider(1)
        viewModel.toggleDivider(3)
        viewModel.toggleDivider(1)
        // The save happens asynchronously, so the test polls the stored row.
        waitFor { runBlocking { viewModel.sessionDao.getById(id) }!!.linePositions == "3" }

        val reopened = DocumentViewModel(app)
        // A new view model opens the saved row from the cache, so the server count stays at 1 from
        // the first open.
        reopened.openSession(runBlocking { reopened.sessionDao.getById(id) }!!)
        waitFor { reopened.stateFlow.value == DocumentState.Ready }
        assertEquals(viewModel.items.toList(), reopened.items.toList())
        assertEquals(listOf(3), reopened.dividers)
        assertEquals(1, server.exportRequests.get())
    }

    @Test fun aRefreshStoresAndShowsTheChangedDocument() {
        val viewModel = openDocument()
        val html = File(docs, "$id/SampleNotes.html")
        // Appending one paragraph brings the item count to seven.
        html.writeText(html.readText().replace("</body>", "<p><span>Added later.</span></p></body>"))
        var done = false
        CoroutineScope(Dispatchers.Main).launch { viewModel.refreshSession(id); done = true }
        waitFor { done }
        assertEquals(TextRef("Added later.", "<span>Added later.</span>"), viewModel.items.last())
        assertEquals(7, DocumentCache.itemCount(app, id))
        // A changed item count drops the stored dividers.
        assertEquals("", runBlocking { viewModel.sessionDao.getById(id) }!!.linePositions)

        // A failed refresh keeps the stored document and reports the error.
        val errors = ArrayList<String>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.errorFlow.collect { errors.add(it) } }
        // A 404 is not retried, so the second refresh fails at once.
        server.answerNext(404)
        CoroutineScope(Dispatchers.Main).launch { viewModel.refreshSession(id) }
        waitFor { errors.isNotEmpty() }
        assertEquals(app.getString(R.string.failed_load_doc, "HTTP Error: 404"), errors[0])
        assertEquals(7, viewModel.items.size)
        assertEquals(7, DocumentCache.itemCount(app, id))
    }

    @Test fun closingADocumentDeletesItsSession() {
        val viewModel = openDocument()
        // closeDocument sets Empty right away, while the file deletion finishes later, hence the
        // wait.
        viewModel.closeDocument(id)
        assertEquals(DocumentState.Empty, viewModel.stateFlow.value)
        waitFor { !File(app.filesDir, "docs/$id").exists() }
        assertEquals(null, runBlocking { viewModel.sessionDao.getById(id) })
        assertEquals(0, DocumentCache.itemCount(app, id))
    }

    @Test fun analyticsMessagesMaskUrlsAndDocumentIds() {
        val raw = "failed https://docs.google.com/document/d/$id/export?format=zip for docId=$id"
        // URLs become [url] and the id becomes [doc_id]; 150 characters are cut to 100, and a
        // blank message becomes "unknown".
        assertEquals("failed [url] for [doc_id]", AnalyticsLogger.sanitize(raw))
        assertEquals("x".repeat(100), AnalyticsLogger.sanitize("x".repeat(150)))
        assertEquals("unknown", AnalyticsLogger.sanitize(" "))
        // Each message gets its exception's simple class name in brackets, and the cause is
        // sanitized the same way.
        val loggable = AnalyticsLogger.toLoggable(IllegalStateException("outer", Exception("see /document/d/$id")))
        assertEquals("[IllegalStateException] outer", loggable.message)
        assertEquals("[Exception] see [doc_id]", loggable.cause!!.message)
    }
}
