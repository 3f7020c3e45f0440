/*
 * An image segment: the image file's path relative to the app's files directory, such as
 * docs/<id>/images/x.png.
 */
package unnamed;

public final class ImageSegment extends Segment {
    public final String fileName;

    public ImageSegment(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageSegment && fileName.equals(((ImageSegment) other).fileName);
    }

    @Override
    public int hashCode() {
        return fileName.hashCode();
    }

    @Override
    public String toString() {
        return "ImageSegment(fileName=" + fileName + ")";
    }
}
