/*
 * Saves the run's progress once the previous job is done: with restart (a new run) it first writes
 * the segments to active_run_segments.json, then it stores the active_run row (session id and
 * current index) that the start-up restore reads back.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

/**
 * label records which of the three steps resumes next. That keeps the previous-job wait, the
 * segment write and the upsert in that order, each starting after the one before completes.
 */
public final class PlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, in which case the save starts at once without waiting.
     */
    public final Job previousJob;
    public final boolean restart;
    public final SegmentsViewModel viewModel;
    public final String sessionId;
    public final int index;
    public final List segments;
    /**
     * Starts at 0 on a fresh instance. create copies the captured values but not label, so each
     * invoke runs from the first step.
     */
    public int label;

    public PlaybackCoroutine(Job previousJob, boolean restart, SegmentsViewModel viewModel, String sessionId, int index,
            List segments, Continuation continuation) {
        super(2, continuation);
        this.previousJob = previousJob;
        this.restart = restart;
        this.viewModel = viewModel;
        this.sessionId = sessionId;
        this.index = index;
        this.segments = segments;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PlaybackCoroutine(previousJob, restart, viewModel, sessionId, index, segments, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PlaybackCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Each step sets the next label before a call that may suspend and resumes there.
        switch (label) {
            case 0:
                // Each resumed step rethrows a failure of the call it waited on, so a failed join
                // or write stops the chain before the row is stored.
                ResultKt.throwOnFailure(result);
                label = 1;
                // Waiting on the earlier job makes a later call's row get written after an earlier
                // one's.
                if (previousJob != null && previousJob.join(this) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                // Without restart the segment write is skipped and control falls through to the
                // upsert. With it, the write runs on Dispatchers.IO and must finish first.
                if (restart && BuildersKt.withContext(Dispatchers.getIO(),
                        new RunSegmentsCoroutine(viewModel, segments, null, (byte) 13), this) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                label = 3;
                // Id 1 makes the upsert hit one fixed active_run row. Since the DAO uses INSERT OR
                // REPLACE, each save replaces the last instead of adding rows.
                if (viewModel.activeSessionDao.upsert(new ActiveSession(1, sessionId, index), this) == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
