package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Signals of the run notification service: started is emitted once it is in the foreground. */
public final class ServiceEvents {
    public static final MutableSharedFlow<Unit> started = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    private ServiceEvents() {
    }
}
