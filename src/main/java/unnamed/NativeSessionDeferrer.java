/*
 * Answers controller and state queries by forwarding to the object held in delegate, falling back
 * to DEFAULT_CONTROLLER and false while it is empty. The constructor hands a callback carrying
 * this instance to the notifier. Each deferred native open session is wrapped with its arguments
 * and handed to the same notifier instead of running at once.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionDeferrer {
    /**
     * Returned by getController whenever no delegate is set.
     */
    public static final SessionFileProvider DEFAULT_CONTROLLER = new SessionFileProvider((byte) 15);
    /**
     * Starts as null; each query reads it once, so the null check and the forwarded call always
     * use the same object.
     */
    public final AtomicReference delegate;
    public final DeferredValue notifier;

    public NativeSessionDeferrer(DeferredValue notifier) {
        this.notifier = notifier;
        AtomicReference glomEntries = new AtomicReference(null);
        this.delegate = glomEntries;

        // The callback is built with this instance and registered right away in the constructor.
        DeferredCallback callback = new DeferredCallback(this, (byte) 3);
        notifier.whenAvailable(callback);
    }

    public final SessionFileProvider getController() {
        NativeSessionDeferrer deferrer = (NativeSessionDeferrer) delegate.get();
        if (deferrer == null) {
            return DEFAULT_CONTROLLER;
        }
        return deferrer.getController();
    }

    public final boolean isEnabled() {
        NativeSessionDeferrer deferrer = (NativeSessionDeferrer) delegate.get();
        if (deferrer == null) {
            return false;
        }
        return deferrer.isEnabled();
    }

    public final boolean isDeferred() {
        NativeSessionDeferrer deferrer = (NativeSessionDeferrer) delegate.get();
        if (deferrer == null) {
            return false;
        }
        return deferrer.isDeferred();
    }

    public final void deferNativeOpenSession(String message, long timestamp, SessionData listener) {
        String debugMsg = TextUtil.concat("Deferring native open session: ", message);
        // Level 2 is Log.VERBOSE, so the message is always built but only written when verbose
        // logging is on for that tag.
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 2);
        if (loggable) {
            Log.v("FirebaseCrashlytics", debugMsg, null);
        }

        // Nothing opens here; the request with its message, timestamp and listener is queued on
        // the notifier.
        NativeSessionOpener event = new NativeSessionOpener(message, timestamp, listener);
        DeferredValue notifier = this.notifier;
        notifier.whenAvailable(event);
    }
}
