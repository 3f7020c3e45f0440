package unnamed;

import com.dormemex.tapcopy.R;

/* Composable content lambdas; the id picks which content is rendered. */
public final class AppScreenLambda implements n41 {
    /**
     * Fixed at construction, so one instance always renders the same content. Ids 0 to 24 each
     * pick a case in g; any other byte value, negative ones included, falls to the default and
     * shows the back_workspace label.
     */
    public final byte id;

    /**
     * No range check is made; every byte is accepted and unknown ids render the default label.
     */
    public AppScreenLambda(byte id) {
        this.id = id;
    }

    /**
     * Draws the content_split_confirm string with default text arguments, or calls composer.Q()
     * instead when the bit test below is false.
     */
    private final Object contentSplitConfirmDialog(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        // The scope is not otherwise used. getClass() throws NullPointerException on a null scope,
        // so a null scope fails here before anything is drawn.
        scope.getClass();
        // The test is false only when bit 0 is clear and bit 4 is set. For example, changed = 16
        // gives 16 & 0x11 = 16, which is false, while changed = 17 or 0 gives true. Every label
        // method and the inline label cases use this same test.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            // When changing which arguments are given, copy the last three integers from a call
            // here that gives the same arguments. Otherwise alike calls in this class differ only
            // in those numbers.
            zi3.b(n63.g(R.string.content_split_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    /**
     * Renders nothing, and it calls neither N nor Q. The casts let a null scope or composer
     * through, unlike the other cases, which call scope.getClass().
     */
    private final Object noOpAction(Object scopeArg, Object composerArg, Object changedArg) {
        e42 scope = (e42) scopeArg;
        g51 composer = (g51) composerArg;
        ((Integer) changedArg).getClass();
        return dt3.a;
    }

    /**
     * Unlike the single-line labels, this passes a modifier from u54.J with 20.0F and reads the j
     * style from the typography local. The eighth argument comes from that same style's b.c.
     */
    private final Object donateDialog(Object scopeArg, Object composerArg, Object changedArg) {
        h10 scope = (h10) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            String body = n63.g(R.string.donate_body, composer);
            kp0 typographyLocal = wr3.a;
            vj3 bodyStyle = ((ur3) composer.j(typographyLocal)).j;
            zi3.b(body, u54.J(g02.a, 20.0F), 0L, 0L, null, 0L, null, ((ur3) composer.j(typographyLocal)).j.b.c, 0,
                    false, 0, 0, bodyStyle, composer, 48, 0, 129020);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    /**
     * This uses the same text call as the other labels but passes the m style, which is why its
     * last argument is 131070 rather than 262142.
     */
    private final Object donateButton(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.donate_button, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ur3) composer.j(wr3.a)).m, composer, 0, 0, 131070);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object gateInviteSubmit(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.gate_invite_submit, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    /**
     * This method and insertBreakPoint both pass the o style; only the string differs.
     */
    private final Object removeSegmentLine(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.remove_segment_line, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ur3) composer.j(wr3.a)).o, composer, 0, 0, 131070);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object insertBreakPoint(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.insert_break_point, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ur3) composer.j(wr3.a)).o, composer, 0, 0, 131070);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object retryButton(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    /**
     * This draws the same text as cancelButtonLabel and case 7; three ids lead to identical
     * output.
     */
    private final Object cancelLabel(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object fetchButton(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.fetch, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object cancelButtonLabel(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object updateDownload(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.update_download, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object updateLater(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.update_later, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    /**
     * This is the only label method that passes an explicit color and padding: 24.0F and 14.0F
     * through u54.K, with the q color from the x00.a local.
     */
    private final Object segmentContentButton(Object scopeArg, Object composerArg, Object changedArg) {
        rt scope = (rt) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            String label = n63.g(R.string.segment_content_btn, composer);
            long labelColor = ((v00) composer.j(x00.a)).q;
            vj3 labelStyle = ((ur3) composer.j(wr3.a)).m;
            zi3.b(label, u54.K(g02.a, 24.0F, 14.0F), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, 48, 0, 131064);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object gotItButton(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.onboarding_got_it, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object privacyPolicyLink(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.privacy_policy, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    private final Object reSegmentButton(Object scopeArg, Object composerArg, Object changedArg) {
        av2 scope = (av2) scopeArg;
        g51 composer = (g51) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            zi3.b(n63.g(R.string.re_segment, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return dt3.a;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        byte id = this.id;
        hj1 nodeFactory = hn1.c0;
        g02 modifier = g02.a;
        // This is the bit value stored when composer.f returns true; 2 is stored when it returns
        // false.
        int changedFlag = 4;
        dt3 unit = dt3.a;
        // Never reassigned, so "cond ? true : otherwise" below is the same boolean as cond alone.
        boolean otherwise = false;
        switch (id) {
            case 0:
                {
                    // About screen: app name, description, version and links
                    vd2 contentPadding = (vd2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    contentPadding.getClass();
                    // Bits 1 and 2 are filled in only when the caller left both clear. A caller
                    // that already set either one keeps its own value, and composer.f is not
                    // called.
                    if ((changed & 6) == 0) {
                        // When contentPadding is null, getClass() above has already thrown, so f
                        // always receives a non-null value.
                        changed |= !composer.f(contentPadding) ? 2 : changedFlag;
                    }
                    // The test is false only for bit 0 clear with bit 1 and bit 4 set. For
                    // example, changed = 0x12 gives 0x12 & 0x13 = 18, which is false, while 0x14
                    // gives 0x10, which is true. Bit 1 is set when composer.f returned false.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        md uriHandler = (md) composer.j(l50.s);
                        String privacyUrl = n63.g(R.string.privacy_policy_url, composer);
                        j02 columnModifier = u54.J(u54.I(g63.c, contentPadding), 24.0F);
                        cs alignment = f91.B;
                        g10 measurePolicy = e10.a(s14.d, alignment, composer, 54);
                        // Long.hashCode folds the 64-bit value to an int as high word XOR low
                        // word. For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                        int compositeKeyHash = Long.hashCode(composer.T);
                        eh2 localMap = composer.l();
                        j02 materialized = ef0.E(composer, columnModifier);
                        m40.c_2.getClass();
                        composer.Z();
                        // nodeFactory is only used on this branch; otherwise i0() is called. Both
                        // paths then go through the same u83 calls.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        // The three u83.c values are applied in the order measure policy, local
                        // map, key hash, then u83.b, then the modifier. Case 2 keeps exactly this
                        // order.
                        u83.c(f91.J, composer, measurePolicy);
                        u83.c(f91.I, composer, localMap);
                        Integer keyHash = compositeKeyHash;
                        u83.c(f91.K, composer, keyHash);
                        u83.b(composer);
                        u83.c(f91.H, composer, materialized);
                        String appName = n63.g(R.string.app_name, composer);
                        kp0 typographyLocal = wr3.a;
                        vj3 titleStyle = ((ur3) composer.j(typographyLocal)).e;
                        kp0 colorsLocal = x00.a;
                        zi3.b(appName, null, ((v00) composer.j(colorsLocal)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 0, 0, 131066);
                        // The spacing value and the string id both go through aa0.i, with composer
                        // passed twice. Later lines use n63.g when no spacing value is given.
                        String aboutText = aa0.i(modifier, 16.0F, composer, R.string.about_desc, composer);
                        vj3 bodyStyle = ((ur3) composer.j(typographyLocal)).j;
                        zi3.b(aboutText, null, 0L, 0L, null, 0L, new wf3(3), 0L, 0, false, 0, 0, bodyStyle, composer,
                                0, 0, 130046);
                        String dedicationText = aa0.i(modifier, 16.0F, composer, R.string.glory_to_god, composer);
                        vj3 dedicationStyle = ((ur3) composer.j(typographyLocal)).j;
                        zi3.b(dedicationText, null, 0L, 0L, null, 0L, new wf3(3), 0L, 0, false, 0, 0, dedicationStyle,
                                composer, 0, 0, 130046);
                        // The version number is fixed text appended after the localized label, not
                        // read from anywhere. The newest changelog section in case 2 is
                        // v120_release, so the two are changed together.
                        String versionText = aa0.i(modifier, 32.0F, composer, R.string.version_label, composer)
                                + ": 1.2.0";
                        vj3 versionStyle = ((ur3) composer.j(typographyLocal)).n;
                        zi3.b(versionText, null, ((v00) composer.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, versionStyle, composer, 0, 0, 131066);
                        uu3.a(composer, g63.c(modifier, 12.0F));
                        // The non-short-circuit | makes both composer.h and composer.f run on
                        // every pass; || would skip f whenever h returned true.
                        boolean privacyChanged = composer.h(uriHandler) | composer.f(privacyUrl);
                        // The stored action is reused unless an input changed or the slot still
                        // holds the s40.a marker. In those cases a new action is built and written
                        // back with f0.
                        Object privacyAction = composer.K();
                        m04 empty = s40.a;
                        if (privacyChanged || privacyAction == empty) {
                            privacyAction = new OpenLinkAction(uriHandler, privacyUrl, (byte) 0);
                            composer.f0(privacyAction);
                        }
                        // The privacy action is cast to w31 here. The slot may only ever hold the
                        // object written by f0 or the s40.a marker, which is never passed because
                        // the branch above replaces it.
                        rd0.M((w31) privacyAction, null, false, null, null, null, ef0.g, composer, 805306368, 510);
                        String feedbackUrl = n63.g(R.string.feedback_url, composer);
                        // This uses the same caching rule as the privacy link, keyed on uriHandler
                        // and the feedback URL. It reads its own K() slot after the privacy block.
                        boolean feedbackChanged = composer.h(uriHandler) | composer.f(feedbackUrl);
                        Object feedbackAction = composer.K();
                        if (feedbackChanged || feedbackAction == empty) {
                            feedbackAction = new OpenLinkAction(uriHandler, feedbackUrl, (byte) 1);
                            composer.f0(feedbackAction);
                        }
                        rd0.M((w31) feedbackAction, null, false, null, null, null, ef0.h, composer, 805306368, 510);
                        composer.W(-1713479426);
                        composer.p(false);
                        // Every child of this column is emitted before this point; case 2 also
                        // ends its column with p(true).
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    t80 receiver = (t80) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    // This uses the same bit filling as case 0, but no getClass() check is made on
                    // receiver first.
                    if ((changed & 6) == 0) {
                        changed |= !composer.f(receiver) ? 2 : changedFlag;
                    }
                    // This uses the 0x13 test from case 0: it is false only for changed & 0x13 ==
                    // 18.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        nt.a(s13.j(g63.c(u54.L(modifier, 0.0F, v80.g, 1).d(g63.a), v80.f), receiver.c, px1.l),
                                composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    // Changelog: one section per release, newest first
                    vd2 contentPadding = (vd2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    contentPadding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !composer.f(contentPadding) ? 2 : changedFlag;
                    }
                    // Since otherwise is always false, this is the plain 0x13 test.
                    if (composer.N(changed & 1, (changed & 0x13) != 18 ? true : otherwise)) {
                        j02 columnModifier = u54.J(ta4.Q(u54.I(g63.c, contentPadding), ta4.I(composer)), 24.0F);
                        g10 measurePolicy = e10.a(new nj(4.0F, true, new c((byte) 2)), f91.A, composer, 6);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        eh2 localMap = composer.l();
                        j02 materialized = ef0.E(composer, columnModifier);
                        m40.c_2.getClass();
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        u83.c(f91.J, composer, measurePolicy);
                        u83.c(f91.I, composer, localMap);
                        Integer keyHash = compositeKeyHash;
                        u83.c(f91.K, composer, keyHash);
                        u83.b(composer);
                        u83.c(f91.H, composer, materialized);
                        // Release headers use the f style. Entries use the k style, with the first
                        // entry of a section spaced 8.0F through aa0.i. Sections appear newest
                        // first, so a new release goes above this header in the same form.
                        zi3.b(n63.g(R.string.v120_release, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, ui1.F(composer).f, composer, 0, 0, 131070);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v120_large_docs_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_import_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_line_breaks_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_readability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_notification_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_network_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_accessibility_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_backup_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v120_stability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        // Every section after the first is preceded by this pair: a 24.0F spacer
                        // from uu3.a, then s13.f. The next header adds another 24.0F through
                        // aa0.i.
                        uu3.a(composer, g63.c(modifier, 24.0F));
                        s13.f(null, 0.0F, 0L, composer, 0, 7);
                        zi3.b(aa0.i(modifier, 24.0F, composer, R.string.v111_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, ui1.F(composer).f, composer, 0, 0, 131070);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v111_doc_fetch_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v111_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        uu3.a(composer, g63.c(modifier, 24.0F));
                        s13.f(null, 0.0F, 0L, composer, 0, 7);
                        zi3.b(aa0.i(modifier, 24.0F, composer, R.string.v110_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, ui1.F(composer).f, composer, 0, 0, 131070);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v110_doc_fetch_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v110_images_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v110_split_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v110_refresh_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v110_uiux_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        uu3.a(composer, g63.c(modifier, 24.0F));
                        s13.f(null, 0.0F, 0L, composer, 0, 7);
                        zi3.b(aa0.i(modifier, 24.0F, composer, R.string.v100_release, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, ui1.F(composer).f, composer, 0, 0, 131070);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v100_notification_redesign_desc, composer),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0,
                                131070);
                        zi3.b(n63.g(R.string.v100_invite_code_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v100_amoled_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v100_rename_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v100_legacy_removed_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v100_bugfixes_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v100_stability_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        uu3.a(composer, g63.c(modifier, 24.0F));
                        s13.f(null, 0.0F, 0L, composer, 0, 7);
                        zi3.b(aa0.i(modifier, 24.0F, composer, R.string.v002_beta, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, ui1.F(composer).f, composer, 0, 0, 131070);
                        // Only the beta and alpha sections have a subtitle. It uses the h style
                        // and the f color from ui1.E, and that color argument is why its last
                        // argument is 131066.
                        String betaSubtitle = n63.g(R.string.v002_beta_subtitle, composer);
                        vj3 betaSubtitleStyle = ui1.F(composer).h;
                        zi3.b(betaSubtitle, null, ui1.E(composer).f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                betaSubtitleStyle, composer, 0, 0, 131066);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v002_donate_desc, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_feedback_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_languages_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_monitoring_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_charlimit_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_onboarding_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_notification_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v002_bugfixes_desc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        uu3.a(composer, g63.c(modifier, 24.0F));
                        s13.f(null, 0.0F, 0L, composer, 0, 7);
                        zi3.b(aa0.i(modifier, 24.0F, composer, R.string.v001_alpha, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, ui1.F(composer).f, composer, 0, 0, 131070);
                        String alphaSubtitle = n63.g(R.string.v001_initial_alpha_release, composer);
                        vj3 alphaSubtitleStyle = ui1.F(composer).h;
                        zi3.b(alphaSubtitle, null, ui1.E(composer).f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                alphaSubtitleStyle, composer, 0, 0, 131066);
                        zi3.b(aa0.i(modifier, 8.0F, composer, R.string.v001_core_doc_import_desc, composer), null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v001_interactive_segmentation_desc, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v001_clipboard_monitor_desc, composer), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        zi3.b(n63.g(R.string.v001_glassmorphism_ui_desc, composer), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, ui1.F(composer).k, composer, 0, 0, 131070);
                        // The changelog column is closed here with p(true) only, after the last
                        // alpha entry; new entries go above this call.
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // This uses the label test from contentSplitConfirmDialog, since otherwise is
                    // always false.
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        String label = n63.g(R.string.privacy_policy, composer);
                        vj3 labelStyle = ((ur3) composer.j(wr3.a)).n;
                        // This label and case 4 pass the a color and the n style. That matches the
                        // version line in case 0 in style, but not in color.
                        zi3.b(label, null, ((v00) composer.j(x00.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 4:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        String label = n63.g(R.string.send_feedback, composer);
                        vj3 labelStyle = ((ur3) composer.j(wr3.a)).n;
                        zi3.b(label, null, ((v00) composer.j(x00.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 5:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        // Single-line labels that pass neither style nor color use the 262142
                        // form.
                        zi3.b(n63.g(R.string.content_split_button, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 6:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        zi3.b(n63.g(R.string.go_to_home, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 7:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        // This draws the same text as ids 16 and 18.
                        zi3.b(n63.g(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Ids 8 to 24 delegate to the private methods above; ids 0 to 7 and the default are
            // written inline. Each id maps to exactly one case.
            case 8:
                return contentSplitConfirmDialog(scopeArg, composerArg, changedArg);
            case 9:
                // Id 9 draws nothing; see noOpAction.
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
                return segmentContentButton(scopeArg, composerArg, changedArg);
            case 22:
                return gotItButton(scopeArg, composerArg, changedArg);
            case 23:
                return privacyPolicyLink(scopeArg, composerArg, changedArg);
            case 24:
                return reSegmentButton(scopeArg, composerArg, changedArg);
            // This covers every id outside 0 to 24, including negative bytes.
            default:
                {
                    av2 scope = (av2) scopeArg;
                    g51 composer = (g51) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : otherwise)) {
                        zi3.b(n63.g(R.string.back_workspace, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
