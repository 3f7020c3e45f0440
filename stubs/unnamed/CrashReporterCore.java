/*
 * Stand-in for the Crashlytics core: its workers run the logging tasks (CoreTask) in order.
 */
package unnamed;

public final class CrashReporterCore {
    public final Workers workers = new Workers();

    /** The core's task queues; only the common one is used. */
    public static final class Workers {
        public final SerialWorker common = new SerialWorker();
    }
}
