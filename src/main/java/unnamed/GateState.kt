package unnamed

/** What the start gate shows: loading, the app, or the screen that blocks it. */
sealed interface GateState

object GateLoading : GateState

object GateOpen : GateState

object GateDisabled : GateState

object GateUpdateRequired : GateState

/** The invite-code screen; [invalidCode] is true after a code that did not match. */
data class GateInviteRequired(val invalidCode: Boolean) : GateState
