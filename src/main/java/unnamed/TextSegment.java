/*
 * A text segment: the joined plain text of its document blocks, and their joined HTML.
 */
package unnamed;

import java.util.Objects;

public final class TextSegment extends Segment {
    public final String text;
    public final String html;

    public TextSegment(String text, String html) {
        this.text = text;
        this.html = html;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSegment && text.equals(((TextSegment) other).text)
                && html.equals(((TextSegment) other).html);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, html);
    }

    @Override
    public String toString() {
        return "TextSegment(text=" + text + ", html=" + html + ")";
    }
}
