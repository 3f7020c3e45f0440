/*
 * Callback that passes its held job to hu2.q when l is called and returns dt3.a. The two
 * constructors differ only in the kind byte they record, and l takes the same steps for either
 * kind.
 */
package unnamed;

public final class JobCancelCoroutine implements y31 {
    public final byte kind;
    public final jn1 job;
    public JobCancelCoroutine(final jn1 job) {
        super();
        this.kind = (byte) 0;
        this.job = job;
    }

    public JobCancelCoroutine(final jn1 job, final h71 extra) {
        super();
        this.kind = (byte) 1;
        this.job = job;
    }

    @Override
    public final Object l(final Object obj) {
        return switch (this.kind) {
            case 0 -> {
                // The cast throws ClassCastException when obj is not a jo0, even though the cast
                // value is not read afterwards.
                final jo0 param1 = (jo0) obj;
                hu2.q(job);
                yield dt3.a;
            }
            default -> {
                final jo0 param2 = (jo0) obj;
                hu2.q(this.job);
                yield dt3.a;
            }
        };
    }
}
