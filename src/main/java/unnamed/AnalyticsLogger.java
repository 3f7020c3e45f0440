/*
 * Sends app events to Firebase Analytics and exceptions to a crash reporter, both held in static
 * fields that other code must assign first. While a field is null, each method returns without
 * doing anything. Before free text leaves the app, two regexes replace http(s) URLs with "[url]"
 * and document-id fragments with "[doc_id]", and the result is cut short. Exceptions are rebuilt
 * as SanitizedException copies that keep the stack trace and the cause chain.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AnalyticsLogger {
    /**
     * Matches from the scheme up to the next whitespace, so punctuation stuck to the end of a URL
     * is masked along with it.
     */
    public static final Regex URL_PATTERN = new Regex("https?://\\S+");
    /**
     * The prefix is part of the match, so "x docId=ab-1 y" becomes "x [doc_id] y". This pattern
     * runs after URL masking, so ids inside URLs are already gone.
     */
    public static final Regex DOC_ID_PATTERN = new Regex("(?:/document/d/|docId=)[a-zA-Z0-9-_]+");
    /**
     * Both fields are read again on every call, so logging starts as soon as they are assigned.
     */
    public static CrashReporter crashlytics;
    public static FirebaseAnalytics analytics;

    /**
     * 문서 가져오기 실패를 로깅
     *
     * @param message 실패 사유 (URL과 문서 ID는 마스킹됨)
     */
    public static final void logDocFetchFailed(String message) {
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            return;
        }
        // Only this event's reason is sanitized; the other events log their arguments unchanged.
        String safeMessage = sanitize(message);
        Bundle params = new Bundle();
        params.putString("reason", safeMessage);
        // Reads the field a second time; if it turned null after the first check, this throws an
        // uninitialized-property error named "firebase" instead of returning.
        FirebaseAnalytics current = analytics;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebase");
            throw null;
        } else {
            current.logEvent("doc_fetch_failed", params);
        }
    }

    /**
     * 문서 로드 완료를 로깅
     *
     * @param fromCache 캐시에서 불러왔는지 여부
     */
    public static final void logDocLoaded(boolean fromCache) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        // The boolean maps to one of two fixed strings, "cache" or "network".
        params.putString("source", fromCache ? "cache" : "network");
        FirebaseAnalytics current = analytics;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebase");
            throw null;
        } else {
            current.logEvent("doc_loaded", params);
        }
    }

    /**
     * 리소스 가용성 차단을 로깅
     *
     * @param blockReason 차단 사유
     */
    public static final void logGateBlocked(String blockReason) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("reason", blockReason);
        FirebaseAnalytics current = analytics;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebase");
            throw null;
        } else {
            current.logEvent("gate_blocked", params);
        }
    }

    /**
     * 실행 완료를 로깅
     *
     * @param totalSegments 전체 세그먼트 수
     */
    public static final void logRunCompleted(int totalSegments) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("total_segments", totalSegments);
        FirebaseAnalytics current = analytics;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebase");
            throw null;
        } else {
            current.logEvent("run_completed", params);
        }
    }

    /**
     * 화면 뷰 이벤트를 로깅
     *
     * @param screenName 화면 식별자 이름
     */
    public static final void logScreenView(String screenName) {
        // A single local snapshot is used for both the check and the call, so this method needs no
        // second null check.
        FirebaseAnalytics analyticsInstance = analytics;
        if (analyticsInstance == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        // The same identifier fills both screen_name and screen_class.
        bundle.putString("screen_class", screenName);
        analyticsInstance.logEvent("screen_view", bundle);
    }

    /**
     * Crashlytics에 로그 메시지와 예외 기록
     *
     * @param exception 예외 (메시지의 URL과 문서 ID는 마스킹됨)
     * @param context   함께 기록할 로그 메시지
     */
    public static final void recordException(Exception exception, String context) {
        CrashReporter crashlytics = AnalyticsLogger.crashlytics;
        if (crashlytics == null) {
            return;
        }
        CrashReporterCore core = crashlytics.core;
        // The context message is queued on the reporter's common worker before the exception, so
        // the log line is submitted first.
        core.workers.common.submit(new CoreTask(core, context, (byte) 6));
        CrashReporter crashlytics1 = AnalyticsLogger.crashlytics;
        if (crashlytics1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
            throw null;
        } else {
            // The exception is sanitized only after the reporter is confirmed present.
            SanitizedException loggable = toLoggable(exception);
            CrashReporterCore core1 = crashlytics1.core;
            core1.workers.common.submit(new CoreTask(core1, loggable));
        }
    }

    // Masks URLs and document IDs and truncates to 100 characters
    public static final String sanitize(String raw) {
        // Null, empty or whitespace-only input gives "unknown".
        if (raw != null && !StringsKt.isBlank(raw)) {
            String cleaned =
                URL_PATTERN.replace(
                    raw,
                    "[url]"
                );
            cleaned =
                DOC_ID_PATTERN.replace(
                    cleaned,
                    "[doc_id]"
                );
            // Truncation runs after masking, so the replacement tokens count toward the 100
            // characters; shorter strings are returned whole.
            return StringsKt.take(cleaned, 100);
        } else {
            return "unknown";
        }
    }

    /**
     * Builds a sanitized copy of the throwable, with its message masked and capped at 200
     * characters, and recursively sanitizes each cause.
     */
    public static final SanitizedException toLoggable(Throwable t) {
        String rawMessage = t.getMessage();
        String cleanedMessage;
        if (rawMessage != null && !StringsKt.isBlank(rawMessage)) {
            cleanedMessage =
                URL_PATTERN.replace(
                    rawMessage,
                    "[url]"
                );
            cleanedMessage =
                DOC_ID_PATTERN.replace(
                    cleanedMessage,
                    "[doc_id]"
                );
            cleanedMessage = StringsKt.take(cleanedMessage, 200);
        } else {
            cleanedMessage = "unknown";
        }

        SanitizedException safe = new SanitizedException("[" + t.getClass().getSimpleName() + "] " + cleanedMessage);
        // Reusing the original frames makes the report point at the original throw site, not at
        // this method.
        safe.setStackTrace(t.getStackTrace());
        Throwable cause = t.getCause();
        if (cause != null) {
            // Each link in the cause chain is converted by its own recursive call, so the copy's
            // chain has the same length as the original.
            safe.initCause(toLoggable(cause));
            return safe;
        } else {
            return safe;
        }
    }
}
