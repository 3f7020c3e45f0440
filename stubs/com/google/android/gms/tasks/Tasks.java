/*
 * Stand-in for Google Play services' Tasks.call: runs the callable on the executor and gives the
 * completed Task (the executors of the stand-ins run work at once).
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Object[] outcome = new Object[2];
        executor.execute(() -> {
            try {
                outcome[0] = callable.call();
            } catch (Exception e) {
                outcome[1] = e;
            }
        });
        @SuppressWarnings("unchecked")
        T result = (T) outcome[0];
        return new Task<>(result, (Exception) outcome[1]);
    }
}
