/*
 * Runs eleven suspendable bodies from one state-machine class. The constructor fixes id, createCopy
 * builds a fresh copy bound to a new completion, and invoke calls createCopy and then resumeBody
 * with the unit value. resumeBody dispatches first on id and then on label. Each body keeps values it needs across a suspension in
 * arg1 and arg2, sets label before every call that may suspend, and returns the suspended marker
 * when that call does; the next resumeBody call receives the resumed result and jumps back in by label.
 * arg3 carries each body's fixed input and is never reassigned.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.viewModelScope
import com.dormemex.tapcopy.service.RunNotificationService
import java.io.File
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// A TaskCoroutine or RunSegmentsCoroutine as the suspend block that launch and withContext take.
private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T

private const val DATASTORE_BUG =
    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"

/**
 * Several suspend lambdas sharing one class: [id] selects the body that runs,
 * [label] records the suspension point to resume from.
 */
class TaskCoroutine : SuspendLambdaBase {

    /**
     * Resume point inside the current body; 0 means not yet started. Each body sets it just before
     * a call that may suspend, so the next resumeBody call skips the steps already done. A value the body
     * does not expect goes to the 'resume before invoke' call and returns null.
     */
    var label: Byte = 0

    /**
     * Selects the body that resumeBody runs and the constructor that createCopy uses for the copy;
     * every id above 9 runs the last branch of resumeBody, and createCopy rebuilds it with id 10.
     */
    val id: Byte

    /**
     * Some constructors seed these slots with inputs, and the bodies reuse them for locals that
     * must survive a suspension. Bodies clear them before their last suspension, which drops those
     * references.
     */
    var arg1: Any? = null
    var arg2: Any? = null
    /**
     * The body's fixed input, set by every constructor and read by every body.
     */
    val arg3: Any?

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Leaves arg1 and arg2 null; createCopy uses it for ids 0, 4 and 10 and then stores the invoke value in
     * arg2 of the copy.
     */
    constructor(arg3: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg3 = arg3
    }

    /**
     * Used by createCopy for ids 5, 6 and 9, and by body 5 to start body 6 with the previous job in arg2
     * and the view model in arg3.
     */
    constructor(arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Stores the context in arg1; createCopy uses it for ids 7 and 8 and casts arg1 back to
     * CoroutineContext, so arg1 must still hold a CoroutineContext when createCopy runs for those ids.
     */
    constructor(context: CoroutineContext, arg3: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg1 = context
        this.arg3 = arg3
    }

    /**
     * Builds a fresh instance bound to completion p2 with p1 as the invoke value, then starts it
     * with resumeBody and the unit value, so every call begins at label 0 instead of reusing this
     * instance's state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (createCopy(p2 as Continuation<Any?>, p1) as TaskCoroutine).resumeBody(Unit)
    }

    /**
     * Copies this instance's inputs into a new one with the same id and label 0. For ids 0, 4, 7,
     * 8 and 10 the value becomes arg2 of the copy; the other ids ignore value.
     */
    override fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (id.toInt()) {
            0 -> {
                val coroutine = TaskCoroutine(arg3, completion, 0)
                coroutine.arg2 = value
                return coroutine
            }
            1 -> return TaskCoroutine(arg1, arg2, arg3, completion, 1)
            2 -> return TaskCoroutine(arg1, arg2, arg3, completion, 2)
            3 -> return TaskCoroutine(arg1, arg2, arg3, completion, 3)
            4 -> {
                val coroutine = TaskCoroutine(arg3, completion, 4)
                coroutine.arg2 = value
                return coroutine
            }
            5 -> return TaskCoroutine(arg2, arg3, completion, 5)
            6 -> return TaskCoroutine(arg2, arg3, completion, 6)
            7 -> {
                val coroutine = TaskCoroutine(arg1 as CoroutineContext, arg3, completion, 7)
                coroutine.arg2 = value
                return coroutine
            }
            8 -> {
                val coroutine = TaskCoroutine(arg1 as CoroutineContext, arg3, completion, 8)
                coroutine.arg2 = value
                return coroutine
            }
            9 -> return TaskCoroutine(arg2, arg3, completion, 9)
            else -> {
                val coroutine = TaskCoroutine(arg3, completion, 10)
                coroutine.arg2 = value
                return coroutine
            }
        }
    }

