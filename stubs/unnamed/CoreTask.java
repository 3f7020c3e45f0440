/*
 * Stand-in for the Crashlytics core's log and record-exception tasks: writes the message or the
 * exception to the log.
 */
package unnamed;

import android.util.Log;

public final class CoreTask implements Runnable {
    public final CrashReporterCore core;
    public final String message;
    public final Throwable exception;

    /** A log message (kind 6, the only kind used). */
    public CoreTask(CrashReporterCore core, String message, byte kind) {
        this.core = core;
        this.message = message;
        this.exception = null;
    }

    /** A non-fatal exception report. */
    public CoreTask(CrashReporterCore core, Throwable exception) {
        this.core = core;
        this.message = null;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (exception != null) {
            Log.w("CrashReporter", "non-fatal", exception);
        } else {
            Log.i("CrashReporter", String.valueOf(message));
        }
    }
}
