/*
 * Wraps a task context as a closable scope, and closing it cancels that context without a cause.
 */
package unnamed;

public final class ScopeHandle implements AutoCloseable, TaskScope {
    public final TaskContext delegate;

    public ScopeHandle(TaskContext delegate) {
        // Dereferencing the argument makes a null context fail here, in the constructor.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        CoroutineHelpers.cancel(this.delegate, null);
    }

    @Override
    public final TaskContext getDelegate() {
        return this.delegate;
    }
}
