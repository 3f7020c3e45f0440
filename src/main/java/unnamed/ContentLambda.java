/*
 * Chooses the root screen on each composition. It first checks the gate's state, then a remembered
 * screen value that is null for the workspace or holds SEGMENTS or SETTINGS. Buttons and the
 * notification's navigation change that value. The helpers at the bottom wrap the composer's
 * groups, nodes and remembered slots. remember keeps values by call position, so remember calls
 * must run in the same order on every pass within a group.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dormemex.tapcopy.MainActivity;
import com.dormemex.tapcopy.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * MainActivity's root content. The gate's screen stays until the gate opens; then the workspace
 * (a document link, the fetched document with its dividers, the split) or, after a split or a
 * "segments" navigation, the copy screen on the run's segments, or the settings screen.
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    /**
     * Screen values are compared with equals, so a string with the same text from navigationState
     * also matches.
     */
    static final String SEGMENTS = "segments";
    static final String SETTINGS = "settings";

    public final MainActivity activity;

    public ContentLambda(MainActivity activity, byte tag) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        GateViewModel gate = (GateViewModel) activity.gateViewModel.getValue();
        // Collecting the gate flow as state makes every new gate state recompose this content.
        Object gateState = Effects.collectAsState(gate.getGateFlow(), c).getValue();
        column(c, SizeModifiers.FILL_SIZE, () -> {
            // GateOpen is a singleton and is compared by identity. Loading, disabled,
            // invite-required and update-required all take the gate branch.
            if (gateState != GateOpen.INSTANCE) {
                // Keys 1 and 2 are distinct, so opening the gate replaces the gate's group with
                // the main content instead of reusing its slots.
                c.startReplaceGroup(1);
                gateContent(c, gate, gateState);
            } else {
                c.startReplaceGroup(2);
                mainContent(c);
            }
            c.end(false);
        });
        return Unit.INSTANCE;
    }

    /** The gate's states: the app name while loading or disabled, an invite-code field, an update notice. */
    private void gateContent(UiComposer c, GateViewModel gate, Object state) {
        TextViews.plain(Strings.text(R.string.app_name, c), c);
        // The invite state is a data class, so it is matched by type. The other gate states are
        // singletons.
        if (state instanceof GateInviteRequired) {
            c.startReplaceGroup(3);
            // The typed code is remembered inside group 3, so it lives only while the invite
            // screen is shown.
            MutableState code = rememberState(c, "");
            TextFields.textField((String) code.getValue(), value -> setValue(code, value), Strings.text(R.string.invite_code, c), EmptyModifier.INSTANCE, c);
            // Submits the field's text as it is, including an empty string.
            button(c, () -> gate.submitInviteCode((String) code.getValue()), 12);
        } else {
            c.startReplaceGroup(4);
            // In loading and disabled states only the app name shows. The update notice gets group
            // 11, and group 12 takes its place when the notice is hidden.
            shownIf(c, state == GateUpdateRequired.INSTANCE, 11, () -> TextViews.plain(Strings.text(R.string.update_download, c), c));
        }
        c.end(false);
    }

    private void mainContent(UiComposer c) {
        // A null value means the workspace. The copy and settings screens set it back to null
        // through their home or back callbacks.
        MutableState screen = rememberState(c, null);
        // A "segments" navigation (the notification's tap) opens the copy screen once.
        Object target = Effects.collectAsState(activity.navigationState, c).getValue();
        // The effect restarts whenever target changes. For example, after "segments" arrives it
        // opens the copy screen and resets navigationState to null. That restarts the effect with
        // null, which does nothing, so a later "segments" fires again.
        Effects.launchedEffect((scope, continuation) -> {
            if (SEGMENTS.equals(target)) {
                screen.setValue(SEGMENTS);
                activity.navigationState.setValue(null);
            }
            return Unit.INSTANCE;
        }, c, target);
        // A single SettingsStore is created at this position and reused on later passes.
        SettingsStore store = (SettingsStore) remember(c, () -> new SettingsStore(activity));
        // The char-limit state is collected once here and passed to both the copy screen and the
        // settings screen.
        MutableState charLimit = Effects.collectAsState(store.getCharLimitEnabled(), c);
        PaddingValues padding = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
        Object shown = screen.getValue();
        if (SEGMENTS.equals(shown)) {
            c.startReplaceGroup(5);
            SegmentsViewModel run = activity.getRunViewModel();
            // The same callback is passed twice, so both of the copy screen's exits return to the
            // workspace.
            Function0<Object> home = () -> setValue(screen, null);
            new CopyScreenContent(Effects.collectAsState(run.segments, c), Effects.collectAsState(run.currentIndex, c),
                    Effects.collectAsState(run.copiedIndex, c), run,
                    (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE), charLimit, home,
                    Effects.collectAsState(run.runFinished, c), home).invoke(padding, c, 0);
        } else if (SETTINGS.equals(shown)) {
            c.startReplaceGroup(6);
            MutableState language = Effects.collectAsState(store.getLanguage(), c);
            // The label starts empty, so a language code with no matching option shows "". When
            // several options share a code, the last one wins.
            String label = "";
            for (Object item : LanguageOptions.LANGUAGES) {
                if (((LanguageOption) item).code.equals(language.getValue())) {
                    label = ((LanguageOption) item).name;
                }
            }
            new CopyScreenContent(rememberState(c, false), label, language, store, Effects.collectAsState(store.getTheme(), c),
                    activity, activity.notificationPermissionLauncher, Effects.collectAsState(store.getNotificationEnabled(), c),
                    charLimit).invoke(padding, c, 0);
            // This button returns from settings to the workspace.
            ComposeUtils.textButton(() -> setValue(screen, null), null, false, null, null, null, null,
                    SharedContent.SECONDARY_BUTTON_CONTENT, c, 805306368, 510);
        } else {
            c.startReplaceGroup(7);
            workspace(c, screen);
        }
        c.end(false);
    }

    /** The link field and Fetch, the message of a failed open, the document with its dividers, the split. */
    private void workspace(UiComposer c, MutableState screen) {
        DocumentViewModel documents = activity.getSessionViewModel();
        MutableState link = rememberState(c, "");
        MutableState error = rememberState(c, null);
        MutableState confirming = rememberState(c, false);
        // The effect is keyed on the view model, so it keeps collecting for as long as this
        // position stays composed. Each message replaces the shown error.
        Effects.launchedEffect((scope, continuation) -> documents.getErrorFlow().collect(
                (FlowCollector<String>) (message, next) -> setValue(error, message), (Continuation) continuation), c, documents);
        TextFields.textField((String) link.getValue(), value -> setValue(link, value), Strings.text(R.string.document_link, c), EmptyModifier.INSTANCE, c);
        button(c, () -> {
            // The old message is cleared before a new open, so a stale error is not shown while
            // the fetch runs.
            error.setValue(null);
            documents.openUrl((String) link.getValue());
        }, 17);
        ComposeUtils.textButton(() -> setValue(screen, SETTINGS), null, false, null, null, null, null,
                new LabelLambdas(R.string.settings, (byte) 27), c, 805306368, 510);
        // The one-shot error flow and a DocumentState.Error are two separate sources, and either
        // can show.
        shownIf(c, error.getValue() != null, 13, () -> TextViews.plain((String) error.getValue(), c));
        Object state = Effects.collectAsState(documents.getStateFlow(), c).getValue();
        // The cast runs only inside the content, which is called only when the state is an Error.
        shownIf(c, state instanceof DocumentState.Error, 15, () -> TextViews.plain(((DocumentState.Error) state).getMessage(), c));
        List<ContentRef> items = documents.getItems();
        List<Integer> dividers = documents.getDividers();
        column(c, Scrolling.scrollable(SizeModifiers.FILL_WIDTH, Scrolling.rememberScroll(c)), () -> {
            for (int i = 0; i < items.size(); i++) {
                ContentRef item = items.get(i);
                // Each item's group is keyed by its index, so its divider and button slots stay
                // with that item.
                c.startKeyedGroup(8, i);
                TextViews.plain(item instanceof TextRef ? ((TextRef) item).text : ((ImageRef) item).fileName, c);
                // Divider toggles appear only between items. With 3 items, only i = 0 and 1 get
                // one.
                if (i < items.size() - 1) {
                    int index = i;
                    // An index in dividers marks a divider after that item. Its toggle label
                    // switches between ids 13 and 14.
                    boolean divided = dividers.contains(i);
                    shownIf(c, divided, 17, () -> Widgets.divider(null, 0.0F, 0L, c, 0, 7));
                    ComposeUtils.textButton(() -> {
                        documents.toggleDivider(index);
                        return Unit.INSTANCE;
                    }, null, false, null, null, null, null, new AppScreenLambda((byte) (divided ? 13 : 14)), c, 805306368, 510);
                }
                c.end(false);
            }
        });
        // The split controls are shown only when the document has items.
        if (!items.isEmpty()) {
            // Splitting takes two presses. The first press sets confirming, which shows confirm
            // and cancel in place of the split button.
            if ((Boolean) confirming.getValue()) {
                c.startReplaceGroup(9);
                button(c, () -> {
                    confirming.setValue(false);
                    documents.generateSegments();
                    // The copy screen is opened right after generateSegments is called, within the
                    // same click.
                    screen.setValue(SEGMENTS);
                }, 8);
                ComposeUtils.textButton(() -> setValue(confirming, false), null, false, null, null, null, null,
                        new AppScreenLambda((byte) 7), c, 805306368, 510);
            } else {
                c.startReplaceGroup(10);
                button(c, () -> confirming.setValue(true), 5);
            }
            c.end(false);
        }
    }

    /** A column node around the content. */
    private static void column(UiComposer c, UiModifier modifier, Runnable content) {
        // Opens a layout node, sets its measure policy and modifier, composes the children inside
        // it, then closes it with end(true).
        c.startLayoutNode();
        NodeUpdates.update(UiKeys.SET_MEASURE_POLICY, c, RowLayouts.rowPolicy(Arrangements.START, UiKeys.CROSS_START, c, 0));
        NodeUpdates.update(UiKeys.SET_MODIFIER, c, modifier);
        content.run();
        c.end(true);
    }

    /** Content in a replace group of its own while shown, else an empty group (key + 1), so later nodes keep their places. */
    private static void shownIf(UiComposer c, boolean shown, int key, Runnable content) {
        // The hidden case uses key + 1, so showing or hiding content swaps one group for another
        // instead of shifting the later groups.
        c.startReplaceGroup(shown ? key : key + 1);
        if (shown) {
            content.run();
        }
        c.end(false);
    }

    /** A filled button labelled by the AppScreenLambda label with that id. */
    private static void button(UiComposer c, Runnable onClick, int labelId) {
        // Adapts the Runnable to the Function0 that the button takes, returning Unit.
        ComposeUtils.button(() -> {
            onClick.run();
            return Unit.INSTANCE;
        }, null, false, null, null, null, null, null, new AppScreenLambda((byte) labelId), c, 805306368, 510);
    }

    private static Object remember(UiComposer c, Function0<Object> init) {
        Object value = c.rememberedValue();
        // Slots.EMPTY marks a slot that has never been filled. init therefore runs only on the
        // first pass at this position, and later passes return the stored value.
        if (value == Slots.EMPTY) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    private static MutableState rememberState(UiComposer c, Object initial) {
        // Structural equality means setting a value equal to the current one triggers no
        // recomposition.
        return (MutableState) remember(c, () -> SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * Returns Unit so a state assignment can serve directly as a Kotlin function's body.
     */
    private static Unit setValue(MutableState state, Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
