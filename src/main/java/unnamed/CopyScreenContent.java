/*
 * Builds one of two composable screens: invoke receives the inner padding, the composer and its
 * change flags, and emits layout nodes through the composer, choosing its branch from the variant
 * byte that the constructor set. Both constructors fill the same nine shared fields, so each field
 * means something different per variant, and invoke casts it back to the right type inside its
 * branch. In variant 0, a valid current index shows a pager of segments, a phase-driven status
 * line, a progress count and copy and close buttons; any other index shows an end-of-run message
 * with a retry button. The settings branch is a scrolling column of language, design, notification
 * and character-limit sections backed by the settings store. Both branches cache lambdas and
 * derived states in composer slots, and they must open and close groups and layout nodes in
 * strictly matching order.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.dormemex.tapcopy.R;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Screen content lambda shared by the copy screen (variant 0) and the settings screen (variant 1).
 */
public final class CopyScreenContent implements Function3<Object, Object, Object, Object> {
    /**
     * Variant 0: the state holding the segment list, read for the pager, the page count and the
     * progress total. Variant 1: the design state handed to the theme choices.
     */
    public final State segmentsOrDesign;
    /**
     * Variant 0: a State whose Boolean picks the end-of-run message. Variant 1: the String shown
     * on the language surface. It is typed Object because these two kinds of value share this
     * slot.
     */
    public final Object runFinishedOrLanguageLabel;
    /**
     * Variant 0: the state holding the current segment index, read as an int and compared against
     * the list size. Variant 1: the notification-enabled state passed to the notification toggle
     * and its switch.
     */
    public final State indexOrNotification;
    /**
     * Variant 0: the SegmentsViewModel given to every page and to the copy action. Variant 1: the
     * selected-language state used by the language dropdown.
     */
    public final Object modelOrSelectedLanguage;
    /**
     * Variant 0: the AccessibilityManager given to every page. Variant 1: the SettingsStore passed
     * to the language menu, theme choices, notification toggle and character-limit row.
     */
    public final Object accessibilityOrSettings;
    /**
     * Variant 0: the character-limit state passed to every page. Variant 1: the state that shows
     * or hides the language dropdown; invoke casts it back to MutableState there.
     */
    public final State charLimitOrMenuExpanded;
    /**
     * Variant 0: the close callback for the secondary text button. Variant 1: the Android Context
     * handed to the notification toggle and switch.
     */
    public final Object onCloseOrContext;
    /**
     * Variant 0: the retry callback on the end-of-run button. Variant 1: the launcher handed to
     * the notification toggle and switch.
     */
    public final Object onRetryOrLauncher;
    /**
     * Variant 0: the state of the copied segment index, read by the pages and by the derived
     * status phase. Variant 1: the character-limit state used by the limit row and its content.
     */
    public final State copiedIndexOrCharLimit;
    /**
     * Set to 0 or 1 by the constructor and never changed. invoke only tests for 0 explicitly, so
     * any other value runs the settings branch.
     */
    public final byte variant;

    /**
     * Segment-screen constructor. It sets variant 0 and stores every state and callback exactly as
     * given. Because invoke reads these states at call time, it always sees their current values,
     * not values captured here.
     */
    public CopyScreenContent(MutableState segments, MutableState currentSegmentIndex, MutableState copiedIndex, SegmentsViewModel viewModel, AccessibilityManager manager, MutableState charLimit, Function0 onClose, MutableState runFinished, Function0 onRetry) {
        this.variant = 0;
        this.segmentsOrDesign = segments;
        this.indexOrNotification = currentSegmentIndex;
        this.copiedIndexOrCharLimit = copiedIndex;
        this.modelOrSelectedLanguage = viewModel;
        this.accessibilityOrSettings = manager;
        this.charLimitOrMenuExpanded = charLimit;
        this.onCloseOrContext = onClose;
        this.runFinishedOrLanguageLabel = runFinished;
        this.onRetryOrLauncher = onRetry;
    }

