/*
 * Two-argument callback that forwards captured values and a timeout to one of two calls, picked by
 * the constructor that built it. Kind 0 holds a da2 and a j02 and hands them to PipelineRunner.run
 * with the timeout placed third. Kind 1 holds a vr3 and an m41 and passes them to y3.c with the
 * timeout first. Both kinds cast h's first argument to g51, take flags from hu2.K, ignore h's
 * second argument and return dt3.a.
 */
package unnamed;

public final class PipelineCoroutine implements m41 {
    public final byte kind;
    /**
     * Both kinds share this field, but the two calls take it at different positions, so reordering
     * arguments in one branch must not be copied to the other.
     */
    public final long timeout;
    public final Object source;
    public final Object target;

    public PipelineCoroutine(final da2 source, final j02 target, final long timeout, final int i) {
        super();
        this.kind = (byte) 0;
        this.source = source;
        this.target = target;
        this.timeout = timeout;
    }

    public PipelineCoroutine(final long timeout, final vr3 source, final m41 target, final int i) {
        super();
        this.kind = (byte) 1;
        this.timeout = timeout;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object h(final Object obj, final Object obj2) {
        return switch (this.kind) {
            case 0 -> {
                final da2 source3 = (da2) this.source;
                final j02 sink = (j02) this.target;
                // The cast throws ClassCastException unless h is called with a g51 as its first
                // argument.
                final g51 composer = (g51) obj;
                final int changedFlags = hu2.K(1);
                PipelineRunner.run(source3, sink, this.timeout, composer, changedFlags);
                yield dt3.a;
            }
            default -> {
                final vr3 stream = (vr3) this.source;
                final m41 content = (m41) this.target;
                final g51 composer = (g51) obj;
                final int changedFlags = hu2.K(49);
                y3.c(this.timeout, stream, content, composer, changedFlags);
                yield dt3.a;
            }
        };
    }

}
