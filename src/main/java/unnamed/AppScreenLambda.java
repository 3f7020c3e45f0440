/*
 * Renders one of twenty-six content paths, picked by the byte id given at construction: an about
 * screen, a scrolling changelog, a bar filled with a BarColor's color, and many short text labels
 * for buttons and dialogs. Instances serve as a Kotlin Function3, whose invoke receives a scope, a
 * UiComposer and an Integer of change bits as plain Objects and switches on the id. Ids 0 to 7 and
 * the default are written inline, while 8 to 24 forward the three raw arguments to a private
 * helper that does its own casts. Every id except 9 either draws after composer.shouldExecute is
 * consulted or calls composer.skipToGroupEnd, and all paths return Unit.INSTANCE.
 */
package unnamed;

import com.dormemex.tapcopy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Composable content lambdas; the id picks which content is rendered. */
public final class AppScreenLambda implements Function3 {
    /**
     * Fixed at construction, so one instance always renders the same content. Ids 0 to 24 each
     * pick a case in invoke; any other byte value, negative ones included, falls to the default and
     * shows the back_workspace label.
     */
    public final byte id;

    /**
     * Accepts any byte without a check. An id meant for content that has no case yet still
     * constructs without error and renders through the default branch of invoke, so a new id needs
     * its own case before it is used.
     */
    public AppScreenLambda(byte id) {
        this.id = id;
    }

