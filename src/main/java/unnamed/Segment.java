/*
 * One piece of a copy run: a TextSegment or an ImageSegment. The run view model puts one segment
 * at a time on the clipboard.
 */
package unnamed;

public abstract class Segment {
    Segment() {
    }
}
