/*
 * Holds the open document for the UI: its items, divider indices and derived offsets in snapshot
 * lists, plus flows for state, errors, messages and the session id. openUrl and openSession clear
 * those lists, then launch a load from the database; openUrl also stores a new session row and
 * fetches the document when nothing is stored yet. Divider edits recompute the offsets and queue a
 * progress save, and syncSession chains saves so each new one waits for the one it cancels.
 * Running work is tracked in four job fields that cancelJobs clears. The companion escapes plain
 * text into a paragraph and splits HTML at a character count.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.dormemex.tapcopy.R
import com.dormemex.tapcopy.data.local.TapCopyDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

class DocumentViewModel(application: Application): ApplicationViewModel(application) {
    private val repository = DocumentRepository(application)
    @JvmField val sessionDao = TapCopyDatabase.Companion.getInstance(application).sessionDao()
    @JvmField val activeSessionDao = TapCopyDatabase.Companion.getInstance(application).runDao()

    /**
     * Handles for running work. They are cancelled when another document is opened or closed, so
     * an old load cannot refill the lists of a newly opened document.
     */
    private var sessionJob: Job? = null
    private var loadJob: Job? = null
    private var saveJob: Job? = null
    private var highlightJob: Job? = null
    private var currentUrl: String? = null
    private var currentTitle: String? = null

    // Items of the open document and the indices of highlighted items.
    val items = SnapshotStateList<ContentRef>()
    private val highlightIndices = SnapshotStateList<Int>()

    // offsets[i] = running text length up to items[i], with 2 added between consecutive items.
    // Chapters store 0 and restart the count; a highlighted item restarts it after itself.
    private val offsets = SnapshotStateList<Int>()

    // One-shot UI events.
    private val _messages = MutableSharedFlow<DocumentMessage>()
    val messageFlow: SharedFlow<DocumentMessage> = _messages

    private val _state = MutableStateFlow<DocumentState>(DocumentState.Empty)
    val stateFlow: StateFlow<DocumentState> = _state

    private val _errors = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = _errors

    private val _sessionId = MutableStateFlow<String?>(null)
    val sessionIdFlow: StateFlow<String?> = _sessionId

    // The run's segments, made from the open document by generateSegments (TaskCoroutine body 2).
    @JvmField val segmentEvents = MutableSharedFlow<List<Segment>>()

    // The persistent-notification setting; MainActivity starts or stops RunNotificationService by it.
    val serviceEnabled: StateFlow<Boolean> = SettingsStore(application).notificationEnabled

    /**
     * While no session is open, collected segments are dropped by the return@collect. Otherwise
     * they go out paired with the id of the session open at emission time.
     */
    init {
        // Hands each split on to the run, with the session it was made from.
        viewModelScope.launch {
            segmentEvents.collect { AppEvents.segments.emit(Pair(_sessionId.value ?: return@collect, it)) }
        }
    }

    /**
     * The value is null until the DAO's first emission. The upstream query stops 5 seconds after
     * the last collector leaves.
     */
    val sessions: StateFlow<List<ReadingSession>?> = sessionDao.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The id is capture group 1 of the document URL pattern. A value without a match only emits an
     * error message and leaves the open document and its state untouched.
     */
    fun openUrl(value: String) {
        val matcher = DocumentRepository.documentUrlPattern.matcher(value)
        val docId = if (matcher.find()) matcher.group(1) else null
        if (docId == null) {
            viewModelScope.launch {
                _errors.emit(getApplication<Application>().getString(R.string.check_document_url))
            }
            return
        }
        // Remember the requested URL.
        currentUrl = value
        cancelJobs()
        items.clear()
        highlightIndices.clear()
        offsets.clear()
        _sessionId.value = null
        currentTitle = null
        _state.value = DocumentState.Loading
        // The session row is inserted before loadSession runs, so the load and a later
        // refreshSession find it by id.
        sessionJob = viewModelScope.launch {
            val session = ReadingSession(id = docId, linePositions = value, title = null)
            sessionDao.insert(session)
            _sessionId.value = docId
            loadSession(session)
            // A new link has nothing stored yet: fetch it.
            if (items.isEmpty()) refreshSession(docId)
        }
    }

    fun openSession(target: ReadingSession) {
        // saveJob is left running, so a pending progress save of the previous session still
        // completes.
        sessionJob?.cancel(null); sessionJob = null
        // Cancelling loadJob and highlightJob here keeps a load of the previous session from
        // overwriting the lists after they are cleared.
        loadJob?.cancel(null); loadJob = null
        highlightJob?.cancel(null); highlightJob = null
        items.clear()
        highlightIndices.clear()
        offsets.clear()
        _sessionId.value = target.id
        currentTitle = target.title
        _state.value = DocumentState.Loading
        loadJob = viewModelScope.launch {
            loadSession(target)
        }
    }

    // Indices of the items that a segment ends after (the dividers).
    val dividers: List<Int> get() = highlightIndices

    // Adds or removes the divider after the item at index, then saves the progress.
    fun toggleDivider(index: Int) {
        // remove returns false when the index was not a divider. In that case it is added, so each
        // call flips that one index.
        if (!highlightIndices.remove(index)) highlightIndices.add(index)
        recomputeOffsets()
        syncSession()
    }

    // Splits the open document at its dividers into segments and publishes them on segmentEvents.
    @Suppress("UNCHECKED_CAST")
    fun generateSegments() {
        // Copies of the dividers and items are passed, so edits made while the split runs do not
        // change its input.
        val split = TaskCoroutine(HashSet(highlightIndices), this, items.toList(), null, 2)
        viewModelScope.launch(block = split as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Does nothing when no session is open or the document is empty.
     */
    fun syncSession() {
        val sessionId = _sessionId.value ?: return
        val documentItems = items.toList()
        val highlighted = highlightIndices.toList()
        val title = currentTitle
        if (documentItems.isEmpty()) {
            return
        }
        // The previous save is cancelled and then joined, so at most one save writes at a time and
        // the newest snapshot is written last.
        val previousJob = saveJob
        previousJob?.cancel()
        saveJob = viewModelScope.launch {
            previousJob?.join()
            activeSessionDao.saveProgress(sessionId, documentItems, highlighted, title)
        }
    }

    /**
     * saveJob is read before cancelJobs clears it, so the delete can still wait for that save.
     * When another session is closed, the open document is left as it is and only that session is
     * deleted.
     */
    fun closeDocument(sessionId: String) {
        val previousJob = saveJob
        if (sessionId == _sessionId.value) {
            cancelJobs()
            items.clear()
            highlightIndices.clear()
            offsets.clear()
            _sessionId.value = null
            currentTitle = null
            _state.value = DocumentState.Empty
        }
        // After a pending save, deletes the session's row and files (TaskCoroutine body 1).
        @Suppress("UNCHECKED_CAST")
        val delete = TaskCoroutine(previousJob, this, sessionId, null, 1) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = delete)
    }

    /**
     * Unlike openSession, this also cancels the pending progress save.
     */
    private fun cancelJobs() {
        sessionJob?.cancel(); sessionJob = null
        loadJob?.cancel(); loadJob = null
        saveJob?.cancel(); saveJob = null
        highlightJob?.cancel(); highlightJob = null
    }

    /**
     * The stored items and dividers are read on the IO dispatcher. Divider indices outside the
     * loaded item range are dropped, so they cannot point past the list. An empty result shows the
     * Empty state rather than an error.
     */
    private suspend fun loadSession(target: ReadingSession) {
        try {
            val (loadedItems, highlighted) = withContext(Dispatchers.IO) {
                activeSessionDao.loadDocument(target.id)
            }
            items.clear()
            items.addAll(loadedItems)
            highlightIndices.clear()
            highlightIndices.addAll(highlighted.filter { it in items.indices })
            currentTitle = target.title
            recomputeOffsets()
            _state.value = if (items.isNotEmpty()) DocumentState.Ready else DocumentState.Empty
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsLogger.recordException(e, "DocumentViewModel.loadSession")
            val message = getApplication<Application>().getString(R.string.failed_load_session, e.localizedMessage)
            _state.value = DocumentState.Error(message, null)
        }
    }

    // Fetches the document again, stores it with the session and shows it if the session is still open.
    suspend fun refreshSession(sessionId: String) {
        val app = getApplication<Application>()
        try {
            // A failed or empty fetch stores nothing. If the session row was deleted in the
            // meantime (getById returns null), nothing is stored either.
            val result = repository.fetchDocument(sessionId)
            val fetched = result.getOrNull()
            if (fetched != null && fetched.isNotEmpty()) {
                val session = sessionDao.getById(sessionId)
                if (session != null) {
                    val savedCount = withContext(Dispatchers.IO) {
                        DocumentCache.itemCount(app, sessionId)
                    }
                    // A null fetched title keeps the title already stored with the session.
                    val fetchedTitle = repository.fetchTitle(sessionId)
                    val title = fetchedTitle ?: session.title
                    // The stored line positions are only kept while the item count is unchanged.
                    val savedLinePositions = if (fetched.size != savedCount) "" else session.linePositions
                    // The row update, item replacement and saved count are run NonCancellable, so
                    // cancelling the caller cannot leave the stored items and the saved count out
                    // of step.
                    withContext(NonCancellable) {
                        sessionDao.update(session.copy(linePositions = savedLinePositions, title = title))
                        activeSessionDao.replaceItems(sessionId, fetched)
                        DocumentCache.saveItemCount(app, sessionId, fetched.size)
                    }
                    // The results are shown only if the user has not switched to another session
                    // during the fetch. Dividers are kept only when the item count is unchanged,
                    // because their indices refer to item positions.
                    if (_sessionId.value == sessionId) {
                        items.clear()
                        items.addAll(fetched)
                        _state.value = DocumentState.Ready
                        if (fetched.size != savedCount) {
                            highlightIndices.clear()
                        }
                        currentTitle = title
                        recomputeOffsets()
                    }
                }
            }
            // A failure reported in the result becomes a one-shot error message. Unexpected
            // exceptions are only logged.
            val error = result.exceptionOrNull()
            if (error != null) {
                val message = app.getString(R.string.failed_load_doc, error.localizedMessage)
                _errors.emit(message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsLogger.recordException(e, "DocumentViewModel.refreshSession")
        }
    }

    /**
     * Worked example: the items "abc", "de" (a divider after index 1), an image and "xyz" give the
     * offsets 3, 3+2+2=7, 0 and 3. The 2 is not added to the first text after the start, after an
     * image or after a divider.
     */
    private fun recomputeOffsets() {
        if (items.isEmpty()) {
            offsets.clear()
            return
        }
        val highlighted = highlightIndices.toHashSet()
        val result = ArrayList<Int>(items.size)
        var sum = 0
        var afterBreak = true
        for (i in items.indices) {
            when (items[i]) {
                is ImageRef -> {
                    result.add(0)
                    sum = 0
                    afterBreak = true
                }
                is TextRef -> {
                    // The cast repeats the check in the when branch. The 2 is added only when this
                    // text continues a run.
                    sum += (if (afterBreak) 0 else 2) + (items[i] as TextRef).text.length
                    result.add(sum)
                    afterBreak = highlighted.contains(i)
                    if (afterBreak) sum = 0
                }
            }
        }
        // The list is replaced only once the whole result is built.
        offsets.clear()
        offsets.addAll(result)
    }

    companion object {
        fun escapeToParagraph(text: String): String {
            // "&" is replaced first so the "&" in "&lt;" and "&gt;" is not escaped again, e.g.
            // "a<b" becomes "<p>a&lt;b</p>".
            val escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            return "<p>$escaped</p>"
        }

        // Splits the body of the HTML after the given number of characters (a <br> counts as one).
        fun splitHtml(offset: Int, html: String): Pair<String?, String?> {
            // Jsoup wraps bare text in a body, so only the body's top-level nodes are walked. Both
            // halves are joined from each node's outerHtml.
            val body = Jsoup.parse(html).body()
            // A one-element array acts as a mutable counter shared by the whole recursion. Each
            // text node or br that is consumed lowers it.
            val remaining = intArrayOf(offset)
            val beforeNodes = mutableListOf<String>()
            val afterNodes = mutableListOf<String>()
            for (child in body.childNodes().toList()) {
                val (before, after) = splitNode(child, remaining)
                if (before != null) beforeNodes += before.outerHtml()
                if (after != null) afterNodes += after.outerHtml()
            }
            val beforeHtml = beforeNodes.joinToString("")
            val afterHtml = afterNodes.joinToString("")
            return Pair(beforeHtml, afterHtml)
        }

        /**
         * Returns the part of a node that fits the remaining budget and the part after it; either
         * part may be null. Worked example: with a budget of 4 on a p holding "ab", a br and "cd",
         * the first part holds "ab", the br and "c", and the second part holds "d" in its own copy
         * of the p.
         */
        fun splitNode(node: Node, remaining: IntArray): Pair<Node?, Node?> {
            val budget = remaining[0]
            // Once the budget is used up, each later node goes whole to the second part.
            if (budget <= 0) {
                return null to node.clone()
            }
            if (node is TextNode) {
                val text = node.text()
                val len = text.length
                if (len <= budget) {
                    remaining[0] -= len
                    return TextNode(text) to null
                }
                remaining[0] = 0
                // The cut falls inside the text, so budget is both the length of the first part
                // and the start of the second.
                val before = text.substring(0, budget)
                val after = text.substring(budget)
                return (if (before.isNotEmpty()) TextNode(before) else null) to
                       (if (after.isNotEmpty()) TextNode(after) else null)
            }
            if (node is Element) {
                if (node.tagName() == "br") {
                    remaining[0]--
                    return node.clone() to null
                }
                // shallowClone copies the tag and its attributes without children, so each half
                // gets its own copy of the element to fill. A half that ends up with no children
                // is returned as null.
                val beforeEl = node.shallowClone()
                val afterEl = node.shallowClone()
                for (child in node.childNodes().toList()) {
                    val (childBefore, childAfter) = splitNode(child, remaining)
                    if (childBefore != null) beforeEl.appendChild(childBefore)
                    if (childAfter != null) afterEl.appendChild(childAfter)
                }
                return (if (beforeEl.childNodeSize() > 0) beforeEl else null) to
                       (if (afterEl.childNodeSize() > 0) afterEl else null)
            }
            // Any other kind of node goes whole to the first part without using up the budget.
            return node.clone() to null
        }
    }
}