    /**
     * Draws the content_split_confirm string with default text arguments, or calls composer.skipToGroupEnd()
     * instead when the bit test below is false.
     */
    private final Object contentSplitConfirmDialog(Object scopeArg, Object composerArg, Object changedArg) {
        // The three casts throw ClassCastException when invoke is handed arguments of other types,
        // for example a ColumnScope here. The Integer cast is unboxed into an int, so a null
        // changedArg throws NullPointerException before anything is drawn.
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The getClass result is discarded; the call is there so that a null scope throws
        // NullPointerException before the composer is asked anything.
        scope.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear: changed = 0x10
        // gives 0x10 & 0x11 = 16, so false, while 0x11 gives 17 and 0 gives 0, both true. The
        // first argument passes bit 0 on its own, as 0 or 1.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The label text is looked up through Strings.text with the composer on each drawing
            // pass. All other arguments are zeros, nulls and false, and 262142 is the last
            // argument used by every label in this class that passes no style.
            TextViews.text(Strings.text(R.string.content_split_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            // This is the only call on the skip branch, so no string resource is looked up and
            // TextViews.text is not reached.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned from both branches, so a caller cannot tell from the result
        // whether the label was drawn or skipped.
        return Unit.INSTANCE;
    }

    /**
     * Renders nothing, and it calls neither shouldExecute nor skipToGroupEnd. The casts let a null scope or composer
     * through, unlike the other cases, which call scope.getClass().
     */
    private final Object noOpAction(Object scopeArg, Object composerArg, Object changedArg) {
        // Neither local is read after its cast; the casts only make a non-null argument of the
        // wrong type throw ClassCastException. The getClass on the cast Integer makes a null
        // changedArg throw NullPointerException even though nothing is drawn.
        ColumnScope scope = (ColumnScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        return Unit.INSTANCE;
    }

    /**
     * Unlike the single-line labels, this passes a modifier from Paddings.allPadding with 20.0F and reads the
     * bodyLarge style from the typography local. The eighth argument comes from that same style's lineHeight.
     */
    private final Object donateDialog(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope must be a ColumnScope here, unlike the RowScope of most label helpers, so id
        // 10 has to be invoked from column content.
        ColumnScope scope = (ColumnScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String body = Strings.text(R.string.donate_body, composer);
            LocalKey typographyLocal = TypeScale.LOCAL;
            // bodyStyle is passed as the style, while the eighth argument reads the local again
            // inline for bodyLarge.lineHeight; a change of style has to be made in both places so
            // the line height keeps matching the style.
            TextLook bodyStyle = ((TypeSet) composer.readLocal(typographyLocal)).bodyLarge;
            // 48 in the fifteenth position appears here and in segmentContentButton, the two
            // helpers that pass a non-null modifier; text calls in this class with a null modifier
            // pass 0 there.
            TextViews.text(body, Paddings.allPadding(EmptyModifier.INSTANCE, 20.0F), 0L, 0L, null, 0L, null,
                    ((TypeSet) composer.readLocal(typographyLocal)).bodyLarge.lineHeight, 0,
                    false, 0, 0, bodyStyle, composer, 48, 0, 129020);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This uses the same text call as the other labels but passes the labelLarge style, which is why its
     * last argument is 131070 rather than 262142.
     */
    private final Object donateButton(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Id 11. The style is read with readLocal and cast to TypeSet on each drawing pass, so
            // a value of another type stored under TypeScale.LOCAL throws ClassCastException here.
            TextViews.text(Strings.text(R.string.donate_button, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelLarge, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 12. Like every other helper that passes a null style, it differs from
     * contentSplitConfirmDialog only in the string id it draws.
     */
    private final Object gateInviteSubmit(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.gate_invite_submit, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This method and insertBreakPoint both pass the labelSmall style; only the string differs.
     */
    private final Object removeSegmentLine(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // Id 13. The labelSmall style is read only on the drawing branch; the skip branch reads no
        // local at all.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.remove_segment_line, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelSmall, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached from invoke for id 14.
     */
    private final Object insertBreakPoint(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.insert_break_point, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelSmall, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached from invoke for id 15; like the other default-styled labels it passes only the
     * string and the composer as non-default values.
     */
    private final Object retryButton(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 16. cancelButtonLabel for id 18 and the inline case 7 draw the same cancel string with
     * identical arguments, so three ids give the same output; changing one of them leaves the
     * other two as they are.
     */
    private final Object cancelLabel(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 17, drawing the fetch string with default arguments.
     */
    private final Object fetchButton(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.fetch, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 18, a second copy of the cancel label drawn by cancelLabel.
     */
    private final Object cancelButtonLabel(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 19; updateLater for id 20 follows with the same arguments and the update_later string.
     */
    private final Object updateDownload(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.update_download, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object updateLater(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // The update_later string goes through the same 262142 call as update_download for id 19.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.update_later, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only label method that passes an explicit color and padding: 24.0F and 14.0F
     * through Paddings.symmetricPadding, with the onSurface color from the Palette.LOCAL local.
     */
    private final Object segmentContentButton(Object scopeArg, Object composerArg, Object changedArg) {
        // Id 21. The scope is cast to BoxScope, not the RowScope most label helpers expect, so
        // this content has to be invoked with a box scope; an argument that is not a BoxScope
        // throws ClassCastException.
        BoxScope scope = (BoxScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String label = Strings.text(R.string.segment_content_btn, composer);
            // The color and the style are both read through readLocal before the call, so the text
            // uses onSurface from Palette.LOCAL and labelLarge from TypeScale.LOCAL as they are on
            // this pass.
            long labelColor = ((ColorSet) composer.readLocal(Palette.LOCAL)).onSurface;
            TextLook labelStyle = ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelLarge;
            TextViews.text(label, Paddings.symmetricPadding(EmptyModifier.INSTANCE, 24.0F, 14.0F),
                    labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 22, the onboarding_got_it label with default arguments.
     */
    private final Object gotItButton(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.onboarding_got_it, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 23. It draws the same privacy_policy string as case 3, but without the primary color and
     * labelMedium style that case 3 passes.
     */
    private final Object privacyPolicyLink(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.privacy_policy, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 24, the last helper; ids above 24 and all negative ids reach the default case instead.
     */
    private final Object reSegmentButton(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextViews.text(Strings.text(R.string.re_segment, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only public method besides the constructor; each call reads the id once and runs exactly
     * one case, so one instance renders the same kind of content on every call.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte id = this.id;
        // These three values are read for every id, before the switch. Only cases 0 and 2 use
        // nodeFactory, modifier is used by cases 0, 1 and 2, and unit is returned by the inline
        // cases.
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // The switch compares the signed byte value, so a value given as (byte) 200 is -56 and
        // reaches the default case.
        switch (id) {
            case 0:
                {
                    // About screen: app name, description, version and links
                    InsetsPadding contentPadding = (InsetsPadding) scopeArg;
                    // The first argument must be an InsetsPadding here, not a RowScope; it is the
                    // value later wrapped around FILL_SIZE by Paddings.insetPadding.
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    contentPadding.getClass();
                    // Bits 1 and 2 are filled in only when the caller left both clear. A caller
                    // that already set either one keeps its own value, and composer.changed is not
                    // called.
                    if ((changed & 6) == 0) {
                        // When contentPadding is null, getClass() above has already thrown, so
                        // composer.changed always receives a non-null value.
                        changed |= !composer.changed(contentPadding) ? 2 : 4;
                    }
                    // The test is false only for bit 0 clear with bit 1 and bit 4 set. For
                    // example, changed = 0x12 gives 0x12 & 0x13 = 18, which is false, while 0x14
                    // gives 0x10, which is true. Bit 1 is set when composer.changed returned false.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The UriHandler is read on each drawing pass and captured by both link
                        // actions; each remembered action is rebuilt when composer.changedInstance
                        // returns true for it.
                        UriHandler uriHandler = (UriHandler) composer.readLocal(UriHandler.LOCAL);
                        String privacyUrl = Strings.text(R.string.privacy_policy_url, composer);
                        // Nesting order: FILL_SIZE is wrapped by the insets from contentPadding,
                        // and that result by 24.0F on every side, so the 24.0F padding wraps the
                        // inset-padded modifier rather than the other way round.
                        UiModifier columnModifier = Paddings.allPadding(Paddings.insetPadding(SizeModifiers.FILL_SIZE, contentPadding), 24.0F);
                        CrossAxisAlignment alignment = UiKeys.CROSS_CENTER;
                        // The 54 passed with CENTER and CROSS_CENTER belongs to this call; case 2
                        // passes 6 with its own arrangement and CROSS_START.
                        RowPolicy measurePolicy = RowLayouts.rowPolicy(Arrangements.CENTER, alignment, composer, 54);
                        // Long.hashCode folds the 64-bit value to an int as high word XOR low
                        // word. For example, compoundKey = 0x1_0000_0002 gives 1 ^ 2 = 3.
                        int compositeKeyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.currentLocalMap();
                        // localMap and materialized are both computed before startReusableNode and
                        // only applied once the node exists, through the NodeUpdates calls below.
                        UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        // The getClass result is discarded; the call only throws if
                        // LayoutNodes.CONSTRUCTOR is null, which is also the value nodeFactory
                        // holds.
                        LayoutNodes.CONSTRUCTOR.getClass();
                        // startReusableNode comes first; then exactly one of createNode or useNode
                        // runs, depending on composer.inserting, and the matching end(true) after
                        // the last child closes this node.
                        composer.startReusableNode();
                        // nodeFactory is only used on this branch; otherwise useNode() is called. Both
                        // paths then go through the same NodeUpdates calls.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The three NodeUpdates.update values are applied in the order measure policy, local
                        // map, key hash, then NodeUpdates.finishKeyUpdate, then the modifier. Case 2 keeps exactly this
                        // order.
                        NodeUpdates.update(UiKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdates.update(UiKeys.SET_LOCAL_MAP, composer, localMap);
                        NodeUpdates.update(UiKeys.SET_COMPOSITE_KEY, composer, compositeKeyHash);
                        NodeUpdates.finishKeyUpdate(composer);
                        NodeUpdates.update(UiKeys.SET_MODIFIER, composer, materialized);
                        // The app name is drawn first, in headlineMedium with the primary color.
                        String appName = Strings.text(R.string.app_name, composer);
                        LocalKey typographyLocal = TypeScale.LOCAL;
                        TextLook titleStyle = ((TypeSet) composer.readLocal(typographyLocal)).headlineMedium;
                        LocalKey colorsLocal = Palette.LOCAL;
                        // The primary color goes in the third argument and the last argument is
                        // 131066, as in the version line below, which passes onSurfaceVariant in
                        // the same slot.
                        TextViews.text(appName, null, ((ColorSet) composer.readLocal(colorsLocal)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 0, 0, 131066);
                        // The spacing value and the string id both go through Spacers.spacerThenText, with composer
                        // passed twice. Later lines use Strings.text when no spacing value is given.
                        String aboutText = Spacers.spacerThenText(modifier, 16.0F, composer, R.string.about_desc, composer);
                        TextLook bodyStyle = ((TypeSet) composer.readLocal(typographyLocal)).bodyLarge;
                        // TextAlignValue(3) is passed only to the two body paragraphs, each with
                        // 130046 as the last argument; the app name and the version line keep the
                        // default alignment.
                        TextViews.text(aboutText, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer,
                                0, 0, 130046);
                        // The dedication line repeats the about-text call: a 16.0F spacer through
                        // spacerThenText, bodyLarge, and the same alignment.
                        String dedicationText = Spacers.spacerThenText(modifier, 16.0F, composer, R.string.glory_to_god, composer);
                        TextLook dedicationStyle = ((TypeSet) composer.readLocal(typographyLocal)).bodyLarge;
                        TextViews.text(dedicationText, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, dedicationStyle,
                                composer, 0, 0, 130046);
                        // The version number is a literal appended to the label text, not read
                        // from a resource, so it has to be edited here on each release; a 32.0F
                        // spacer comes before it.
                        String versionText = Spacers.spacerThenText(modifier, 32.0F, composer, R.string.version_label, composer)
                                + ": 1.2.0";
                        TextLook versionStyle = ((TypeSet) composer.readLocal(typographyLocal)).labelMedium;
                        TextViews.text(versionText, null, ((ColorSet) composer.readLocal(colorsLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, versionStyle, composer, 0, 0, 131066);
                        // A fixed 12.0F spacer separates the version line from the two link
                        // buttons.
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // The non-short-circuit | makes both composer.changedInstance and composer.changed run on
                        // every pass; || would skip composer.changed whenever changedInstance returned true.
                        boolean privacyChanged = composer.changedInstance(uriHandler) | composer.changed(privacyUrl);
                        // The stored action is reused unless an input changed or the slot still
                        // holds the Slots.EMPTY marker. In those cases a new action is built and written
                        // back with updateRememberedValue.
                        Object privacyAction = composer.rememberedValue();
                        EmptySlot empty = Slots.EMPTY;
                        if (privacyChanged || privacyAction == empty) {
                            // The privacy action is built with byte 0 and the feedback action with
                            // byte 1; both take the same handler and differ in URL.
                            privacyAction = new OpenLinkAction(uriHandler, privacyUrl, (byte) 0);
                            composer.updateRememberedValue(privacyAction);
                        }
                        // The privacy action is cast to Function0 here. The slot may only ever hold the
                        // object written by updateRememberedValue or the Slots.EMPTY marker, which is never passed because
                        // the branch above replaces it.
                        ComposeUtils.textButton((Function0) privacyAction, null, false, null, null, null, null,
                                SharedContent.PRIVACY_LINK_LABEL, composer, 805306368, 510);
                        String feedbackUrl = Strings.text(R.string.feedback_url, composer);
                        // This uses the same caching rule as the privacy link, keyed on uriHandler
                        // and the feedback URL. It reads its own rememberedValue() slot after the privacy block.
                        boolean feedbackChanged = composer.changedInstance(uriHandler) | composer.changed(feedbackUrl);
                        Object feedbackAction = composer.rememberedValue();
                        if (feedbackChanged || feedbackAction == empty) {
                            // The feedback action is rebuilt with the current URL string whenever
                            // feedbackChanged is true, and the new object is written back before
                            // textButton receives it.
                            feedbackAction = new OpenLinkAction(uriHandler, feedbackUrl, (byte) 1);
                            composer.updateRememberedValue(feedbackAction);
                        }
                        ComposeUtils.textButton((Function0) feedbackAction, null, false, null, null, null, null,
                                SharedContent.FEEDBACK_LINK_LABEL, composer, 805306368, 510);
                        // This replace group is opened with a fixed key and closed by end(false)
                        // with no calls in between, so it holds no content; it sits after both
                        // buttons and before the column closes.
                        composer.startReplaceGroup(-1713479426);
                        composer.end(false);
                        // Every child of this column is emitted before this point; case 2 also
                        // ends its column with end(true).
                        composer.end(true);
                    } else {
                        // On the skip branch none of the locals, strings or remembered actions are
                        // read, and no node is started, so end(true) is not called either.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // The receiver gets no getClass null check as in cases 0 and 2, so a null
                    // value reaches composer.changed, and on the drawing branch receiver.color
                    // would throw NullPointerException.
                    BarColor receiver = (BarColor) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(receiver) ? 2 : 4;
                    }
                    // Bit 0 set makes the second argument true whatever bit 1 holds: changed =
                    // 0x17 gives 0x13 = 19, true, while 0x16 gives 0x12 = 18, which is false.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The modifier is built inside-out: symmetricPadding with 0.0F and
                        // BarColor.VERTICAL_PADDING, then FILL_WIDTH, then a height of
                        // BarColor.HEIGHT, and finally the background in receiver.color with
                        // CornerShape.CIRCLE. receiver.color is the only value read from the
                        // receiver, and the box is given no content.
                        Boxes.box(Colors.background(
                                SizeModifiers.height(Paddings.symmetricPadding(modifier, 0.0F, BarColor.VERTICAL_PADDING).then(SizeModifiers.FILL_WIDTH),
                                BarColor.HEIGHT), receiver.color, CornerShape.CIRCLE),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Changelog: one section per release, newest first
                    InsetsPadding contentPadding = (InsetsPadding) scopeArg;
                    // Case 2 follows the argument handling of case 0: the first argument must be
                    // an InsetsPadding, getClass rejects null, and bits 1 and 2 are filled from
                    // composer.changed only when both are clear.
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    contentPadding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(contentPadding) ? 2 : 4;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Nesting: FILL_SIZE, then the insets, then Scrolling.scrollable with the
                        // state from Scrolling.rememberScroll, then 24.0F on every side. Case 0
                        // has no scrolling modifier, so only the changelog scrolls; rememberScroll
                        // runs on each drawing pass before the node is started.
                        UiModifier columnModifier = Paddings.allPadding(Scrolling.scrollable(
                                Paddings.insetPadding(SizeModifiers.FILL_SIZE, contentPadding),
                                Scrolling.rememberScroll(composer)), 24.0F);
                        // SpacedArrangement is built from 4.0F, true and an AlignmentLambdas with
                        // id 2, with CROSS_START as the cross-axis value and 6 as the last
                        // argument.
                        RowPolicy measurePolicy = RowLayouts.rowPolicy(new SpacedArrangement(4.0F, true, new AlignmentLambdas((byte) 2)),
                                UiKeys.CROSS_START, composer, 6);
                        // From here to the modifier update, the node setup matches case 0 call for
                        // call.
                        int compositeKeyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        LayoutNodes.CONSTRUCTOR.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(UiKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdates.update(UiKeys.SET_LOCAL_MAP, composer, localMap);
                        NodeUpdates.update(UiKeys.SET_COMPOSITE_KEY, composer, compositeKeyHash);
                        NodeUpdates.finishKeyUpdate(composer);
                        NodeUpdates.update(UiKeys.SET_MODIFIER, composer, materialized);
                        // Release headers use the headlineSmall style. Entries use the bodyMedium style, with the first
                        // entry of a section spaced 8.0F through Spacers.spacerThenText. Sections appear newest
                        // first, so a new release goes above this header in the same form.
                        TextViews.text(Strings.text(R.string.v120_release, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v120_large_docs_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        // Styles here come from TypeScale.current(composer) on every call, where
                        // case 0 reads TypeScale.LOCAL through readLocal; each text call repeats
                        // the lookup rather than keeping the style in a local.
                        TextViews.text(Strings.text(R.string.v120_import_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_line_breaks_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_readability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_notification_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_network_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_accessibility_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v120_backup_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        // v120 ends here with ten entries; the last one is followed by the spacer
                        // and divider that open the next section.
                        TextViews.text(Strings.text(R.string.v120_stability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        // Every section after the first is preceded by this pair: a 24.0F spacer
                        // from Spacers.spacer, then Widgets.divider. The next header adds another 24.0F through
                        // Spacers.spacerThenText.
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        // The divider gets null, 0.0F, 0L and 7 as its last argument; all five
                        // dividers in the changelog pass these same values.
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        TextViews.text(Spacers.spacerThenText(modifier, 24.0F, composer, R.string.v111_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        // v111 has two entries, the first spaced 8.0F.
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v111_doc_fetch_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v111_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        TextViews.text(Spacers.spacerThenText(modifier, 24.0F, composer, R.string.v110_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        // v110 has five entries, with doc fetch first.
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v110_doc_fetch_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v110_images_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v110_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v110_refresh_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v110_uiux_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        TextViews.text(Spacers.spacerThenText(modifier, 24.0F, composer, R.string.v100_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        // v100 has seven entries, from the notification redesign to stability.
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v100_notification_redesign_desc, composer),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0,
                                131070);
                        TextViews.text(Strings.text(R.string.v100_invite_code_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v100_amoled_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v100_rename_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v100_legacy_removed_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v100_bugfixes_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v100_stability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        // The beta header is followed by its subtitle, and only then by the first
                        // entry with its 8.0F spacing.
                        TextViews.text(Spacers.spacerThenText(modifier, 24.0F, composer, R.string.v002_beta, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        // Only the beta and alpha sections have a subtitle. It uses the titleMedium style
                        // and the secondary color from Palette.current, and that color argument is why its last
                        // argument is 131066.
                        String betaSubtitle = Strings.text(R.string.v002_beta_subtitle, composer);
                        TextLook betaSubtitleStyle = TypeScale.current(composer).titleMedium;
                        TextViews.text(betaSubtitle, null, Palette.current(composer).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                betaSubtitleStyle, composer, 0, 0, 131066);
                        // Beta has eight entries after its subtitle.
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v002_donate_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_feedback_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_languages_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_monitoring_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_charlimit_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_onboarding_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_notification_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v002_bugfixes_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        TextViews.text(Spacers.spacerThenText(modifier, 24.0F, composer, R.string.v001_alpha, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, TypeScale.current(composer).headlineSmall, composer, 0, 0, 131070);
                        // Same subtitle form as beta: titleMedium, the secondary color and 131066.
                        String alphaSubtitle = Strings.text(R.string.v001_initial_alpha_release, composer);
                        TextLook alphaSubtitleStyle = TypeScale.current(composer).titleMedium;
                        TextViews.text(alphaSubtitle, null, Palette.current(composer).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                alphaSubtitleStyle, composer, 0, 0, 131066);
                        // Alpha has four entries and is the last section of the column.
                        TextViews.text(Spacers.spacerThenText(modifier, 8.0F, composer, R.string.v001_core_doc_import_desc, composer), null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v001_interactive_segmentation_desc, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v001_clipboard_monitor_desc, composer), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        TextViews.text(Strings.text(R.string.v001_glassmorphism_ui_desc, composer), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, TypeScale.current(composer).bodyMedium, composer, 0, 0, 131070);
                        // The changelog column is closed here with end(true) only, after the last
                        // alpha entry; new entries go above this call.
                        composer.end(true);
                    } else {
                        // Skipping also leaves out the rememberScroll call along with every text,
                        // spacer and divider call.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Cases 3 to 7 and the default share the label pattern of
                    // contentSplitConfirmDialog: a RowScope argument, a getClass null check and
                    // the 0x11 bit test.
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // This uses the label test from contentSplitConfirmDialog.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The privacy_policy string is the same one id 23 draws; here it gets the
                        // labelMedium style and the primary color instead of defaults.
                        String label = Strings.text(R.string.privacy_policy, composer);
                        TextLook labelStyle = ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelMedium;
                        // This label and case 4 pass the primary color and the labelMedium style. That matches the
                        // version line in case 0 in style, but not in color.
                        TextViews.text(label, null, ((ColorSet) composer.readLocal(Palette.LOCAL)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Only the string, send_feedback, differs from case 3.
                        String label = Strings.text(R.string.send_feedback, composer);
                        TextLook labelStyle = ((TypeSet) composer.readLocal(TypeScale.LOCAL)).labelMedium;
                        TextViews.text(label, null, ((ColorSet) composer.readLocal(Palette.LOCAL)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Case 5 draws content_split_button with defaults, while id 8 draws
                        // content_split_confirm the same way.
                        TextViews.text(Strings.text(R.string.content_split_button, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Case 6 draws go_to_home with default arguments.
                        TextViews.text(Strings.text(R.string.go_to_home, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Case 7 gives the same output as ids 16 and 18.
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextViews.text(Strings.text(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // From id 8 on, each case hands its three raw arguments to a helper that does its own
            // casts, and returns the helper's result unchanged.
            case 8:
                return contentSplitConfirmDialog(scopeArg, composerArg, changedArg);
            case 9:
                // Id 9 is the one id that draws nothing and neither consults shouldExecute nor
                // skips the group.
                return noOpAction(scopeArg, composerArg, changedArg);
            case 10:
                return donateDialog(scopeArg, composerArg, changedArg);
            case 11:
                return donateButton(scopeArg, composerArg, changedArg);
            case 12:
                return gateInviteSubmit(scopeArg, composerArg, changedArg);
            case 13:
                return removeSegmentLine(scopeArg, composerArg, changedArg);
            case 14:
                return insertBreakPoint(scopeArg, composerArg, changedArg);
            case 15:
                return retryButton(scopeArg, composerArg, changedArg);
            case 16:
                return cancelLabel(scopeArg, composerArg, changedArg);
            case 17:
                return fetchButton(scopeArg, composerArg, changedArg);
            case 18:
                return cancelButtonLabel(scopeArg, composerArg, changedArg);
            case 19:
                return updateDownload(scopeArg, composerArg, changedArg);
            case 20:
                return updateLater(scopeArg, composerArg, changedArg);
            case 21:
                // Id 21 needs a BoxScope argument, unlike its RowScope neighbours.
                return segmentContentButton(scopeArg, composerArg, changedArg);
            case 22:
                return gotItButton(scopeArg, composerArg, changedArg);
            case 23:
                return privacyPolicyLink(scopeArg, composerArg, changedArg);
            case 24:
                return reSegmentButton(scopeArg, composerArg, changedArg);
            default:
                {
                    // The default still casts to RowScope and unboxes the Integer, so an unknown
                    // id invoked with an argument that is not a RowScope throws ClassCastException
                    // instead of drawing.
                    RowScope scope = (RowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // back_workspace is drawn with the same default arguments and 262142 as
                        // the other unstyled labels.
                        TextViews.text(Strings.text(R.string.back_workspace, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
