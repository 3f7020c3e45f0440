/*
 * A ThreadLocal whose first value in each thread depends on the mode byte. Depending on the mode
 * it is a UI dispatch context tied to the thread's Looper, a strict HTTP-style date formatter, a
 * Random, a zeroed int holder, a boxed zero, or a thread state recorded in a shared registry.
 * Following ThreadLocal rules, initialValue runs on a thread's first get unless a value was set
 * first, so each thread gets its own object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

public final class ThreadLocalDefaults extends ThreadLocal {
    /**
     * Values 0 to 5 each pick a different value; any other value falls back to a new Random, like
     * 2.
     */
    public final byte mode;

    public ThreadLocalDefaults(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object initialValue() {
        String fmt;
        switch (mode) {
            case 0: {
                Object companion = UiDispatcher.COMPANION;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                ExecContext context = null;
                // A thread without a Looper goes to Errors.fail instead of getting a dispatcher.
                if (looper != null) {
                    Handler handler = Handlers.createAsync(looper);
                    UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                    // The context combines the dispatcher with the dispatcher's own frame clock.
                    context = Contexts.plus(dispatcher, dispatcher.frameClock);
                } else {
                    Errors.fail("no Looper on this thread");
                }
                return context;
            }
            case 1:
                Locale locale = Locale.US;
                fmt = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";
                // SimpleDateFormat is not thread-safe, so each thread gets its own instance;
                // Locale.US keeps day and month names in English whatever the device locale.
                DateFormat sdf = new SimpleDateFormat(fmt, locale);
                // Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
                // rolling them over.
                sdf.setLenient(false);
                sdf.setTimeZone(TimeZones.HTTP_ZONE);
                return sdf;
            case 2:
                return new Random();
            case 3:
                IntHolder holder = new IntHolder();
                holder.value = 0;
                return holder;
            case 4:
                // Autoboxed to a Long with value 0.
                return 0L;
            case 5:
                Thread thread = Thread.currentThread();
                boolean teststage = false;
                Guards.check(thread);
                ThreadState tls = new ThreadState();
                tls.flag = teststage;
                tls.pending = null;
                Thread key = Thread.currentThread();

                WeakHashMap map = ThreadRegistry.STATES;
                // The registry is shared by all threads, so writes are locked; as a WeakHashMap it
                // can drop an entry once its Thread key is no longer strongly reachable.
                synchronized (map) {
                    map.put(key, tls);
                }

                return tls;
            default:
                return new Random();
        }
    }
}
