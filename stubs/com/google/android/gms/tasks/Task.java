/*
 * Stand-in for Google Play services' Task (not served): the remote config stand-in answers at once,
 * so every Task here is already complete with its result.
 */
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public T getResult() {
        return result;
    }
}
