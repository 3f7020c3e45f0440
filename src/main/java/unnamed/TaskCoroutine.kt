/*
 * Runs eleven suspendable bodies from one state-machine class. The constructor fixes id, r builds
 * a fresh copy bound to a new completion, and f calls r and then t with the unit value. t
 * dispatches first on id and then on label. Each body keeps values it needs across a suspension in
 * arg1 and arg2, sets label before every call that may suspend, and returns the suspended marker
 * when that call does; the next t call receives the resumed result and jumps back in by label.
 * arg3 carries each body's fixed input and is never reassigned.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import com.dormemex.tapcopy.service.RunNotificationService
import java.io.File
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock

/**
 * Several suspend lambdas sharing one class: [id] selects the body that runs,
 * [label] records the suspension point to resume from.
 */
class TaskCoroutine : gh3, z41 {

    /**
     * Resume point inside the current body; 0 means not yet started. Each body sets it just before
     * a call that may suspend, so the next t call skips the steps already done. A value the body
     * does not expect goes to the 'resume before invoke' call and returns null.
     */
    var label: Byte = 0

    /**
     * Selects the body that t runs and the constructor that r uses for the copy; every id above 9
     * runs the last branch of t, and r rebuilds it with id 10.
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

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: l90?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Leaves arg1 and arg2 null; r uses it for ids 0, 4 and 10 and then stores the invoke value in
     * arg2 of the copy.
     */
    constructor(arg3: Any?, completion: l90?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg3 = arg3
    }

