package unnamed;

/**
 * A copy of an exception for crash reports, with URLs and document ids masked out of its message
 * (AnalyticsLogger.toLoggable builds it with the original's stack trace and a masked cause).
 */
public final class SanitizedException extends Exception {
    public SanitizedException(String message) {
        super(message);
    }
}
