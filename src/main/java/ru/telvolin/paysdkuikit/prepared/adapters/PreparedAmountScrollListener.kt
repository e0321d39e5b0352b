/*
 * Turns RecyclerView scroll events into two callbacks reporting whether the list can still scroll
 * right (direction 1) or left (direction -1). Each callback fires only when its answer changes,
 * checked during a finger drag and again once scrolling stops.
 */
package ru.telvolin.paysdkuikit.prepared.adapters

import androidx.recyclerview.widget.RecyclerView

internal class PreparedAmountScrollListener(
    private val onScrollRight: (Boolean) -> Unit,
    private val onScrollLeft: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Both flags start false, so the first check that finds room in a direction reports true.
     */
    private var currentState = RecyclerView.SCROLL_STATE_IDLE
    private var canScrollRight = false
    private var canScrollLeft = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Movement during a fling (settling) is not checked here; the idle branch below records
        // the final edge state.
        if (currentState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val right = recyclerView.canScrollHorizontally(1)
            val left = recyclerView.canScrollHorizontally(-1)

            if (canScrollRight != right) {
                canScrollRight = right
                onScrollRight(right)
            }

            if (canScrollLeft != left) {
                canScrollLeft = left
                onScrollLeft(left)
            }
        }

        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        // The state is stored before the check so that onScrolled knows whether a drag is in
        // progress.
        currentState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val right = recyclerView.canScrollHorizontally(1)
            val left = recyclerView.canScrollHorizontally(-1)

            if (canScrollRight != right) {
                canScrollRight = right
                onScrollRight(right)
            }

            if (canScrollLeft != left) {
                canScrollLeft = left
                onScrollLeft(left)
            }
        }

        super.onScrollStateChanged(recyclerView, newState)
    }

    companion object
}