    /**
     * A return of the suspended marker hands control back until the awaited call resumes. Any
     * other return is the body's final value. A throw ends the body with that failure.
     */
    override fun resumeBody(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val unit = Unit

        when (id.toInt()) {
            0 -> {
                // Emits the current data, then keeps collecting later updates.
                val store = arg3 as DataStoreCore
                val collector: FlowCollector<Any?>
                val state: DataStoreState.Data

                when (label.toInt()) {
                    0, 1 -> {
                        val current: Any?
                        if (label.toInt() == 0) {
                            throwOnFailure(result)
                            collector = arg2 as FlowCollector<Any?>
                            arg2 = collector
                            label = 1
                            // label is set to 1 before the call so that a resume takes the else
                            // branch and reads the value as current.
                            current = suspendCall { withContext(store.scope.coroutineContext) { store.readState(false) } }
                            if (current == suspended) return suspended
                        } else {
                            collector = arg2 as FlowCollector<Any?>
                            throwOnFailure(result)
                            current = result
                        }
                        // Only a Data state goes on to emit its value. A ReadException rethrows its
                        // stored failure, Final ends the body with unit, and UnInitialized goes to
                        // the error call.
                        val loadedState = current as DataStoreState
                        if (loadedState !is DataStoreState.Data) {
                            if (loadedState !is DataStoreState.UnInitialized) {
                                if (loadedState is DataStoreState.ReadException) throw loadedState.readException
                                if (loadedState is DataStoreState.Final) return unit
                                throw NoWhenBranchMatchedException()
                            }
                            error(DATASTORE_BUG)
                        }
                        state = loadedState
                        // Saves the collector and the state so that label 2 can restore both
                        // before the update chain is built.
                        arg2 = collector
                        arg1 = state
                        label = 2
                        if (suspendCall { collector.emit(state.value) } == suspended) return suspended
                    }
                    2 -> {
                        state = arg1 as DataStoreState.Data
                        collector = arg2 as FlowCollector<Any?>
                        throwOnFailure(result)
                    }
                    3 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The update chain starts from the store's cache and counts itself as a collector
                // while it runs; it skips states no newer than the one just emitted.
                val newerValues = store.cache.onStart { store.incrementCollector() }
                    .takeWhile { it !is DataStoreState.Final }
                    .dropWhile { it is DataStoreState.Data && it.version <= state.version }
                    .map {
                        when (it) {
                            is DataStoreState.ReadException -> throw it.readException
                            is DataStoreState.Data -> it.value
                            else -> error(DATASTORE_BUG)
                        }
                    }
                    .onCompletion { store.decrementCollector() }
                // Both slots are cleared before the last suspension, because label 3 only returns
                // unit and needs nothing from them.
                arg2 = null
                arg1 = null
                label = 3
                if (suspendCall { collector.emitAll(newerValues) } == suspended) return suspended
                return unit
            }

            1 -> {
                // Deletes a session and its files; its images stay while the active run still uses them.
                val sessionId = arg3 as String
                val viewModel = arg2 as DocumentViewModel
                // entry keeps the label seen on this call, and each later step runs only when
                // entry is at or below its own label, so a resume skips exactly the finished
                // steps. For example, resuming at label 4 skips the wait, the statement and the
                // first cleanup, and uses result as the loaded active session.
                val entry = label.toInt()

                when (entry) {
                    0 -> {
                        throwOnFailure(result)
                        // arg1 may hold an earlier job; when present this body waits on it with join
                        // before any database step runs.
                        val pendingJob = arg1 as Job?
                        if (pendingJob != null) {
                            label = 1
                            if (suspendCall { pendingJob.join() } == suspended) return suspended
                        }
                    }
                    1, 2, 3, 4, 5 -> throwOnFailure(result)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (entry <= 1) {
                    label = 2
                    // Runs SessionStatement for this session id against the session database
                    // through DatabaseCalls.perform; label 2 means this call has finished.
                    if (DatabaseCalls.perform(viewModel.sessionDao.database, false, true, SessionStatement(sessionId, 5), this) == suspended) {
                        return suspended
                    }
                }
                if (entry <= 2) {
                    label = 3
                    if (suspendCall { withContext(Dispatchers.IO, SessionCleanupTask(viewModel, sessionId, null, 0).asBlock<Any?>()) } == suspended) {
                        return suspended
                    }
                }
                if (entry <= 4) {
                    val loaded: Any?
                    if (entry <= 3) {
                        label = 4
                        loaded = DatabaseCalls.perform(viewModel.activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                        if (loaded == suspended) return suspended
                    } else {
                        loaded = result
                    }
                    val activeSession = loaded as ActiveSession?
                    if (activeSession?.sessionId != sessionId) {
                        label = 5
                        if (suspendCall { withContext(Dispatchers.IO, SessionCleanupTask(viewModel, sessionId, null, 1).asBlock<Any?>()) } == suspended) {
                            return suspended
                        }
                    }
                }

                // Reached only after every step has finished; nothing is logged when
                // AnalyticsLogger.analytics is null.
                AnalyticsLogger.analytics?.logEvent("session_deleted", null)

                return unit
            }

            2 -> {
                // Builds segments off the main thread and publishes them.
                val dividers = arg1 as HashSet<*>
                val loaded: Any?

                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        label = 1
                        // The split task built from the input list and the boundary set runs on
                        // Dispatchers.Default, and its result is read as the segment list.
                        val split = RunSegmentsCoroutine(arg3 as List<*>, dividers, null, 5)
                        loaded = suspendCall { withContext(Dispatchers.Default, split.asBlock<Any?>()) }
                        if (loaded == suspended) return suspended
                    }
                    1 -> {
                        throwOnFailure(result)
                        loaded = result
                    }
                    2 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // An empty segment list ends the body without logging or publishing anything.
                val segments = loaded as List<*>

                if (!segments.isEmpty()) {
                    // For example, 4 segments built from a set of 3 boundaries log segment_count 4
                    // and boundary_count 3.
                    val count = segments.size
                    val boundaryCount = dividers.size

                    val analytics = AnalyticsLogger.analytics

                    if (analytics != null) {
                        val params = Bundle().apply {
                            putInt("segment_count", count)
                            putInt("boundary_count", boundaryCount)
                        }
                        analytics.logEvent("segments_generated", params)
                    }

                    val segmentEvents = (arg2 as DocumentViewModel).segmentEvents
                    // label 2 is set before the send, so the resume only returns unit.
                    label = 2
                    if (suspendCall { segmentEvents.emit(segments as List<Segment>) } == suspended) return suspended
                }

                return unit
            }

            // Collects flow into producer. When the context is EmptyCoroutineContext, it collects
            // directly into the producer. Otherwise it collects inside withContext(context).
            // Labels 1 and 2 both resume straight to unit.
            3 -> {
                val producer = arg3 as ProduceStateScope<Any?>
                val flow = arg2 as Flow<Any?>
                val context = arg1 as CoroutineContext
                if (label.toInt() == 0) {
                    throwOnFailure(result)
                    if (context == EmptyCoroutineContext) {
                        label = 1
                        if (suspendCall { flow.collect { producer.value = it } } == suspended) return suspended
                    } else {
                        label = 2
                        if (suspendCall { withContext(context) { flow.collect { producer.value = it } } } == suspended) return suspended
                    }
                } else {
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    throwOnFailure(result)
                }
                return unit
            }

            4 -> {
                // Watches the file's directory until the producer scope closes.
                val scope: ProducerScope<Unit>
                val registration: DisposableHandle

                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        scope = arg2 as ProducerScope<Unit>
                        val watchFile = arg3 as File
                        // The observer is built from the watched file and the producer scope.
                        val observer: (String?) -> Unit = { name -> if (name == watchFile.name) scope.trySendBlocking(Unit) }
                        val parentFile = watchFile.parentFile
                        // Watchers are keyed by the canonical path of the parent directory, so
                        // several files in one directory share one MulticastFileObserver.
                        val absolutePath = parentFile.canonicalFile.path
                        // The lock guards the shared watcher map. The lookup, the insert and the
                        // observer-count check must happen under one lock, or two callers could
                        // both create a watcher or both start it.
                        synchronized(MulticastFileObserver.lock) {
                            val watchers = MulticastFileObserver.watchers
                            var existing = watchers[absolutePath]
                            if (existing == null) {
                                existing = MulticastFileObserver(Objects.requireNonNull(absolutePath))
                                watchers[absolutePath] = existing
                            }
                            val obs = existing
                            obs.observers.add(observer)
                            // Only the first observer added starts watching; later ones join a
                            // watcher that is already running.
                            if (obs.observers.size == 1) {
                                obs.startWatching()
                            }
                        }
                        // The registration keeps the path and the observer together for the close
                        // action built after the suspension.
                        registration = DisposableHandle { MulticastFileObserver.removeObserver(absolutePath, observer) }
                        arg2 = scope
                        arg1 = registration
                        label = 1
                        // The body continues only when the first send resumes it, with scope and
                        // registration restored from the slots.
                        if (suspendCall { scope.send(Unit) } == suspended) return suspended
                    }
                    1 -> {
                        registration = arg1 as DisposableHandle
                        scope = arg2 as ProducerScope<Unit>
                        throwOnFailure(result)
                    }
                    2 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The close action is built from the registration and passed, with the scope, to
                // awaitClose as the final suspending step.
                val closeAction = { registration.dispose() }
                arg2 = null
                arg1 = null
                label = 2
                if (suspendCall { scope.awaitClose(closeAction) } == suspended) return suspended
                return unit
            }

            5 -> {
                // Restores the active session and its segments, or starts a cleanup job.
                val viewModel = arg2 as SegmentsViewModel
                val activeSession: ActiveSession?
                val list: List<*>?

                if (label.toInt() == 2) {
                    // Label 2 means the segment task has finished. The active session was parked
                    // in arg1, and the segment list, which may be null, arrives as result.
                    activeSession = arg1 as ActiveSession?
                    throwOnFailure(result)
                    list = result as List<*>?
                } else {
                    val loaded: Any?
                    when (label.toInt()) {
                        0 -> {
                            throwOnFailure(result)
                            // viewModel.isRunning is checked before the load and again before acting
                            // on the outcome, so a run started in between is left untouched.
                            if (viewModel.isRunning) return unit
                            label = 1
                            loaded = DatabaseCalls.perform(viewModel.activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                            if (loaded == suspended) return suspended
                        }
                        1 -> {
                            throwOnFailure(result)
                            loaded = result
                        }
                        else -> {
                            error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    activeSession = loaded as ActiveSession?
                    if (activeSession == null) {
                        list = null
                    } else {
                        val context = arg3 as Application
                        // The segments-file read built with the Application runs on Dispatchers.IO;
                        // its result is read as a segment list that may be null.
                        val task = RunSegmentsCoroutine(context, viewModel, null, 12)
                        arg1 = activeSession
                        label = 2
                        val segments = suspendCall { withContext(Dispatchers.IO, task.asBlock<Any?>()) }
                        if (segments == suspended) return suspended
                        list = segments as List<*>?
                    }
                }

                // There are three outcomes. An active session with no segments starts body 6, a
                // session with segments restores the view model, and no session or a stopped model
                // does nothing.
                if (activeSession != null && (list == null || list.isEmpty()) && !viewModel.isRunning) {
                    val previousJob: Any? = viewModel.saveJob
                    // The old saveJob becomes arg2 of the new body 6, which cancels it and
                    // waits for it with join first; saveJob then holds the newly launched job.
                    viewModel.saveJob = viewModel.viewModelScope.launch(block = TaskCoroutine(previousJob, viewModel, null, 6).asBlock<Unit>())
                } else if (activeSession != null && list != null && !list.isEmpty() && !viewModel.isRunning) {
                    // The stored index is clamped to 0..size-1. With 5 segments, -2 becomes 0, 9
                    // becomes 4, and 3 stays 3.
                    var index = activeSession.segmentIndex
                    val range = IntRange(0, list.size - 1)
                    if (range.isEmpty()) {
                        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                    }
                    if (index < 0) {
                        index = 0
                    } else if (index > range.last) {
                        index = range.last
                    }
                    viewModel.sessionId = activeSession.sessionId
                    viewModel.currentIndex.value = index
                    viewModel.copiedIndex.value = null
                    viewModel.copyEnabled.value = true
                    viewModel.segments.value = list
                    // The notification is refreshed only while the service runs. It shows the
                    // formatted segment that getOrNull returns for index and a one-based position,
                    // such as 3 of 5 for index 2.
                    if (RunNotificationService.isRunning) {
                        SegmentsViewModel.updateNotification(
                            viewModel, "active", null,
                            SegmentFormatter.describe(list.getOrNull(index) as Segment?),
                            index + 1, list.size, null, 34
                        )
                    }
                }
                return unit
            }

            6 -> {
                // Cancels the previous job and clears the active session.
                val viewModel = arg3 as SegmentsViewModel
                val activeSessionDao = viewModel.activeSessionDao
                // This uses the same entry-gated steps as body 1. Labels 3 to 5 keep the session
                // id in arg1 so it outlives the statement, the segments-file clear and the lookup,
                // while labels 2 and 5 bring a loaded row back through result.
                val entry = label.toInt()
                var sessionId: String? = null
                var loaded: Any? = null

                when (entry) {
                    0 -> {
                        throwOnFailure(result)
                        val previousJob = arg2 as Job?
                        if (previousJob != null) {
                            label = 1
                            // The previous job is cancelled and then awaited with join before the
                            // active session is read.
                            previousJob.cancel(null)
                            if (suspendCall { previousJob.join() } == suspended) return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    2 -> {
                        throwOnFailure(result)
                        loaded = result
                    }
                    3, 4 -> {
                        sessionId = arg1 as String?
                        throwOnFailure(result)
                    }
                    5 -> {
                        sessionId = arg1 as String?
                        throwOnFailure(result)
                        loaded = result
                    }
                    6 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (entry <= 1) {
                    label = 2
                    // Reads the active session row. The id is saved to arg1 before
                    // ActiveSessionStatement(1) runs on the same database, so it survives that
                    // suspension.
                    loaded = DatabaseCalls.perform(activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                    if (loaded == suspended) return suspended
                }
                if (entry <= 2) {
                    val activeSession = loaded as ActiveSession?
                    sessionId = activeSession?.sessionId
                    arg1 = sessionId
                    label = 3
                    if (DatabaseCalls.perform(activeSessionDao.database, false, true, ActiveSessionStatement(1), this) == suspended) {
                        return suspended
                    }
                }
                if (entry <= 3) {
                    arg1 = sessionId
                    label = 4
                    // The segments file is rewritten empty on Dispatchers.IO; the id stays in arg1
                    // across it.
                    val clear = RunSegmentsCoroutine(viewModel, emptyList<Segment>(), null, 13)
                    if (suspendCall { withContext(Dispatchers.IO, clear.asBlock<Any?>()) } == suspended) return suspended
                }
                if (entry <= 4) {
                    // With no active session there is no id to look up, so the body ends here.
                    if (sessionId == null) return unit
                    arg1 = sessionId
                    label = 5
                    loaded = DatabaseCalls.perform(viewModel.sessionDao.database, true, false, SessionStatement(sessionId, 4), this)
                    if (loaded == suspended) return suspended
                }
                // When the lookup finds no session for the id, the session's leftover images are
                // deleted on Dispatchers.IO as the last step.
                if (loaded == null) {
                    arg1 = null
                    label = 6
                    val cleanup = SessionCleanupTask(viewModel, sessionId as String, null, 1)
                    if (suspendCall { withContext(Dispatchers.IO, cleanup.asBlock<Any?>()) } == suspended) return suspended
                }
                return unit
            }

            7 -> {
                // This is the same hand-off as id 3 with the slots swapped: flow comes from arg3
                // and producer from arg2.
                val flow = arg3 as Flow<Any?>
                val context = arg1 as CoroutineContext
                if (label.toInt() == 0) {
                    throwOnFailure(result)
                    val producer = arg2 as ProduceStateScope<Any?>
                    if (context == EmptyCoroutineContext) {
                        label = 1
                        if (suspendCall { flow.collect { producer.value = it } } == suspended) return suspended
                    } else {
                        label = 2
                        if (suspendCall { withContext(context) { flow.collect { producer.value = it } } } == suspended) return suspended
                    }
                } else {
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    throwOnFailure(result)
                }
                return unit
            }

            8 -> {
                // Waits for the given job, then runs the block.
                val scope: CoroutineScope
                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        scope = arg2 as CoroutineScope
                        val job = arg1 as Job
                        arg2 = scope
                        label = 1
                        // The job is read from arg1, the slot the context constructor filled, and
                        // awaited with join; only the scope is kept for after the wait.
                        if (suspendCall { job.join() } == suspended) return suspended
                    }
                    1 -> {
                        scope = arg2 as CoroutineScope
                        throwOnFailure(result)
                    }
                    2 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = arg3 as suspend (CoroutineScope) -> Any?
                arg2 = null
                label = 2
                // The block receives the scope; arg2 was cleared first, so the final resume at
                // label 2 needs no saved state.
                if (suspendCall { block(scope) } == suspended) return suspended
                return unit
            }

            9 -> {
                // Runs the block between the owner's before and after hooks; the after hook also runs on failure.
                val owner = arg2 as HookedOwner
                // failure collects any throw from the before hook, the block or their resumed
                // results. finished marks that the block already completed at label 2, so it is
                // not run a second time.
                var failure: Throwable? = null
                var finished = false

                when (label.toInt()) {
                    0 -> {
                        throwOnFailure(result)
                        try {
                            val before = owner.before
                            if (before != null) {
                                label = 1
                                if (suspendCall { before() } == suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        throwOnFailure(result)
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    4 -> {
                        // Label 4 means the after hook ran on the failure path; the saved failure
                        // is rethrown once the hook returns, so the original error is what the
                        // caller sees.
                        val pending = arg1 as Throwable
                        throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The block runs only when the before hook did not fail and the block has not
                // already completed.
                if (failure == null && !finished) {
                    try {
                        val block = arg3 as suspend (HookedOwner) -> Any?
                        label = 2
                        if (suspendCall { block(owner) } == suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }

                // The after hook runs on both paths. On failure the error is parked in arg1 before
                // the hook is called, so that label 4 can rethrow it.
                val after = owner.after
                if (failure != null) {
                    if (after != null) {
                        arg1 = failure
                        label = 4
                        if (suspendCall { after() } == suspended) return suspended
                    }
                    throw failure
                }
                if (after != null) {
                    label = 3
                    if (suspendCall { after() } == suspended) return suspended
                }
                return unit
            }

            else -> {
                // Syncs observed table states unless already inside a transaction.
                val tableStates: ObservedTableStates
                // From the point the outer lock is taken, every exit releases it: the normal end,
                // every catch, and the resume at label 2.
                val lock: ReentrantLock

                if (label.toInt() == 2) {
                    lock = arg1 as ReentrantLock
                    tableStates = arg2 as ObservedTableStates
                    try {
                        // If the sync resumes with a failure, syncInProgress is cleared and the outer lock is
                        // released before the failure is rethrown.
                        throwOnFailure(result)
                    } catch (e: Throwable) {
                        tableStates.syncInProgress = false
                        lock.unlock()
                        throw e
                    }
                } else {
                    val connection: PooledConnection
                    val inTransaction: Any?
                    when (label.toInt()) {
                        0 -> {
                            throwOnFailure(result)
                            // The connection stays in arg2 across the transaction check, because
                            // the sync below needs it.
                            connection = arg2 as PooledConnection
                            arg2 = connection
                            label = 1
                            inTransaction = suspendCall { connection.inTransaction() }
                            if (inTransaction == suspended) return suspended
                        }
                        1 -> {
                            connection = arg2 as PooledConnection
                            throwOnFailure(result)
                            inTransaction = result
                        }
                        else -> {
                            error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // When the connection is already in a transaction, the body returns without
                    // locking or changing anything.
                    if (inTransaction as Boolean) return unit

                    val tracker = arg3 as TriggerTracker
                    tableStates = tracker.tableStates
                    lock = tableStates.syncLock
                    // The outer lock is taken before syncInProgress is set. It stays true until the sync is done
                    // and is reset just before that lock is released.
                    lock.lock()

                    val stateLock = try {
                        tableStates.syncInProgress = true
                        // tableStates.lock is a second lock, held only while the per-table arrays are
                        // read and updated.
                        val observedLock = tableStates.lock
                        observedLock.lock()
                        observedLock
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }

                    // One operation per table, or null when nothing changed.
                    val ops: Array<ObserveOp?>? = try {
                        // needsSync marks pending changes and is cleared here, so a later call with no new
                        // changes returns null without scanning.
                        if (tableStates.needsSync) {
                            tableStates.needsSync = false
                            val length = tableStates.observerCounts.size
                            val changes = arrayOfNulls<ObserveOp>(length)
                            var changed = false
                            for (i in 0 until length) {
                                // A table counts as observed when its observer count is above zero,
                                // and observed keeps the flag from the last sync. For example,
                                // counts [2, 0, 1] with [false, false, true] give ADD, NO_OP, NO_OP
                                // and set observed[0] to true.
                                val observed = tableStates.observerCounts[i] > 0L
                                val flags = tableStates.observed
                                val op: ObserveOp
                                if (observed != flags[i]) {
                                    flags[i] = observed
                                    op = if (observed) ObserveOp.ADD else ObserveOp.REMOVE
                                    changed = true
                                } else {
                                    op = ObserveOp.NO_OP
                                }
                                changes[i] = op
                            }
                            // A scan that yields only NO_OP counts as no change and returns null,
                            // so no sync runs.
                            if (changed) changes else null
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        // If the scan throws, the inner lock is released before the outer one, and
                        // the outer lock is still released when the inner unlock itself fails.
                        try {
                            stateLock.unlock()
                        } catch (unlockError: Throwable) {
                            lock.unlock()
                            throw unlockError
                        }
                        lock.unlock()
                        throw e
                    }

                    try {
                        stateLock.unlock()
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }

                    // The sync runs only when some table changed. The tracker applies the operations
                    // inside the connection's IMMEDIATE transaction. Table states and the outer lock are parked in arg2 and arg1
                    // so that label 2 can release them.
                    if (ops != null) {
                        try {
                            if (ops.isNotEmpty()) {
                                val sync: suspend () -> Unit = { tracker.sync(ops) }
                                arg2 = tableStates
                                arg1 = lock
                                label = 2
                                if (suspendCall { connection.withTransaction(TransactionType.IMMEDIATE, sync) } == suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            tableStates.syncInProgress = false
                            lock.unlock()
                            throw e
                        }
                    }
                }

                // This is the common end of the normal path and of the label 2 resume: the
                // in-progress flag is cleared before the outer lock is released.
                tableStates.syncInProgress = false
                lock.unlock()
                return unit
            }
        }
    }
}
