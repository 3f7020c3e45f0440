/*
 * The result of decoding an image segment's picture (RunSegmentsCoroutine kind 3) when the file is
 * missing or can't be decoded.
 */
package unnamed;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
