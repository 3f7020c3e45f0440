/*
 * A text span that reserves no margin. When it draws the last line of a layout and that line is
 * ellipsized, it shifts the canvas sideways by the sum of two amounts from LineMetrics, so the
 * text drawn after it moves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {
    // Shifts the canvas when the last line of the layout is ellipsized
    @Override
    public final void drawLeadingMargin(Canvas c, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int line, int lineEnd, boolean first, Layout layout) {
        if (layout == null || paint == null) {
            return;
        }
        int lineForPosition = layout.getLineForOffset(line);
        if (lineForPosition == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = TextPaintCache.THREAD_LOCAL;
            int ellipsisCount = layout.getEllipsisCount(lineForPosition);
            // A line with no ellipsis keeps its position. A computed shift of zero also returns
            // early, skipping the translate.
            if (ellipsisCount > 0) {
                float x2 = LineMetrics.leadingShift(layout, lineForPosition, paint) + LineMetrics.trailingShift(layout, lineForPosition, paint);
                if (x2 == 0.0f) {
                    return;
                }
                // The translation stays on the canvas for the drawing that follows this call.
                c.translate(x2, 0.0f);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero width, so the span changes drawing without moving text layout.
        return 0;
    }
}