    /**
     * Used by r for ids 5, 6 and 9, and by body 5 to start body 6 with the previous job in arg2
     * and the view model in arg3.
     */
    constructor(arg2: Any?, arg3: Any?, completion: l90?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Stores the context in arg1; r uses it for ids 7 and 8 and casts arg1 back to ma0, so arg1
     * must still hold an ma0 when r runs for those ids.
     */
    constructor(context: ma0, arg3: Any?, completion: l90?, id: Byte) : super(2, completion) {
        this.id = id
        this.arg1 = context
        this.arg3 = arg3
    }

    /**
     * Builds a fresh instance bound to completion p2 with p1 as the invoke value, then starts it
     * with t and the unit value, so every call begins at label 0 instead of reusing this
     * instance's state.
     */
    override fun f(p1: Any?, p2: Any?): Any? {
        return (r(p2 as l90, p1) as TaskCoroutine).t(ax3.a)
    }

    /**
     * Copies this instance's inputs into a new one with the same id and label 0. For ids 0, 4, 7,
     * 8 and 10 the value becomes arg2 of the copy; the other ids ignore value.
     */
    override fun r(completion: l90?, value: Any?): l90 {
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
                val coroutine = TaskCoroutine(arg1 as ma0, arg3, completion, 7)
                coroutine.arg2 = value
                return coroutine
            }
            8 -> {
                val coroutine = TaskCoroutine(arg1 as ma0, arg3, completion, 8)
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
    override fun t(result: Any?): Any? {
        val suspended: Any = wa0.COROUTINE_SUSPENDED
        val unit = ax3.a

        when (id.toInt()) {
            0 -> {
                // Emits the current data, then keeps collecting later updates.
                val store = arg3 as ff0
                val collector: yy0
                val state: md3

                when (label.toInt()) {
                    0, 1 -> {
                        val current: Any?
                        if (label.toInt() == 0) {
                            d02.M(result)
                            collector = arg2 as yy0
                            arg2 = collector
                            label = 1
                            // label is set to 1 before the call so that a resume takes the else
                            // branch and reads the value as current.
                            current = qk1.a0(store.c_2.j(), we0(store, null, 1), this)
                            if (current == suspended) return suspended
                        } else {
                            collector = arg2 as yy0
                            d02.M(result)
                            current = result
                        }
                        // Only a wd0 goes on to emit state.b. A qr2 rethrows its stored b, a uw0
                        // ends the body with unit, and tw3, fa2 or any other type goes to the
                        // error calls and returns null.
                        state = current as md3
                        if (state !is wd0) {
                            if (state !is tw3) {
                                if (state is qr2) throw state.b
                                if (state is uw0) return unit
                                if (state is fa2) {
                                    c.l("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                    return null
                                }
                                zu0.b()
                                return null
                            }
                            c.l("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        // Saves the collector and the state so that label 2 can restore both
                        // before the update chain is built.
                        arg2 = collector
                        arg1 = state
                        label = 2
                        if (collector.n(state.b, this) == suspended) return suspended
                    }
                    2 -> {
                        state = arg1 as wd0
                        collector = arg2 as yy0
                        d02.M(result)
                    }
                    3 -> {
                        d02.M(result)
                        return unit
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The update chain starts from store.h.p and is nested through v80, iz0, ne0, kz0,
                // w80, re0, oe0 and gz0; w80 receives the state that was just emitted.
                val updates = store.h.p as qd3
                val v1 = v80(store, null, 1)
                val iz = iz0(v1, updates)
                val ne = ne0(2, null, 0)
                val kz = kz0(iz, ne, 1)
                val w1 = w80(state, null, 2)
                val iz1 = iz0(kz, w1)
                val re = re0(iz1, 0)
                val oe = oe0(store, null)
                val gz = gz0(re, oe)
                // Both slots are cleared before the last suspension, because label 3 only returns
                // unit and needs nothing from them.
                arg2 = null
                arg1 = null
                label = 3
                if (collector is ho3) throw collector.o
                if (gz.b(collector, this) == suspended) return suspended
                return unit
            }

            1 -> {
                // Deletes a session and clears the active session if it pointed to it.
                val sessionId = arg3 as String
                val viewModel = arg2 as SessionsViewModel
                // entry keeps the label seen on this call, and each later step runs only when
                // entry is at or below its own label, so a resume skips exactly the finished
                // steps. For example, resuming at label 4 skips the wait, the statement and the
                // first cleanup, and uses result as the loaded active session.
                val entry = label.toInt()

                when (entry) {
                    0 -> {
                        d02.M(result)
                        // arg1 may hold an earlier job; when present this body waits on it with H
                        // before any database step runs.
                        val pendingJob = arg1 as nl1?
                        if (pendingJob != null) {
                            label = 1
                            if (pendingJob.H(this) == suspended) return suspended
                        }
                    }
                    1, 2, 3, 4, 5 -> d02.M(result)
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (entry <= 1) {
                    label = 2
                    // Runs SessionStatement for this session id against the session database
                    // through l54.P; label 2 means this call has finished.
                    if (l54.P(viewModel.sessionDao.database, false, true, SessionStatement(sessionId, 5), this) == suspended) {
                        return suspended
                    }
                }
                if (entry <= 2) {
                    label = 3
                    if (qk1.a0(kg0.q, SessionCleanupTask(viewModel, sessionId, null, 0), this) == suspended) {
                        return suspended
                    }
                }
                if (entry <= 4) {
                    val loaded: Any?
                    if (entry <= 3) {
                        label = 4
                        loaded = l54.P(viewModel.activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                        if (loaded == suspended) return suspended
                    } else {
                        loaded = result
                    }
                    val activeSession = loaded as ActiveSession?
                    if (!qk1.c(activeSession?.sessionId, sessionId)) {
                        label = 5
                        if (qk1.a0(kg0.q, SessionCleanupTask(viewModel, sessionId, null, 1), this) == suspended) {
                            return suspended
                        }
                    }
                }

                // Reached only after every step has finished; nothing is logged when
                // AppContainer.analytics is null.
                AppContainer.analytics?.logEvent("session_deleted", null)

                return unit
            }

            2 -> {
                // Builds segments off the main thread and publishes them.
                val linesBuilder = arg1 as HashSet<*>
                val loaded: Any?

                when (label.toInt()) {
                    0 -> {
                        d02.M(result)
                        label = 1
                        // The w80 task built from the input list and the boundary set runs on
                        // nk0.a through qk1.a0, and its result is read as the segment list.
                        loaded = qk1.a0(nk0.a, w80(arg3 as List<*>, linesBuilder, null, 5), this)
                        if (loaded == suspended) return suspended
                    }
                    1 -> {
                        d02.M(result)
                        loaded = result
                    }
                    2 -> {
                        d02.M(result)
                        return unit
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // An empty segment list ends the body without logging or publishing anything.
                val segments = loaded as List<*>

                if (!segments.isEmpty()) {
                    // For example, 4 segments built from a set of 3 boundaries log segment_count 4
                    // and boundary_count 3.
                    val count = segments.size
                    val boundaryCount = linesBuilder.size

                    val analytics = AppContainer.analytics

                    if (analytics != null) {
                        val params = Bundle().apply {
                            putInt("segment_count", count)
                            putInt("boundary_count", boundaryCount)
                        }
                        analytics.logEvent("segments_generated", params)
                    }

                    val segmentEvents = (arg2 as SessionsViewModel).segmentEvents
                    // label 2 is set before the send, so the resume only returns unit.
                    label = 2
                    if (segmentEvents.n(segments, this) == suspended) return suspended
                }

                return unit
            }

            // Passes producer to collector. When qk1.c(context, ds0.o) holds, it calls collector.b
            // directly with bz0 built from the producer. Otherwise it runs a cz0 task on context
            // through qk1.a0. Labels 1 and 2 both resume straight to unit.
            3 -> {
                val producer = arg3 as kp2
                val collector = arg2 as xy0
                val context = arg1 as ma0
                if (label.toInt() == 0) {
                    d02.M(result)
                    if (qk1.c(context, ds0.o)) {
                        label = 1
                        if (collector.b(bz0(producer, 0), this) == suspended) return suspended
                    } else {
                        label = 2
                        if (qk1.a0(context, cz0(collector, producer, null, 0), this) == suspended) return suspended
                    }
                } else {
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    d02.M(result)
                }
                return unit
            }

            4 -> {
                // Watches the file's directory until the producer scope closes.
                val scope: lp2
                val registration: m81

                when (label.toInt()) {
                    0 -> {
                        d02.M(result)
                        scope = arg2 as lp2
                        val watchFile = arg3 as File
                        // The observer is built from the watched file and the producer scope.
                        val observer = n(watchFile, scope, 22)
                        val parentFile = watchFile.parentFile
                        // Watchers are keyed by the canonical path of the parent directory, so
                        // several files in one directory share one o42.
                        val absolutePath = parentFile.canonicalFile.path
                        // o42.b guards the shared map o42.c. The lookup, the insert and the
                        // observer-count check must happen under one lock, or two callers could
                        // both create a watcher or both start it.
                        synchronized(o42.b) {
                            val watchers = o42.c
                            var existing = watchers[absolutePath]
                            if (existing == null) {
                                existing = o42(Objects.requireNonNull(absolutePath))
                                watchers[absolutePath] = existing
                            }
                            val obs = existing as o42
                            obs.a.add(observer)
                            // Only the first observer added starts watching; later ones join a
                            // watcher that is already running.
                            if (obs.a.size == 1) {
                                obs.startWatching()
                            }
                        }
                        // m81 keeps the path and the observer together for the close action built
                        // after the suspension.
                        registration = m81(absolutePath, observer, 1)
                        arg2 = scope
                        arg1 = registration
                        label = 1
                        // The body continues only when scope.r.a resumes it, with scope and
                        // registration restored from the slots.
                        if (scope.r.a(this, unit) == suspended) return suspended
                    }
                    1 -> {
                        registration = arg1 as m81
                        scope = arg2 as lp2
                        d02.M(result)
                    }
                    2 -> {
                        d02.M(result)
                        return unit
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The close action is built from the registration and passed, with the scope, to
                // av3.g as the final suspending step.
                val closeAction = t22(registration, 1)
                arg2 = null
                arg1 = null
                label = 2
                if (av3.g(scope, closeAction, this) == suspended) return suspended
                return unit
            }

            5 -> {
                // Restores the active session and its segments, or starts a cleanup job.
                val viewModel = arg2 as RunViewModel
                val activeSession: ActiveSession?
                val list: List<*>?

                if (label.toInt() == 2) {
                    // Label 2 means the segment task has finished. The active session was parked
                    // in arg1, and the segment list, which may be null, arrives as result.
                    activeSession = arg1 as ActiveSession?
                    d02.M(result)
                    list = result as List<*>?
                } else {
                    val loaded: Any?
                    when (label.toInt()) {
                        0 -> {
                            d02.M(result)
                            // viewModel.stopped is checked before the load and again before acting
                            // on the outcome, so a stop in between leaves the view model
                            // untouched.
                            if (viewModel.stopped) return unit
                            label = 1
                            loaded = l54.P(viewModel.activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                            if (loaded == suspended) return suspended
                        }
                        1 -> {
                            d02.M(result)
                            loaded = result
                        }
                        else -> {
                            c.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    activeSession = loaded as ActiveSession?
                    if (activeSession == null) {
                        list = null
                    } else {
                        val context = arg3 as Application
                        // BackgroundTask built with the Application runs on kg0.q through qk1.a0;
                        // its result is read as a segment list that may be null.
                        val task = BackgroundTask(context, null, 4)
                        arg1 = activeSession
                        label = 2
                        val segments = qk1.a0(kg0.q, task, this)
                        if (segments == suspended) return suspended
                        list = segments as List<*>?
                    }
                }

                // There are three outcomes. An active session with no segments starts body 6, a
                // session with segments restores the view model, and no session or a stopped model
                // does nothing.
                if (activeSession != null && (list == null || list.isEmpty()) && !viewModel.stopped) {
                    val previousJob: Any? = viewModel.restoreJob
                    // The old restoreJob becomes arg2 of the new body 6, which calls e(null) on it
                    // and waits for it with H first; restoreJob then holds the newly launched job.
                    viewModel.restoreJob = qk1.N(pk1.Y(viewModel), null, TaskCoroutine(previousJob, viewModel, null, 6), 3)
                } else if (activeSession != null && list != null && !list.isEmpty() && !viewModel.stopped) {
                    // The stored index is clamped to 0..size-1. With 5 segments, -2 becomes 0, 9
                    // becomes 4, and 3 stays 3.
                    var index = activeSession.segmentIndex
                    val range = qj1(0, list.size - 1, 1)
                    if (range.isEmpty()) {
                        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                    }
                    if (index < 0) {
                        index = 0
                    } else if (index > range.p) {
                        index = range.p
                    }
                    viewModel.sessionId = activeSession.sessionId
                    viewModel.currentIndex.j(null, index)
                    viewModel.pendingEvent.i(null)
                    viewModel.sessionLoaded.j(null, true)
                    viewModel.segments.j(null, list)
                    // The notification is refreshed only while the service runs. It shows the
                    // formatted segment that n00.Z returns for index and a one-based position,
                    // such as 3 of 5 for index 2.
                    if (RunNotificationService.isRunning) {
                        RunViewModel.updateNotification(
                            viewModel, "active", null,
                            SegmentFormatter.format(n00.Z(index, list) as Segment?),
                            index + 1, list.size, null, 34
                        )
                    }
                }
                return unit
            }

            6 -> {
                // Cancels the previous job and clears the active session.
                val viewModel = arg3 as RunViewModel
                val activeSessionDao = viewModel.activeSessionDao
                // This uses the same entry-gated steps as body 1. Labels 3 to 5 keep the session
                // id in arg1 so it outlives the statement, the BackgroundTask call and the lookup,
                // while labels 2 and 5 bring a loaded row back through result.
                val entry = label.toInt()
                var sessionId: String? = null
                var loaded: Any? = null

                when (entry) {
                    0 -> {
                        d02.M(result)
                        val previousJob = arg2 as nl1?
                        if (previousJob != null) {
                            label = 1
                            // The previous job gets e(null) and is then awaited with H before the
                            // active session is read.
                            previousJob.e(null)
                            if (previousJob.H(this) == suspended) return suspended
                        }
                    }
                    1 -> d02.M(result)
                    2 -> {
                        d02.M(result)
                        loaded = result
                    }
                    3, 4 -> {
                        sessionId = arg1 as String?
                        d02.M(result)
                    }
                    5 -> {
                        sessionId = arg1 as String?
                        d02.M(result)
                        loaded = result
                    }
                    6 -> {
                        d02.M(result)
                        return unit
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (entry <= 1) {
                    label = 2
                    // Reads the active session row. The id is saved to arg1 before
                    // ActiveSessionStatement(1) runs on the same database, so it survives that
                    // suspension.
                    loaded = l54.P(activeSessionDao.database, true, false, ActiveSessionStatement(2), this)
                    if (loaded == suspended) return suspended
                }
                if (entry <= 2) {
                    val activeSession = loaded as ActiveSession?
                    sessionId = activeSession?.sessionId
                    arg1 = sessionId
                    label = 3
                    if (l54.P(activeSessionDao.database, false, true, ActiveSessionStatement(1), this) == suspended) {
                        return suspended
                    }
                }
                if (entry <= 3) {
                    arg1 = sessionId
                    label = 4
                    // BackgroundTask built from the view model runs on kg0.q; the id stays in arg1
                    // across it.
                    if (qk1.a0(kg0.q, BackgroundTask(viewModel, null, 5), this) == suspended) return suspended
                }
                if (entry <= 4) {
                    // With no active session there is no id to look up, so the body ends here.
                    if (sessionId == null) return unit
                    arg1 = sessionId
                    label = 5
                    loaded = viewModel.sessionDao.getById(sessionId, this)
                    if (loaded == suspended) return suspended
                }
                // When getById finds no session for the id, the w80 task built from the view model
                // and the id runs on kg0.q as the last step.
                if (loaded == null) {
                    arg1 = null
                    label = 6
                    if (qk1.a0(kg0.q, w80(viewModel, sessionId, null, 11), this) == suspended) return suspended
                }
                return unit
            }

            7 -> {
                // This is the same hand-off as id 3 with the slots swapped: collector comes from
                // arg3 and producer from arg2, and a bz0 or cz0 built with a different final
                // argument is used.
                val collector = arg3 as xy0
                val context = arg1 as ma0
                if (label.toInt() == 0) {
                    d02.M(result)
                    val producer = arg2 as kp2
                    if (qk1.c(context, ds0.o)) {
                        label = 1
                        if (collector.b(bz0(producer, 2), this) == suspended) return suspended
                    } else {
                        label = 2
                        if (qk1.a0(context, cz0(collector, producer, null, 1), this) == suspended) return suspended
                    }
                } else {
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    d02.M(result)
                }
                return unit
            }

            8 -> {
                // Waits for the given job, then runs the block.
                val scope: va0
                when (label.toInt()) {
                    0 -> {
                        d02.M(result)
                        scope = arg2 as va0
                        val job = arg1 as nl1
                        arg2 = scope
                        label = 1
                        // The job is read from arg1, the slot the ma0 constructor filled, and
                        // awaited with H; only the scope is kept for after the wait.
                        if (job.H(this) == suspended) return suspended
                    }
                    1 -> {
                        scope = arg2 as va0
                        d02.M(result)
                    }
                    2 -> {
                        d02.M(result)
                        return unit
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = arg3 as z41
                arg2 = null
                label = 2
                // The block receives the scope; arg2 was cleared first, so the final resume at
                // label 2 needs no saved state.
                if (block.f(scope, this) == suspended) return suspended
                return unit
            }

            9 -> {
                // Runs the block between the owner's before and after hooks; the after hook also runs on failure.
                val owner = arg2 as nk3
                // failure collects any throw from the before hook, the block or their resumed
                // results. finished marks that the block already completed at label 2, so it is
                // not run a second time.
                var failure: Throwable? = null
                var finished = false

                when (label.toInt()) {
                    0 -> {
                        d02.M(result)
                        try {
                            val before = owner.F
                            if (before != null) {
                                label = 1
                                if (before.j(this) == suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        d02.M(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        d02.M(result)
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        d02.M(result)
                        return unit
                    }
                    4 -> {
                        // Label 4 means the after hook ran on the failure path; the saved failure
                        // is rethrown once the hook returns, so the original error is what the
                        // caller sees.
                        val pending = arg1 as Throwable
                        d02.M(result)
                        throw pending
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The block runs only when the before hook did not fail and the block has not
                // already completed.
                if (failure == null && !finished) {
                    try {
                        val block = arg3 as hk3
                        label = 2
                        if (block.a(owner, this) == suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }

                // The after hook runs on both paths. On failure the error is parked in arg1 before
                // the hook is called, so that label 4 can rethrow it.
                val after = owner.G
                if (failure != null) {
                    if (after != null) {
                        arg1 = failure
                        label = 4
                        after.j(this)
                        if (unit == suspended) return suspended
                    }
                    throw failure
                }
                if (after != null) {
                    label = 3
                    after.j(this)
                    if (unit == suspended) return suspended
                }
                return unit
            }

            else -> {
                // Syncs observed table states unless already inside a transaction.
                val tableStates: fc2
                // From the point the outer lock is taken, every exit releases it: the normal end,
                // every catch, and the resume at label 2.
                val lock: ReentrantLock

                if (label.toInt() == 2) {
                    lock = arg1 as ReentrantLock
                    tableStates = arg2 as fc2
                    try {
                        // If the sync resumes with a failure, f is cleared and the outer lock is
                        // released before the failure is rethrown.
                        d02.M(result)
                    } catch (e: Throwable) {
                        tableStates.f = false
                        lock.unlock()
                        throw e
                    }
                } else {
                    val connection: dt3
                    val inTransaction: Any?
                    when (label.toInt()) {
                        0 -> {
                            d02.M(result)
                            // The connection stays in arg2 across the transaction check, because
                            // the sync below needs it.
                            connection = arg2 as dt3
                            arg2 = connection
                            label = 1
                            inTransaction = connection.b(this)
                            if (inTransaction == suspended) return suspended
                        }
                        1 -> {
                            connection = arg2 as dt3
                            d02.M(result)
                            inTransaction = result
                        }
                        else -> {
                            c.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // When the connection is already in a transaction, the body returns without
                    // locking or changing anything.
                    if (inTransaction as Boolean) return unit

                    val tracker = arg3 as qu3
                    tableStates = tracker.h
                    lock = tableStates.e
                    // The outer lock is taken before f is set. f stays true until the sync is done
                    // and is reset just before that lock is released.
                    lock.lock()

                    val stateLock = try {
                        tableStates.f = true
                        // tableStates.a is a second lock, held only while the per-table arrays are
                        // read and updated.
                        val observedLock = tableStates.a
                        observedLock.lock()
                        observedLock
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }

                    // One operation per table, or null when nothing changed.
                    val ops: Array<ec2?>? = try {
                        // d marks pending changes and is cleared here, so a later call with no new
                        // changes returns null without scanning.
                        if (tableStates.d) {
                            tableStates.d = false
                            val length = tableStates.b.size
                            val changes = arrayOfNulls<ec2>(length)
                            var changed = false
                            for (i in 0 until length) {
                                // A table counts as observed when its count in b is above zero,
                                // and c keeps the flag from the last sync. For example, b = [2, 0,
                                // 1] with c = [false, false, true] gives ADD, NO_OP, NO_OP and
                                // sets c[0] to true.
                                val observed = tableStates.b[i] > 0L
                                val flags = tableStates.c
                                val op: ec2
                                if (observed != flags[i]) {
                                    flags[i] = observed
                                    op = if (observed) ec2.ADD else ec2.REMOVE
                                    changed = true
                                } else {
                                    op = ec2.NO_OP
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

                    // The sync runs only when some table changed. pu3 gets the operations, the
                    // tracker and the connection, and runs through connection.a with
                    // ct3.IMMEDIATE. Table states and the outer lock are parked in arg2 and arg1
                    // so that label 2 can release them.
                    if (ops != null) {
                        try {
                            if (ops.isNotEmpty()) {
                                val sync = pu3(ops, tracker, connection, null)
                                arg2 = tableStates
                                arg1 = lock
                                label = 2
                                if (connection.a(ct3.IMMEDIATE, sync, this) == suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            tableStates.f = false
                            lock.unlock()
                            throw e
                        }
                    }
                }

                // This is the common end of the normal path and of the label 2 resume: the
                // in-progress flag is cleared before the outer lock is released.
                tableStates.f = false
                lock.unlock()
                return unit
            }
        }
    }
}
