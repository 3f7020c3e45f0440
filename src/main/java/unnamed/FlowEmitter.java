/*
 * Handles a velocity by running a coroutine block built from the velocity, this emitter and the
 * scroll scope. The context element from ScrollDefaults is added to the block's context.
 */
package unnamed;

public final class FlowEmitter implements VelocityHandler {
    public final ContextElement dispatcher;
    public DecaySpec producer;

    public FlowEmitter(DecaySpec producer) {
        this.dispatcher = ScrollDefaults.MOTION_SCALE;
        this.producer = producer;
    }

    @Override
    public final Object emit(ScrollingScope scope, float z, ResumeHandle continuation) {
        FlowEmitter$emit$1 flowEmitter$emit$1 = new FlowEmitter$emit$1(z, this, scope, null);
        return CoroutineSupport.withElement(dispatcher, flowEmitter$emit$1, continuation);
    }
}
