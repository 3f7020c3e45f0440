/*
 * Composes one pager page as a row layout node. It picks the page's segment from the segments
 * state and gives it a full-width modifier, which is clickable only on the current index's page.
 * Inside the row it emits the limit warning, when one applies, before the text.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.State;

import com.dormemex.tapcopy.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One page of the copy pager: the segment's text (or the image's file name). Activating the page
 * of the current segment copies it; with the character-limit setting on (charLimit), a text longer
 * than the limit gets a warning.
 */
public final class PageContent implements Function4<Object, Object, Object, Object, Object> {
    static final int CHAR_LIMIT = 5000;

    public final State segments;
    public final State copiedIndex;
    public final State currentIndex;
    public final SegmentsViewModel viewModel;
    public final AccessibilityManager accessibilityManager;
    public final State charLimit;

    public PageContent(State segments, State copiedIndex, State currentIndex, SegmentsViewModel viewModel, AccessibilityManager manager, State charLimit) {
        this.segments = segments;
        this.copiedIndex = copiedIndex;
        this.currentIndex = currentIndex;
        this.viewModel = viewModel;
        this.accessibilityManager = manager;
        this.charLimit = charLimit;
    }

    @Override
    public Object invoke(Object scope, Object pageValue, Object composer, Object changed) {
        int page = (Integer) pageValue;
        UiComposer c = (UiComposer) composer;
        List list = (List) segments.getValue();
        // A page outside the list emits nothing, so a page index left over after the list shrinks
        // cannot throw IndexOutOfBoundsException.
        if (page < 0 || page >= list.size()) {
            return Unit.INSTANCE;
        }
        Segment segment = (Segment) list.get(page);
        // Any segment that is not a TextSegment is cast to ImageSegment, so a segment of another
        // subclass would throw ClassCastException here.
        String text = segment instanceof TextSegment ? ((TextSegment) segment).text : ((ImageSegment) segment).fileName;
        UiModifier modifier = SizeModifiers.FILL_WIDTH;
        // Only the current index's page gets the click. For example, with currentIndex 2, page 2
        // copies its captured segment on click, while pages 1 and 3 are plain rows.
        if (page == ((Number) currentIndex.getValue()).intValue()) {
            Function0<Object> copy = () -> {
                viewModel.copySegment(segment, true);
                return Unit.INSTANCE;
            };
            modifier = Menus.clickable(modifier, false, null, copy, 15);
        }
        // The measure policy and modifier are set right after the node opens and before its
        // children. end(true) closes the node after the texts.
        c.startLayoutNode();
        NodeUpdates.update(UiKeys.SET_MEASURE_POLICY, c, RowLayouts.rowPolicy(Arrangements.START, UiKeys.CROSS_CENTER, c, 0));
        NodeUpdates.update(UiKeys.SET_MODIFIER, c, modifier);
        // Boolean.TRUE.equals treats a null setting value as off. The check is strict, so a
        // 5000-character text shows no warning and a 5001-character one does.
        if (Boolean.TRUE.equals(charLimit.getValue()) && text.length() > CHAR_LIMIT) {
            TextViews.plain(Strings.formatText(R.string.char_limit_exceeded_warning, new Object[]{CHAR_LIMIT}, c), c);
        }
        TextViews.plain(text, c);
        c.end(true);
        return Unit.INSTANCE;
    }
}
