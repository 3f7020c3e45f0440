package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for Compose UI's ComposeView: the Android view that hosts a composition. It composes
 * its content with UiComposer into a tree of LayoutNodes (nothing is measured or drawn) and
 * composes again, on the main looper, after a snapshot state that the last pass read changes.
 * texts() and click(text) read and use that tree as a user would.
 */
public final class AppComposeView extends ViewGroup {
    /** The host view's context (LocalContext). */
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(null);
    private static final AtomicBoolean WRITES_OBSERVED = new AtomicBoolean();

    /** The root of the composed tree. */
    public final LayoutNode root = new LayoutNode();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean recomposePosted = new AtomicBoolean();
    private ComposableBlock content;
    private UiComposer composer;
    private CoroutineScope scope;
    private ObserverHandle applyHandle;
    private volatile Set<Object> reads = Collections.emptySet();
    private boolean composing;
    private boolean composeAgain;

    public AppComposeView(Context context) {
        super(context);
    }

    /** There is no parent composition in the stand-in; the value is not used. */
    public void setParentCompositionContext(CompositionContext parent) {
    }

    /** Sets the content and composes it at once; remembered values stay where the groups match. */
    public void setContent(ComposableBlock block) {
        content = block;
        recompose();
    }

    /** Composes the content now. */
    public void recompose() {
        if (content == null) {
            return;
        }
        if (composing) {
            composeAgain = true;
            return;
        }
        if (composer == null) {
            start();
        }
        composing = true;
        try {
            do {
                composeAgain = false;
                Set<Object> seen = ConcurrentHashMap.newKeySet();
                // As Compose does, a pass runs in a snapshot of its own: states it creates and
                // writes reach the others when it is applied, and later writes count as changes.
                MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(read -> {
                    seen.add(read);
                    return Unit.INSTANCE;
                }, null);
                try {
                    root.children = snapshot.enter(() -> composer.compose(content));
                    reads = seen;
                    if (!snapshot.apply().getSucceeded()) {
                        scheduleRecompose();
                    }
                } finally {
                    snapshot.dispose();
                }
            } while (composeAgain);
        } finally {
            composing = false;
        }
    }

    /** The texts the screen shows (a text field gives its label, then its value if any), in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        root.collectTexts(out);
        return out;
    }

    /**
     * Clicks the first node showing the text: calls its click handler, or that of its nearest
     * clickable ancestor. Returns false when no such node or handler is found.
     */
    public boolean click(String text) {
        List<LayoutNode> path = new ArrayList<>();
        if (!root.findPath(text, path)) {
            return false;
        }
        for (int i = path.size() - 1; i >= 0; i--) {
            Function0<?> handler = path.get(i).clickHandler();
            if (handler != null) {
                handler.invoke();
                Snapshot.Companion.sendApplyNotifications();
                return true;
            }
        }
        return false;
    }

    /** Types the value into the text field with that label (or showing that text). */
    public boolean enterText(String label, String value) {
        List<LayoutNode> path = new ArrayList<>();
        if (!root.findPath(label, path) || path.get(path.size() - 1).onValueChange == null) {
            return false;
        }
        path.get(path.size() - 1).onValueChange.invoke(value);
        Snapshot.Companion.sendApplyNotifications();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composer == null) {
            recompose();
        }
    }

    /** Leaving the window disposes the composition: its effects and scopes are cancelled. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) {
            applyHandle.dispose();
            composer.dispose();
            scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key).cancel((CancellationException) null);
            composer = null;
            root.children = new ArrayList<>();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    private void start() {
        observeGlobalWrites();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        UriHandler uriHandler = uri -> getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        composer = new UiComposer(LocalMap.EMPTY.with(LOCAL_CONTEXT, getContext()).with(UriHandler.LOCAL, uriHandler), scope);
        applyHandle = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
            for (Object state : changed) {
                if (reads.contains(state)) {
                    scheduleRecompose();
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void scheduleRecompose() {
        if (recomposePosted.compareAndSet(false, true)) {
            mainHandler.post(() -> {
                recomposePosted.set(false);
                recompose();
            });
        }
    }

    /** As Compose's global snapshot manager: a write outside a snapshot is sent to the apply observers. */
    private static void observeGlobalWrites() {
        if (WRITES_OBSERVED.compareAndSet(false, true)) {
            Snapshot.Companion.registerGlobalWriteObserver(state -> {
                new Handler(Looper.getMainLooper()).post(Snapshot.Companion::sendApplyNotifications);
                return Unit.INSTANCE;
            });
        }
    }
}
