/*
 * Holds the coroutine bodies for segment and document work. They split text and image runs into
 * segments, save and load segment lists as JSON in app files, and read a session's saved items and
 * divider positions. They also fetch a Google Docs title over HTTP, decode a bitmap sized to the
 * screen, run a blocking callback under a job, register a lifecycle observer, and check data store
 * versions and preference keys. A caller builds one instance with its captured values, and invoke
 * runs each call on a fresh copy, leaving the instance it is called on unchanged. No body
 * suspends: each returns its value directly or throws.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;

/**
 * One class carries fifteen coroutine bodies, chosen by kind (0 to 14). create makes a fresh copy
 * with the same kind, invoke creates and runs that copy, and invokeSuspend holds the bodies. Any
 * kind above 13 falls through to the default branches.
 */
public final class RunSegmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body in invoke, create and invokeSuspend. Copies made by create keep kinds 0 to 13
     * and get kind 14 for anything larger.
     */
    public final byte kind;
    /**
     * create copies this into the new instance unchanged, so its runtime type must match the cast
     * that both create and invokeSuspend apply for the kind.
     */
    public final Object payload;
    /**
     * Not final because, for kinds 1, 2, 8, 9, 10 and 14, create assigns the copy's state after
     * construction from the argument passed to create.
     */
    public Object state;
    /**
     * For kinds that capture both values when created. The types of state and payload must match
     * the casts that create and invokeSuspend use for this kind.
     */
    public RunSegmentsCoroutine(
            final Object state,
            final Object payload,
            final Continuation continuation,
            final byte kind) {
        // Arity 2 matches the Function2 shape through which invoke receives the receiver value and
        // the completion continuation.
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    /**
     * For kinds whose state is the argument given to create. state stays null until create sets it.
     */
    public RunSegmentsCoroutine(
            final Object payload,
            final Continuation continuation,
            final byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
    }

    // Joins the pending text runs into one text segment, appends it to out and clears the pending list.
    public static final void flushPending(
            final ArrayList text, final ArrayList out) {
        // Returning early on an empty list means consecutive flushes, such as an image right after
        // a divider, never add an empty text segment.
        if (text.isEmpty()) return;
        // The first string is the segment's text, with runs separated by a blank line, and the
        // second is its html, with runs placed side by side. Each run is turned into a string by a
        // TextSegmentJoiner before joining. A limit of -1 means no truncation, so the "..." marker
        // is never added.
        out.add(new TextSegment(
                CollectionsKt.joinToString(
                        text, "\n\n", "", "", -1, "...", new TextSegmentJoiner((byte) 16)),
                CollectionsKt.joinToString(
                        text, "", "", "", -1, "...", new TextSegmentJoiner((byte) 17))));
        // Clearing lets the caller keep using the same list for the next group of runs without
        // carrying earlier runs into it.
        text.clear();
    }

    /**
     * value is the receiver for the body. It is a CoroutineScope for most kinds, a DataStoreState
     * for kind 2, and DataStorePreferences for kind 14 and above. A wrong type fails at the cast
     * before any body runs.
     */
    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Each kind runs a fresh copy from create, resumed with Unit. Kinds 0, 8, 9, 11 and 13 ignore
        // what invokeSuspend returns and yield Unit. The others pass its result on.
        return switch (this.kind) {
            case 0 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 2 ->
                    ((RunSegmentsCoroutine)
                            create((DataStoreState) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 3 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 4 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 5 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 6 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 7 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 8 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 9 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            // invokeSuspend for kind 10 always throws, so control never reaches the throw that
            // follows it here.
            case 10 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                throw null;
            }
            case 11 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 12 ->
                    ((RunSegmentsCoroutine)
                            create((CoroutineScope) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
            case 13 -> {
                ((RunSegmentsCoroutine)
                        create((CoroutineScope) value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default ->
                    ((RunSegmentsCoroutine)
                            create((DataStorePreferences) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
        };
    }

    /**
     * For kinds 0, 3 to 7 and 11 to 13, value is ignored, because those copies take both captured
     * fields from this instance instead.
     */
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return switch (this.kind) {
            // Only this instance's fields are read here. The new continuation goes into the copy,
            // so one instance can start several independent runs.
            case 0 ->
                    new RunSegmentsCoroutine(
                            (CoroutineScope) this.state, (Pipeline) this.payload, continuation, (byte) 0);
            // The argument is stored in the copy's state rather than in this instance's, so this
            // instance's own state is never overwritten by a run.
            case 1 -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (Flag) this.payload, continuation, (byte) 1);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
            case 2 -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (DataStoreState) this.payload, continuation, (byte) 2);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
            case 3 ->
                    new RunSegmentsCoroutine(
                            (Context) this.state, (String) this.payload, continuation, (byte) 3);
            case 4 ->
                    new RunSegmentsCoroutine(
                            (String) this.state, (DocumentRepository) this.payload, continuation, (byte) 4);
            case 5 ->
                    new RunSegmentsCoroutine(
                            (List) this.state, (HashSet) this.payload, continuation, (byte) 5);
            case 6 ->
                    new RunSegmentsCoroutine(
                            (DocumentViewModel) this.state, (ReadingSession) this.payload, continuation, (byte) 6);
            case 7 ->
                    new RunSegmentsCoroutine(
                            (Application) this.state, (String) this.payload, continuation, (byte) 7);
            case 8 -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (Function0) this.payload, continuation, (byte) 8);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
            case 9 -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (LifecycleCoroutineScopeImpl) this.payload, continuation, (byte) 9);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
            case 10 -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (CachedLazyProvider) this.payload, continuation, (byte) 10);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
            case 11 ->
                    new RunSegmentsCoroutine(
                            (DrawerState) this.state, (AnimatorHolder) this.payload, continuation, (byte) 11);
            case 12 ->
                    new RunSegmentsCoroutine(
                            (Application) this.state, (SegmentsViewModel) this.payload, continuation, (byte) 12);
            case 13 ->
                    new RunSegmentsCoroutine(
                            (SegmentsViewModel) this.state, (List) this.payload, continuation, (byte) 13);
            // Any kind above 13 lands here, and its copy is given kind 14 explicitly, so later
            // dispatch on the copy also reaches the default branches.
            default -> {
                final RunSegmentsCoroutine runSegmentsCoroutine =
                        new RunSegmentsCoroutine(
                                (Set) this.payload, continuation, (byte) 14);
                runSegmentsCoroutine.state = value;
                yield runSegmentsCoroutine;
            }
        };
    }

    /**
     * result is the value the coroutine is resumed with. Each body passes it to throwOnFailure
     * first and never reads it otherwise.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            switch (this.kind) {
                case 0:
                    // throwOnFailure rethrows the stored exception when the resumption value is a
                    // failed Result, so a failure stops the body before any work starts.
                    ResultKt.throwOnFailure(result);
                    // The StoreCoroutine is started on the captured scope and not waited for, so
                    // this body returns Unit as soon as the launch is scheduled.
                    BuildersKt.launch(
                            (CoroutineScope) this.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new StoreCoroutine(
                                    (Pipeline) this.payload, null, (byte) 0));
                    return Unit.INSTANCE;
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        final CoroutineScope coroutineScope = (CoroutineScope) this.state;
                        final Flag token = (Flag) this.payload;
                        // Taking the old job out and leaving null in the slot lets the new
                        // coroutine receive the old job, and leaves the slot free for the publish
                        // loop below.
                        final Job oldJob = (Job) token.job.getAndSet(null);
                        final AtomicReference ref = token.job;

                        // The new job is launched before it is published in the Flag.
                        // FlagCoroutine gets the old job, which may be null, together with the
                        // Flag itself.
                        final Job newJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlagCoroutine(oldJob, token, null, (byte) 2));
                        boolean isArmed = true;

                        // compareAndSet stores the new job only while the slot is still null. If
                        // another job was stored first, the loop stops and the result is false. If
                        // compareAndSet fails but get then reads null, the loop tries again.
                        while (!ref.compareAndSet(null, newJob)) {
                            if (ref.get() != null) {
                                isArmed = false;
                                break;
                            }
                        }
                        return isArmed;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);

                        // A state that is not Data, including null, never counts as current.
                        final DataStoreState.Data ownerRun = (DataStoreState) this.state instanceof DataStoreState.Data ? (DataStoreState.Data) this.state : null;

                        // For example, owner version 3 against payload version 5 gives true, and 6
                        // against 5 gives false.
                        return ownerRun != null && ownerRun.version <= ((DataStoreState) this.payload).version;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        final Context appContext = (Context) this.state;
                        // The payload is a file name resolved inside the app's files directory,
                        // not an absolute path.
                        final File file = new File(appContext.getFilesDir(), (String) this.payload);
                        Bitmap loadedBitmap = null;
                        // A missing file gives Empty. So does a file that BitmapFactory cannot
                        // decode, because decodeFile returns null in that case.
                        if (file.exists()) {
                            final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
                            // With inJustDecodeBounds, decodeFile fills in outWidth without
                            // allocating pixels, so only the image size is read at this step.
                            bitmapFactoryOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapFactoryOptions);
                            int scale = 1;
                            // scale doubles while the image, halved once more, is still at least
                            // as wide as the screen. For example, a 4000 px wide image on a 1080
                            // px screen: 4000/2 = 2000 ≥ 1080 gives scale 2, then 4000/4 = 1000 <
                            // 1080 stops, so the bitmap is decoded about 2000 px wide.
                            for (final int widthPx = appContext.getResources().getDisplayMetrics().widthPixels;
                                 bitmapFactoryOptions.outWidth / (scale * 2) >= widthPx; scale *= 2) {
                                // keep scaling
                            }
                            final String absolutePath = file.getAbsolutePath();
                            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                            // A fresh Options object leaves inJustDecodeBounds false, so this
                            // second decode loads pixels at the chosen power-of-two sample size.
                            decodeOptions.inSampleSize = scale;
                            loadedBitmap = BitmapFactory.decodeFile(absolutePath, decodeOptions);
                        }
                        return loadedBitmap != null ? (new Loaded(loadedBitmap)) : Empty.INSTANCE;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        try {
                            final Request.Builder requestBuilder = new Request.Builder();
                            // state is the document id, placed between the document path and the
                            // /mobilebasic page suffix.
                            requestBuilder.url(
                                    "https://docs.google.com/document/d/"
                                            + (String) this.state
                                            + "/mobilebasic");
                            // execute is the synchronous OkHttp call, so it blocks the thread
                            // running this body until the response arrives or the call fails.
                            final Response response =
                                    ((DocumentRepository) this.payload).httpClient
                                            .newCall(requestBuilder.build())
                                            .execute();
                            String title;
                            label606:
                            {
                                try {
                                    // An unsuccessful response yields null.
                                    if (!response.isSuccessful()) {
                                        break label606;
                                    }
                                    final String html = response.body().string();
                                    // Any page whose HTML contains accounts.google.com, ignoring
                                    // case, yields null instead of a title.
                                    if (StringsKt.contains(html, "accounts.google.com", true)) {
                                        break label606;
                                    }
                                    // Only the first match of titleRegex counts, and its group 1
                                    // is treated as raw HTML for the title.
                                    final Matcher matcher = DocumentRepository.titleRegex.toPattern().matcher(html);
                                    final Matcher titleMatch = matcher.find(0) ? matcher : null;
                                    if (titleMatch == null) {
                                        break label606;
                                    }
                                    final String rawHtml = titleMatch.group(1);
                                    String pageTitle =
                                            StringsKt.trim(Html.fromHtml(rawHtml, 0).toString()).toString();
                                    if (StringsKt.endsWith(pageTitle, " - Google Docs", true)) {
                                        // 14 is the length of " - Google Docs". For example,
                                        // "Notes - Google Docs" has length 19, and cutting 14
                                        // leaves "Notes". The text left is not trimmed again.
                                        pageTitle = pageTitle.substring(0, pageTitle.length() - 14);
                                    }
                                    // A title that is empty or whitespace once the suffix is
                                    // removed gives null, so callers never receive a blank title.
                                    title = StringsKt.isBlank(pageTitle) ? null : pageTitle;
                                } catch (Throwable exception) {
                                    try {
                                        throw exception;
                                    } catch (Throwable nestedException) {
                                        // The response and the failure go to closeFinally before the
                                        // failure is rethrown, so the response is not left behind.
                                        CloseableKt.closeFinally(response, exception);
                                        throw nestedException;
                                    }
                                }
                                // On each normal exit the response is closed before returning, on
                                // this path and on the null path below.
                                response.close();
                                return title;
                            }
                            response.close();
                            return null;
                        } catch (Exception e) {
                            // Any Exception, whether a network failure or one rethrown after
                            // closing the response, becomes null, so callers of this kind get null
                            // rather than an error. Errors still propagate.
                            return null;
                        }
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // segments collects the result in document order. pendingText holds
                        // consecutive text runs until a divider index, an image or the last run
                        // flushes them into one text segment.
                        final ArrayList segments = new ArrayList();
                        final ArrayList pendingText = new ArrayList();
                        final List runs = (List) this.state;
                        final HashSet dividers = (HashSet) this.payload;

                        int index = 0;
                        for (final Object element : runs) {
                            final int nextIndex = index + 1;
                            // index turns negative only after overflowing past Integer.MAX_VALUE,
                            // and then throwIndexOverflow throws.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            final ContentRef run = (ContentRef) element;

                            // The image flushes pending text first so that text before it stays
                            // before it, then becomes a segment of its own. This also means text
                            // is never left pending at the end of the loop.
                            if (run instanceof ImageRef) {
                                flushPending(pendingText, segments);
                                segments.add(new ImageSegment(((ImageRef) run).fileName));
                            } else {
                                // Any run that is neither ImageRef nor TextRef throws, so adding a
                                // new run type requires a branch here.
                                if (!(run instanceof TextRef)) {
                                    throw new NoWhenBranchMatchedException();
                                }

                                pendingText.add(run);
                                // dividers holds run indices after which a text segment ends, and
                                // the last run always ends one. Example: runs T0 T1 I2 T3 T4 with
                                // dividers {0}. T0 flushes at index 0, T1 waits, I2 flushes T1 and
                                // adds itself, T3 waits, and T4 is last and flushes T3 with T4,
                                // giving four segments.
                                if (dividers.contains(index)
                                        || index == runs.size() - 1) {
                                    flushPending(pendingText, segments);
                                }
                            }
                            index = nextIndex;
                        }

                        // An empty run list gives an empty segment list, since nothing is ever
                        // flushed.
                        return segments;
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        final Application application = ((DocumentViewModel) this.state).application;
                        final ReadingSession input =
                                (ReadingSession) this.payload;

                        // The items file is found from the session id through FileStore.fileFor,
                        // the same lookup that kind 7 uses.
                        final AtomicFile file = FileStore.fileFor(application, input.getId());
                        String itemsJsonSnapshot = null;
                        try {
                            // Only a missing file is caught. Any other read failure propagates
                            // through the outer catch unchanged.
                            itemsJsonSnapshot = new String(file.readFully(), Charsets.UTF_8);
                        } catch (FileNotFoundException e) {
                            // Nothing saved for this session yet.
                        }
                        // If there is no saved file, the items fall back to the empty list, the same
                        // default the dividers start with.
                        Object items = itemsJsonSnapshot != null ? Codec.decode(itemsJsonSnapshot) : null;
                        Object dividerIndices = CollectionsKt.emptyList();
                        if (items == null) {
                            items = dividerIndices;
                        }

                        // A non-empty divider text replaces the default dividers. Entries for which
                        // toIntOrNull returns null are dropped.
                        if (input.getLinePositions().length() > 0) {
                            final ArrayList parsedIndices = new ArrayList<>();
                            // Splitting on commas keeps every piece, and toIntOrNull does not
                            // trim. For example, "3,x, 7" gives [3], because neither "x" nor " 7"
                            // parses.
                            for (final Object part : StringsKt.split(input.getLinePositions(), new String[]{","}, false, 0)) {
                                final Integer value = StringsKt.toIntOrNull((String) part);
                                if (value != null) {
                                    parsedIndices.add(value);
                                }
                            }
                            dividerIndices = parsedIndices;
                        }

                        // The first value is the decoded items list, or the empty list. The second
                        // is the parsed divider list, or the empty list when linePositions is
                        // empty.
                        return new Pair(items, dividerIndices);
                    }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    final Application app = (Application) this.state;
                    final String sessionId = (String) this.payload;

                    final AtomicFile file = FileStore.fileFor(app, sessionId);
                    String itemsJsonSnapshot = null;
                    try {
                        itemsJsonSnapshot = new String(file.readFully(), Charsets.UTF_8);
                    } catch (FileNotFoundException e) {
                        // Nothing saved for this session yet.
                    }
                    // Gives the number of decoded items for the session, or 0 when there is no
                    // file. A saved empty list also gives 0, so the two cases look the same to the
                    // caller.
                    return itemsJsonSnapshot != null ? Codec.decode(itemsJsonSnapshot).size() : 0;
                }
                case 8:
                {
                    ResultKt.throwOnFailure(result);
                    // The Job comes from the scope's context. JobKt.getJob throws
                    // IllegalStateException if the context holds no Job.
                    final CoroutineContext paramContext = ((CoroutineScope) this.state).getCoroutineContext();

                    try {
                        final InterruptibleThreadState blockingCoroutine =
                                new InterruptibleThreadState();
                        // blockingCoroutine is registered to hear when the job starts cancelling
                        // or completes, being called at once if that has already happened, and the
                        // handle is kept in cancelHandle.
                        blockingCoroutine.cancelHandle =
                                JobKt.getJob(paramContext).invokeOnCompletion(
                                        true,
                                        true,
                                        blockingCoroutine);

                        // Value 0 is swapped for itself and exits the loop. Values 2 and 3 exit
                        // unchanged. Any other value goes to invalidState and throws.
                        int stateValue;
                        do {
                            final Unsafe unsafe = InterruptibleThreadState.UNSAFE;
                            final long offset = InterruptibleThreadState.STATE_OFFSET;
                            stateValue = unsafe.getIntVolatile(blockingCoroutine, offset);
                            if (stateValue == 0) {
                                if (unsafe.compareAndSwapInt(blockingCoroutine, offset, stateValue, 0)) {
                                    break;
                                }
                            } else {
                                if (stateValue != 2 && stateValue != 3) {
                                    InterruptibleThreadState.invalidState(stateValue);
                                    throw null;
                                }
                                break;
                            }
                        } while (true);

                        // The finally block runs clearInterrupt() even when the callback throws.
                        try {
                            ((Function0) this.payload).invoke();
                            // Reaching this line means the callback returned normally. Its value
                            // is discarded, and Unit is returned after the finally block has run.
                            return Unit.INSTANCE;
                        } finally {
                            blockingCoroutine.clearInterrupt();
                        }
                    } catch (Exception exception) {
                        // An InterruptedException is turned into a CancellationException that
                        // keeps it as the cause. Any other exception is rethrown as it is.
                        if (exception instanceof InterruptedException) {
                            throw (new CancellationException(
                                    "Blocking call was interrupted due to parent cancellation"))
                                    .initCause(exception);
                        }
                        throw exception;
                    }
                }
                case 9:
                    {
                        ResultKt.throwOnFailure(result);
                        // state is the scope this run was created with, which is passed to create
                        // as its argument.
                        final CoroutineScope coroutineScope2 = (CoroutineScope) this.state;
                        final LifecycleCoroutineScopeImpl lifecycleObserver =
                                (LifecycleCoroutineScopeImpl) this.payload;
                        final Lifecycle lifecycleRegistry = lifecycleObserver.getLifecycle$lifecycle_common();

                        // The observer is registered only once the lifecycle is at least
                        // INITIALIZED. Otherwise the scope's context is cancelled instead.
                        if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                            lifecycleRegistry.addObserver(lifecycleObserver);
                        } else {
                            // Cancelling with a null cause gives the scope's job the default
                            // cancellation, which also stops its children.
                            JobKt.cancel(coroutineScope2.getCoroutineContext(), null);
                        }

                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        ResultKt.throwOnFailure(result);
                        final CoroutineScope coroutineScope3 = (CoroutineScope) this.state;
                        // throw null throws a NullPointerException, which the outer catch
                        // rethrows, so this kind never returns a value.
                        throw null;
                    }
                case 11:
                    ResultKt.throwOnFailure(result);
                    // Only a drawer whose current anchored value is Closed changes the holders. In
                    // any other drawer state this kind only returns Unit.
                    if (((DrawerState) this.state).anchoredDraggableState.currentValue.getValue()
                            == DrawerValue.Closed) {
                        final AnimatorHolder holders =
                                        (AnimatorHolder) this.payload;
                        // visible is set to true while fade and scale are set to 0, so any
                        // animation that reads these values starts from zero.
                        holders.visible.setValue(Boolean.TRUE);
                        holders.fade.setFloatValue(0.0F);

                        holders.scale.setFloatValue(0.0F);
                    }

                    return Unit.INSTANCE;
                case 12: {
                    ResultKt.throwOnFailure(result);
                    final Context appContext = (Application) this.state;
                    // This is the same file name that kind 13 writes, so this kind reads back the
                    // last segment list that was saved.
                    final AtomicFile file = new AtomicFile(new File(appContext.getFilesDir(), "active_run_segments.json"));

                    String jsonSnapshot = null;
                    try {
                        jsonSnapshot = new String(file.readFully(), Charsets.UTF_8);
                    } catch (FileNotFoundException e) {
                        // No active run has been saved yet.
                    }
                    // A missing file gives null, while a saved empty array gives an empty list, so
                    // the caller can tell the two apart.
                    if (jsonSnapshot == null) return null;
                    try {
                        final JSONArray array = new JSONArray(jsonSnapshot);
                        final int total = array.length();
                        final ArrayList<Object> parsed = new ArrayList<>(total);
                        int i = 0;
                        while (i < total) {
                            // getJSONObject and getString throw JSONException on a missing entry
                            // or key, and the catch below turns that into null.
                            final JSONObject obj = array.getJSONObject(i++);
                            final String type = obj.getString("type");
                            // Any type other than "image" is read as text, so such an object must
                            // carry both a text key and an html key.
                            parsed.add(Intrinsics.areEqual(type, "image") ?
                                    new ImageSegment(Objects.requireNonNull(obj.getString("fileName"))) :
                                    new TextSegment(Objects.requireNonNull(obj.getString("text")),
                                            Objects.requireNonNull(obj.getString("html"))));
                        }
                        return parsed;
                    } catch (final Exception exception) {
                        // Any failure to parse discards the whole list and returns null, never a
                        // partly filled list.
                        return null;
                    }
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    final Context appContext = ((SegmentsViewModel) this.state).application;
                    final List<Segment> current = (List<Segment>) this.payload;

                    // Each segment becomes an object with a type field plus its own keys, in the
                    // shape that kind 12 parses back.
                    final JSONArray arr = new JSONArray();
                    for (final Object o : current) {
                        final JSONObject obj = new JSONObject();
                        if (o instanceof TextSegment) {
                            obj.put("type", "text");
                            final TextSegment ts = (TextSegment) o;
                            obj.put("text", ts.text);
                            obj.put("html", ts.html);
                        } else if (o instanceof ImageSegment) {
                            obj.put("type", "image");
                            obj.put("fileName", ((ImageSegment) o).fileName);
                        } else {
                            // An element that is neither TextSegment nor ImageSegment throws
                            // before anything is written, so the existing file stays as it was.
                            throw new NoWhenBranchMatchedException();
                        }
                        arr.put(obj);
                    }

                    // The whole array is written in one call after the loop, so a failure while
                    // building it leaves the previous file unchanged.
                    FileStore.write(new AtomicFile(new File(appContext.getFilesDir(), "active_run_segments.json")), arr.toString());
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // Collects the name of every key in the map.
                    final Iterable iterable = ((DataStorePreferences) this.state).asMap().keySet();
                    // collectionSizeOrDefault returns the key set's size as the initial capacity,
                    // and falls back to 10 only for non-collections.
                    final ArrayList newKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    for (final Object key : iterable) {
                        // Each key is cast to PreferenceKey, and only its name is kept for the
                        // comparison below.
                        newKeys.add(((PreferenceKey) key).name);
                    }

                    // MIGRATE_ALL_KEYS is compared by identity and always yields true. Otherwise the result
                    // is true as soon as one requested key is missing. An empty request set gives
                    // false.
                    if (this.payload != PreferencesMigrationKeys.MIGRATE_ALL_KEYS) {
                        // True as soon as one requested key is missing.
                        for (final Object key : (Set) this.payload) {
                            // contains uses String equality and scans the whole list each time.
                            // For example, stored keys {a, b} with request {a, c} give true
                            // because c is missing, and request {a} gives false.
                            if (!newKeys.contains((String) key)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave invokeSuspend unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T erases to Throwable, so this cast is unchecked and the original object is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
