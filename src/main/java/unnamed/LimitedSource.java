/*
 * A body source that forwards reads to its superclass in chunks of at most 8192 bytes and records
 * when the superclass returns -1. It signals completion with EMPTY at that point, or with
 * DEFAULT_END if closed before then.
 */
package unnamed;

// Source that reads until the underlying stream is exhausted.
public final class LimitedSource extends BodySource {
    /**
     * Once set, reads return -1 without touching the stream, and close skips the completion call.
     */
    public boolean exhausted;

    public LimitedSource(HttpStreamCodec source, UrlRef limit) {
        super(source, limit);
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }

        if (!exhausted) {
            // Closing early completes with DEFAULT_END, not EMPTY, and a second close returns at
            // the guard above.
            complete(HttpStreamCodec.DEFAULT_END);
        }

        closed = true;
    }

    @Override
    public final long read(long sink, DataBuffer byteCount) {
        byteCount.getClass();

        boolean activeCheck = closed;

        if (!activeCheck) {
            if (!exhausted) {
                // Each call asks for at most the requested count (sink), and at most 8192 bytes.
                long r = Math.min(sink, 8192L);
                long f_result = super.read(r, byteCount);
                long f_equality = -1L;

                // On -1 the completion runs exactly once, because the flag blocks this branch
                // afterwards.
                if (f_result == f_equality) {
                    exhausted = true;
                    complete(EndMarkers.EMPTY);
                    return f_equality;
                } else {
                    return f_result;
                }
            }
            return -1L;
        }

        // Any read after close goes to Errors.fail with the message closed.
        Errors.fail("closed");
        return 0L;
    }
}
