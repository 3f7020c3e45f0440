/*
 * Runs one of five suspend bodies, chosen by the private kind that each secondary constructor
 * fixes: chaining shared-preferences migrations, loading a document into the view model, a
 * debounced session update, swipe-to-dismiss of a session item, and a mutation that takes over a
 * guard. Each constructor fills only the lateinit fields its own body reads, so invoke must only
 * be called on an instance built by the matching constructor. Reading another body's fields throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.dormemex.tapcopy.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * kind is 0 to 4 as set by the constructors; in invoke, any value other than 0 to 3 falls through
 * to mutate.
 */
class DocumentFetchContinuation private constructor(private val kind: Int) {

    private lateinit var migrations: List<SharedPrefsMigration>
    private lateinit var cleanUps: ArrayList<MigrationCleanUp>

    private lateinit var viewModel: DocumentViewModel
    private lateinit var url: String
    private lateinit var source: String

    private var previousJob: Job? = null
    private lateinit var sessionId: String
    private lateinit var entries: List<*>
    private lateinit var text: String
    private lateinit var options: UpdateOptions

    private lateinit var offset: OffsetAnimator
    private lateinit var layout: MeasuredItem
    private lateinit var session: Session
    private lateinit var context: Context
    private lateinit var message: String

    private lateinit var guard: MutationGuard
    private lateinit var block: MutationBlock

    constructor(migrations: List<SharedPrefsMigration>, cleanUps: ArrayList<MigrationCleanUp>) : this(0) {
        this.migrations = migrations
        this.cleanUps = cleanUps
    }

    constructor(viewModel: DocumentViewModel, url: String, source: String) : this(1) {
        this.viewModel = viewModel
        this.url = url
        this.source = source
    }

    constructor(
        previousJob: Job?,
        viewModel: DocumentViewModel,
        sessionId: String,
        entries: List<*>,
        text: String,
        options: UpdateOptions
    ) : this(2) {
        this.previousJob = previousJob
        this.viewModel = viewModel
        this.sessionId = sessionId
        this.entries = entries
        this.text = text
        this.options = options
    }

    constructor(
        offset: OffsetAnimator,
        layout: MeasuredItem,
        viewModel: DocumentViewModel,
        session: Session,
        context: Context,
        message: String
    ) : this(3) {
        this.offset = offset
        this.layout = layout
        this.viewModel = viewModel
        this.session = session
        this.context = context
        this.message = message
    }

    constructor(guard: MutationGuard, block: MutationBlock) : this(4) {
        this.guard = guard
        this.block = block
    }

