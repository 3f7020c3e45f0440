/*
 * Stand-in for Firebase Crashlytics' instance type (not served): crash reports go to the log
 * through its core, as AnalyticsLogger reads it.
 */
package unnamed;

public final class CrashReporter {
    public final CrashReporterCore core = new CrashReporterCore();
}
