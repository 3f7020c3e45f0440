/*
 * Stand-in for kotlinx-coroutines' private thread state of runInterruptible, whose body
 * RunSegmentsCoroutine kind 8 carries: interrupts the thread running the block when the job is
 * cancelled, and clears that interrupt once the block is done.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

import sun.misc.Unsafe;

public final class InterruptibleThreadState implements Function1<Throwable, Unit> {
    public static final Unsafe UNSAFE;
    public static final long STATE_OFFSET;
    private static final int WORKING = 0;
    private static final int FINISHED = 1;
    private static final int INTERRUPTING = 2;
    private static final int INTERRUPTED = 3;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
            STATE_OFFSET = UNSAFE.objectFieldOffset(InterruptibleThreadState.class.getDeclaredField("state"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile int state = WORKING;
    private final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    // The job's cancellation handler: interrupts the block while it is working.
    @Override
    public Unit invoke(Throwable cause) {
        while (state == WORKING) {
            if (UNSAFE.compareAndSwapInt(this, STATE_OFFSET, WORKING, INTERRUPTING)) {
                targetThread.interrupt();
                state = INTERRUPTED;
            }
        }
        return Unit.INSTANCE;
    }

    public void clearInterrupt() {
        cancelHandle.dispose();
        while (true) {
            int current = state;
            if (current == WORKING) {
                if (UNSAFE.compareAndSwapInt(this, STATE_OFFSET, WORKING, FINISHED)) {
                    return;
                }
            } else if (current == INTERRUPTED) {
                Thread.interrupted();
                return;
            } else if (current != INTERRUPTING) {
                invalidState(current);
            }
        }
    }
}
