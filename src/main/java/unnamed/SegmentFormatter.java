/*
 * The preview of a segment that the run notification shows: a text segment's text, or an image
 * segment's file name. No segment (null) gives "", which the notification reads as "no next one".
 */
package unnamed;

public final class SegmentFormatter {
    private SegmentFormatter() {
    }

    public static String describe(Segment segment) {
        if (segment instanceof TextSegment) {
            return ((TextSegment) segment).text;
        }
        if (segment instanceof ImageSegment) {
            String fileName = ((ImageSegment) segment).fileName;
            return fileName.substring(fileName.lastIndexOf('/') + 1);
        }
        return "";
    }
}
