/*
 * Stand-in for the Crashlytics serial worker: runs each submitted task in submission order, at once.
 */
package unnamed;

public final class SerialWorker {
    public synchronized void submit(Runnable task) {
        task.run();
    }
}
