package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.dormemex.tapcopy.R;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Screen content lambda shared by the copy screen (variant 0) and the settings screen (variant 1).
 */
public final class CopyScreenContent implements Function3<Object, Object, Object, Object> {
    /**
     * Each field serves both variants with a different type. invoke casts each one back according
     * to variant, so a field must hold the type that its variant's branch expects.
     */
    public final State segmentsOrDesign;
    public final Object copyStatusOrLanguageLabel;
    public final State indexOrNotification;
    public final Object modelOrSelectedLanguage;
    public final Object accessibilityOrSettings;
    public final State statsOrMenuExpanded;
    public final Object onCloseOrContext;
    public final Object onRetryOrLauncher;
    public final State rangeStartOrCharLimit;
    /**
     * 0 selects the copy-screen branch in invoke. Any other value runs the settings branch.
     */
    public final byte variant;

    /**
     * Copy-screen constructor. The pager, status line and buttons read these state objects on
     * every call, so each must be the instance the caller keeps updating.
     */
    public CopyScreenContent(MutableState segments, MutableState currentSegmentIndex, MutableState rangeStart, SegmentsViewModel viewModel, AccessibilityManager manager, MutableState stats, Function0 onClose, MutableState copyStatus, Function0 onRetry) {
        this.variant = 0;
        this.segmentsOrDesign = segments;
        this.indexOrNotification = currentSegmentIndex;
        this.rangeStartOrCharLimit = rangeStart;
        this.modelOrSelectedLanguage = viewModel;
        this.accessibilityOrSettings = manager;
        this.statsOrMenuExpanded = stats;
        this.onCloseOrContext = onClose;
        this.copyStatusOrLanguageLabel = copyStatus;
        this.onRetryOrLauncher = onRetry;
    }

