/*
 * Stand-in for Google Play services' Task (not served): the stand-ins that return one run their
 * work at once, so every Task here is already complete, with a result or an exception.
 */
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
