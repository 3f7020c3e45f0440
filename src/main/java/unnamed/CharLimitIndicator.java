/*
 * Builds a character-limit indicator from seven values fixed at construction; its only method, e,
 * reads a box argument, a composer and a change mask. It sizes content to 85% of the incoming
 * maximum width and may show a warning text above it. It builds a modifier that gets long-press
 * handlers only when showTooltip is set, then picks one of three colours. It hands all of this to
 * xb0.b, with an o23 built from the same fields as the inner content.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import com.dormemex.tapcopy.R;

public final class CharLimitIndicator implements a51 {
    public final int charLimit;
    /**
     * Decides whether long-press handlers are attached, the size passed to lt.p, and which colour
     * branch runs.
     */
    public final boolean showTooltip;
    public final u23 tooltipState;
    public final ol0 onDismiss;
    public final AccessibilityManager accessibilityManager;
    /**
     * Only changes the colour while showTooltip is also true.
     */
    public final boolean highlighted;
    public final nd3 isWarningShown;

    public CharLimitIndicator(int charLimit, boolean showTooltip, u23 tooltipState, ol0 onDismiss, AccessibilityManager accessibilityManager, boolean highlighted, nd3 isWarningShown) {
        this.charLimit = charLimit;
        this.showTooltip = showTooltip;
        this.tooltipState = tooltipState;
        this.onDismiss = onDismiss;
        this.accessibilityManager = accessibilityManager;
        this.highlighted = highlighted;
        this.isWarningShown = isWarningShown;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        au BoxWithConstraints = (au) obj;
        s51 composer = (s51) obj2;
        int changed = (Integer) obj3;
        // getClass() throws NullPointerException when the first argument is null.
        BoxWithConstraints.getClass();

        // When bits 6 are clear, the mask gets 4 if composer.f reports the box changed, else 2.
        if ((changed & 6) == 0) {
            changed = changed | (composer.f(BoxWithConstraints) ? 4 : 2);
        }
        // The second argument is false only when bits 0x13 equal exactly 18; when N returns false
        // the else branch calls composer.Q instead.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            ri0 density = BoxWithConstraints.a;
            long constraints = BoxWithConstraints.b;
            // With a bounded constraint converted by density.x0 to 400, maxWidth is 340; an
            // unbounded one stays infinite.
            float maxWidth = (u70.c(constraints) ? density.x0(u70.g(constraints)) : Float.POSITIVE_INFINITY) * 0.85f;
            rw0 alignment = s93.a;
            gs headlineSmall = ua1.t;
            l02 contentColor = ut.c(headlineSmall, false);

            int hashCodeFunc = Long.hashCode(composer.T);
            rj2 textStyle = composer.l();

            s22 modifier = av3.D(composer, alignment);
            u40.c_2.getClass();

            // The group opened here is closed by composer.p(true) at the end of this branch, so
            // both must stay paired.
            composer.Z();
            if (composer.S) {
                composer.k(ep1.d0);
            } else {
                composer.i0();
            }
            b73.g(ua1.K, composer, contentColor);
            b73.g(ua1.J, composer, textStyle);
            b73.g(ua1.L, composer, hashCodeFunc);
            b73.f(composer);
            b73.g(ua1.I, composer, modifier);

            // Needs both conditions; a charLimit of exactly 5000 shows nothing.
            if (((Boolean) this.isWarningShown.getValue()).booleanValue() && this.charLimit > 5000) {
                // Each branch opens a group with its own key and closes it, even when empty.
                composer.W(1324400091);
                String string = gb3.i(R.string.char_limit_exceeded_warning, new Object[]{this.charLimit}, composer);
                mn3 labelSmall = ((rv3) composer.j(tv3.a)).n;

                s22 it = zt.a.a(p22.a, headlineSmall);
                // The fourth value is maxWidth plus 30, e.g. 370 for 340.
                s22 it_2 = nf4.I(it, 0.0f, 0.0f, 0.0f, maxWidth + 30.0f, 7);
                long color = ((a10) composer.j(c10.a)).w;

                rm3.b(string, it_2, color, 0L, null, 0L, new mj3(3), 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 130040);
                composer.p(false);
            } else {
                composer.W(1325238424);
                composer.p(false);
            }

            s22 it_3 = s93.c(alignment, maxWidth);

            s22 it2;
            if (this.showTooltip) {
                composer.W(1325638076);
                u23 tooltipState = this.tooltipState;
                // The cached handler is rebuilt only when composer.h reports a changed input or
                // the slot holds the empty marker a50.a.
                boolean currentCompositeKeyHash = composer.h(tooltipState) | composer.h(this.onDismiss);
                Object kVar = composer.K();
                im3 empty = a50.a;
                if (currentCompositeKeyHash || kVar == empty) {
                    kVar = new da2(tooltipState, this.onDismiss, (byte) 5);
                    composer.f0(kVar);
                }

                j41 onLongClick = (j41) kVar;
                AccessibilityManager accessibilityManager = this.accessibilityManager;
                // This second handler also depends on accessibilityManager, so it is cached
                // separately.
                boolean accessibilityServicesEnabled = composer.h(accessibilityManager) | composer.h(tooltipState) | composer.h(this.onDismiss);
                Object object = composer.K();
                p22 emptyModifier = p22.a;
                if (accessibilityServicesEnabled || object == empty) {
                    object = new fq(accessibilityManager, tooltipState, this.onDismiss, (byte) 14);
                    composer.f0(object);
                }

                it2 = xb0.p(emptyModifier, null, onLongClick, (j41) object, 223);
                composer.p(false);
            } else {
                composer.W(-511388046);
                composer.p(false);
                it2 = p22.a;
            }

            s22 it3 = it_3.d(it2);
            boolean isOverLimit = this.highlighted;

            long destinationColor;
            // Three cases: showTooltip with highlighted, showTooltip alone, or neither.
            if (this.showTooltip && isOverLimit) {
                composer.W(-511378054);
                destinationColor = ((a10) composer.j(c10.a)).c;
                composer.p(false);
            } else if (this.showTooltip) {
                composer.W(-511374632);
                destinationColor = ((a10) composer.j(c10.a)).r;
                composer.p(false);
            } else {
                composer.W(-511366627);
                tp0 targetColor = c10.a;
                // Applies 0.4 to colour r through u00.b, then combines it with colour n using
                // tu4.u.
                destinationColor = tu4.u(u00.b(0.4f, ((a10) composer.j(targetColor)).r), ((a10) composer.j(targetColor)).n);
                composer.p(false);
            }


            long color2 = lt.o(destinationColor, composer);

            // lt.p gets 6 when showTooltip is set, otherwise 3.
            xb0.b(it3, null, color2, lt.p(62, this.showTooltip ? 6.0f : 3.0f), zi1.M(-307769764, new o23(this.onDismiss, this.showTooltip, isOverLimit, maxWidth), composer), composer, 196608, 18);

            composer.p(true);
        } else {
            composer.Q();
        }
        // Both branches return the same ax3.a.
        return ax3.a;
    }
}