    /**
     * arg is read only by migrate, as the starting data, and by mutate, where it must be a
     * CoroutineScope or the cast throws; the other bodies ignore it.
     */
    suspend operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> migrate(arg)
        1 -> fetch()
        2 -> delayThenNotify()
        3 -> toast()
        else -> mutate(arg as CoroutineScope)
    }

    private suspend fun migrate(startingData: Any?): Any? {
        var data = startingData
        // Each migration sees the previous one's output. For three migrations where only the
        // second accepts the data, one cleanup entry is added and the result is the second step's
        // output; if none accept, startingData is returned unchanged.
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // The cleanup entry is recorded before the step runs, so a step that throws still
                // leaves its cleanup in the list.
                cleanUps.add(MigrationCleanUp(migration, null, 0))
                data = migration.migrationStep.apply(
                    SharedPrefsView(migration.preferences.value, migration.keySet),
                    data
                )
            }
        }
        return data
    }

    private suspend fun delayThenNotify() {
        // Waits 300 ms and then for the previous job, and drops the update if the session id
        // changed meanwhile, so only the latest still-current session reaches SessionUpdateBlock.
        delay(300.milliseconds)
        previousJob?.join()
        if (viewModel.sessionIdState.value != sessionId) {
            return
        }
        withContext(
            ResultDispatcher.instance,
            SessionUpdateBlock(viewModel, sessionId, entries, text, options, null)
        )
    }

    suspend fun fetch() {
        val repository = viewModel.repository
        val items = viewModel.items
        val ctx = viewModel.context
        val sessionIdState = viewModel.sessionIdState
        val stateFlow = viewModel.state
        try {
            // A stored session for this url is opened first; if opening it leaves items non-empty,
            // no network load is made. Otherwise the id is reset and loading is shown before
            // falling through to the repository.
            val fw = runQuery(viewModel.sessionStore.database, true, false, SessionLookup(url, 4))
            if (fw != null) {
                sessionIdState.value = url
                viewModel.openSession(fw)
                if (items.isNotEmpty()) {
                    AnalyticsLogger.logDocumentOpened(true)
                    return
                }
                sessionIdState.value = null
                stateFlow.value = DocumentLoading
            }
            repository.loadDocument(url)
                .onSuccess { list ->
                    if (list.isEmpty()) {
                        val string = ctx.getString(R.string.empty_document_error)
                        stateFlow.value = DocumentError(string, source)
                        return@onSuccess
                    }
                    sessionIdState.value = url
                    viewModel.documentTitle = null
                    items.clear()
                    items.addAll(list)
                    viewModel.selectedItems.clear()
                    viewModel.onItemsChanged()
                    // Loaded is published before the title is fetched on the IO dispatcher, so the
                    // list shows without waiting; publishState runs again once the title arrives.
                    stateFlow.value = DocumentLoaded
                    viewModel.publishState()
                    AnalyticsLogger.logDocumentOpened(false)
                    viewModel.documentTitle = withContext(
                        Dispatchers.IO,
                        DocumentTitleLoader(url, repository, null, 4)
                    ) as String?
                    viewModel.publishState()
                }
                .onFailure { e ->
                    AnalyticsLogger.logLoadError(e.message)
                    val string = ctx.getString(R.string.failed_load_doc, e.localizedMessage)
                    stateFlow.value = DocumentError(string, source)
                }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled fetch ends the coroutine instead of being
            // shown as a load error.
            throw e
        } catch (e: Exception) {
            AnalyticsLogger.recordException(e, "DocumentViewModel.fetchDocument")
            val string = ctx.getString(R.string.failed_load_session, e.localizedMessage)
            stateFlow.value = DocumentError(string, source)
        }
    }

    suspend fun toast() {
        offset.stop()
        val floatValue = (offset.currentValue() as Number).toFloat()
        // The upper 32 bits of packedSize hold the width. For a width of 1000 the threshold is
        // 400: an offset of 450 slides out to 1000 and deletes the session, and 300 slides back to
        // 0.
        val size = (layout as MeasuredItemImpl).packedSize
        // Dismiss once dragged past 40% of the item's width, otherwise slide back
        if (!(floatValue > (size shr 32).toInt() * 0.4f)) {
            offset.animateTo(0.0f)
        } else {
            offset.animateTo((size shr 32).toInt().toFloat())
            viewModel.deleteSession(session.id)
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show()
        }
    }

    /**
     * Claims the guard for this coroutine's job in a compare-and-set loop, then cancels whichever
     * mutation it replaced. The mutex then keeps blocks from overlapping, so this block waits
     * until the cancelled one releases the lock.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val job = scope.coroutineContext[Job]!!
        val mutation = Mutation(job)
        val currentMutation = guard.currentMutation
        while (true) {
            val previous = currentMutation.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (currentMutation.compareAndSet(previous, mutation)) {
                if (previous != null) {
                    previous.job.cancel(MutationCancelledException("Mutation interrupted", 1))
                }
                break
            }
        }
        val mutex = guard.mutex
        mutex.lock()
        try {
            try {
                return block.run()
            } finally {
                // Clears the slot only while it still holds this mutation, so a newer mutation
                // that has taken over is left in place.
                while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