    /**
     * Settings constructor. notificationEnabled is stored in indexOrNotification and charLimit in
     * copiedIndexOrCharLimit.
     */
    public CopyScreenContent(MutableState isExpanded, String languageLabel, MutableState selectedLanguage, SettingsStore settings, MutableState design, Context context, ResultLauncher notificationPermissionLauncher, MutableState notificationEnabled, MutableState charLimit) {
        this.variant = 1;
        this.charLimitOrMenuExpanded = isExpanded;
        this.runFinishedOrLanguageLabel = languageLabel;
        this.modelOrSelectedLanguage = selectedLanguage;
        this.accessibilityOrSettings = settings;
        this.segmentsOrDesign = design;
        this.onCloseOrContext = context;
        this.onRetryOrLauncher = notificationPermissionLauncher;
        this.indexOrNotification = notificationEnabled;
        this.copiedIndexOrCharLimit = charLimit;
    }

    /**
     * The padding, the composer and an Integer of change flags all arrive as Object and are cast
     * inside each branch. Every path that does not throw returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // This is the sentinel the composer returns for a slot that has never been written. Each
        // remember step below compares against it, so its value is built on first composition and
        // then reused.
        EmptySlot empty = Slots.EMPTY;
        // This factory is handed to createNode whenever the composer is inserting a new layout
        // node rather than reusing an existing one.
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        Object onRetryOrLauncher = this.onRetryOrLauncher;
        Object onCloseOrContext = this.onCloseOrContext;
        Object accessibilityOrSettings = this.accessibilityOrSettings;
        Object modelOrSelectedLanguage = this.modelOrSelectedLanguage;
        Object runFinishedOrLanguageLabel = this.runFinishedOrLanguageLabel;
        // Only variant 0 has an explicit case; the settings branch is the default.
        switch (variant) {
            case 0:
                {
                    SegmentsViewModel viewModel = (SegmentsViewModel) modelOrSelectedLanguage;
                    AccessibilityManager manager = (AccessibilityManager) accessibilityOrSettings;
                    Function0 onClose = (Function0) onCloseOrContext;
                    State runFinished = (State) runFinishedOrLanguageLabel;
                    Function0 onRetry = (Function0) onRetryOrLauncher;
                    InsetsPadding innerPadding = (InsetsPadding) paddingArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    MainAxisArrangement alignment = Arrangements.START;
                    CrossAxisAlignment verticalAlignment = UiKeys.CROSS_CENTER;
                    // Bits 2 and 4 say whether the padding is known to be the same or changed.
                    // When neither bit is set, the composer is asked, and the result ORs in 4 if
                    // the padding changed or 2 if it did not.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(innerPadding) ? 4 : 2;
                    }
                    // The second argument is false only when the bits under mask 0x13 equal 18,
                    // meaning bit 0x10 is set, the padding was reported the same (2) and bit 1 is
                    // clear. For example, flags 18 pass false and flags 20 pass true. When
                    // shouldExecute returns false, the whole group is skipped with skipToGroupEnd.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        FillModifier fillSize = SizeModifiers.FILL_SIZE;
                        // The outer box fills the screen, is inset by the scaffold padding and
                        // centers its content.
                        UiModifier paddedModifier = Paddings.insetPadding(fillSize, innerPadding);
                        BoxAlignment center = UiKeys.BOX_CENTER;
                        BoxPolicy boxMeasurePolicy = Boxes.boxPolicy(center, false);
                        // The composer's long compound key is folded to an int for the node's key
                        // setter.
                        int compoundKeyHash = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap = composer.currentLocalMap();
                        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                        // Every layout node follows this same sequence: start a reusable node,
                        // create it while inserting or reuse the existing one otherwise, then set
                        // the measure policy, the local map, the key hash and the modifier. Each
                        // node is closed later by a matching end(true).
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiKeys.SET_MEASURE_POLICY;
                        NodeUpdates.update(setMeasurePolicy, composer, boxMeasurePolicy);
                        NodeSetter setLocalMap = UiKeys.SET_LOCAL_MAP;
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap);
                        NodeSetter setCompositeKey = UiKeys.SET_COMPOSITE_KEY;
                        NodeUpdates.update(setCompositeKey, composer, compoundKeyHash);
                        // Only this outer node sets its key through update followed by
                        // finishKeyUpdate. The inner nodes use CompositeKeys.applyKey instead.
                        NodeUpdates.finishKeyUpdate(composer);
                        NodeSetter setModifier = UiKeys.SET_MODIFIER;
                        NodeUpdates.update(setModifier, composer, materializedModifier);
                        State segments = this.segmentsOrDesign;
                        // The list size and the index are read fresh on every pass, so this branch
                        // choice follows the latest state values.
                        int size = ((List) segments.getValue()).size();
                        State currentIndex = this.indexOrNotification;
                        int index = ComposeUtils.readInt(currentIndex);
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // The index must point inside the list. For example, with 3 segments an
                        // index of 0, 1 or 2 shows the pager, while 3 or -1 falls through to the
                        // end-of-run branch.
                        if (index >= 0 && index < size) {
                            // Segments remain: pager, status line and copy controls
                            composer.startReplaceGroup(-80809305);
                            // This group is keyed by the current segment list. A different list
                            // makes the composer treat the group's remembered slots, including the
                            // pager state, as new.
                            composer.startKeyedGroup(-1249527424, (List) segments.getValue());
                            int initialPage = ((Number) currentIndex.getValue()).intValue();
                            boolean segmentsChanged = composer.changed(segments);
                            Object pageCountValue = composer.rememberedValue();
                            // The page-count lambda wraps the segments state. It is rebuilt only
                            // when that state is reported changed or its slot is still empty.
                            if (segmentsChanged || pageCountValue == empty) {
                                pageCountValue = new SizeLambdas(segments, (byte) 1);
                                composer.updateRememberedValue(pageCountValue);
                            }
                            Function0 pageCount = (Function0) pageCountValue;
                            Object[] keys = new Object[0];
                            StateSaver saver = CopyPagerState.SAVER;
                            // The factory inputs are the starting page, a fixed 0.0 offset and the
                            // page-count lambda, and any change replaces the remembered factory.
                            // They are joined with a non-short-circuit | so every changed call
                            // runs and consumes its slot on every pass. With || a true result
                            // would skip the later calls and shift the slot order.
                            boolean pagerInputsChanged = composer.changedInt(initialPage) | composer.changedFloat(0.0F) | composer.changed(pageCount);
                            Object initValue = composer.rememberedValue();
                            if (pagerInputsChanged || initValue == empty) {
                                initValue = new PagerStateFactory(initialPage, pageCount);
                                composer.updateRememberedValue(initValue);
                            }
                            // The pager state goes through the saver-aware remember helper with
                            // CopyPagerState.SAVER and no extra keys, and the remembered factory
                            // supplies its initial value.
                            CopyPagerState listState = (CopyPagerState) SharedContent.rememberSaved(keys, saver, (Function0) initValue, composer, 0);
                            // This is written on every pass, so the pager state always uses the
                            // current page-count lambda, even if it was restored or created with
                            // an older one.
                            listState.pageCountSource.setValue(pageCount);
                            Integer num = ((Number) currentIndex.getValue()).intValue();
                            // The effect object is rebuilt when the segments, index or pager state
                            // objects change. It is launched with the current index value as the
                            // last argument.
                            boolean effectInputsChanged = composer.changed(segments) | composer.changed(currentIndex) | composer.changed(listState);
                            Object effectValue = composer.rememberedValue();
                            if (effectInputsChanged || effectValue == empty) {
                                effectValue = new ScreenCoroutines(listState, segments, currentIndex, null, (byte) 20);
                                composer.updateRememberedValue(effectValue);
                            }
                            Effects.launchedEffect((ScreenCoroutines) effectValue, composer, num);
                            // This inner layout fills the padded box and reserves 84 units on one
                            // edge through edgePadding.
                            UiModifier modifier2 = Paddings.edgePadding(fillSize, 0.0F, 0.0F, 0.0F, 84.0F, 7);
                            RowPolicy rowMeasurePolicy = RowLayouts.rowPolicy(alignment, verticalAlignment, composer, 48);
                            int compoundKeyHash2 = Long.hashCode(composer.compoundKey);
                            LocalMap currentCompositionLocalMap2 = composer.currentLocalMap();
                            UiModifier materializedModifier2 = ModifierMaterializer.materialize(composer, modifier2);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy);
                            NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap2);
                            CompositeKeys.applyKey(compoundKeyHash2, composer, setCompositeKey, composer);
                            NodeUpdates.update(setModifier, composer, materializedModifier2);
                            UiModifier fillWidth = SizeModifiers.FILL_WIDTH;
                            // Weight 1.0 applies to the pager box, which is the only weighted
                            // child of this layout.
                            UiModifier weightedModifier = fillWidth.then(new WeightModifier(1.0F, true));
                            BoxPolicy boxMeasurePolicy2 = Boxes.boxPolicy(center, false);
                            int compoundKeyHash3 = Long.hashCode(composer.compoundKey);
                            LocalMap currentCompositionLocalMap3 = composer.currentLocalMap();
                            UiModifier materializedModifier3 = ModifierMaterializer.materialize(composer, weightedModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, composer, boxMeasurePolicy2);
                            NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap3);
                            CompositeKeys.applyKey(compoundKeyHash3, composer, setCompositeKey, composer);
                            NodeUpdates.update(setModifier, composer, materializedModifier3);
                            State copiedIndex = this.copiedIndexOrCharLimit;
                            // The pager reads its pages from listState and draws each page with
                            // PageContent. PageContent receives the segments, the copied index,
                            // the current index, the view model, the accessibility manager and the
                            // character-limit state.
                            Widgets.horizontalPager(listState, fillWidth, Paddings.contentPadding(2, 24.0F), null, null, null, null, null, null,
                                    Effects.composableLambda(1764169998, new PageContent(segments, copiedIndex, currentIndex, viewModel, manager, this.charLimitOrMenuExpanded), composer), composer, 100663728);
                            // Closes the weighted pager box.
                            composer.end(true);
                            UiModifier modifier3 = Paddings.symmetricPadding(fillWidth, 32.0F, 12.0F);
                            BoxPolicy boxMeasurePolicy3 = Boxes.boxPolicy(center, false);
                            int compoundKeyHash4 = Long.hashCode(composer.compoundKey);
                            LocalMap currentCompositionLocalMap4 = composer.currentLocalMap();
                            UiModifier materializedModifier4 = ModifierMaterializer.materialize(composer, modifier3);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, composer, boxMeasurePolicy3);
                            NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap4);
                            CompositeKeys.applyKey(compoundKeyHash4, composer, setCompositeKey, composer);
                            NodeUpdates.update(setModifier, composer, materializedModifier4);
                            // This is remembered once with no input keys, so every later pass
                            // reuses the derived state built on first composition. That state
                            // derives the copy phase from the pager state, the current index and
                            // the copied index.
                            Object rememberedStatus = composer.rememberedValue();
                            if (rememberedStatus == empty) {
                                rememberedStatus = SnapshotStateKt.derivedStateOf(new StatusLambdas(listState, currentIndex, copiedIndex, (byte) 15));
                                composer.updateRememberedValue(rememberedStatus);
                            }
                            State stateRef = (State) rememberedStatus;
                            // Status text follows the current copy phase
                            int ordinal = ((CopyPhase) stateRef.getValue()).ordinal();
                            String text;
                            // Ordinals 0 to 3 are handled. For any other ordinal the group is
                            // closed first, to keep groups balanced, then NoWhenBranchMatchedException
                            // is thrown.
                            switch (ordinal) {
                                case 0:
                                    // Each phase has its own replace-group key, so a phase change
                                    // swaps only that small group's slots.
                                    composer.startReplaceGroup(797363981);
                                    text = Strings.text(R.string.completed_pasted, composer);
                                    composer.end(false);
                                    break;
                                case 1:
                                    composer.startReplaceGroup(797367116);
                                    text = Strings.text(R.string.locked_segments, composer);
                                    composer.end(false);
                                    break;
                                case 2:
                                    composer.startReplaceGroup(797370219);
                                    text = Strings.text(R.string.copied_waiting, composer);
                                    composer.end(false);
                                    break;
                                case 3:
                                    composer.startReplaceGroup(797373231);
                                    text = Strings.text(R.string.double_tap_to_copy, composer);
                                    composer.end(false);
                                    break;
                                default:
                                    composer.startReplaceGroup(797361857);
                                    composer.end(false);
                                    throw new NoWhenBranchMatchedException();
                            }
                            LocalKey typeScaleKey = TypeScale.LOCAL;
                            TextLook style = ((TypeSet) composer.readLocal(typeScaleKey)).statusStyle;
                            // The phase is read again here for the color. Ordinals map the same
                            // way as for the text: 0 success, 1 muted at 35 percent alpha, 2
                            // active and 3 idle. The default case again closes its group before
                            // throwing.
                            int ordinal2 = ((CopyPhase) stateRef.getValue()).ordinal();
                            long color;
                            switch (ordinal2) {
                                case 0:
                                    composer.startReplaceGroup(797382829);
                                    color = ((ColorSet) composer.readLocal(Palette.LOCAL)).successColor;
                                    composer.end(false);
                                    break;
                                case 1:
                                    composer.startReplaceGroup(797386181);
                                    color = Colors.withAlpha(0.35F, ((ColorSet) composer.readLocal(Palette.LOCAL)).mutedColor);
                                    composer.end(false);
                                    break;
                                case 2:
                                    composer.startReplaceGroup(797391883);
                                    color = ((ColorSet) composer.readLocal(Palette.LOCAL)).activeColor;
                                    composer.end(false);
                                    break;
                                case 3:
                                    composer.startReplaceGroup(797394708);
                                    color = ((ColorSet) composer.readLocal(Palette.LOCAL)).idleColor;
                                    composer.end(false);
                                    break;
                                default:
                                    composer.startReplaceGroup(797379986);
                                    composer.end(false);
                                    throw new NoWhenBranchMatchedException();
                            }
                            TextViews.text(text, null, color, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130042);
                            // Closes the status box.
                            composer.end(true);
                            UiModifier modifier4 = Paddings.edgePadding(emptyModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                            RowPolicy rowMeasurePolicy2 = RowLayouts.rowPolicy(alignment, verticalAlignment, composer, 48);
                            int compoundKeyHash5 = Long.hashCode(composer.compoundKey);
                            LocalMap currentCompositionLocalMap5 = composer.currentLocalMap();
                            UiModifier materializedModifier5 = ModifierMaterializer.materialize(composer, modifier4);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy2);
                            NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap5);
                            CompositeKeys.applyKey(compoundKeyHash5, composer, setCompositeKey, composer);
                            NodeUpdates.update(setModifier, composer, materializedModifier5);
                            // The progress count is a derived state over the pager state, also
                            // remembered once without keys.
                            Object rememberedProgress = composer.rememberedValue();
                            if (rememberedProgress == empty) {
                                rememberedProgress = SnapshotStateKt.derivedStateOf(new ProgressLambdas(listState, (byte) 2));
                                composer.updateRememberedValue(rememberedProgress);
                            }
                            // The format arguments are the derived progress number followed by the
                            // list size; for example, progress 2 with 5 segments passes {2, 5}.
                            String text2 = Strings.formatText(R.string.queue_status,
                                    new Object[]{((Number) ((State) rememberedProgress).getValue()).intValue(),
                                    ((List) segments.getValue()).size()}, composer);
                            TextLook style2 = ((TypeSet) composer.readLocal(typeScaleKey)).smallStyle;
                            TextViews.text(text2, Paddings.edgePadding(emptyModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    style2, composer, 48, 0, 131068);
                            // The copy state derives from the pager state and the current index.
                            // Both the copy action and the button label read it.
                            Object rememberedCopyState = composer.rememberedValue();
                            if (rememberedCopyState == empty) {
                                rememberedCopyState = SnapshotStateKt.derivedStateOf(new StateLambdas(listState, currentIndex, (byte) 5));
                                composer.updateRememberedValue(rememberedCopyState);
                            }
                            State stateRef2 = (State) rememberedCopyState;
                            // The coroutine scope is remembered once and passed to the copy
                            // action.
                            Object rememberedScope = composer.rememberedValue();
                            if (rememberedScope == empty) {
                                rememberedScope = Effects.rememberScope(composer);
                                composer.updateRememberedValue(rememberedScope);
                            }
                            CoroutineScope scope = (CoroutineScope) rememberedScope;
                            // The action is rebuilt when the view model or scope instance changes,
                            // or when the pager or index state reports a change. Every check runs
                            // thanks to the non-short-circuit |.
                            boolean actionInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(scope) | composer.changed(listState) | composer.changed(currentIndex);
                            Object rememberedAction = composer.rememberedValue();
                            if (actionInputsChanged || rememberedAction == empty) {
                                rememberedAction = new CopyActionLambdas(viewModel, scope, stateRef2, listState, currentIndex, (byte) 1);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            // The primary button runs the remembered copy action, and its label
                            // content reads the copy state.
                            ComposeUtils.button((Function0) rememberedAction, null, false, null, null, null, null, null,
                                    Effects.composableLambda(175947629, new ButtonLabelLambdas(stateRef2, (byte) 4), composer), composer, 805306368, 510);
                            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                            // The secondary text button calls onClose straight from the field,
                            // without a remembered wrapper.
                            ComposeUtils.textButton(onClose, null, false, null, null, null, null, SharedContent.SECONDARY_BUTTON_CONTENT, composer, 805306368, 510);
                            // These four calls close, in order, the action layout, the layout that
                            // holds the pager, the keyed group for the segment list and the
                            // replace group of the valid-index branch.
                            composer.end(true);
                            composer.end(true);
                            composer.end(false);
                            composer.end(false);
                        } else {
                            // No segment left: show the end-of-run message
                            composer.startReplaceGroup(-66754432);
                            // runFinished picks the message: true shows run_finalized and false
                            // shows session_expired.
                            boolean booleanValue = (Boolean) runFinished.getValue();
                            UiModifier modifier6 = Paddings.allPadding(emptyModifier, 32.0F);
                            RowPolicy rowMeasurePolicy3 = RowLayouts.rowPolicy(alignment, verticalAlignment, composer, 48);
                            int compoundKeyHash6 = Long.hashCode(composer.compoundKey);
                            LocalMap currentCompositionLocalMap6 = composer.currentLocalMap();
                            UiModifier materializedModifier6 = ModifierMaterializer.materialize(composer, modifier6);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy3);
                            NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap6);
                            CompositeKeys.applyKey(compoundKeyHash6, composer, setCompositeKey, composer);
                            NodeUpdates.update(setModifier, composer, materializedModifier6);
                            String text;
                            // The two messages use separate replace-group keys, so their slots
                            // stay apart when runFinished flips.
                            if (!booleanValue) {
                                composer.startReplaceGroup(-1302494995);
                                text = Strings.text(R.string.session_expired, composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1302491861);
                                text = Strings.text(R.string.run_finalized, composer);
                                composer.end(false);
                            }
                            TextLook style3 = ((TypeSet) composer.readLocal(TypeScale.LOCAL)).headingStyle;
                            TextViews.text(text, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style3, composer, 0, 0, 130046);
                            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                            // The retry button calls onRetry directly.
                            ComposeUtils.button(onRetry, null, false, null, null, null, null, null, SharedContent.END_BUTTON_CONTENT, composer, 805306368, 510);
                            // Closes the message layout, then this branch's replace group.
                            composer.end(true);
                            composer.end(false);
                        }
                        // Closes the outer padded box. Both index branches reach this call, so it
                        // pairs with the node opened before the branch choice.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Casts each shared field back to its settings meaning. A field holding some
                    // other type would make these casts throw ClassCastException.
                    MutableState isExpanded = (MutableState) this.charLimitOrMenuExpanded;
                    String languageLabel = (String) runFinishedOrLanguageLabel;
                    MutableState selectedLanguage = (MutableState) modelOrSelectedLanguage;
                    SettingsStore settings = (SettingsStore) accessibilityOrSettings;
                    Context context = (Context) onCloseOrContext;
                    ResultLauncher notificationPermissionLauncher = (ResultLauncher) onRetryOrLauncher;
                    InsetsPadding innerPadding = (InsetsPadding) paddingArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(innerPadding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // Modifiers are chained in this order: fill size, scaffold inset padding,
                        // scrolling with a remembered scroll state, then 16 units of padding on
                        // all sides.
                        UiModifier modifier8 = Paddings.allPadding(Scrolling.scrollable(Paddings.insetPadding(SizeModifiers.FILL_SIZE, innerPadding), Scrolling.rememberScroll(composer)), 16.0F);
                        // Sections are spaced 24 units apart.
                        SpacedArrangement sectionSpacing = new SpacedArrangement(24.0F, true, new AlignmentLambdas((byte) 2));
                        CrossAxisAlignment verticalAlignment2 = UiKeys.CROSS_START;
                        RowPolicy columnMeasurePolicy = RowLayouts.rowPolicy(sectionSpacing, verticalAlignment2, composer, 6);
                        int compoundKeyHash8 = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap7 = composer.currentLocalMap();
                        UiModifier materializedModifier8 = ModifierMaterializer.materialize(composer, modifier8);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiKeys.SET_MEASURE_POLICY;
                        NodeUpdates.update(setMeasurePolicy, composer, columnMeasurePolicy);
                        NodeSetter setLocalMap = UiKeys.SET_LOCAL_MAP;
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap7);
                        NodeSetter setCompositeKey = UiKeys.SET_COMPOSITE_KEY;
                        NodeUpdates.update(setCompositeKey, composer, compoundKeyHash8);
                        NodeUpdates.finishKeyUpdate(composer);
                        NodeSetter setModifier = UiKeys.SET_MODIFIER;
                        NodeUpdates.update(setModifier, composer, materializedModifier8);
                        // Language section
                        MainAxisArrangement alignment2 = Arrangements.START;
                        // The language section holds a heading, an 8-unit spacer and a clickable
                        // surface that shows languageLabel.
                        RowPolicy rowMeasurePolicy4 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, composer, 0);
                        int compoundKeyHash9 = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap8 = composer.currentLocalMap();
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        UiModifier materializedModifier9 = ModifierMaterializer.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy4);
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap8);
                        CompositeKeys.applyKey(compoundKeyHash9, composer, setCompositeKey, composer);
                        NodeUpdates.update(setModifier, composer, materializedModifier9);
                        String text3 = Strings.text(R.string.app_language, composer);
                        LocalKey typeScaleKey = TypeScale.LOCAL;
                        TextViews.text(text3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeSet) composer.readLocal(typeScaleKey)).headingStyle, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                        CornerShape shape = ((ShapeSet) composer.readLocal(ShapeTheme.LOCAL)).mediumShape;
                        // The surface color is the theme's panel color at half alpha.
                        long containerColor = Colors.withAlpha(0.5F, ((ColorSet) composer.readLocal(Palette.LOCAL)).panelColor);
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        // The toggle lambda captures only isExpanded, so it is remembered once
                        // with no input keys.
                        Object rememberedToggle = composer.rememberedValue();
                        if (rememberedToggle == empty) {
                            rememberedToggle = new MenuLambdas(isExpanded, (byte) 10);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        Surfaces.clickableSurface((Function0) rememberedToggle, fillWidth, false, shape, containerColor, 0L, 0.0F, null, null,
                                Effects.composableLambda(575911372, new LabelLambdas(languageLabel, (byte) 27), composer), composer, 54, 996);
                        // Closes the language layout, so the dropdown below is emitted as the next
                        // child of the outer column.
                        composer.end(true);
                        // The dropdown is emitted only while isExpanded is true. Its dismiss
                        // lambda also captures only isExpanded and is remembered once.
                        if ((Boolean) isExpanded.getValue()) {
                            composer.startReplaceGroup(1476512129);
                            Object rememberedDismiss = composer.rememberedValue();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new MenuLambdas(isExpanded, (byte) 11);
                                composer.updateRememberedValue(rememberedDismiss);
                            }
                            Menus.dropdownMenu((Function0) rememberedDismiss, new PopupConfig(3), Effects.composableLambda(75263995, new LanguageMenuContent(selectedLanguage, settings, isExpanded, (byte) 1), composer), composer, 438);
                            composer.end(false);
                        } else {
                            // This empty group has its own key, so the slot structure stays
                            // distinct when the menu is closed.
                            composer.startReplaceGroup(1479698805);
                            composer.end(false);
                        }
                        // Design section
                        RowPolicy columnMeasurePolicy2 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, composer, 0);
                        int compoundKeyHash10 = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap9 = composer.currentLocalMap();
                        UiModifier materializedModifier10 = ModifierMaterializer.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, composer, columnMeasurePolicy2);
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap9);
                        CompositeKeys.applyKey(compoundKeyHash10, composer, setCompositeKey, composer);
                        NodeUpdates.update(setModifier, composer, materializedModifier10);
                        TextViews.text(Strings.text(R.string.design_theme_settings, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, ((TypeSet) composer.readLocal(typeScaleKey)).headingStyle, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                        // The two spaced arrangements set gaps of 8 and 4 units between the theme
                        // choices.
                        FlowRows.flowRow(fillWidth, new SpacedArrangement(8.0F, true, new AlignmentLambdas((byte) 2)), new SpacedArrangement(4.0F, true, new AlignmentLambdas((byte) 2)), null, 0, 0,
                                Effects.composableLambda(816097115, new ThemeChoiceContent(settings, this.segmentsOrDesign, (byte) 4), composer), composer, 1573302);
                        composer.end(true);
                        // A divider separates the design section from the notification section.
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        // Persistent notification section
                        RowPolicy rowMeasurePolicy5 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, composer, 0);
                        int compoundKeyHash11 = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap10 = composer.currentLocalMap();
                        UiModifier materializedModifier11 = ModifierMaterializer.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy5);
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap10);
                        CompositeKeys.applyKey(compoundKeyHash11, composer, setCompositeKey, composer);
                        NodeUpdates.update(setModifier, composer, materializedModifier11);
                        TextViews.text(Strings.text(R.string.persistent_notification, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, ((TypeSet) composer.readLocal(typeScaleKey)).headingStyle, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                        // The three instance checks and the state check below are joined with |,
                        // so all four run and record their slots on every pass.
                        boolean toggleInputsChanged = composer.changedInstance(settings) | composer.changedInstance(context) | composer.changedInstance(notificationPermissionLauncher);
                        State notificationState = this.indexOrNotification;
                        boolean notificationChanged = toggleInputsChanged | composer.changed(notificationState);
                        Object rememberedNotificationToggle = composer.rememberedValue();
                        if (notificationChanged || rememberedNotificationToggle == empty) {
                            rememberedNotificationToggle = new NotificationLambdas(notificationState, settings, context, notificationPermissionLauncher, (byte) 4);
                            composer.updateRememberedValue(rememberedNotificationToggle);
                        }
                        // The whole list item is clickable and runs the remembered notification
                        // toggle.
                        UiModifier notificationRow = Menus.clickable(emptyModifier, false, null, (Function0) rememberedNotificationToggle, 15);
                        // The trailing switch content gets the same settings, context, launcher
                        // and notification state as the row's toggle.
                        SettingRows.listItem(SettingsContent.NOTIFICATION_HEADLINE, notificationRow, SettingsContent.NOTIFICATION_SUPPORTING,
                                Effects.composableLambda(974076284, new NotificationSwitchContent(settings, context, notificationPermissionLauncher, notificationState, (byte) 5), composer), null,
                                composer, 199686, 468);
                        composer.end(true);
                        // Character limit section
                        RowPolicy rowMeasurePolicy6 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, composer, 0);
                        int compoundKeyHash12 = Long.hashCode(composer.compoundKey);
                        LocalMap currentCompositionLocalMap11 = composer.currentLocalMap();
                        UiModifier materializedModifier12 = ModifierMaterializer.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, composer, rowMeasurePolicy6);
                        NodeUpdates.update(setLocalMap, composer, currentCompositionLocalMap11);
                        CompositeKeys.applyKey(compoundKeyHash12, composer, setCompositeKey, composer);
                        NodeUpdates.update(setModifier, composer, materializedModifier12);
                        TextViews.text(Strings.text(R.string.char_limit_settings, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeSet) composer.readLocal(typeScaleKey)).headingStyle, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                        // The limit action is rebuilt when the settings instance or the
                        // character-limit state changes.
                        boolean storeChanged = composer.changedInstance(settings);
                        State charLimitState = this.copiedIndexOrCharLimit;
                        boolean limitChanged = storeChanged | composer.changed(charLimitState);
                        Object rememberedLimitAction = composer.rememberedValue();
                        if (limitChanged || rememberedLimitAction == empty) {
                            rememberedLimitAction = new StateLambdas(settings, charLimitState, (byte) 7);
                            composer.updateRememberedValue(rememberedLimitAction);
                        }
                        UiModifier limitRow = Menus.clickable(emptyModifier, false, null, (Function0) rememberedLimitAction, 15);
                        // The limit row is clickable with the remembered action, and LimitContent
                        // reads the same settings store and limit state.
                        SettingRows.listItem(SettingsContent.LIMIT_HEADLINE, limitRow, SettingsContent.LIMIT_SUPPORTING, Effects.composableLambda(-1201840037, new LimitContent(settings, charLimitState, (byte) 25), composer), null, composer, 199686, 468);
                        // Closes the limit section layout. The next end(true) closes the scrolling
                        // column.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        // The settings layout is neither emitted nor updated on this pass.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
