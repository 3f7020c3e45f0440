/*
 * Flings the slider with the drag velocity and returns the fling's result, then cleans up a drag
 * left almost exactly on an item.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.math.abs

class SliderDragHandler(
    private val sliderState: SliderFlingBehavior,
    private val dragState: DragState
) : DragHandler {

    override suspend fun onDrag(scope: DragScope, velocity: Float): Float {
        val floatValue = sliderState.fling(scope, velocity, DragUpdateCallback(this, scope, 10))
        val state = dragState
        // A tiny leftover offset is snapped back onto the current item
        if (state.offsetFraction() != 0.0f && abs(state.offsetFraction()) < 0.001) {
            val index = state.currentIndex()
            if (state.scrollState.isScrolling()) {
                (state.scopeHolder.value as ScopeHolder).coroutineScope.launch(
                    block = SettleBlock(state, null, 2)
                )
            }
            state.snapTo(0.0f, index, false)
        } else {
            state.offsetFraction()
        }
        return floatValue
    }
}
