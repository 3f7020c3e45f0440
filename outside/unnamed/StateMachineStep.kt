package unnamed

class StateMachineStep(val next: xy0, val stepKind: Byte) : xy0 {
    override suspend fun b(scope: yy0) {
        // Each kind forwards to the collector variant one above it.
        val advanceKind: Byte = when (stepKind) {
            0.toByte() -> 1.toByte()
            1.toByte() -> 2.toByte()
            2.toByte() -> 3.toByte()
            3.toByte() -> 4.toByte()
            4.toByte() -> 5.toByte()
            else -> 6.toByte()
        }
        next.b(StepDispatchBlock(scope, advanceKind))
    }
}