    /**
     * Settings constructor. onDismiss is stored in indexOrNotification and is read as the
     * notification setting's state. onVibrate is stored in rangeStartOrCharLimit and is read as
     * the character-limit state.
     */
    public CopyScreenContent(MutableState isExpanded, String currentLocale, MutableState selectedLocale, SettingsStore languageManager, MutableState selectedDesign, Context context, ResultLauncher onLocaleSelected, MutableState onDismiss, MutableState onVibrate) {
        this.variant = 1;
        this.statsOrMenuExpanded = isExpanded;
        this.copyStatusOrLanguageLabel = currentLocale;
        this.modelOrSelectedLanguage = selectedLocale;
        this.accessibilityOrSettings = languageManager;
        this.segmentsOrDesign = selectedDesign;
        this.onCloseOrContext = context;
        this.onRetryOrLauncher = onLocaleSelected;
        this.indexOrNotification = onDismiss;
        this.rangeStartOrCharLimit = onVibrate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptySlot empty = Slots.EMPTY;
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        Object onRetryOrLauncher = this.onRetryOrLauncher;
        Object onCloseOrContext = this.onCloseOrContext;
        Object accessibilityOrSettings = this.accessibilityOrSettings;
        Object modelOrSelectedLanguage = this.modelOrSelectedLanguage;
        Object copyStatusOrLanguageLabel = this.copyStatusOrLanguageLabel;
        switch (variant) {
            case 0:
                {
                    SegmentsViewModel viewModel = (SegmentsViewModel) modelOrSelectedLanguage;
                    AccessibilityManager manager = (AccessibilityManager) accessibilityOrSettings;
                    Function0 onClose = (Function0) onCloseOrContext;
                    State copyStatus = (State) copyStatusOrLanguageLabel;
                    Function0 onRetry = (Function0) onRetryOrLauncher;
                    InsetsPadding innerPadding = (InsetsPadding) obj;
                    UiComposer g51Var = (UiComposer) obj2;
                    int changedFlags = (Integer) obj3;
                    MainAxisArrangement alignment = Arrangements.START;
                    CrossAxisAlignment verticalAlignment = UiKeys.CROSS_CENTER;
                    // If the caller left the padding's change bits unset, ask the composer whether
                    // the padding changed and record the answer in the flags.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= g51Var.changed(innerPadding) ? 4 : 2;
                    }
                    // When shouldExecute returns false the body is skipped and the previous output
                    // is kept. The else branch must then call skipToGroupEnd.
                    if (g51Var.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        FillModifier fw0Var = SizeModifiers.FILL_SIZE;
                        UiModifier paddedModifier = Paddings.insetPadding(fw0Var, innerPadding);
                        BoxAlignment center = UiKeys.BOX_CENTER;
                        BoxPolicy boxMeasurePolicy = Boxes.boxPolicy(center, false);
                        // Long.hashCode folds the 64-bit compound key to an int by XOR of its two
                        // halves. For example, a key of 0x1_00000002 gives 1 ^ 2 = 3.
                        int compoundKeyHash = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap = g51Var.currentLocalMap();
                        UiModifier materializedModifier = ModifierMaterializer.materialize(g51Var, paddedModifier);
                        // Each startReusableNode below is closed by an end(true) for that node.
                        // Replace and keyed groups close with end(false).
                        g51Var.startReusableNode();
                        // A node is created only while inserting. On recomposition the existing
                        // node is reused and only its setters run.
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiKeys.SET_MEASURE_POLICY;
                        NodeUpdates.update(setMeasurePolicy, g51Var, boxMeasurePolicy);
                        NodeSetter setLocalMap = UiKeys.SET_LOCAL_MAP;
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap);
                        Integer keyHash = compoundKeyHash;
                        NodeSetter setCompositeKey = UiKeys.SET_COMPOSITE_KEY;
                        NodeUpdates.update(setCompositeKey, g51Var, keyHash);
                        NodeUpdates.finishKeyUpdate(g51Var);
                        NodeSetter setModifier = UiKeys.SET_MODIFIER;
                        NodeUpdates.update(setModifier, g51Var, materializedModifier);
                        State segments = this.segmentsOrDesign;
                        int size = ((List) segments.getValue()).size();
                        State currentIndex = this.indexOrNotification;
                        int index = ComposeUtils.readInt(currentIndex);
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // Only an index in [0, size) has a segment to show. An empty list, a
                        // negative index or an index equal to size (5 of 5 done) falls to the
                        // end-of-run branch.
                        if (index >= 0 && index < size) {
                            // Segments remain: pager, status line and copy controls
                            g51Var.startReplaceGroup(-80809305);
                            // Keying the group on the segment list ties every value remembered
                            // inside it to that list. A new list therefore starts with fresh pager
                            // and derived state.
                            g51Var.startKeyedGroup(-1249527424, (List) segments.getValue());
                            int initialPage = ((Number) currentIndex.getValue()).intValue();
                            // The page-count callback is rebuilt only when the segment state
                            // reports a change.
                            boolean f = g51Var.changed(segments);
                            Object pageCountValue = g51Var.rememberedValue();
                            if (f || pageCountValue == empty) {
                                pageCountValue = new SizeLambdas(segments, (byte) 1);
                                g51Var.updateRememberedValue(pageCountValue);
                            }
                            Function0 pageCount = (Function0) pageCountValue;
                            PagerDefaults defaultOptions = PagerDefaults.DEFAULT;
                            Object[] keys = new Object[0];
                            StateSaver saver = CopyPagerState.SAVER;
                            // The factory is rebuilt when the initial page, the fixed 0.0 offset
                            // or the page-count callback changes. It is used only when no saved
                            // state exists.
                            boolean boolean0 = g51Var.changedInt(initialPage) | g51Var.changedFloat(0.0F) | g51Var.changed(pageCount);
                            Object initValue = g51Var.rememberedValue();
                            if (boolean0 || initValue == empty) {
                                initValue = new PagerStateFactory(initialPage, pageCount);
                                g51Var.updateRememberedValue(initValue);
                            }
                            // The pager state is restored through CopyPagerState.SAVER, so the
                            // position survives recreation. The empty keys array leaves reuse to
                            // the saver alone.
                            CopyPagerState listState = (CopyPagerState) SharedContent.rememberSaved(keys, saver, (Function0) initValue, g51Var, 0);
                            // This is set on every pass so that a restored state reads the current
                            // page-count callback, not the one it was built with.
                            listState.pageCountSource.setValue(pageCount);
                            Integer num = ((Number) currentIndex.getValue()).intValue();
                            // The effect block is rebuilt when the list, the index state or the
                            // pager state changes.
                            boolean boolean1 = g51Var.changed(segments) | g51Var.changed(currentIndex) | g51Var.changed(listState);
                            Object effectValue = g51Var.rememberedValue();
                            if (boolean1 || effectValue == empty) {
                                effectValue = new ScreenCoroutines(listState, segments, currentIndex, null, (byte) 20);
                                g51Var.updateRememberedValue(effectValue);
                            }
                            // The effect is keyed on the current index value, so it restarts each
                            // time the index changes.
                            Effects.launchedEffect((SuspendBlock) effectValue, g51Var, num);
                            UiModifier modifier2 = Paddings.edgePadding(fw0Var, 0.0F, 0.0F, 0.0F, 84.0F, 7);
                            RowPolicy rowMeasurePolicy = RowLayouts.rowPolicy(alignment, verticalAlignment, g51Var, 48);
                            int compoundKeyHash2 = Long.hashCode(g51Var.compoundKey);
                            LocalMap currentCompositionLocalMap2 = g51Var.currentLocalMap();
                            UiModifier materializedModifier2 = ModifierMaterializer.materialize(g51Var, modifier2);
                            g51Var.startReusableNode();
                            if (g51Var.inserting) {
                                g51Var.createNode(nodeFactory);
                            } else {
                                g51Var.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy);
                            NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap2);
                            CompositeKeys.applyKey(compoundKeyHash2, g51Var, setCompositeKey, g51Var);
                            NodeUpdates.update(setModifier, g51Var, materializedModifier2);
                            UiModifier fillWidth = SizeModifiers.FILL_WIDTH;
                            // Weight 1 with fill set to true lets the pager box take the width
                            // left over in the row.
                            UiModifier weightedModifier = fillWidth.then(new WeightModifier(1.0F, true));
                            BoxPolicy boxMeasurePolicy2 = Boxes.boxPolicy(center, false);
                            int compoundKeyHash3 = Long.hashCode(g51Var.compoundKey);
                            LocalMap currentCompositionLocalMap3 = g51Var.currentLocalMap();
                            UiModifier materializedModifier3 = ModifierMaterializer.materialize(g51Var, weightedModifier);
                            g51Var.startReusableNode();
                            if (g51Var.inserting) {
                                g51Var.createNode(nodeFactory);
                            } else {
                                g51Var.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, g51Var, boxMeasurePolicy2);
                            NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap3);
                            CompositeKeys.applyKey(compoundKeyHash3, g51Var, setCompositeKey, g51Var);
                            NodeUpdates.update(setModifier, g51Var, materializedModifier3);
                            State rangeStart = this.rangeStartOrCharLimit;
                            // The page lambda gets the same range-start and index states as the
                            // status line, so both read one source.
                            Widgets.horizontalPager(listState, fillWidth, Paddings.contentPadding(2, 24.0F), null, null, null, null, null, null,
                                    Effects.composableLambda(1764169998, new PageContent(segments, rangeStart, currentIndex, viewModel, manager, this.statsOrMenuExpanded), g51Var), g51Var, 100663728);
                            // Closes the pager box.
                            g51Var.end(true);
                            UiModifier modifier3 = Paddings.symmetricPadding(fillWidth, 32.0F, 12.0F);
                            BoxPolicy boxMeasurePolicy3 = Boxes.boxPolicy(center, false);
                            int compoundKeyHash4 = Long.hashCode(g51Var.compoundKey);
                            LocalMap currentCompositionLocalMap4 = g51Var.currentLocalMap();
                            UiModifier materializedModifier4 = ModifierMaterializer.materialize(g51Var, modifier3);
                            g51Var.startReusableNode();
                            if (g51Var.inserting) {
                                g51Var.createNode(nodeFactory);
                            } else {
                                g51Var.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, g51Var, boxMeasurePolicy3);
                            NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap4);
                            CompositeKeys.applyKey(compoundKeyHash4, g51Var, setCompositeKey, g51Var);
                            NodeUpdates.update(setModifier, g51Var, materializedModifier4);
                            // The derived status is built only when the slot is empty, so it keeps
                            // the pager state, index and range-start objects passed at that time.
                            Object rememberedStatus = g51Var.rememberedValue();
                            if (rememberedStatus == empty) {
                                rememberedStatus = DerivedStates.derivedOf(new StatusLambdas(listState, currentIndex, rangeStart, (byte) 15));
                                g51Var.updateRememberedValue(rememberedStatus);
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
                                    g51Var.startReplaceGroup(797363981);
                                    text = Strings.text(R.string.completed_pasted, g51Var);
                                    g51Var.end(false);
                                    break;
                                case 1:
                                    g51Var.startReplaceGroup(797367116);
                                    text = Strings.text(R.string.locked_segments, g51Var);
                                    g51Var.end(false);
                                    break;
                                case 2:
                                    g51Var.startReplaceGroup(797370219);
                                    text = Strings.text(R.string.copied_waiting, g51Var);
                                    g51Var.end(false);
                                    break;
                                case 3:
                                    g51Var.startReplaceGroup(797373231);
                                    text = Strings.text(R.string.double_tap_to_copy, g51Var);
                                    g51Var.end(false);
                                    break;
                                default:
                                    g51Var.startReplaceGroup(797361857);
                                    g51Var.end(false);
                                    throw new NoWhenBranchMatchedException();
                            }
                            LocalKey typeScaleKey = TypeScale.LOCAL;
                            TextLook style = ((TypeSet) g51Var.readLocal(typeScaleKey)).statusStyle;
                            int ordinal2 = ((CopyPhase) stateRef.getValue()).ordinal();
                            long color;
                            // Phase 1 is drawn in the muted color at 0.35 alpha. Phases 0, 2 and 3
                            // use a full theme color.
                            switch (ordinal2) {
                                case 0:
                                    g51Var.startReplaceGroup(797382829);
                                    color = ((ColorSet) g51Var.readLocal(Palette.LOCAL)).successColor;
                                    g51Var.end(false);
                                    break;
                                case 1:
                                    g51Var.startReplaceGroup(797386181);
                                    color = Colors.withAlpha(0.35F, ((ColorSet) g51Var.readLocal(Palette.LOCAL)).mutedColor);
                                    g51Var.end(false);
                                    break;
                                case 2:
                                    g51Var.startReplaceGroup(797391883);
                                    color = ((ColorSet) g51Var.readLocal(Palette.LOCAL)).activeColor;
                                    g51Var.end(false);
                                    break;
                                case 3:
                                    g51Var.startReplaceGroup(797394708);
                                    color = ((ColorSet) g51Var.readLocal(Palette.LOCAL)).idleColor;
                                    g51Var.end(false);
                                    break;
                                default:
                                    g51Var.startReplaceGroup(797379986);
                                    g51Var.end(false);
                                    throw new NoWhenBranchMatchedException();
                            }
                            TextViews.text(text, null, color, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style, g51Var, 0, 0, 130042);
                            // Closes the status box.
                            g51Var.end(true);
                            UiModifier modifier4 = Paddings.edgePadding(emptyModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                            RowPolicy rowMeasurePolicy2 = RowLayouts.rowPolicy(alignment, verticalAlignment, g51Var, 48);
                            int compoundKeyHash5 = Long.hashCode(g51Var.compoundKey);
                            LocalMap currentCompositionLocalMap5 = g51Var.currentLocalMap();
                            UiModifier materializedModifier5 = ModifierMaterializer.materialize(g51Var, modifier4);
                            g51Var.startReusableNode();
                            if (g51Var.inserting) {
                                g51Var.createNode(nodeFactory);
                            } else {
                                g51Var.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy2);
                            NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap5);
                            CompositeKeys.applyKey(compoundKeyHash5, g51Var, setCompositeKey, g51Var);
                            NodeUpdates.update(setModifier, g51Var, materializedModifier5);
                            Object rememberedProgress = g51Var.rememberedValue();
                            if (rememberedProgress == empty) {
                                // The progress is derived from the pager state alone, so the
                                // counter follows the pager position.
                                rememberedProgress = DerivedStates.derivedOf(new ProgressLambdas(listState, (byte) 2));
                                g51Var.updateRememberedValue(rememberedProgress);
                            }
                            // The first argument is the derived progress and the second is the
                            // segment count. For example, progress 3 with 10 segments fills the
                            // string with 3 and 10.
                            String text2 = Strings.formatText(R.string.queue_status,
                                    new Object[]{((Number) ((State) rememberedProgress).getValue()).intValue(),
                                    ((List) segments.getValue()).size()}, g51Var);
                            TextLook style2 = ((TypeSet) g51Var.readLocal(typeScaleKey)).smallStyle;
                            TextViews.text(text2, Paddings.edgePadding(emptyModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    style2, g51Var, 48, 0, 131068);
                            Object rememberedCopyState = g51Var.rememberedValue();
                            if (rememberedCopyState == empty) {
                                rememberedCopyState = DerivedStates.derivedOf(new StateLambdas(listState, currentIndex, (byte) 5));
                                g51Var.updateRememberedValue(rememberedCopyState);
                            }
                            State stateRef2 = (State) rememberedCopyState;
                            Object rememberedScope = g51Var.rememberedValue();
                            // The coroutine scope is remembered once and is then reused by the
                            // copy action.
                            if (rememberedScope == empty) {
                                rememberedScope = Effects.rememberScope(g51Var);
                                g51Var.updateRememberedValue(rememberedScope);
                            }
                            UiScope scope = (UiScope) rememberedScope;
                            // The action is rebuilt when the model, scope, pager state or index
                            // state changes. stateRef2 is not a key because it is remembered only
                            // once.
                            boolean boolean5 = g51Var.changedInstance(viewModel) | g51Var.changedInstance(scope) | g51Var.changed(listState) | g51Var.changed(currentIndex);
                            Object rememberedAction = g51Var.rememberedValue();
                            if (boolean5 || rememberedAction == empty) {
                                rememberedAction = new CopyActionLambdas(viewModel, scope, stateRef2, listState, currentIndex, (byte) 1);
                                g51Var.updateRememberedValue(rememberedAction);
                            }
                            // The label and the click action read the same derived copy state
                            // object.
                            ComposeUtils.button((Function0) rememberedAction, null, false, null, null, null, null, null,
                                    Effects.composableLambda(175947629, new ButtonLabelLambdas(stateRef2, (byte) 4), g51Var), g51Var, 805306368, 510);
                            Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 8.0F));
                            ComposeUtils.textButton(onClose, null, false, null, null, null, null, SharedContent.SECONDARY_BUTTON_CONTENT, g51Var, 805306368, 510);
                            // This closes, in order, the button row, the row holding the pager and
                            // status, the keyed group and the replace group, mirroring the order
                            // in which they were opened.
                            g51Var.end(true);
                            g51Var.end(true);
                            g51Var.end(false);
                            g51Var.end(false);
                        } else {
                            // No segment left: show the end-of-run message
                            g51Var.startReplaceGroup(-66754432);
                            // true shows the finalized message and false the expired one. The
                            // retry button appears in both cases.
                            boolean booleanValue = (Boolean) copyStatus.getValue();
                            UiModifier modifier6 = Paddings.allPadding(emptyModifier, 32.0F);
                            RowPolicy rowMeasurePolicy3 = RowLayouts.rowPolicy(alignment, verticalAlignment, g51Var, 48);
                            int compoundKeyHash6 = Long.hashCode(g51Var.compoundKey);
                            LocalMap currentCompositionLocalMap6 = g51Var.currentLocalMap();
                            UiModifier materializedModifier6 = ModifierMaterializer.materialize(g51Var, modifier6);
                            g51Var.startReusableNode();
                            if (g51Var.inserting) {
                                g51Var.createNode(nodeFactory);
                            } else {
                                g51Var.useNode();
                            }
                            NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy3);
                            NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap6);
                            CompositeKeys.applyKey(compoundKeyHash6, g51Var, setCompositeKey, g51Var);
                            NodeUpdates.update(setModifier, g51Var, materializedModifier6);
                            String text;
                            if (!booleanValue) {
                                g51Var.startReplaceGroup(-1302494995);
                                text = Strings.text(R.string.session_expired, g51Var);
                                g51Var.end(false);
                            } else {
                                g51Var.startReplaceGroup(-1302491861);
                                text = Strings.text(R.string.run_finalized, g51Var);
                                g51Var.end(false);
                            }
                            TextLook style3 = ((TypeSet) g51Var.readLocal(TypeScale.LOCAL)).headingStyle;
                            TextViews.text(text, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style3, g51Var, 0, 0, 130046);
                            Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 16.0F));
                            ComposeUtils.button(onRetry, null, false, null, null, null, null, null, SharedContent.END_BUTTON_CONTENT, g51Var, 805306368, 510);
                            // Closes the message row and then its replace group.
                            g51Var.end(true);
                            g51Var.end(false);
                        }
                        // Closes the outer box opened before the branch, on both paths.
                        g51Var.end(true);
                    } else {
                        g51Var.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MutableState isExpanded = (MutableState) this.statsOrMenuExpanded;
                    String currentLocale = (String) copyStatusOrLanguageLabel;
                    MutableState selectedLocale = (MutableState) modelOrSelectedLanguage;
                    SettingsStore languageManager = (SettingsStore) accessibilityOrSettings;
                    Context context = (Context) onCloseOrContext;
                    ResultLauncher onLocaleSelected = (ResultLauncher) onRetryOrLauncher;
                    InsetsPadding innerPadding = (InsetsPadding) obj;
                    UiComposer g51Var = (UiComposer) obj2;
                    int changedFlags = (Integer) obj3;
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= g51Var.changed(innerPadding) ? 4 : 2;
                    }
                    if (g51Var.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // The scroll state is remembered by the composer, so the position survives
                        // recomposition.
                        UiModifier modifier8 = Paddings.allPadding(Scrolling.scrollable(Paddings.insetPadding(SizeModifiers.FILL_SIZE, innerPadding), Scrolling.rememberScroll(g51Var)), 16.0F);
                        // Sections are spaced 24 apart. The flow row of theme choices below uses 8
                        // and 4 in the same way.
                        SpacedArrangement sectionSpacing = new SpacedArrangement(24.0F, true, new AlignmentLambdas((byte) 2));
                        CrossAxisAlignment verticalAlignment2 = UiKeys.CROSS_START;
                        RowPolicy columnMeasurePolicy = RowLayouts.rowPolicy(sectionSpacing, verticalAlignment2, g51Var, 6);
                        int compoundKeyHash8 = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap7 = g51Var.currentLocalMap();
                        UiModifier materializedModifier8 = ModifierMaterializer.materialize(g51Var, modifier8);
                        g51Var.startReusableNode();
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiKeys.SET_MEASURE_POLICY;
                        NodeUpdates.update(setMeasurePolicy, g51Var, columnMeasurePolicy);
                        NodeSetter setLocalMap = UiKeys.SET_LOCAL_MAP;
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap7);
                        Integer keyHash = compoundKeyHash8;
                        NodeSetter setCompositeKey = UiKeys.SET_COMPOSITE_KEY;
                        NodeUpdates.update(setCompositeKey, g51Var, keyHash);
                        NodeUpdates.finishKeyUpdate(g51Var);
                        NodeSetter setModifier = UiKeys.SET_MODIFIER;
                        NodeUpdates.update(setModifier, g51Var, materializedModifier8);
                        // Language section
                        MainAxisArrangement alignment2 = Arrangements.START;
                        RowPolicy rowMeasurePolicy4 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, g51Var, 0);
                        int compoundKeyHash9 = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap8 = g51Var.currentLocalMap();
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        UiModifier materializedModifier9 = ModifierMaterializer.materialize(g51Var, emptyModifier);
                        g51Var.startReusableNode();
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy4);
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap8);
                        CompositeKeys.applyKey(compoundKeyHash9, g51Var, setCompositeKey, g51Var);
                        NodeUpdates.update(setModifier, g51Var, materializedModifier9);
                        String text3 = Strings.text(R.string.app_language, g51Var);
                        LocalKey typeScaleKey = TypeScale.LOCAL;
                        TextViews.text(text3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeSet) g51Var.readLocal(typeScaleKey)).headingStyle, g51Var, 0, 0, 131070);
                        Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 8.0F));
                        CornerShape shape = ((ShapeSet) g51Var.readLocal(ShapeTheme.LOCAL)).mediumShape;
                        long containerColor = Colors.withAlpha(0.5F, ((ColorSet) g51Var.readLocal(Palette.LOCAL)).panelColor);
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        // This is remembered with no keys, so the toggle keeps the first
                        // isExpanded state object it was given.
                        Object rememberedToggle = g51Var.rememberedValue();
                        if (rememberedToggle == empty) {
                            rememberedToggle = new MenuLambdas(isExpanded, (byte) 10);
                            g51Var.updateRememberedValue(rememberedToggle);
                        }
                        Surfaces.clickableSurface((Function0) rememberedToggle, fillWidth, false, shape, containerColor, 0L, 0.0F, null, null,
                                Effects.composableLambda(575911372, new LabelLambdas(currentLocale, (byte) 27), g51Var), g51Var, 54, 996);
                        // The language node is closed before the menu, so the menu is not a child
                        // of that row.
                        g51Var.end(true);
                        // The menu is composed only while expanded. The empty else group keeps
                        // both paths to one replace group.
                        if ((Boolean) isExpanded.getValue()) {
                            g51Var.startReplaceGroup(1476512129);
                            Object rememberedDismiss = g51Var.rememberedValue();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new MenuLambdas(isExpanded, (byte) 11);
                                g51Var.updateRememberedValue(rememberedDismiss);
                            }
                            Menus.dropdownMenu((Function0) rememberedDismiss, new PopupConfig(3), Effects.composableLambda(75263995, new LanguageMenuContent(selectedLocale, languageManager, isExpanded, (byte) 1), g51Var), g51Var, 438);
                            g51Var.end(false);
                        } else {
                            g51Var.startReplaceGroup(1479698805);
                            g51Var.end(false);
                        }
                        // Design section
                        RowPolicy columnMeasurePolicy2 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, g51Var, 0);
                        int compoundKeyHash10 = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap9 = g51Var.currentLocalMap();
                        UiModifier materializedModifier10 = ModifierMaterializer.materialize(g51Var, emptyModifier);
                        g51Var.startReusableNode();
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, g51Var, columnMeasurePolicy2);
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap9);
                        CompositeKeys.applyKey(compoundKeyHash10, g51Var, setCompositeKey, g51Var);
                        NodeUpdates.update(setModifier, g51Var, materializedModifier10);
                        TextViews.text(Strings.text(R.string.design_theme_settings, g51Var), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, ((TypeSet) g51Var.readLocal(typeScaleKey)).headingStyle, g51Var, 0, 0, 131070);
                        Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 12.0F));
                        // The theme choices get the settings store and the design state held in
                        // segmentsOrDesign.
                        FlowRows.flowRow(fillWidth, new SpacedArrangement(8.0F, true, new AlignmentLambdas((byte) 2)), new SpacedArrangement(4.0F, true, new AlignmentLambdas((byte) 2)), null, 0, 0,
                                Effects.composableLambda(816097115, new ThemeChoiceContent(languageManager, this.segmentsOrDesign, (byte) 4), g51Var), g51Var, 1573302);
                        g51Var.end(true);
                        Widgets.divider(null, 0.0F, 0L, g51Var, 0, 7);
                        // Persistent notification section
                        RowPolicy rowMeasurePolicy5 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, g51Var, 0);
                        int compoundKeyHash11 = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap10 = g51Var.currentLocalMap();
                        UiModifier materializedModifier11 = ModifierMaterializer.materialize(g51Var, emptyModifier);
                        g51Var.startReusableNode();
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy5);
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap10);
                        CompositeKeys.applyKey(compoundKeyHash11, g51Var, setCompositeKey, g51Var);
                        NodeUpdates.update(setModifier, g51Var, materializedModifier11);
                        TextViews.text(Strings.text(R.string.persistent_notification, g51Var), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, ((TypeSet) g51Var.readLocal(typeScaleKey)).headingStyle, g51Var, 0, 0, 131070);
                        Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 8.0F));
                        // The toggle is rebuilt when the store, context, launcher or notification
                        // state changes. The row click and the trailing switch receive the same
                        // four objects.
                        boolean boolean2 = g51Var.changedInstance(languageManager) | g51Var.changedInstance(context) | g51Var.changedInstance(onLocaleSelected);
                        State notificationState = this.indexOrNotification;
                        boolean notificationChanged = boolean2 | g51Var.changed(notificationState);
                        Object rememberedNotificationToggle = g51Var.rememberedValue();
                        if (notificationChanged || rememberedNotificationToggle == empty) {
                            rememberedNotificationToggle = new NotificationLambdas(notificationState, languageManager, context, onLocaleSelected, (byte) 4);
                            g51Var.updateRememberedValue(rememberedNotificationToggle);
                        }
                        UiModifier notificationRow = Menus.clickable(emptyModifier, false, null, (Function0) rememberedNotificationToggle, 15);
                        SettingRows.listItem(SettingsContent.NOTIFICATION_HEADLINE, notificationRow, SettingsContent.NOTIFICATION_LEADING,
                                Effects.composableLambda(974076284, new NotificationSwitchContent(languageManager, context, onLocaleSelected, notificationState, (byte) 5), g51Var), null,
                                g51Var, 199686, 468);
                        g51Var.end(true);
                        // Character limit section
                        RowPolicy rowMeasurePolicy6 = RowLayouts.rowPolicy(alignment2, verticalAlignment2, g51Var, 0);
                        int compoundKeyHash12 = Long.hashCode(g51Var.compoundKey);
                        LocalMap currentCompositionLocalMap11 = g51Var.currentLocalMap();
                        UiModifier materializedModifier12 = ModifierMaterializer.materialize(g51Var, emptyModifier);
                        g51Var.startReusableNode();
                        if (g51Var.inserting) {
                            g51Var.createNode(nodeFactory);
                        } else {
                            g51Var.useNode();
                        }
                        NodeUpdates.update(setMeasurePolicy, g51Var, rowMeasurePolicy6);
                        NodeUpdates.update(setLocalMap, g51Var, currentCompositionLocalMap11);
                        CompositeKeys.applyKey(compoundKeyHash12, g51Var, setCompositeKey, g51Var);
                        NodeUpdates.update(setModifier, g51Var, materializedModifier12);
                        TextViews.text(Strings.text(R.string.char_limit_settings, g51Var), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeSet) g51Var.readLocal(typeScaleKey)).headingStyle, g51Var, 0, 0, 131070);
                        Spacers.spacer(g51Var, SizeModifiers.height(emptyModifier, 8.0F));
                        // The limit action is rebuilt when the store or the limit state changes.
                        // The trailing content gets the same two objects.
                        boolean boolean3 = g51Var.changedInstance(languageManager);
                        State charLimitState = this.rangeStartOrCharLimit;
                        boolean limitChanged = boolean3 | g51Var.changed(charLimitState);
                        Object rememberedLimitAction = g51Var.rememberedValue();
                        if (limitChanged || rememberedLimitAction == empty) {
                            rememberedLimitAction = new StateLambdas(languageManager, charLimitState, (byte) 7);
                            g51Var.updateRememberedValue(rememberedLimitAction);
                        }
                        UiModifier limitRow = Menus.clickable(emptyModifier, false, null, (Function0) rememberedLimitAction, 15);
                        SettingRows.listItem(SettingsContent.LIMIT_HEADLINE, limitRow, SettingsContent.LIMIT_LEADING, Effects.composableLambda(-1201840037, new LimitContent(languageManager, charLimitState, (byte) 25), g51Var), null, g51Var, 199686, 468);
                        g51Var.end(true);
                        // Closes the outer scrolling column.
                        g51Var.end(true);
                    } else {
                        g51Var.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
